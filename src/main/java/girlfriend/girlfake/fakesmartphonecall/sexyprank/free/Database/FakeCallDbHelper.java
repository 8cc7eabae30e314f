/*
 * Owns the SQLite file and its single table: on first open the platform calls onCreate to build
 * the table from SQL_CREATE_ENTRIES, and when DATABASE_VERSION rises onUpgrade drops the table and
 * rebuilds it, losing every stored call. FakeCallDbManager creates one of these per instance and
 * gets its databases from it.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallReaderContract.FakeCallEntry;

public class FakeCallDbHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "FakeCalls.db";

    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";

    /**
     * Expands to CREATE TABLE entry (_id INTEGER PRIMARY KEY,entryphoto INTEGER ,entryname
     * TEXT,...,entryringtone TEXT ); INTEGER PRIMARY KEY makes _id the rowid, so SQLite assigns it
     * when an insert omits it.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + FakeCallEntry.TABLE_NAME + " (" +
                    FakeCallEntry._ID + " INTEGER PRIMARY KEY," +
                    FakeCallEntry.COLUMN_NAME_ENTRY_PHOTO + " INTEGER " + COMMA_SEP +
                    FakeCallEntry.COLUMN_NAME_ENTRY_NAME + TEXT_TYPE + COMMA_SEP +
                    FakeCallEntry.COLUMN_NAME_ENTRY_NUMBER + TEXT_TYPE + COMMA_SEP +
                    FakeCallEntry.COLUMN_NAME_ENTRY_TIME + " INTEGER" + COMMA_SEP +
                    FakeCallEntry.COLUMN_NAME_ENTRY_RINGTONE + TEXT_TYPE  + " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + FakeCallEntry.TABLE_NAME;

    public FakeCallDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade policy is to simply discard the data and start over
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }
}
