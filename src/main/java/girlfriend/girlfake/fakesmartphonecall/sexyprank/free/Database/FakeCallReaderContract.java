/*
 * Names the table and columns shared by the helper's CREATE statement and every query in
 * FakeCallDbManager; FakeCallEntry also inherits _ID ("_id") from BaseColumns, used as the row
 * key.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database;

import android.provider.BaseColumns;

public final class FakeCallReaderContract {

    /* Inner class that defines the table contents */
    public static abstract class FakeCallEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_ENTRY_PHOTO = "entryphoto";
        public static final String COLUMN_NAME_ENTRY_NAME = "entryname";
        public static final String COLUMN_NAME_ENTRY_NUMBER = "entrynumber";
        public static final String COLUMN_NAME_ENTRY_TIME = "entrytime";
        public static final String COLUMN_NAME_ENTRY_RINGTONE = "entryringtone";
    }
}
