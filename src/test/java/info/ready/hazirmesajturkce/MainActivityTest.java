/*
 * Drives MainActivity end to end under Robolectric and compares what txtLabel shows with rows read
 * directly from the bundled database file. The tests cover the first screen, every menu entry,
 * browsing, the send screen, sharing and recreation. Clicks go through click, which idles the main
 * looper so fragment transactions and ad callbacks finish before anything is checked.
 */
package info.ready.hazirmesajturkce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The menu's titles, in its order, each with the table its category shows. */
    private static final String[][] CATEGORIES = {{"Aşk", "Ask"}, {"Ayrılık", "Ayrilik"},
            {"Anneler Günü", "AnnelerGunu"}, {"Babalar Günü", "BabalarGunu"}, {"Beşiktaş", "Besiktas"},
            {"Cuma", "Cuma"}, {"Doğum Günü", "DogumGunu"}, {"Fenerbahçe", "Fenerbahce"},
            {"Galatasaray", "Galatasaray"}, {"Geçmiş Olsun", "GecmisOlsun"},
            {"İyi Geceler", "iyigeceler"}, {"Kadınlar Günü", "KadinlarGunu"},
            {"Kadir Gecesi", "KadirGece"}, {"Kandil", "kandil"}, {"Komik", "komik"},
            {"Kurban Bayramı", "KurbanBayrami"}, {"Kutlama", "kutlama"},
            {"Öğretmenler Günü", "OyretmenlerGunu"}, {"Özlem", "OzlemMesajlari"},
            {"Özlü Sözler", "OzluSozler"}, {"Özür", "OzurMesajlari"},
            {"Ramazan Bayramı", "RamazanBayrami"}, {"Sevgililer Günü", "sevgililergunu"},
            {"Yeni Yıl", "YeniYil"}};

    /**
     * setup() takes the activity through create, start and resume, so category 0 is already on
     * screen when each test starts.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * This field is reassigned after recreate, because click and shown always read from whichever
     * instance it holds.
     */
    private MainActivity activity = controller.get();

    /** The messages of a table, read straight from the bundled database file, in id order. */
    private static List<String> messages(String table) {
        List<String> messages = new ArrayList<>();
        // The path is relative to the test's working directory, so this reads the asset directly
        // rather than the copy DataBaseHelper makes. The table name is concatenated into the SQL,
        // so it must be one of the fixed names in CATEGORIES.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/mesajlar.db", null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("select mesaj from " + table + " order by _id", null)) {
            while (cursor.moveToNext()) {
                messages.add(cursor.getString(0));
            }
        }
        return messages;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown() {
        return ((TextView) activity.findViewById(R.id.txtLabel)).getText().toString();
    }

    @Test
    public void startShowsTheFirstMessageOfTheFirstCategory() {
        assertEquals(messages("Ask").get(0), shown());
        assertEquals("Aşk", activity.getTitle().toString());
    }

    @Test
    public void eachMenuEntryShowsItsOwnTableAndTitle() {
        // PopupMenu supplies a real Menu object to fill, because no options menu is built while
        // the test runs.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals(CATEGORIES.length, menu.size());
        HashSet<String> seen = new HashSet<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            assertEquals(CATEGORIES[i][0], menu.getItem(i).getTitle().toString());
            // Going through onMenuItemSelected with FEATURE_OPTIONS_PANEL reaches
            // onOptionsItemSelected the same way a real menu pick does.
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
            // The fragment replacement is committed asynchronously, so the looper must idle before
            // txtLabel shows the new category.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(messages(CATEGORIES[i][1]).get(0), shown());
            assertEquals(CATEGORIES[i][0], activity.getTitle().toString());
            seen.add(shown());
        }
        // If every category's first message is distinct, the per-table check would catch two
        // categories that had been swapped or mapped to the same table.
        assertEquals(CATEGORIES.length, seen.size());
    }

    @Test
    public void leftRightAndRandomBrowseTheTable() {
        List<String> ask = messages("Ask");
        click(R.id.left);
        // Left from the first message wraps to the last one. The next right then wraps back to
        // index 0.
        assertEquals(ask.get(ask.size() - 1), shown());
        click(R.id.right);
        assertEquals(ask.get(0), shown());
        click(R.id.right);
        assertEquals(ask.get(1), shown());
        click(R.id.random);
        assertTrue(ask.contains(shown()));
    }

    @Test
    public void sendOpensTheShownMessageForEditing() {
        click(R.id.right);
        click(R.id.send1);
        EditText editText = activity.findViewById(R.id.editText);
        assertEquals(messages("Ask").get(1), editText.getText().toString());
    }

    @Test
    public void theSendScreenKeepsItsMessageWhenTheActivityIsRecreated() {
        click(R.id.right);
        click(R.id.send1);
        // recreate destroys the activity and builds a new one, which must bring back the send
        // screen together with its text.
        activity = controller.recreate().get();
        EditText editText = activity.findViewById(R.id.editText);
        assertEquals(messages("Ask").get(1), editText.getText().toString());
        click(R.id.delete);
        // After recreation the test only requires some Ask message to be shown, not a particular
        // one.
        assertTrue(messages("Ask").contains(shown()));
    }

    @Test
    public void shareSendsTheEditedTextThroughAChooser() {
        click(R.id.send1);
        ((EditText) activity.findViewById(R.id.editText)).setText("Düzenlenmiş mesaj");
        click(R.id.share);

        // Robolectric records started intents instead of launching them, so the chooser can be
        // inspected here.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Düzenlenmiş mesaj", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeReturnsToTheSameMessageAndShowsAnInterstitial() {
        click(R.id.right);
        click(R.id.send1);
        click(R.id.delete);
        assertEquals(messages("Ask").get(1), shown());
        // Exactly one log line means the earlier right and send clicks showed no interstitial, and
        // closing the send screen showed one.
        assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
    }
}
