/*
 * Runs Robolectric tests of the book flow against the local book server that Host sets up. The
 * tests cover the book screen built from stored rows, the load button starting LoadBookActivity,
 * the loader storing parts or closing with a toast, the contents list order, and inflation of
 * every view binding. Rows are inserted straight into BookDB. Started activities are popped from
 * the shadow application instead of launched, so each test builds the next screen itself.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM

import android.content.ContentValues
import android.content.Intent
import android.database.DatabaseUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.evneria.book.AOTRLCNCGQIAAZVBM.catalog.AboutBookActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.catalog.ContentsActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding.ActivityAboutbookBinding
import ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding.ActivityConfigBinding
import ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding.ActivityContentsBinding
import ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding.ActivityLoaddataBinding
import ru.evneria.book.AOTRLCNCGQIAAZVBM.load.LoadBookActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.BookDB

@RunWith(RobolectricTestRunner::class)
class AboutBookActivityTest {
    /**
     * Host starts the server, the network and WorkManager before each test and resets statics
     * after it.
     */
    @get:Rule
    val host = Host()

    /**
     * Every value is put as a string, so part_id 2 becomes "2"; insertOrThrow makes a wrong column
     * fail the test at once.
     */
    private fun store(table: String, vararg rows: Map<String, Any>) {
        val db = BookDB(host.app).writableDatabase
        for (row in rows) {
            db.insertOrThrow(table, null, ContentValues().apply { row.forEach { (k, v) -> put(k, v.toString()) } })
        }
        db.close()
    }

    /**
     * All book-screen tests use b7, which the stored rows match.
     */
    private fun intent(screen: Class<*>) = Intent(host.app, screen).putExtra("bookId", "b7")

    @Test
    fun bookScreenShowsTheStoredBookAndLoadStartsTheLoader() {
        // No intro is stored, and the cover names a file that is never written, so the screen is
        // built with a null bitmap.
        store(BookDB.ALLBOOKS_TABLE, mapOf("book_id" to "b7", "book_title" to "Seven", "book_author" to "A. Writer",
            "book_cover" to "none.png"))
        val activity = Robolectric.buildActivity(AboutBookActivity::class.java, intent(AboutBookActivity::class.java))
            .setup().get()
        assertEquals("Seven", activity.findViewById<TextView>(R.id.bookTitle)!!.text)
        assertEquals("A. Writer", activity.findViewById<TextView>(R.id.authorTitle)!!.text)
        // No parts are stored for b7 here, so the open button stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonOpen)!!.visibility)
        val load = activity.findViewById<Button>(R.id.buttonLoad)!!
        assertEquals(activity.getString(R.string.loadBook), load.text)
        load.performClick()
        // nextStarted pops the intent from the shadow application; LoadBookActivity itself is not
        // created.
        val next = host.nextStarted()!!
        assertEquals(LoadBookActivity::class.java.name, next.component!!.className)
        assertEquals("b7", next.getStringExtra("bookId"))
    }

    @Test
    fun loaderStoresThePartsAndReturnsToTheBookScreen() {
        // The server's data for "lanterns" is expected to list three parts; the loader's workers
        // fetch them over the loopback proxy.
        val intent = Intent(host.app, LoadBookActivity::class.java).putExtra("bookId", "lanterns")
        Robolectric.buildActivity(LoadBookActivity::class.java, intent).setup()
        var next = host.nextStarted()
        // The first read usually returns null, so idleUntil keeps running the looper until a start
        // appears, for ten seconds at most.
        assertTrue(host.idleUntil { next = host.nextStarted(); next != null })
        assertEquals(AboutBookActivity::class.java.name, next!!.component!!.className)
        assertEquals("lanterns", next!!.getStringExtra("bookId"))
        // The loader adds backType "1" to the book-screen intent; the test checks only that value.
        assertEquals("1", next!!.getStringExtra("backType"))
        val db = BookDB(host.app).readableDatabase
        // Three rows means the whole parts list was fetched and stored under this book.
        assertEquals(3, DatabaseUtils.queryNumEntries(db, BookDB.BOOKPARTS_TABLE, "partsbook_id = ?", arrayOf("lanterns")))
        db.close()
    }

    @Test
    fun loaderThatCannotGetTheBookClosesWithTheMessage() {
        // No book named "absent" is served, so loading fails.
        val intent = Intent(host.app, LoadBookActivity::class.java).putExtra("bookId", "absent")
        val activity = Robolectric.buildActivity(LoadBookActivity::class.java, intent).setup().get()
        // The test waits for the loader to finish itself, after which the latest toast must be the
        // no-connection message.
        assertTrue(host.idleUntil { activity.isFinishing })
        assertEquals(activity.getString(R.string.noConnectMessage), ShadowToast.getTextOfLatestToast())
        // A failed load starts no other screen.
        assertNull(host.nextStarted())
    }

    @Test
    fun contentsListThePartNamesInPartOrder() {
        // Rows are stored out of order, with another book's row between them, so the list checks
        // both the book filter and the PART_ID sort.
        store(BookDB.BOOKPARTS_TABLE, mapOf("partsbook_id" to "b7", "part_id" to 2, "part_name" to "Two"),
            mapOf("partsbook_id" to "other", "part_id" to 1, "part_name" to "Elsewhere"),
            mapOf("partsbook_id" to "b7", "part_id" to 1, "part_name" to "One"))
        val book = Robolectric.buildActivity(AboutBookActivity::class.java, intent(AboutBookActivity::class.java))
            .setup().get()
        // Parts now exist for b7, so the label reads updateBook and the open button is visible and
        // clickable.
        assertEquals(book.getString(R.string.updateBook), book.findViewById<Button>(R.id.buttonLoad)!!.text)
        book.findViewById<Button>(R.id.buttonOpen)!!.performClick()
        val next = host.nextStarted()!!
        assertEquals(ContentsActivity::class.java.name, next.component!!.className)
        // The popped intent, still carrying b7, is used to build ContentsActivity.
        val contents = Robolectric.buildActivity(ContentsActivity::class.java, next).setup().get()
        val list = contents.findViewById<ListView>(R.id.listViewContents)!!
        assertEquals(listOf("One", "Two"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    @Test
    fun everyBindingInflates() {
        // The app theme is applied so that views depending on theme attributes inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(host.app, R.style.Theme_Singlebook_ru))
        assertNotNull(ActivityAboutbookBinding.inflate(inflater).toolbar)
        assertNotNull(ActivityConfigBinding.inflate(inflater).listViewConfig)
        assertNotNull(ActivityContentsBinding.inflate(inflater).listViewContents)
        assertNotNull(ActivityLoaddataBinding.inflate(inflater).textViewLoad)
    }
}
