/*
 * Manages one SQLite database file of five small tables, each holding an autoincrement ID, a
 * number column and a text column, with add, show and update methods for each table. Callers
 * create a helper, call a method, use the result and close the helper. satellite_table is shared:
 * the Sat methods and the Animation methods both write to it, and their show methods tell the rows
 * apart only by ID, 1 for satellite and 2 for animation. Show methods return open cursors that the
 * caller must close.
 */
package com.fensano.weatherindia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
   /**
    * All five tables live in this one database file.
    */
   public static final String DATABASE_NAME = "radar.db";
   public static final String TABLE_NAME_WEATHER = "weather_table";
   public static final String COL1_WEATHER = "ID";
   public static final String COL2_WEATHER = "CITYNO";
   public static final String COL3_WEATHER = "CITY";

    public static final String TABLE_NAME_RADAR = "radar_table";
    public static final String COL1_RADAR = "ID";
    public static final String COL2_RADAR = "CITYNO";
    public static final String COL3_RADAR = "CITY";

    /**
     * Also stores the animation setting row; see addDataAnimation and showDataAnimation.
     */
    public static final String TABLE_NAME_SATELLITE = "satellite_table";
    public static final String COL1_SATELLITE = "ID";
    public static final String COL2_SATELLITE = "SATELLITENO";
    public static final String COL3_SATELLITE = "SATELLITENAME";

    public static final String TABLE_NAME_INFERENCE = "inference_table";
    public static final String COL1_INFERENCE = "ID";
    public static final String COL2_INFERENCE = "INFERENCENO";
    public static final String COL3_INFERENCE = "INFERENCENAME";

    public static final String TABLE_NAME_RAIN = "rain_table";
    public static final String COL1_RAIN = "ID";
    public static final String COL2_RAIN = "RAINNO";
    public static final String COL3_RAIN = "RAINNAME";

    public DatabaseHelper(Context context) {
        // Schema version 1; raising it makes the framework call onUpgrade, which wipes all tables.
        super(context,DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column names are written literally in the SQL here, so renaming a COL constant
        // without changing this text makes inserts and updates target a column that does not
        // exist.
        db.execSQL("CREATE TABLE " + TABLE_NAME_WEATHER +" (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "CITYNO INTEGER," +
                "CITY TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_NAME_RADAR +" (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "CITYNO INTEGER," +
                "CITY TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_NAME_SATELLITE +" (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "SATELLITENO INTEGER," +
                "SATELLITENAME TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_NAME_INFERENCE +" (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "INFERENCENO INTEGER," +
                "INFERENCENAME TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_NAME_RAIN +" (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "RAINNO INTEGER," +
                "RAINNAME TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all five tables and recreates them empty through onCreate, so any version change
        // loses every stored selection.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_WEATHER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_RADAR);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_SATELLITE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_INFERENCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_RAIN);
        onCreate(db);
    }

    //Weather City Radar City
    public boolean addDataWeather(String cityno,String cityname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2_WEATHER,cityno);
        contentValues.put(COL3_WEATHER,cityname);

        // SQLiteDatabase.insert returns -1 on failure and the new row ID otherwise; only -1 maps
        // to false.
        long result = db.insert(TABLE_NAME_WEATHER,null,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public boolean addDataRadar(String cityno,String cityname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2_RADAR,cityno);
        contentValues.put(COL3_RADAR,cityname);

        long result = db.insert(TABLE_NAME_RADAR,null,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public boolean addDataSat(String satno,String satname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2_SATELLITE,satno);
        contentValues.put(COL3_SATELLITE,satname);

        long result = db.insert(TABLE_NAME_SATELLITE,null,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public boolean addDataInference(String infno,String infname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2_INFERENCE,infno);
        contentValues.put(COL3_INFERENCE,infname);

        long result = db.insert(TABLE_NAME_INFERENCE,null,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public boolean addDataRain(String rainno,String rainname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2_RAIN,rainno);
        contentValues.put(COL3_RAIN,rainname);

        long result = db.insert(TABLE_NAME_RAIN,null,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public Cursor showDataWeather() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns every row. The cursor is left open and the caller closes it along with the
        // helper.
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_NAME_WEATHER,null);
        return data;
    }

    public Cursor showDataRadar() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_NAME_RADAR,null);

        return data;
    }

    public Cursor showDataSatellite() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Reads only ID 1. With AUTOINCREMENT on a fresh table the first insert gets ID 1 and the
        // second ID 2, so whichever of addDataSat and addDataAnimation runs first decides which
        // row this returns. The quoted '1' still matches because the ID column's integer affinity
        // converts it.
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_NAME_SATELLITE+" WHERE " + TABLE_NAME_SATELLITE+".id='1'",null);
        return data;
    }

    public Cursor showDataInference() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_NAME_INFERENCE,null);
        return data;
    }

    public Cursor showDataRain() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_NAME_RAIN,null);
        return data;
    }

    public boolean updateDataWeather(String id,String cityno,String cityname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1_WEATHER,id);
        contentValues.put(COL2_WEATHER,cityno);
        contentValues.put(COL3_WEATHER,cityname);
        // ID is written back with its own value, so the row keeps its key. The affected-row count
        // is discarded, and true is returned even when no row has that ID.
        db.update(TABLE_NAME_WEATHER,contentValues,"ID = ?",new String[]{id});
        return true;
    }

    public boolean updateDataRadar(String id,String cityno,String cityname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1_RADAR,id);
        contentValues.put(COL2_RADAR,cityno);
        contentValues.put(COL3_RADAR,cityname);
        db.update(TABLE_NAME_RADAR,contentValues,"ID = ?",new String[]{id});
        return true;
    }
    public boolean updateDataSat(String id,String satno,String satname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1_SATELLITE,id);
        contentValues.put(COL2_SATELLITE,satno);
        contentValues.put(COL3_SATELLITE,satname);
        db.update(TABLE_NAME_SATELLITE,contentValues,"ID = ?",new String[]{id});
        return true;
    }
    public boolean updateDataInference(String id,String infno,String infname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1_INFERENCE,id);
        contentValues.put(COL2_INFERENCE,infno);
        contentValues.put(COL3_INFERENCE,infname);
        db.update(TABLE_NAME_INFERENCE,contentValues,"ID = ?",new String[]{id});
        return true;
    }
    public boolean updateDataRain(String id,String rainno,String rainname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1_RAIN,id);
        contentValues.put(COL2_RAIN,rainno);
        contentValues.put(COL3_RAIN,rainname);
        db.update(TABLE_NAME_RAIN,contentValues,"ID = ?",new String[]{id});
        return true;
    }

    //Animation
    public boolean addDataAnimation(String period,String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Period and type go into the satellite table's number and text columns; a numeric period
        // string is stored as an integer under that column's INTEGER affinity and read back with
        // getString as the same digits.
        contentValues.put(COL2_SATELLITE,period);
        contentValues.put(COL3_SATELLITE,type);

        long result = db.insert(TABLE_NAME_SATELLITE,null,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public Cursor showDataAnimation() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Reads ID 2, the row CloudAnimation parses into its count.
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_NAME_SATELLITE+" WHERE " + TABLE_NAME_SATELLITE+".id='2'",null);
        return data;
    }
    /**
     * Targets the same table and key as updateDataSat, so ID 2 rewrites the animation row and ID 1
     * the satellite row.
     */
    public boolean updateDataAnimation(String id,String period,String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1_SATELLITE,id);
        contentValues.put(COL2_SATELLITE,period);
        contentValues.put(COL3_SATELLITE,type);
        db.update(TABLE_NAME_SATELLITE,contentValues,"ID = ?",new String[]{id});
        return true;
    }

}
