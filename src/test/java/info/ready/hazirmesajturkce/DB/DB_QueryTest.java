/*
 * Tests DB_Query.DB_SQL against the bundled database. The first test checks that the rows of the
 * queried table come back in a map keyed from 1. The second uses reflection to check that the
 * cursor and database the query opened are both closed afterwards.
 */
package info.ready.hazirmesajturkce.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DB_QueryTest {

    @Test
    public void readsTheTableOfTheQueryFromTheBundledDatabaseKeyedFromOne() throws Exception {
        HashMap<Integer, String> messages =
                new DB_Query().DB_SQL("select * from Cuma", RuntimeEnvironment.getApplication());

        // The Cuma table holds three rows, so the keys run from 1 to 3. Checking keys 1 and 3 pins
        // both ends of that range.
        assertEquals(3, messages.size());
        assertEquals("Hayırlı Cumalar, dualarınız kabul olsun.", messages.get(1));
        assertEquals("Bu mübarek günde gönlünüz huzurla dolsun.", messages.get(3));
    }

    @Test
    public void closesTheCursorAndTheDatabaseItOpened() throws Exception {
        DB_Query query = new DB_Query();
        query.DB_SQL("select * from Cuma", RuntimeEnvironment.getApplication());

        assertTrue(((Cursor) field(query, "cursor")).isClosed());
        assertFalse(((SQLiteDatabase) field(query, "mydatabase")).isOpen());
    }

    /**
     * getDeclaredField finds only fields declared on DB_Query itself. Renaming cursor or
     * mydatabase there makes this throw NoSuchFieldException.
     */
    private static Object field(DB_Query query, String name) throws Exception {
        Field field = DB_Query.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(query);
    }
}
