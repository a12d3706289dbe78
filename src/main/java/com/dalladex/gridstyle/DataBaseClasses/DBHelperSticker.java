/*
 * Stores and reads image data for a photo-grid feature in one SQLite database with six tables. The
 * tables are frames, images with a small and a big version, and four mask tables that hold a small
 * preview plus two, three, four or five image blobs per named entry. All instances share the
 * static helper and the static database handle. Each read method reassigns that handle before it
 * queries, while each insert writes through whatever handle was set last, so calling Open() first
 * gives inserts a writable one. Category queries return row ids as text, and these ids are the
 * serial numbers that the position-based mask readers match. The nested helper builds every table
 * when the file is first created, and drops and rebuilds them all on upgrade or Reset().
 */
package com.dalladex.gridstyle.DataBaseClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Every field that holds state is static, so a second instance does not get its own database; it
 * replaces the helper and handle the first one uses.
 */
public class DBHelperSticker {

    /**
     * Every instance opens this same file name through the helper.
     */
    public static final String DATABASE_NAME="GridStyleStickers.db";
    /**
     * Each constructor call overwrites this, so Close() on any instance closes the helper built by
     * the most recent construction.
     */
    public static DataBaseHelper dataBaseHelper;
    /**
     * Read methods overwrite this with a readable database and Open() with a writable one; the
     * insert methods and Reset() use it as they find it, without opening it themselves.
     */
    public static SQLiteDatabase sqLiteDatabase;

    /**
     * Used only to build the helper; being static, it holds the context from the latest
     * construction.
     */
    public static Context mContext;
    /**
     * Read when the helper is constructed; raising it makes SQLiteOpenHelper call onUpgrade on an
     * existing file, which drops every table and recreates them empty.
     */
    public static int DATABASE_VERSION = 1;


    /*DATA BASE TABLE NAME*/
    public static final  String FRAME_TABLE_NAME     ="GridStyleFramesTable";
    /**
     * Rows here carry both a small and a big image blob, and the schema requires both.
     */
    public static final  String TABLE_NAME           ="GridStyleImagesTable";
    /**
     * Mask table with two image blobs per entry; the three, four and five tables below use the
     * same layout with more numbered blob columns.
     */
    public static final  String MASK_TABLE_NAME      ="GridStyleMaskCat";
    public static final  String MASK3_TABLE_NAME      ="GridStyleMask3Cat";
    public static final  String MASK4_TABLE_NAME      ="GridStyleMask4Cat";
    public static final  String MASK5_TABLE_NAME      ="GridStyleMask5Cat";


    /*DATA BASE TABLE COLUMNS*/
    public static String S_ID 			     ="id";
    public static String IMAGE_CAT_NAME     ="image_cat_name";
    public static String IMAGE_NAME         ="image_name";
    /**
     * Small version, read back by RetrieveSmallImagesFromDB.
     */
    public static String IMAGE_BLOB         ="image";
    /**
     * Big version, read back by retreiveImageFromDB1.
     */
    public static String IMAGE_BIG_BLOB     ="big_image";

    public static String FRAME_CAT_NAME     ="frame_cat_name";
    public static String FRAME_NAME         ="frame_name";
    public static String FRAME_BLOB         ="frame";
    /**
     * Key of the frames table, given its own name so the frames and images tables do not share a
     * key column name.
     */
    public static String S_ID2 			 ="id2";


    /**
     * The position-based readers spell this column name out literally in their SQL, so renaming it
     * here also requires changing those query strings.
     */
    public static String MASK_IMGAE_ID 	 ="mask_serialNumber";
    public static String MASK_IMGAE_CAT 	 ="mask_image_cat";
    /**
     * Declared unique in the schema, so a second insert with the same name is rejected and
     * SQLiteDatabase.insert() returns -1 instead of adding a row.
     */
    public static String MASK_IMAGE_NAME    ="mask_image_name";
    /**
     * Preview blob returned by RetrieveMaskSmallImagesFromDB, looked up by name rather than by
     * serial number.
     */
    public static String MASKSMALLIMAGES_BLOB="mask_small_images";
    public static String MASKIMAGE1_BLOB     ="mask_image1";
    public static String MASKIMAGE2_BLOB     ="mask_image2";


