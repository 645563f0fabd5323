/*
 * Manages one SQLite file that holds the allbooks, configbook, bookpages and bookparts tables,
 * each keyed by an autoincrement _id plus a TEXT id column. onCreate builds all four tables when
 * the framework first opens a new file. onUpgrade and onTruncate both drop every table and rebuild
 * it with the same CREATE statements, so they discard all stored rows instead of migrating them.
 * The companion object holds the table and column names, and the SQL strings are built from them.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.service

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

//Single database with one book

class BookDB (context: Context) :
    SQLiteOpenHelper(
        context,
        DATABASE_NAME,
        null, DATABASE_VERSION
    ) {

    /**
     * Runs only when the helper opens a database file that does not exist yet, inside the helper's
     * own version transaction.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE_ENTRIES)
        db.execSQL(SQL_CREATE_ENTRIES1)
        db.execSQL(SQL_CREATE_ENTRIES2)
        db.execSQL(SQL_CREATE_ENTRIES3)
    }

    /**
     * The version numbers are not read: any version change drops all four tables with their rows
     * and rebuilds them from the CREATE statements.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(SQL_DELETE_ENTRIES)
        db.execSQL(SQL_DELETE_ENTRIES1)
        db.execSQL(SQL_DELETE_ENTRIES2)
        db.execSQL(SQL_DELETE_ENTRIES3)
        onCreate(db)
    }

    /**
     * Runs the same drop-and-create sequence as onUpgrade but is called directly, as StartActivity
     * does on first launch. The caller supplies an open writable database and keeps the job of
     * closing it.
     */
    fun onTruncate(db: SQLiteDatabase) {
        db.execSQL(SQL_DELETE_ENTRIES)
        db.execSQL(SQL_DELETE_ENTRIES1)
        db.execSQL(SQL_DELETE_ENTRIES2)
        db.execSQL(SQL_DELETE_ENTRIES3)
        db.execSQL(SQL_CREATE_ENTRIES)
        db.execSQL(SQL_CREATE_ENTRIES1)
        db.execSQL(SQL_CREATE_ENTRIES2)
        db.execSQL(SQL_CREATE_ENTRIES3)
    }


    companion object {
        // If you change the database schema, you must increment the database version.
        const val DATABASE_VERSION = 1
        /**
         * File name passed to the helper, so every BookDB instance opens this same file.
         */
        const val DATABASE_NAME = "singlebook_db.db"

        const val ALLBOOKS_TABLE = "allbooks_table"
        const val BOOKPAGES_TABLE = "bookpages_table"
        const val BOOKPARTS_TABLE = "bookparts_table"
        const val CONFIGBOOK_TABLE = "configbook_table"

        /**
         * All four tables use the same _id name for their key, and the separate constants only
         * show which table each one belongs to.
         */
        const val NUMBER_BOOK = "_id"
        const val NUMBERPAGES_BOOK = "_id"
        const val NUMBERPARTS_BOOK = "_id"
        const val NUMBERCONFIG_BOOK = "_id"

//        allbooks_table
        const val BOOK_ID = "book_id"
        const val BOOK_TITLE = "book_title"
        const val BOOK_AUTHOR = "book_author"
        const val AUTHOR_ID = "author_id"
        const val BOOK_COVER = "book_cover"
        const val BOOK_ICON = "book_icon"
        const val BOOK_INTRO = "book_intro"
        const val BOOK_SIZE = "book_size"
        const val BOOK_VERSION = "book_version"
        const val BOOK_SORT = "book_sort"
        const val BOOK_STATUS = "book_status"
//        configbook_table
        const val CONFIGBOOK_ID = "configbook_id"
        const val COMMON_BOOK_PAGES = "common_book_pages"
        const val CURRENT_PAGE = "current_page"
        const val CURRENT_CHAPTER = "current_chapter"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val DAY_NIGHT = "day_night"
        const val CURRENT_SIZE_INDEX = "current_size_index"
//        bookpages_table
        const val PAGESBOOK_ID = "pagesbook_id"
        const val PAGE_ID = "page_id"
        const val BOOKPART_ID = "bookpart_id"
        const val BOOKPART_NAME = "bookpart_name"
        const val FIRST_CHAR_PAGE = "first_char_page"
        const val LEN_PAGE = "len_page"
        const val PAGE_TYPE = "page_type"
        const val IMAGE = "image"
//        bookparts_table
        const val PARTSBOOK_ID = "partsbook_id"
        const val PART_ID = "part_id"
        const val PART_NAME = "part_name"
        const val PART_FILE = "part_file"
        const val FIRST_PAGE = "first_page"

        // The statements read the column constants above, so they are declared after them.
        private const val SQL_CREATE_ENTRIES =
            "CREATE TABLE " + ALLBOOKS_TABLE + " (" +
                    NUMBER_BOOK + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    BOOK_ID + " TEXT," +
                    BOOK_TITLE + " TEXT," +
                    BOOK_AUTHOR + " TEXT," +
                    AUTHOR_ID + " TEXT," +
                    BOOK_COVER + " TEXT," +
                    BOOK_ICON + " TEXT," +
                    BOOK_INTRO + " TEXT," +
                    BOOK_SIZE + " TEXT," +
                    BOOK_VERSION + " INTEGER," +
                    BOOK_SORT + " INTEGER," +
                    BOOK_STATUS + " INTEGER);"

        /**
         * Apart from the TEXT configbook_id, every column here, including width, height and
         * day_night, is INTEGER.
         */
        private const val SQL_CREATE_ENTRIES1 =
            "CREATE TABLE " + CONFIGBOOK_TABLE + " (" +
                    NUMBERCONFIG_BOOK + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    CONFIGBOOK_ID + " TEXT," +
                    COMMON_BOOK_PAGES + " INTEGER," +
                    CURRENT_PAGE + " INTEGER," +
                    CURRENT_CHAPTER + " INTEGER," +
                    WIDTH + " INTEGER," +
                    HEIGHT + " INTEGER," +
                    DAY_NIGHT + " INTEGER," +
                    CURRENT_SIZE_INDEX + " INTEGER);"

        /**
         * pagesbook_id, bookpart_name, first_char_page and image are TEXT, while page_id,
         * bookpart_id, len_page and page_type are INTEGER.
         */
        private const val SQL_CREATE_ENTRIES2 =
            "CREATE TABLE " + BOOKPAGES_TABLE + " (" +
                    NUMBERPAGES_BOOK + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    PAGESBOOK_ID + " TEXT," +
                    PAGE_ID + " INTEGER," +
                    BOOKPART_ID + " INTEGER," +
                    BOOKPART_NAME + " TEXT," +
                    FIRST_CHAR_PAGE + " TEXT," +
                    LEN_PAGE + " INTEGER," +
                    PAGE_TYPE + " INTEGER," +
                    IMAGE + " TEXT);"

        /**
         * part_id and first_page are INTEGER, while partsbook_id, part_name and part_file are
         * TEXT.
         */
        private const val SQL_CREATE_ENTRIES3 =
            "CREATE TABLE " + BOOKPARTS_TABLE + " (" +
                    NUMBERPARTS_BOOK + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    PARTSBOOK_ID + " TEXT," +
                    PART_ID + " INTEGER," +
                    PART_NAME + " TEXT," +
                    PART_FILE + " TEXT," +
                    FIRST_PAGE + " INTEGER);"

        /**
         * IF EXISTS lets each drop succeed when its table is absent, so onTruncate and onUpgrade
         * also work on a database that lacks some tables.
         */
        private const val SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS $ALLBOOKS_TABLE"

        private const val SQL_DELETE_ENTRIES1 =
            "DROP TABLE IF EXISTS $CONFIGBOOK_TABLE"

        private const val SQL_DELETE_ENTRIES2 =
            "DROP TABLE IF EXISTS $BOOKPAGES_TABLE"

        private const val SQL_DELETE_ENTRIES3 =
            "DROP TABLE IF EXISTS $BOOKPARTS_TABLE"

    }
}
