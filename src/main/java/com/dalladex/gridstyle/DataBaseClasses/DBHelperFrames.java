/*
 * Stores frame images as blobs in one SQLite table, each row with a category and a name, and finds
 * or deletes them by frame name. The constructor builds the nested SQLiteOpenHelper. Open must run
 * before InsertFrames, because insertion uses the static database handle that Open assigns. The
 * read methods fetch a readable handle and store it in that same static field. All state is
 * static, so every instance shares the latest context, helper and database handle.
 */
package com.dalladex.gridstyle.DataBaseClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelperFrames
{
    public static Context mContext;
    public static SQLiteDatabase sqLiteDatabase;
    public static DataBaseHelper dataBaseHelper;


    public static final String DATABASE_NAME = "GridStyleFrames.db";
    public static int DATABASE_VERSION = 1;

    public static final String FRAME_TABLE_NAME = "GridStyleFramesTable";
    public static String S_ID2 = "id2";
    public static String FRAME_CAT_NAME = "frame_cat_name";
    public static String FRAME_NAME = "frame_name";
    public static String FRAME_BLOB = "frame";



    /**
     * id2 is filled in automatically, and the frame blob is NOT NULL, so inserting a null byte
     * array makes insert return -1 and no row is added.
     */
    public static final String CREATE_FRAMES_TABLE = "CREATE TABLE " + FRAME_TABLE_NAME + " (" +
            S_ID2 + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + FRAME_CAT_NAME + " TEXT,"
            + FRAME_NAME + " TEXT,"
            + FRAME_BLOB + " BLOB NOT NULL )";


    public static class DataBaseHelper extends SQLiteOpenHelper
    {
        public DataBaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL(CREATE_FRAMES_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Any version change drops the table and rebuilds it empty, so every stored frame is
            // lost.
            db.execSQL("DROP TABLE IF EXISTS " + FRAME_TABLE_NAME);
            onCreate(db);
        }
    }



    public DBHelperFrames(Context c)
    {
        mContext = c;
        dataBaseHelper = new DataBaseHelper(mContext);
    }


    public void Close()
    {
        dataBaseHelper.close();
    }

    public void InsertFrames(String frame_cat_name, String frame_name, byte[] frame)
    {
        ContentValues contentValues = new ContentValues();

        contentValues.put(FRAME_CAT_NAME, frame_cat_name);
        contentValues.put(FRAME_NAME, frame_name);
        contentValues.put(FRAME_BLOB, frame);

        sqLiteDatabase.insert(FRAME_TABLE_NAME, null , contentValues);
    }


    public DBHelperFrames Open()
    {
        // Returns this, so a caller can chain it, as in new DBHelperFrames(c).Open().
        sqLiteDatabase = dataBaseHelper.getWritableDatabase();

        return this;
    }


    // Returns the stored frame blob for the given frame name, or null if none
    public byte[] retreiveFrameFromDB1(String frame_name)
    {
        SQLiteDatabase db1;
        // The shared field is replaced with this readable handle. If several rows share the name,
        // only the first row's blob is returned.
        db1 = sqLiteDatabase = dataBaseHelper.getReadableDatabase();

        Cursor cur = db1.rawQuery("select * from " + FRAME_TABLE_NAME + " where frame_name=?", new String[]{String.valueOf(frame_name)});
        if (cur.moveToFirst()) {
            byte[] imgByte = cur.getBlob(cur.getColumnIndex(FRAME_BLOB));
            cur.close();
            return imgByte;
        }
        cur.close();
        return null;
    }


    /**
     * Returns the stored name when a row matches. With no match, moveToFirst fails and getString
     * throws, which the catch prints, so the result stays the empty string.
     */
    public String ExistSmallFrameName(String Name)
    {
        String result = "";
        SQLiteDatabase db1;
        db1 = sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        try {
            Cursor cur = db1.query(FRAME_TABLE_NAME, null, FRAME_NAME + "=?", new String[]{String.valueOf(Name)}, null, null, null);
            if (cur != null) {
                cur.moveToFirst();
                result = cur.getString(cur.getColumnIndex(FRAME_NAME));
                cur.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }



    public void DeleteSubTableSmall(String name)
    {
        sqLiteDatabase =  dataBaseHelper.getWritableDatabase();
        // The caller supplies the table name, and an SQLException, for example for a table that
        // does not exist, is silently ignored.
        String dropQuery = "drop table "+name;
        try{
            sqLiteDatabase.execSQL(dropQuery);
        }
        catch (SQLException ex)
        {
            
        }
    }

    public void Reset(int old_version , int new_version)
    {
        System.out.println("@@@@@@@@@@ old_version "+old_version+" new_version "+new_version);

        // Uses the shared handle, so Open or a read method must have set it first; the version
        // numbers only reach the log and do not change what is dropped.
        dataBaseHelper.onUpgrade(sqLiteDatabase,old_version,new_version);
    }

    /**
     * Removes every row with this frame name and returns how many rows were deleted, which is 0
     * when none match.
     */
    public Integer deleteRecordData(String Image_Name)
    {
        System.out.println("@@@@@@@@@@ deleteRecordData Image_Name "+Image_Name);
        // Filters on the frame name column defined by CREATE_FRAMES_TABLE.
        return dataBaseHelper.getWritableDatabase().delete( FRAME_TABLE_NAME, FRAME_NAME + " = ?",new String[]{Image_Name});
    }



}
