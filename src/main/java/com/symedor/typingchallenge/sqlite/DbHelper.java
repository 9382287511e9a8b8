/*
 * Copies a bundled database asset into the app's database file and hands out one shared SQLite
 * connection to every helper. onCreate builds no tables and onUpgrade does nothing, so the schema
 * comes from the copied file. The overridden getters cache a single static handle that is reopened
 * only when it is missing or closed. Subclasses such as TableRecords and TableWordsData obtain
 * their handle through that cache, so all of them work on the same connection.
 */
package com.symedor.typingchallenge.sqlite;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DbHelper extends SQLiteOpenHelper {

    static final int DATA_BASE_VERSION = 1;

    static final String DATABASE_NAME = "Typing_Master.db";

    /**
     * Lazily created by getInstance and returned on every later call, so the context passed by the
     * first caller is the one kept.
     */
    private static DbHelper dbHelper;

    /**
     * Static, so every DbHelper and subclass instance shares this one handle; it is set by both
     * getters and by openDataBase.
     */
    private static SQLiteDatabase writableDb;

    private Context context;

    public static DbHelper getInstance(Context context) {

        if (dbHelper == null) {
            dbHelper = new DbHelper(context);
        }

        return dbHelper;
    }

    /**
     * Public, so callers can also build separate helpers, but they still share writableDb.
     */
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATA_BASE_VERSION);
        this.context = context;
    }


    /**
     * Left empty, so a database file that the framework creates from scratch stays without tables.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Reuses the cached handle and asks the framework for a new one only when it is null or
        // closed.
        if (writableDb == null || !writableDb.isOpen())
            writableDb = super.getWritableDatabase();
        return writableDb;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {

        // Reads go through the same writable connection, so readers and writers share one handle.
        if (writableDb == null || !writableDb.isOpen())
            writableDb = super.getWritableDatabase();

        return writableDb;
    }

    public void openDataBase() throws SQLException {

        // Opens the file directly at the app's database path and creates it if missing. This
        // replaces whatever handle writableDb held.
        writableDb = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }

    /**
     * Overwrites the database file byte for byte with the asset named Typing_Master.
     */
    public void CopyDataBaseFromAsset() throws IOException {
        InputStream myInput = context.getAssets().open("Typing_Master");

        // Path of the database file to write
        String outFileName = context.getDatabasePath(DATABASE_NAME).getPath();

        Log.e("sample", "Starting copying");

        // The databases directory may not exist yet on a fresh install; mkdir creates only that
        // last directory level.
        File f = context.getDatabasePath(DATABASE_NAME).getParentFile();
        if (!f.exists()) {
            f.mkdir();
        }

        // Open the db file as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream; each chunk of up to 1024 bytes is written as
        // read.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        Log.e("sample", "Completed");

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Deletes only the rows of Records, keeping the table. The onCreate call adds nothing because
     * onCreate is empty, and any exception is printed and swallowed.
     */
    public void truncateDatabase() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL("delete from " + TableRecords.TABLE_NAME);
            onCreate(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
