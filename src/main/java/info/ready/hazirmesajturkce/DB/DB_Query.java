package info.ready.hazirmesajturkce.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.HashMap;

public class DB_Query {

    private Context context;
    private DataBaseHelper dataBaseHelper;
    private SQLiteDatabase mydatabase;
    private Cursor cursor;
    private HashMap<Integer, String> myMap = new HashMap<Integer, String>();

    public DB_Query(Context context) throws IOException {
    }
    public DB_Query() {
    }
    public HashMap<Integer, String>  DB_SQL(String query, Context context) throws IOException{
        this.context=context;

        //initializing dataBaseHelper
        dataBaseHelper = new DataBaseHelper(this.context);
        dataBaseHelper.createDataBase();
        dataBaseHelper.openDataBase();
        mydatabase = dataBaseHelper.getMyDB();


        //SQL
        // The query argument is run as the whole SQL statement, so callers pass a complete query.
        cursor = mydatabase.rawQuery(query, null);
        int say=cursor.getCount();
        //Fill the map with id/message pairs from the database.
        for (int i=1; i<= say; i++) {
            if (cursor.moveToNext()) {
                // Column 0 must hold text parseable as an integer; otherwise valueOf throws
                // NumberFormatException.
                Integer id=Integer.valueOf(cursor.getString(0));
                String mesaj=cursor.getString(1);

                // myMap is a field, so repeated calls on one instance accumulate entries and a
                // duplicate id keeps the last message.
                myMap.put(id, mesaj);
            }
        }
        cursor.close();
        mydatabase.close();
        return myMap;
    }
}