    /**
     * Serial number matched by RetrieveMask3Image1..3FromDBWithPosition, which also write this
     * name literally.
     */
    public static String MASK3_IMGAE_ID 	 ="mask3_serialNumber";
    public static String MASK3_IMGAE_CAT 	 ="mask3_image_cat";
    public static String MASK3_IMAGE_NAME    ="mask3_image_name";
    public static String MASK3SMALLIMAGES_BLOB="mask3_small_images";
    public static String MASK3IMAGE1_BLOB     ="mask3_image1";
    public static String MASK3IMAGE2_BLOB     ="mask3_image2";
    public static String MASK3IMAGE3_BLOB     ="mask3_image3";




    /**
     * Serial number matched by RetrieveMask4Image1..4FromDBWithPosition, which also write this
     * name literally.
     */
    public static String MASK4_IMGAE_ID 	 ="mask4_serialNumber";
    public static String MASK4_IMGAE_CAT 	 ="mask4_image_cat";
    public static String MASK4_IMAGE_NAME    ="mask4_image_name";
    public static String MASK4SMALLIMAGES_BLOB="mask4_small_images";
    public static String MASK4IMAGE1_BLOB     ="mask4_image1";
    public static String MASK4IMAGE2_BLOB     ="mask4_image2";
    public static String MASK4IMAGE3_BLOB     ="mask4_image3";
    public static String MASK4IMAGE4_BLOB     ="mask4_image4";



    /**
     * Serial number matched by RetrieveMask5Image1..5FromDBWithPosition, which also write this
     * name literally.
     */
    public static String MASK5_IMGAE_ID 	 ="mask5_serialNumber";
    public static String MASK5_IMGAE_CAT 	 ="mask5_image_cat";
    public static String MASK5_IMAGE_NAME    ="mask5_image_name";
    public static String MASK5SMALLIMAGES_BLOB="mask5_small_images";
    public static String MASK5IMAGE1_BLOB     ="mask5_image1";
    public static String MASK5IMAGE2_BLOB     ="mask5_image2";
    public static String MASK5IMAGE3_BLOB     ="mask5_image3";
    public static String MASK5IMAGE4_BLOB     ="mask5_image4";
    public static String MASK5IMAGE5_BLOB     ="mask5_image5";



    /**
     * The CREATE strings are built once at class load from the column names above. frame_name has
     * no unique constraint, so several frames may share a name, and the name lookups then return
     * one matching row.
     */
    public static final String CREATE_FRAMES_TABLE = "CREATE TABLE "
            + FRAME_TABLE_NAME + " ("
            + S_ID2 + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + FRAME_CAT_NAME + " TEXT,"
            + FRAME_NAME + " TEXT,"
            + FRAME_BLOB + " BLOB NOT NULL )";


    /**
     * Both blobs are NOT NULL, so calling InsertImages with either array null fails the
     * constraint, and insert() returns -1 without adding a row.
     */
    public static final String CREATE_IMAGES_TABLE = "CREATE TABLE "
            + TABLE_NAME + " ("
            + S_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + IMAGE_CAT_NAME + " TEXT,"
            + IMAGE_NAME + " TEXT,"
            + IMAGE_BIG_BLOB+ " BLOB NOT NULL,"
            + IMAGE_BLOB + " BLOB NOT NULL )";



    /**
     * Every blob column here may be null, but the name is unique; the four mask tables differ only
     * in their column prefix and the number of image columns.
     */
    public static final String CREATE_MASKCAT_TABLE = "CREATE TABLE "
            + MASK_TABLE_NAME   + " ("
            + MASK_IMGAE_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + MASK_IMGAE_CAT+ " TEXT,"
            + MASK_IMAGE_NAME + " TEXT unique,"
            + MASKSMALLIMAGES_BLOB+ " BLOB,"
            + MASKIMAGE1_BLOB+ " BLOB,"
            + MASKIMAGE2_BLOB + " BLOB)";


    public static final String CREATE_MASK3CAT_TABLE = "CREATE TABLE "
            + MASK3_TABLE_NAME   + " ("
            + MASK3_IMGAE_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + MASK3_IMGAE_CAT+ " TEXT,"
            + MASK3_IMAGE_NAME + " TEXT unique,"
            + MASK3SMALLIMAGES_BLOB+ " BLOB,"
            + MASK3IMAGE1_BLOB+ " BLOB,"
            + MASK3IMAGE2_BLOB+ " BLOB,"
            + MASK3IMAGE3_BLOB + " BLOB)";


