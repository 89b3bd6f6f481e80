/*
 * Checks that AdmobAdd.AddCount shows an interstitial on every tenth call. Shown ads are counted
 * as the log lines that InterstitialAd.show writes under its TAG.
 */
package info.ready.hazirmesajturkce;

import static org.junit.Assert.assertEquals;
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
public class AdmobAddTest {

    private final AdmobAdd admob = new AdmobAdd();
    private final Context context = RuntimeEnvironment.getApplication();

    private int adsShownAfter(int calls) {
        for (int i = 0; i < calls; i++) {
            admob.AddCount(context);
        }
        // Idling the main looper first lets the ad's posted load callback run. The log count is
        // cumulative within a test, so each result includes all earlier calls.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(InterstitialAd.TAG).size();
    }

    @Test
    public void everyTenthCallShowsAnInterstitialAndTheCountStartsAgain() {
        // Trace: calls 1 to 9 give 0 ads, call 10 gives 1, calls 11 to 19 leave it at 1, and call
        // 20 gives 2. This shows the counter restarts after each ad.
        assertEquals(0, adsShownAfter(9));
        assertEquals(1, adsShownAfter(1));
        assertEquals(1, adsShownAfter(9));
        assertEquals(2, adsShownAfter(1));
    }
}
