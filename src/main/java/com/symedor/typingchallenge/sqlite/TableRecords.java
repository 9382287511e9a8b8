/*
 * Stores and lists finished typing-test results in the Records table. Each instance takes the
 * shared static connection through the inherited getWritableDatabase in its constructor. Every
 * field is stored as text except the autoincrement RecordId, which deleteItem uses as the row key.
 * getAllRecordData builds the list from the last row of the query result back to the first.
 * addDatainRecordsList appends one row and deleteAllRecords clears them all.
 */
package com.symedor.typingchallenge.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.symedor.typingchallenge.model.RecordData;

import java.util.ArrayList;

public class TableRecords extends DbHelper {

    /**
     * Package-private so DbHelper.truncateDatabase can name the same table.
     */
    static final String TABLE_NAME = "Records";

    static final String clmRecordsId = "RecordId", clmName = "Name", clmDateNTime = "DatenTime", clmWordPerMinute = "WordPerMinute",
            clmMinute = "Minute", clmTotalWordTyped = "TotalWordTyped", clmError = "TotalError", clmTest = "TestName", clmAccuracy = "Accuracy";

    private SQLiteDatabase database;

    private Context context;

    public TableRecords(Context context) {
        super(context);
        this.context = context;
        database = getWritableDatabase();
    }

    /**
     * Only builds the CREATE statement; running it is left to the caller.
     */
    public static String createTable() {
        return "CREATE TABLE " + TABLE_NAME
                + "(" + clmRecordsId + " " + "integer primary key  autoincrement," + clmName + " text," + clmDateNTime + " " + "text,"
                + clmWordPerMinute + " text," + clmTotalWordTyped + " text," + clmError + " text,"
                + clmTest + " " + "text," + clmAccuracy + " text)";
    }

    public ArrayList<RecordData> getAllRecordData() {

        ArrayList<RecordData> arrayList = new ArrayList<RecordData>();

        // No ORDER BY, so the order is whatever SQLite returns, which the loop below then
        // reverses.
        Cursor cursor = database.rawQuery("select * from " + TABLE_NAME, null);

        // moveToLast is false for an empty result, which gives an empty list. Otherwise
        // moveToPrevious walks back until the first row has been added.
        if (cursor.moveToLast()) {
            do {

                RecordData recordData = new RecordData();
                recordData.setName(cursor.getString(cursor.getColumnIndex(clmName)));
                recordData.setDateTime(cursor.getString(cursor.getColumnIndex(clmDateNTime)));
                recordData.setTestName(cursor.getString(cursor.getColumnIndex(clmTest)));
                recordData.setWordPerMinute(cursor.getString(cursor.getColumnIndex(clmWordPerMinute)));
                recordData.setMinute(cursor.getString(cursor.getColumnIndex(clmMinute)));
                recordData.setTotalWordTyped(cursor.getString(cursor.getColumnIndex(clmTotalWordTyped)));
                recordData.setTotalError(cursor.getString(cursor.getColumnIndex(clmError)));
                recordData.setAccuracy(cursor.getString(cursor.getColumnIndex(clmAccuracy)));
                // The id is read as an integer and is the value deleteItem later matches.
                recordData.setRecordId(cursor.getInt(cursor.getColumnIndex(clmRecordsId)));

                arrayList.add(recordData);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * The parameter order differs from the column order, for example testName comes third. Each
     * value is stored exactly as passed, and SQLite assigns RecordId.
     */
    public void addDatainRecordsList(String name, String dateTime, String testName,
                                     String WPM, String time, String totalTypedWord, String errors, String accuracy) {
        ContentValues cv = new ContentValues();

        cv.put(clmName, name);
        cv.put(clmDateNTime, dateTime);
        cv.put(clmTest, testName);
        cv.put(clmWordPerMinute, WPM);
        cv.put(clmMinute, time);
        cv.put(clmTotalWordTyped, totalTypedWord);
        cv.put(clmError, errors);
        cv.put(clmAccuracy, accuracy);

        database.insert(TABLE_NAME, null, cv);
    }

    public void deleteAllRecords() {
        database.execSQL("delete from " + TABLE_NAME);
    }

    /**
     * The id is bound as a string. The INTEGER column compares a numeric string such as "7" with
     * row 7, and an id that matches no row deletes nothing.
     */
    public void deleteItem(String id) {
        String[] whereValue = {id};
        database.delete(TABLE_NAME, clmRecordsId + "=?", whereValue);
    }
}
