/*
 * Performs the reads and writes of fake calls: each method opens a database through the shared
 * FakeCallDbHelper, runs one insert, query, update or delete, maps rows to and from FakeCall, and
 * closes the database before returning, so no connection is held between calls. Queries select the
 * same six columns and build FakeCall with the six-argument constructor. Lookups that find nothing
 * return a blank FakeCall whose id and timeToGoOff are 0, which is how
 * AlarmManager.setEarliestAlarm recognises an empty table. Rows are matched by _id, which SQLite
 * assigns on insert.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallReaderContract.FakeCallEntry;

import java.util.ArrayList;
import java.util.List;

public class FakeCallDbManager {

    FakeCallDbHelper dbHelper;

    /**
     * Only builds the helper; no database is opened until a method runs.
     */
    public FakeCallDbManager(Context con) {
        dbHelper = new FakeCallDbHelper(con);
    }

    /**
     * Writes every column except _id, which SQLite assigns, so fakeCall.id is ignored. Returns the
     * new row id, or -1 if the insert failed, as SQLiteDatabase.insert does. The id is not stored
     * back into fakeCall, so a later updateFakeCall on the same object needs it set first.
     */
    public long insertFakeCall(FakeCall fakeCall) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(FakeCallReaderContract.FakeCallEntry.COLUMN_NAME_ENTRY_NAME, fakeCall.getName());
        values.put(FakeCallEntry.COLUMN_NAME_ENTRY_NUMBER, fakeCall.getNumber());
        values.put(FakeCallEntry.COLUMN_NAME_ENTRY_PHOTO, fakeCall.getPhotoId());
        values.put(FakeCallEntry.COLUMN_NAME_ENTRY_RINGTONE, fakeCall.getRingtoneUri().toString());
        values.put(FakeCallEntry.COLUMN_NAME_ENTRY_TIME, fakeCall.timeToGoOff);

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(
                FakeCallReaderContract.FakeCallEntry.TABLE_NAME,
                "null",
                values);

        db.close();
        return newRowId;
    }

    /**
     * Returns every stored call, newest insert first because of the _id DESC sort; an empty table
     * gives an empty list, never null.
     */
    public List<FakeCall> returnFakeCalls() {
        List<FakeCall> fakeCalls = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] projection = {
                FakeCallEntry._ID,
                FakeCallEntry.COLUMN_NAME_ENTRY_NAME,
                FakeCallEntry.COLUMN_NAME_ENTRY_PHOTO,
                FakeCallEntry.COLUMN_NAME_ENTRY_NUMBER,
                FakeCallEntry.COLUMN_NAME_ENTRY_TIME,
                FakeCallEntry.COLUMN_NAME_ENTRY_RINGTONE
        };

        String sortOrder = FakeCallEntry._ID + " DESC";

        Cursor c = db.query(
                FakeCallEntry.TABLE_NAME,  // The table to query
                projection,            // The columns to return
                null,                     // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                     // don't group the rows
                null,                     // don't filter by row groups
                sortOrder                 // The sort order
        );

        // moveToFirst is false for an empty cursor, so the do-while runs only when there is at
        // least one row and then visits each row once.
        if (c.moveToFirst()) {
            do {
                // Arguments follow the six-argument constructor order (id, photo, ringtone, name,
                // number, time); each column is looked up by name, so the projection order does
                // not matter.
                fakeCalls.add(new FakeCall(
                        c.getInt(
                                c.getColumnIndexOrThrow(FakeCallEntry._ID)),
                        c.getInt(
                                c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_PHOTO)),
                        c.getString(
                                c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_RINGTONE)),
                        c.getString(
                                c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_NAME)),
                        c.getString(
                                c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_NUMBER)),
                        c.getLong(
                                c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_TIME)))
                );
            } while (c.moveToNext());
        }
        // Closing the cursor before the database releases the query; the list holds built objects,
        // so it stays usable afterwards.
        c.close();
        db.close();
        return fakeCalls;
    }

    /**
     * Removes the row whose _id matches id; the id is compared with LIKE against its decimal
     * string, so 12 matches only _id 12 since no wildcards appear. An id with no row deletes
     * nothing.
     */
    public void deleteItem(int id) {
        // Define 'where' part of query.
        String selection = FakeCallEntry._ID + " LIKE ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(id)};
        // Issue SQL statement.

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(FakeCallEntry.TABLE_NAME, selection, selectionArgs);
        db.close();
    }

    /**
     * Overwrites all five data columns of the row whose _id matches fakeCall.id; if that id
     * matches no row, nothing changes.
     */
    public void updateFakeCall(FakeCall fakeCall) {
        // New values for all columns
        ContentValues values = new ContentValues();
        values.put(FakeCallEntry.COLUMN_NAME_ENTRY_NAME, fakeCall.getName());
        values.put(FakeCallEntry.COLUMN_NAME_ENTRY_NUMBER, fakeCall.getNumber());
        values.put(FakeCallEntry.COLUMN_NAME_ENTRY_PHOTO, fakeCall.getPhotoId());
        values.put(FakeCallEntry.COLUMN_NAME_ENTRY_RINGTONE, fakeCall.getRingtoneUri().toString());
        values.put(FakeCallEntry.COLUMN_NAME_ENTRY_TIME, fakeCall.timeToGoOff);

        // Which row to update, based on the ID

        String selection = FakeCallEntry._ID + " LIKE ?";
        Log.d("db", fakeCall.id + "");
        String[] selectionArgs = {String.valueOf(fakeCall.id)};

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update(
                FakeCallEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
        db.close();
    }

    /**
     * Sorts all rows by entrytime ascending and returns the first, so the smallest trigger time
     * wins even if it lies in the past: with times 5000 and 3000 the 3000 row is returned. Ties
     * fall to whichever row SQLite returns first.
     */
    public FakeCall getEarliestFakeCall() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] projection = {
                FakeCallEntry._ID,
                FakeCallEntry.COLUMN_NAME_ENTRY_NAME,
                FakeCallEntry.COLUMN_NAME_ENTRY_PHOTO,
                FakeCallEntry.COLUMN_NAME_ENTRY_NUMBER,
                FakeCallEntry.COLUMN_NAME_ENTRY_TIME,
                FakeCallEntry.COLUMN_NAME_ENTRY_RINGTONE
        };

        String sortOrder = FakeCallEntry.COLUMN_NAME_ENTRY_TIME + " ASC";

        Cursor c = db.query(
                FakeCallEntry.TABLE_NAME,  // The table to query
                projection,            // The columns to return
                null,                     // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                     // don't group the rows
                null,                     // don't filter by row groups
                sortOrder                 // The sort order
        );

        // Returned when the table is empty: id, photoId and timeToGoOff are 0 and the strings are
        // null.
        FakeCall fakeCall = new FakeCall();

        if (c.moveToFirst()) {

            fakeCall = new FakeCall(
                    c.getInt(
                            c.getColumnIndexOrThrow(FakeCallEntry._ID)),
                    c.getInt(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_PHOTO)),
                    c.getString(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_RINGTONE)),
                    c.getString(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_NAME)),
                    c.getString(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_NUMBER)),
                    c.getLong(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_TIME)));

        }
        c.close();
        db.close();
        return fakeCall;
    }

    /**
     * Looks up one call by _id; the DESC time sort has no effect, since at most one row matches
     * the primary key. A missing id returns a blank FakeCall with id 0.
     */
    public FakeCall getFakeCall(int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] projection = {
                FakeCallEntry._ID,
                FakeCallEntry.COLUMN_NAME_ENTRY_NAME,
                FakeCallEntry.COLUMN_NAME_ENTRY_PHOTO,
                FakeCallEntry.COLUMN_NAME_ENTRY_NUMBER,
                FakeCallEntry.COLUMN_NAME_ENTRY_TIME,
                FakeCallEntry.COLUMN_NAME_ENTRY_RINGTONE
        };

        String sortOrder = FakeCallEntry.COLUMN_NAME_ENTRY_TIME + " DESC";

        // Define 'where' part of query.
        String selection = FakeCallEntry._ID + " LIKE ?";
        Log.d("db", id + "");
        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(id)};


        Cursor c = db.query(
                FakeCallEntry.TABLE_NAME,  // The table to query
                projection,            // The columns to return
                selection,                     // The columns for the WHERE clause
                selectionArgs,                  // The values for the WHERE clause
                null,                     // don't group the rows
                null,                     // don't filter by row groups
                sortOrder                 // The sort order
        );

        FakeCall fakeCall = new FakeCall();

        if (c.moveToFirst()) {

            fakeCall = new FakeCall(
                    c.getInt(
                            c.getColumnIndexOrThrow(FakeCallEntry._ID)),
                    c.getInt(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_PHOTO)),
                    c.getString(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_RINGTONE)),
                    c.getString(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_NAME)),
                    c.getString(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_NUMBER)),
                    c.getLong(
                            c.getColumnIndexOrThrow(FakeCallEntry.COLUMN_NAME_ENTRY_TIME)));


        }
        c.close();
        db.close();
        return fakeCall;
    }

    /**
     * Same effect as deleteItem, removing the row with this _id; getReadableDatabase normally
     * hands back the same writable database, so the delete is applied.
     */
    public void deleteRecord(int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Define 'where' part of query.
        String selection = FakeCallEntry._ID + " LIKE ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(id)};
        // Issue SQL statement.
        db.delete(FakeCallEntry.TABLE_NAME, selection, selectionArgs);
        db.close();

    }
}
