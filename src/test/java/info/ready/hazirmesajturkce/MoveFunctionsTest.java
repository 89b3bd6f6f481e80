/*
 * Tests the move methods of MoveFunctions on 1-based message indexes. right and left wrap around
 * at the ends, and random stays within 1 to the count. All three moves add to one shared tally
 * that shows an interstitial on the tenth move.
 */
package info.ready.hazirmesajturkce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoveFunctionsTest {

    private final MoveFunctions mf = new MoveFunctions();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rightStepsForwardAndWrapsFromTheLastToTheFirst() {
        // right(2, 3) steps to 3, and right(3, 3) wraps back to 1.
        assertEquals(Integer.valueOf(3), mf.right(2, 3, context));
        assertEquals(Integer.valueOf(1), mf.right(3, 3, context));
    }

    @Test
    public void leftStepsBackAndWrapsFromTheFirstToTheLast() {
        // left(2, 3) steps to 1, and left(1, 3) wraps round to 3.
        assertEquals(Integer.valueOf(1), mf.left(2, 3, context));
        assertEquals(Integer.valueOf(3), mf.left(1, 3, context));
    }

    @Test
    public void randomStaysWithinOneToTheCount() {
        // A hundred draws make it likely that a value out of range would turn up.
        for (int i = 0; i < 100; i++) {
            int index = mf.random(1, 3, context);
            assertTrue(index >= 1 && index <= 3);
        }
    }

    @Test
    public void theTenthMoveShowsAnInterstitial() {
        // Four rounds of left and right make 8 moves and random makes the 9th, so no ad is
        // expected yet. The right call that follows is the 10th move and shows one.
        for (int i = 0; i < 4; i++) {
            mf.left(1, 3, context);
            mf.right(1, 3, context);
        }
        mf.random(1, 3, context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());

        mf.right(1, 3, context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
    }
}
