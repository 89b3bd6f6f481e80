package info.ready.hazirmesajturkce.DB;

import static org.junit.Assert.assertEquals;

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

        assertEquals(3, messages.size());
        assertEquals("Hayırlı Cumalar, dualarınız kabul olsun.", messages.get(1));
        assertEquals("Bu mübarek günde gönlünüz huzurla dolsun.", messages.get(3));
    }
}
