/*
 * Checks that onTruncate and onUpgrade from 1 to 2 each empty all four BookDB tables. Each round
 * puts one row with _id 7 in every table, confirms the count is 1, runs the wipe, then expects 0
 * everywhere.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM

import android.content.ContentValues
import android.database.DatabaseUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.BookDB

@RunWith(RobolectricTestRunner::class)
class BookDBTest {
    private val tables = listOf(BookDB.ALLBOOKS_TABLE, BookDB.CONFIGBOOK_TABLE, BookDB.BOOKPAGES_TABLE,
        BookDB.BOOKPARTS_TABLE)

    @Test
    fun truncateAndUpgradeLeaveFourEmptyTables() {
        val dbHelper = BookDB(RuntimeEnvironment.getApplication())
        val db = dbHelper.writableDatabase
        // Both wipes run in turn on the same open database, so the second round also shows the
        // tables still accept inserts after the first wipe.
        val wipes = listOf({ dbHelper.onTruncate(db) }, { dbHelper.onUpgrade(db, 1, 2) })
        for (wipe in wipes) {
            for (table in tables) {
                db.insertOrThrow(table, null, ContentValues().apply { put("_id", 7) })
                assertEquals(1, DatabaseUtils.queryNumEntries(db, table))
            }
            wipe()
            for (table in tables) {
                // The table name is the assertion message, so a failure names the table that kept
                // rows.
                assertEquals(table, 0, DatabaseUtils.queryNumEntries(db, table))
            }
        }
        db.close()
    }
}
