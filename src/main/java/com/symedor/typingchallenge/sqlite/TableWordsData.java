/*
 * Reads typing-practice content from the TypingMaster table, where each named column holds one
 * list of entries spread down its rows. getCurrentList returns one column's values from the first
 * row down and stops at the first empty string. This lets shorter columns end in blank rows
 * without those blanks reaching the list. The connection is the shared one taken from DbHelper.
 */
package com.symedor.typingchallenge.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class TableWordsData extends DbHelper {
    public static String TABLE_NAME = "TypingMaster";
    public static String CLM_ID = "id";
    public static String CLM_WORDS = "words";
    public static String CLM_SENTENCES = "sentences";
    public static String CLM_PARAGRAPH = "paragraph";
    public static String CLM_BIRDS = "birds";
    public static String CLM_COUNTRY = "country";
    public static String CLM_FRUIT = "fruits";
    public static String CLM_BODYPARTS = "bodyparts";
    public static String CLM_ANIMALS = "animals";
    public static String CLM_NUMBERS = "numbers";


    private SQLiteDatabase database;

    private Context context;

    public TableWordsData(Context context) {
        super(context);
        this.context = context;
        database = getWritableDatabase();
    }

    public ArrayList<String> getCurrentList(String clmName) {
        // The column name is concatenated into the SQL, so callers must pass one of the CLM_
        // constants.
        Cursor cursor = database.rawQuery(" select " + clmName + " from " + TABLE_NAME, null);
        ArrayList<String> list = new ArrayList<String>();
        if (cursor.moveToFirst()) {
            do {
                // The first empty value ends the list. For example, rows "cat", "dog", "" and
                // "owl" yield only [cat, dog].
                if (cursor.getString(cursor.getColumnIndexOrThrow(clmName)).isEmpty())
                    break;
                list.add(cursor.getString(cursor.getColumnIndexOrThrow(clmName)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
}
