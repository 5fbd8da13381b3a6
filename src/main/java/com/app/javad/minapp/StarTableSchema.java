/*
 * Creates the app's eight local SQLite tables on G.database, each keyed by an autoincrement
 * integer id, with every other column stored as TEXT. The statements use plain CREATE TABLE
 * without IF NOT EXISTS, so this must run once on a fresh database. A second call on the same
 * database fails on the first table that already exists.
 */
package com.app.javad.minapp;

public class StarTableSchema {

    /**
     * Runs the statements in order, and a failure stops the method, leaving earlier tables
     * created. In tbl_servis_ok the img_driver column has no declared type, which SQLite accepts.
     */
    public static void createTables(){
        // ایجاد جدول ایجنسی ها
        G.database.execSQL("CREATE TABLE tbl_star_ajans (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL," +
                "ajans_cod TEXT," +
                "status TEXT)");

        //اطلاعات مکان ها
        G.database.execSQL("CREATE TABLE tbl_star_location (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL," +
                "mabda TEXT," +
                "maghsad TEXT,"+
                "start_lat TEXT, "+
                "start_lng TEXT,"+
                "end_lat TEXT," +
                "end_lng TEXT)");

        // tbl_user's columns match the INSERT in the login reply handler; cod_ajans holds the
        // user's agency code and access holds the role string.
        G.database.execSQL("CREATE TABLE tbl_user (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
                "user_name TEXT, " +
                "name TEXT, " +
                "family TEXT, " +
                "tell TEXT, " +
                "cod_ajans TEXT," +
                "img TEXT,"+
                "access TEXT)");


        // جدول سرویس های انجام شده
        G.database.execSQL("CREATE TABLE tbl_servis_ok (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
                "driver_full_name TEXT, " +
                "date TEXT,"+
                "time TEXT,"+
                "tell TEXT,"+
                "img_driver)");

        // بخش اخبار
        G.database.execSQL("CREATE TABLE tbl_news (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
                "news TEXT," +
                "img TEXT, " +
                "date TEXT, " +
                "time TEXT," +
                "check_read_news TEXT)");

        // جدول آدرس های سبد خرید محصولات
        G.database.execSQL("CREATE TABLE tbl_address_sabad_khared (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
                "name TEXT,"+
                "family TEXT, "+
                "lat TEXT, " +
                "lng TEXT, " +
                "address_all TEXT, " +
                "tell TEXT, " +
                "id_froshgah TEXT)");

        // جدول ترمینال مسافربری
        G.database.execSQL("CREATE TABLE tbl_termenal_mosafer (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
                "name TEXT," +
                "family TEXT,"+
                "tell TEXT)");

        // جدول بلیط های ترمینال من
        G.database.execSQL("CREATE TABLE tbl_termenal_belet_man (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
                "id_belet TEXT,"+
                "mabda TEXT," +
                "maghsad TEXT," +
                "data_time TEXT)");
    }

}