    public static final String CREATE_MASK4CAT_TABLE = "CREATE TABLE "
            + MASK4_TABLE_NAME + " ("
            + MASK4_IMGAE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + MASK4_IMGAE_CAT + " TEXT,"
            + MASK4_IMAGE_NAME + " TEXT unique,"
            + MASK4SMALLIMAGES_BLOB + " BLOB,"
            + MASK4IMAGE1_BLOB + " BLOB,"
            + MASK4IMAGE2_BLOB + " BLOB,"
            + MASK4IMAGE3_BLOB + " BLOB,"
            + MASK4IMAGE4_BLOB + " BLOB)";



    public static final String CREATE_MASK5CAT_TABLE = "CREATE TABLE "
            + MASK5_TABLE_NAME   +" ("
            + MASK5_IMGAE_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + MASK5_IMGAE_CAT+ " TEXT,"
            + MASK5_IMAGE_NAME + " TEXT unique,"
            + MASK5SMALLIMAGES_BLOB+ " BLOB,"
            + MASK5IMAGE1_BLOB+ " BLOB,"
            + MASK5IMAGE2_BLOB+ " BLOB,"
            + MASK5IMAGE3_BLOB+ " BLOB,"
            + MASK5IMAGE4_BLOB+ " BLOB,"
            + MASK5IMAGE5_BLOB + " BLOB)";





    /**
     * Only builds the helper; no database is opened until Open() or a query method runs, and
     * SQLiteOpenHelper creates the file and calls onCreate on that first open.
     */
    public DBHelperSticker(Context context) {
        mContext=context;
        dataBaseHelper = new DataBaseHelper(mContext);

    }

    /*
     * METHOD FOR CLOSE THE DATA BASE
     * */
    public void Close() {
        // Closes the database the helper opened; the static handle still refers to it, so Open()
        // must run again before any insert.
        dataBaseHelper.close();
    }
    /*
     * METHOD FOR DELETE THE TABLES
     * */
    public void DeleteSubTableSmall(String subCategoryName)
    {
        // Drops the table whose name is passed in, which may be any of the six tables. onCreate
        // runs only for a new database file, so a dropped table comes back only through Reset() or
        // a version upgrade.
        sqLiteDatabase = dataBaseHelper.getWritableDatabase();
        String qry="drop table "+subCategoryName;
        try {
            // A SQLException, for example when no table has that name, is swallowed, so the caller
            // gets no signal whether the drop happened.
            sqLiteDatabase.execSQL(qry);
        } catch (SQLException e) { }
    }
    /*
     * METHOD FOR EXIST STICKER NAME IN DATA BASE
     * */
    public String ExistSmallFrameName(String frame_name) {
        // Returns the stored frame name when a row matches, otherwise the empty string it starts
        // with.
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        String userId = "";

        try {
            Cursor cursor = sqLiteDatabase.query(FRAME_TABLE_NAME, null,
                    FRAME_NAME+"=?", new String[] {
                            String.valueOf(frame_name) }, null, null,
                    null);
            if (cursor != null) {
                // With no matching row, moveToFirst() returns false and the getString call below
                // throws; the catch prints the trace and the method returns "". For example, a
                // stored "f1" gives "f1" and an absent "f2" gives "".
                cursor.moveToFirst();
            }
            else
                return "";
            int categoryIndex = cursor.getColumnIndex(FRAME_NAME);
            // The row was selected on this same column, so whenever a row exists the result equals
            // the frame_name argument.
            userId = cursor.getString(categoryIndex);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }
    /*
     * METHOD FOR EXIST STICKER NAME IN DATA BASE
     * */
    public String ExistSmallImageName(String image_name) {
        // Same lookup as ExistSmallFrameName, run against the images table: it returns the
        // matching name or "".
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        String userId = "";

        try {
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null,
                    IMAGE_NAME+"=?", new String[] {
                            String.valueOf(image_name) }, null, null,
                    null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            else
                return "";
            int categoryIndex = cursor.getColumnIndex(IMAGE_NAME);
            userId = cursor.getString(categoryIndex);
            // Reached only when a row matched; on a miss the exception jumps straight to the
            // catch.
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }
    /*
     * METHOD FOR GETTING THE IDS OF THE IMAGES IN A CATEGORY
     * */
    public ArrayList<String> GetCatNames(String Cat_Name) {
        // Column 0 of select * is the id, so the list holds ids as text. For example, rows 3 and 7
        // in category "a" give ["3","7"]. No order is requested, and an unknown category yields an
        // empty list.
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+TABLE_NAME+" where image_cat_name =?",new String[] { String.valueOf(Cat_Name) });
        if (cursor.moveToFirst()) {
            do {

                list.add(cursor.getString(0));
                System.out.println("@@@@@@@ catageory name is : "+list);

            } while (cursor.moveToNext());

        }
        cursor.close();

        return list;
    }





    /**
     * Same as GetCatNames for the three-image mask table; the ids it returns are the serial
     * numbers that RetrieveMask3Image1..3FromDBWithPosition look up once parsed to int.
     */
    public ArrayList<String> GetMask3CatNames(String Cat_Name) {
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+MASK3_TABLE_NAME+" where "+ MASK3_IMGAE_CAT+" =?",new String[] { String.valueOf(Cat_Name) });
        if (cursor.moveToFirst()) {
            do {

                list.add(cursor.getString(0));
                System.out.println("@@@@@@@ catageory name is : "+list);

            } while (cursor.moveToNext());

        }
        cursor.close();

        return list;
    }



