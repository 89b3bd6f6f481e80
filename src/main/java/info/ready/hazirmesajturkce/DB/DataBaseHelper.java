package info.ready.hazirmesajturkce.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the message database that ships in the assets, copying it to the app's database folder on
 * first use.
 */
public class DataBaseHelper {

    private static final String DB_NAME = "mesajlar.db";

    private Context context;
    private SQLiteDatabase myDB;

    public DataBaseHelper(Context context) {
        this.context = context;
    }

    public void createDataBase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        // An existing file is always used as it is, so a newer database in the assets never
        // replaces a copy made earlier.
        if (dbFile.exists()) {
            return;
        }
        // On a fresh install the database folder may not exist yet, and FileOutputStream cannot
        // create it.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A half-written copy would be taken as the database on the next start.
            dbFile.delete();
            throw e;
        }
    }

    /**
     * Read-only, and it needs the file that createDataBase copies, so that must run first.
     */
    public void openDataBase() {
        myDB = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public SQLiteDatabase getMyDB() {
        return myDB;
    }
}
