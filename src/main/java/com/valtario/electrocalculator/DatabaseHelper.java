/*
 * Ships a prebuilt SQLite file from the app assets and serves queries against it. createDataBase
 * asks checkDataBase whether the file exists and whether the version stored through SessionManager
 * matches DATABASE_VERSION; if not, the file is deleted, the asset is copied over it and the new
 * version is recorded. openDataBase then keeps a read-write handle in the static db field, which
 * close() and Excute share across every instance.
 */
package com.valtario.electrocalculator;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static and rewritten by each constructor, so all instances build paths from the last context
     * passed in.
     */
    private static String DB_PATH;

    private static final String DATABASE_NAME = "db.db";
    static SQLiteDatabase db;
    private static final int DATABASE_VERSION = 2;
    public Context context;
    AppsHelperClass helper;
    SessionManager session;
    private static final String SP_KEY_DB_VER = "db_ver";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // The folder that SQLiteOpenHelper uses too, so that both reach one file.
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        session = SessionManager.getInstance(context);
    }
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening and closing once creates the database folder and releases the file before
            // copyDataBase overwrites it.
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                // Rethrown as an Error, so a caller's catch block for IOException does not stop
                // it.
                throw new Error("Error copying database");
            }
        }

    }
    private void initialize() {

        if (checkDataBase()) {
            // Database does exist, so compare the size of the asset file with the database file
           long assetsDatabaseVersion = 0;
           long dbFileLength = context.getDatabasePath(DATABASE_NAME).length();

            // Get the size of the asset file
            try
            {
                InputStream is = context.getAssets()
                        .open(DATABASE_NAME);
                assetsDatabaseVersion = 0;
                byte[] buffer = new byte[1024];

                long count;
                // Sums the bytes read to get the asset's size; if reading fails the size stays 0
                // and no deletion follows.
                while ((count = is.read(buffer)) > 0)
                    assetsDatabaseVersion += count;

                is.close();
            }
            catch (Exception e)
            {
                Log.e("Upgrade Error: ", e.getMessage());
            }

            if (assetsDatabaseVersion > dbFileLength) {
                // The asset file is larger than the database file,
                // so delete the database so it will be recreated
                if (!context.getDatabasePath(DATABASE_NAME).delete()) {
                    Log.w("Warning: ", "Unable to update database");
                }
            }
        }

        if (!checkDataBase()) {
            try {
                createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public boolean checkDataBase() {
        File dbFile = new File(DB_PATH + DATABASE_NAME);
        boolean dbFileExist = dbFile.exists();
        if (dbFileExist){
            // A missing key reads as "1", so on a fresh install an existing file is deleted and
            // recopied; a non-numeric stored value throws NumberFormatException.
            if(DATABASE_VERSION!= Integer.valueOf(session.getData(SP_KEY_DB_VER,"1"))){
                if (!context.getDatabasePath(DATABASE_NAME).delete()) {
                    Log.w("Warning: ", "Unable to update database");
                }
                dbFileExist=false;
            }
        }
        return dbFileExist;
    }
    public void copyDataBase() throws IOException {
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        String outFileName = DB_PATH + DATABASE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) != -1) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
        // Saved only after the copy completes, so the stored version is never updated by a copy
        // that threw.
        session.saveData(SP_KEY_DB_VER, String.valueOf(DATABASE_VERSION));
    }
    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DATABASE_NAME;
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }
    @Override
    public synchronized void close() {
        if (db != null)
            db.close();
        super.close();
    }
    /**
     * Creates nothing; the schema comes only from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {}

    public void Excute(String myString) {
        // Replaces the static db handle with this helper's writable one before running the
        // statement.
        db = this.getWritableDatabase();
        db.execSQL(myString);
    }

    /**
     * Picks the transformer row whose Amperage lies within 80% to 120% of AMP and is closest to
     * it, returning its Caliber as text, an empty string when none fits, or the exception message
     * on error. Example: AMP "10" allows 8 to 12, and a row at 9.5 beats one at 11 because 0.5 is
     * less than 1.
     */
    public String getWireNumber(String AMP) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            Cursor myCursor = database.rawQuery("select * from transformer " +
                    "where Amperage >= (? * 0.8) and Amperage <= (? * 1.2) " +
                    "order by abs(Amperage - ?) Limit 1 ",new String[]{AMP, AMP, AMP});
            if (myCursor.getCount()==0){ myCursor.close(); return ""; }
            if(myCursor.moveToNext()){
                int res=myCursor.getInt(myCursor.getColumnIndex("Caliber"));
                myCursor.close();
                return String.valueOf(res);
            }else{myCursor.close(); return "";}
        }catch (Exception e){return  e.getMessage();}
    }
}