    /**
     * Same as GetMask3CatNames for the four-image mask table, feeding
     * RetrieveMask4Image1..4FromDBWithPosition.
     */
    public ArrayList<String> GetMask4CatNames(String Cat_Name) {
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+MASK4_TABLE_NAME+" where "+ MASK4_IMGAE_CAT+" =?",new String[] { String.valueOf(Cat_Name) });
        if (cursor.moveToFirst()) {
            do {

                list.add(cursor.getString(0));
                System.out.println("@@@@@@@ catageory name is : "+list);

            } while (cursor.moveToNext());

        }
        cursor.close();

        return list;
    }



    /**
     * Same as GetMask3CatNames for the five-image mask table, feeding
     * RetrieveMask5Image1..5FromDBWithPosition.
     */
    public ArrayList<String> GetMask5CatNames(String Cat_Name) {
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+MASK5_TABLE_NAME+" where "+ MASK5_IMGAE_CAT+" =?",new String[] { String.valueOf(Cat_Name) });
        if (cursor.moveToFirst()) {
            do {

                list.add(cursor.getString(0));
                System.out.println("@@@@@@@ catageory name is : "+list);

            } while (cursor.moveToNext());

        }
        cursor.close();

        return list;
    }





    /**
     * Same as GetMask3CatNames for the two-image mask table, feeding
     * RetrieveMaskImage1/2FromDBWithPosition.
     */
    public ArrayList<String> GetMaskCatNames(String Cat_Name) {
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+MASK_TABLE_NAME+" where "+ MASK_IMGAE_CAT+" =?",new String[] { String.valueOf(Cat_Name) });
        if (cursor.moveToFirst()) {
            do {

                list.add(cursor.getString(0));
                System.out.println("@@@@@@@ catageory name is : "+list);

            } while (cursor.moveToNext());

        }
        cursor.close();

        return list;
    }
    /*
     * METHOD FOR INSERTING  THE CATEGORY IMAGES IN DATA BASE
     * */
    public void InsertFrames(String catName,String frameName,byte [] einstein_image)
    {
        // Writes through the shared handle without opening it, so Open() must have run since the
        // last Close(). The id comes from AUTOINCREMENT, and a null image violates NOT NULL, which
        // makes insert() return -1.
        ContentValues cv = new ContentValues();

        cv.put(FRAME_CAT_NAME, catName);
        cv.put(FRAME_NAME, frameName);
        cv.put(FRAME_BLOB,einstein_image);

        sqLiteDatabase.insert(FRAME_TABLE_NAME, null, cv);

    }
    /*
     * METHOD FOR INSERTING  THE CATEGORY IMAGES IN DATA BASE
     * */
    public void InsertImages(String catName,String imageName,byte [] einstein_image,byte [] einstein_Bigimage)
    {
        // Same precondition as InsertFrames. The small array goes to IMAGE_BLOB and the big one to
        // IMAGE_BIG_BLOB, matching the two retrieve methods that read them back; names are not
        // unique, so repeated inserts add duplicate rows.
        ContentValues cv = new ContentValues();

        cv.put(IMAGE_CAT_NAME, catName);
        cv.put(IMAGE_NAME, imageName);
        cv.put(IMAGE_BLOB,einstein_image);
        cv.put(IMAGE_BIG_BLOB,einstein_Bigimage);

        sqLiteDatabase.insert(TABLE_NAME, null, cv);

    }

    /*
     * METHOD FOR INSERTING  THE CATEGORY IMAGES IN DATA BASE
     * */
    public void InsertMask3CategoryImages(String catName,String imageName,
                                      byte [] einstein_image,byte [] image1,byte [] image2,byte [] image3)
    {
        // Same precondition as InsertFrames. einstein_image becomes the preview and image1..image3
        // fill the numbered columns; a name already present is rejected by the unique constraint.
        ContentValues cv = new ContentValues();

        cv.put(MASK3_IMGAE_CAT, catName);
        cv.put(MASK3_IMAGE_NAME, imageName);
        cv.put(MASK3SMALLIMAGES_BLOB,einstein_image);
        cv.put(MASK3IMAGE1_BLOB,image1);
        cv.put(MASK3IMAGE2_BLOB,image2);
        cv.put(MASK3IMAGE3_BLOB, image3);

        sqLiteDatabase.insert(MASK3_TABLE_NAME, null, cv);

    }


    /*
     * METHOD FOR INSERTING  THE CATEGORY IMAGES IN DATA BASE
     * */
    public void InsertMask4CategoryImages(String catName,String imageName,
                                          byte [] einstein_image,byte [] image1,byte [] image2,byte [] image3,byte [] image4)
    {
        // Same as InsertMask3CategoryImages with a fourth image column.
        ContentValues cv = new ContentValues();

        cv.put(MASK4_IMGAE_CAT, catName);
        cv.put(MASK4_IMAGE_NAME, imageName);
        cv.put(MASK4SMALLIMAGES_BLOB,einstein_image);
        cv.put(MASK4IMAGE1_BLOB,image1);
        cv.put(MASK4IMAGE2_BLOB,image2);
        cv.put(MASK4IMAGE3_BLOB, image3);
        cv.put(MASK4IMAGE4_BLOB, image4);

        sqLiteDatabase.insert(MASK4_TABLE_NAME, null, cv);

    }


    /*
     * METHOD FOR INSERTING  THE CATEGORY IMAGES IN DATA BASE
     * */
    public void InsertMask5CategoryImages(String catName,String imageName,
                                          byte [] einstein_image,byte [] image1,byte [] image2,
                                          byte [] image3,byte [] image4,byte [] image5)
    {
        // Same as InsertMask3CategoryImages with a fourth and fifth image column.
        ContentValues cv = new ContentValues();

        cv.put(MASK5_IMGAE_CAT, catName);
        cv.put(MASK5_IMAGE_NAME, imageName);
        cv.put(MASK5SMALLIMAGES_BLOB,einstein_image);
        cv.put(MASK5IMAGE1_BLOB,image1);
        cv.put(MASK5IMAGE2_BLOB,image2);
        cv.put(MASK5IMAGE3_BLOB, image3);
        cv.put(MASK5IMAGE4_BLOB, image4);
        cv.put(MASK5IMAGE5_BLOB,image5);

        sqLiteDatabase.insert(MASK5_TABLE_NAME, null, cv);

    }






    /*
     * METHOD FOR INSERTING  THE CATEGORY IMAGES IN DATA BASE
     * */
    public void InsertMaskCategoryImages(String catName,String imageName,
                                     byte [] einstein_image,byte [] image1,byte [] image2)
    {
        // Same as InsertMask3CategoryImages with only two image columns.
        ContentValues cv = new ContentValues();

        cv.put(MASK_IMGAE_CAT, catName);
        cv.put(MASK_IMAGE_NAME, imageName);
        cv.put(MASKSMALLIMAGES_BLOB,einstein_image);
        cv.put(MASKIMAGE1_BLOB,image1);
        cv.put(MASKIMAGE2_BLOB,image2);

        sqLiteDatabase.insert(MASK_TABLE_NAME, null, cv);

    }



    /*
     * METHOD FOR GETTING THE MASK CATEGORY IMAGE NAME
     * */
    public String Mask3CatImagesExist(String userName) {
        // Returns the unique name when it exists, otherwise "". The empty-cursor case throws
        // inside the try and falls through to the initial empty string, the same way as in
        // ExistSmallFrameName.
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        String userId = "";

        try {
            Cursor cursor = sqLiteDatabase.query(MASK3_TABLE_NAME, null,
                    MASK3_IMAGE_NAME + "=?", new String[] {
                            String.valueOf(userName) }, null, null,
                    null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            else
                return "";
            int categoryIndex =cursor.getColumnIndex(MASK3_IMAGE_NAME);
            userId = cursor.getString(categoryIndex);
            System.out.println("@@@@@@@@@@ Exist username "+userId);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return userId;
    }

    /*
     * METHOD FOR GETTING THE MASK CATEGORY IMAGE NAME
     * */
    public String Mask4CatImagesExist(String userName) {
        // Same existence check as Mask3CatImagesExist, run against the four-image mask table.
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        String userId = "";

        try {
            Cursor cursor = sqLiteDatabase.query(MASK4_TABLE_NAME, null,
                    MASK4_IMAGE_NAME + "=?", new String[] {
                            String.valueOf(userName) }, null, null,
                    null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            else
                return "";
            int categoryIndex =cursor.getColumnIndex(MASK4_IMAGE_NAME);
            userId = cursor.getString(categoryIndex);
            System.out.println("@@@@@@@@@@ Exist username "+userId);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return userId;
    }


    /*
     * METHOD FOR GETTING THE MASK CATEGORY IMAGE NAME
     * */
    public String Mask5CatImagesExist(String userName) {
        // Same existence check as Mask3CatImagesExist, run against the five-image mask table.
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        String userId = "";

        try {
            Cursor cursor = sqLiteDatabase.query(MASK5_TABLE_NAME, null,
                    MASK5_IMAGE_NAME + "=?", new String[] {
                            String.valueOf(userName) }, null, null,
                    null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            else
                return "";
            int categoryIndex =cursor.getColumnIndex(MASK5_IMAGE_NAME);
            userId = cursor.getString(categoryIndex);
            System.out.println("@@@@@@@@@@ Exist username "+userId);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return userId;
    }






    /*
     * METHOD FOR GETTING THE MASK CATEGORY IMAGE NAME
     * */
    public String MaskCatImagesExist(String userName) {
        // Same existence check as Mask3CatImagesExist, run against the two-image mask table.
        sqLiteDatabase = dataBaseHelper.getReadableDatabase();
        String userId = "";

        try {
            Cursor cursor = sqLiteDatabase.query(MASK_TABLE_NAME, null,
                    MASK_IMAGE_NAME + "=?", new String[] {
                            String.valueOf(userName) }, null, null,
                    null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            else
                return "";
            int categoryIndex =cursor.getColumnIndex(MASK_IMAGE_NAME);
            userId = cursor.getString(categoryIndex);
            System.out.println("@@@@@@@@@@ Exist username "+userId);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return userId;
    }
    /*
     * Open the database for writing
     * */

    public DBHelperSticker Open() {
        // Stores the writable handle that every insert method writes through, and returns this so
        // construction and opening can be chained.
        sqLiteDatabase=dataBaseHelper.getWritableDatabase();
        return this;
    }
    /*
     * METHOD TO RESET OR REPLACE THE TABLE
     * */
    public void Reset(int old_version, int new_version) {
        System.out.println("@@@@@@@@@@ old_version "+old_version+" new_version "+new_version);
        // Calls onUpgrade directly on the shared handle, so every table is dropped and recreated
        // empty no matter which version numbers are passed, since they are only printed; the
        // handle must already be open, for example via Open().
        dataBaseHelper.onUpgrade(sqLiteDatabase, old_version, new_version);
    }


    /*
     * METHOD FOR GETTING THE MASK  FROM DATA BASE
     * */
    public byte[] RetrieveMask3Image1FromDBWithPosition(int position)
    {
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        // position is a serial number, not a list index. It is quoted as text, and the INTEGER
        // affinity of the key column turns '4' into 4, so the row with serial number 4 matches;
        // with no such row the method returns null.
        Cursor cursor=sqLiteDatabase.rawQuery("select mask3_image1 from "+MASK3_TABLE_NAME+" where mask3_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MASK  FROM DATA BASE
     * */
    public byte[] RetrieveMask3Image2FromDBWithPosition(int position)
    {
        // Same lookup as the image1 reader, returning the mask3_image2 column.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask3_image2 from "+MASK3_TABLE_NAME+" where mask3_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MASK  FROM DATA BASE
     * */
    public byte[] RetrieveMask3Image3FromDBWithPosition(int position)
    {
        // Same lookup as the image1 reader, returning the mask3_image3 column.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask3_image3 from "+MASK3_TABLE_NAME+" where mask3_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MASK CATEGORY IMAGE DATA FROM DATA BASE TABLE
     * */
    public byte[] RetrieveMask3SmallImagesFromDB(String imageName)
    {
        // Looks the entry up by its unique name, not by serial number. It returns the preview
        // blob, which may itself be null because the column allows it, and also returns null when
        // no name matches.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+MASK3_TABLE_NAME+" where mask3_image_name=?",new String[] { String.valueOf(imageName) });
        if(cursor.moveToFirst())
        {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(MASK3SMALLIMAGES_BLOB));
            cursor.close();
            return blob;
        }
        cursor.close();
        return null;
    }    /*
     * METHOD FOR GETTING THE MASK  FROM DATA BASE
     * */
    public byte[] RetrieveMask4Image1FromDBWithPosition(int position)
    {
        // Serial-number lookup in the four-image table, matched the same way as
        // RetrieveMask3Image1FromDBWithPosition.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask4_image1 from "+MASK4_TABLE_NAME+" where mask4_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MASK  FROM DATA BASE
     * */
    public byte[] RetrieveMask4Image2FromDBWithPosition(int position)
    {
        // As the mask4 image1 reader, returning mask4_image2.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask4_image2 from "+MASK4_TABLE_NAME+" where mask4_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MASK  FROM DATA BASE
     * */
    public byte[] RetrieveMask4Image3FromDBWithPosition(int position)
    {
        // As the mask4 image1 reader, returning mask4_image3.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask4_image3 from "+MASK4_TABLE_NAME+" where mask4_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MASK  FROM DATA BASE
     * */
    public byte[] RetrieveMask4Image4FromDBWithPosition(int position)
    {
        // As the mask4 image1 reader, returning mask4_image4.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask4_image4 from "+MASK4_TABLE_NAME+" where mask4_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }






    /*
     * METHOD FOR GETTING THE MASK CATEGORY IMAGE DATA FROM DATA BASE TABLE
     * */
    public byte[] RetrieveMask4SmallImagesFromDB(String imageName)
    {
        // Name lookup returning the four-image table's preview blob, or null when no name matches.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+MASK4_TABLE_NAME+" where mask4_image_name=?",new String[] { String.valueOf(imageName) });
        if(cursor.moveToFirst())
        {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(MASK4SMALLIMAGES_BLOB));
            cursor.close();
            return blob;
        }
        cursor.close();
        return null;
    }






    /*
     * METHOD FOR GETTING THE MASK IMAGE1 FROM DATA BASE
     * */
    public byte[] RetrieveMask5Image1FromDBWithPosition(int position)
    {
        // Serial-number lookup in the five-image table, matched the same way as
        // RetrieveMask3Image1FromDBWithPosition.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask5_image1 from "+MASK5_TABLE_NAME+" where mask5_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MASK IMAGE2 FROM DATA BASE
     * */
    public byte[] RetrieveMask5Image2FromDBWithPosition(int position)
    {
        // As the mask5 image1 reader, returning mask5_image2.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask5_image2 from "+MASK5_TABLE_NAME+" where mask5_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MASK IMAGE3 FROM DATA BASE
     * */
    public byte[] RetrieveMask5Image3FromDBWithPosition(int position)
    {
        // As the mask5 image1 reader, returning mask5_image3.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask5_image3 from "+MASK5_TABLE_NAME+" where mask5_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MSAK IMAGE4 FROM DATA BASE
     * */
    public byte[] RetrieveMask5Image4FromDBWithPosition(int position)
    {
        // As the mask5 image1 reader, returning mask5_image4.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask5_image4 from "+MASK5_TABLE_NAME+" where mask5_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }

    /*
     * METHOD FOR GETTING THE MASK IMAGE5 FROM DATA BASE
     * */
    public byte[] RetrieveMask5Image5FromDBWithPosition(int position)
    {
        // As the mask5 image1 reader, returning mask5_image5.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask5_image5 from "+MASK5_TABLE_NAME+" where mask5_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }

    /*
     * METHOD FOR GETTING THE MASK CATEGORY IMAGE DATA FROM DATA BASE TABLE
     * */
    public byte[] RetrieveMask5SmallImagesFromDB(String imageName)
    {
        // Name lookup returning the five-image table's preview blob, or null when no name matches.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+MASK5_TABLE_NAME+" where mask5_image_name=?",new String[] { String.valueOf(imageName) });
        if(cursor.moveToFirst())
        {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(MASK5SMALLIMAGES_BLOB));
            cursor.close();
            return blob;
        }
        cursor.close();
        return null;
    }






    /*
     * METHOD FOR GETTING THE MASK IMAGE1 FROM DATA BASE
     * */
    public byte[] RetrieveMaskImage1FromDBWithPosition(int position)
    {
        // Serial-number lookup in the two-image table, matched the same way as
        // RetrieveMask3Image1FromDBWithPosition.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask_image1 from "+MASK_TABLE_NAME+" where mask_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }
    /*
     * METHOD FOR GETTING THE MASK IMAGE2 FROM DATA BASE
     * */
    public byte[] RetrieveMaskImage2FromDBWithPosition(int position)
    {
        // As the two-image table's image1 reader, returning mask_image2.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select mask_image2 from "+MASK_TABLE_NAME+" where mask_serialNumber = '"+position+"'",null);
        if(cursor.moveToFirst())
        {
            return cursor.getBlob(0);
        }
        return null;
    }

    /*
     * METHOD FOR GETTING THE MASK CATEGORY IMAGE DATA FROM DATA BASE TABLE
     * */
    public byte[] RetrieveMaskSmallImagesFromDB(String imageName)
    {
        // Name lookup returning the two-image table's preview blob, or null when no name matches.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+MASK_TABLE_NAME+" where mask_image_name=?",new String[] { String.valueOf(imageName) });
        if(cursor.moveToFirst())
        {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(MASKSMALLIMAGES_BLOB));
            cursor.close();
            return blob;
        }
        cursor.close();
        return null;
    }



    /*
     * METHOD FOR GETTING THE CATEGORY IMAGE DATA FROM DATA BASE TABLE
     * */
    public byte[] RetrieveSmallImagesFromDB(String imageName)
    {
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        // The uppercase IMAGE_NAME in the SQL still matches the image_name column because SQLite
        // identifiers are case-insensitive; names are not unique, so the small blob of one
        // matching row is returned.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+TABLE_NAME+" where IMAGE_NAME=?",new String[] { String.valueOf(imageName) });
        if(cursor.moveToFirst())
        {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(IMAGE_BLOB));
            cursor.close();
            return blob;
        }
        cursor.close();
        return null;
    }
    /*
     * METHOD TO GET THE IMAGE  BLOB DATA FROM DATA BASE
     * */
    public byte[] retreiveFrameFromDB1(String imageName) {
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        // Returns the frame blob for the name, or null when no row matches.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+FRAME_TABLE_NAME+" where frame_name=?",new String[] { String.valueOf(imageName) });
        if(cursor.moveToFirst()){
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(FRAME_BLOB));
            cursor.close();
            return blob;
        }
        cursor.close();
        return null;
    }
    public byte[] retreiveImageFromDB1(String imageName) {
        // Counterpart of RetrieveSmallImagesFromDB that reads the big version from the same row.
        sqLiteDatabase=dataBaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+TABLE_NAME+" where image_name=?",new String[] { String.valueOf(imageName) });
        if(cursor.moveToFirst()){
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(IMAGE_BIG_BLOB));
            cursor.close();
            return blob;
        }
        cursor.close();
        return null;
    }
    /* delete the image record with the given name */
    public Integer deleteRecordData(String imgName)
    {
        System.out.println("@@@@@@@@@@ deleteRecordData Image_Name "+imgName);
        // Removes every images-table row with this name and returns the count: two rows named "a"
        // give 2, and an unknown name gives 0. It asks the helper for a writable database directly
        // instead of using the shared handle.
        return dataBaseHelper.getWritableDatabase().delete(TABLE_NAME , IMAGE_NAME+" = ?",new String[] { imgName });
    }

    /**
     * Nested static, so it can be built without an outer instance; SQLiteOpenHelper decides when
     * its callbacks run by comparing the version stored in the file with the one passed here.
     */
    public static class DataBaseHelper extends SQLiteOpenHelper {

        public DataBaseHelper(Context context) {
            // A null factory selects the default cursor factory; DATABASE_VERSION is read at this
            // point, so later changes to it do not affect this helper.
            super(context, DATABASE_NAME,null,DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs when the database file is first created. onUpgrade drops all six tables before
            // calling it, because these statements have no IF NOT EXISTS clause and fail on a
            // table that already exists.
            db.execSQL(CREATE_FRAMES_TABLE);
            db.execSQL(CREATE_IMAGES_TABLE);
            db.execSQL(CREATE_MASKCAT_TABLE);
            db.execSQL(CREATE_MASK3CAT_TABLE);
            db.execSQL(CREATE_MASK4CAT_TABLE);
            db.execSQL(CREATE_MASK5CAT_TABLE);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // IF EXISTS lets each drop succeed even after DeleteSubTableSmall has already removed
            // that table. All stored images are lost, so an upgrade is a full reset rather than a
            // migration.
            db.execSQL("DROP TABLE IF EXISTS "+FRAME_TABLE_NAME);

            db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS "+MASK_TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS "+MASK3_TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS "+MASK4_TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS "+MASK5_TABLE_NAME);

            // Recreates the six tables with the current schema, so the file ends up in the same
            // state as a new install.
            onCreate(db);

        }

    }
}
