/*
 * Robolectric tests run StartActivity through a first launch, a first launch that cannot get the
 * book, and a returning launch. Each test checks which activity starts next, whether StartActivity
 * finishes, and what is left in preferences, the BookDB tables and filesDir. The Host rule
 * supplies the application, its preferences, the intents started so far, and serve, which takes a
 * directory of book data. The first test relies on what Host serves without a call to serve, which
 * must include the book lanterns. Robolectric gives each test a fresh application, so only the
 * third test seeds preferences itself.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.database.DatabaseUtils
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evneria.book.AOTRLCNCGQIAAZVBM.catalog.AboutBookActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.load.StartActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.BookDB

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @get:Rule
    val host = Host()

    @Test
    fun firstStartDownloadsTheBookAndOpensIt() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        var next = host.nextStarted()
        // idleUntil must return true, which means some activity was started while the looper ran
        // the loading work.
        assertTrue(host.idleUntil { next = host.nextStarted(); next != null })
        assertEquals(AboutBookActivity::class.java.name, next!!.component!!.className)
        assertEquals("lanterns", next!!.getStringExtra("bookId"))
        assertTrue(activity.isFinishing)
        // Each default passed to getInt differs from the expected value (0 against 1, -1 against
        // 0, 0 against 2, -1 against 0), so a key the first run never wrote fails the check.
        assertEquals(1, host.prefs.getInt("installed", 0))
        assertEquals(0, host.prefs.getInt("rewarded_ok", -1))
        assertEquals(2, host.prefs.getInt("fontsizeindex", 0))
        assertEquals(0, host.prefs.getInt("mark", -1))
        val db = BookDB(host.app).readableDatabase
        assertEquals("The Lantern Keeper", DatabaseUtils.stringForQuery(db,
            "SELECT book_title FROM allbooks_table WHERE book_id = ?", arrayOf("lanterns")))
        assertEquals("Oil and Wicks", DatabaseUtils.stringForQuery(db,
            "SELECT part_name FROM bookparts_table WHERE partsbook_id = ? AND part_id = 2 AND first_page = 0",
            arrayOf("lanterns")))
        // Counting the whole table, not only this book's rows, also proves that no other book's
        // parts were stored.
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "bookparts_table"))
        db.close()
        for (name in listOf("cover.png", "part1.txt", "part2.txt", "part3.txt")) {
            // The file name is the assertion message, so a failure names the missing file.
            assertTrue(name, File(host.app.filesDir, "lanterns/$name").isFile)
        }
    }

    @Test
    fun firstStartThatCannotGetTheBookClosesWithTheMessageAndTheNextStartRetries() {
        // An empty directory holds no book.json, so the book request gets 404 and the loading work
        // fails.
        host.serve(Files.createTempDirectory("nobooks").toFile())
        val failed = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val workManager = WorkManager.getInstance(host.app)
        assertTrue(host.idleUntil { failed.isFinishing })
        // single() also throws if the tag matched no work or several, so exactly one loadcatalog
        // job exists and it ended FAILED.
        assertEquals(WorkInfo.State.FAILED, workManager.getWorkInfosByTag("loadcatalog").get().single().state)
        assertEquals(0, host.prefs.getInt("installed", 0))
        assertNull(host.nextStarted())
        assertEquals(failed.getString(R.string.noConnectMessage), ShadowToast.getTextOfLatestToast())

        val cm = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so the retry can restore it.
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        assertTrue(Robolectric.buildActivity(StartActivity::class.java).setup().get().isFinishing)
        // With no active network, the start finishes during setup itself, and the count stays at
        // 1, so it enqueued no new loadcatalog work.
        assertEquals(1, workManager.getWorkInfosByTag("loadcatalog").get().size)

        shadowOf(cm).setActiveNetworkInfo(network)
        host.serve(File("stubs/bookserver/data"))
        Robolectric.buildActivity(StartActivity::class.java).setup()
        var next = host.nextStarted()
        assertTrue(host.idleUntil { next = host.nextStarted(); next != null })
        assertEquals(1, host.prefs.getInt("installed", 0))
    }

    @Test
    fun returningStartClearsAnExpiredRewardAfter1600ms() {
        // The reward is 60 seconds old, and this test expects StartActivity to treat it as
        // expired.
        host.prefs.edit().putInt("installed", 1).putInt("rewarded_ok", 1)
            .putLong("rewarded_time", Instant.now().epochSecond - 60).commit()
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertNull(host.nextStarted())
        // After 1500 ms nothing has started and the flag is still 1, so the check waits for the
        // delay; 100 ms more reaches 1600 ms, when both reward keys are reset.
        assertEquals(1, host.prefs.getInt("rewarded_ok", 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(AboutBookActivity::class.java.name, host.nextStarted()!!.component!!.className)
        assertEquals(0, host.prefs.getInt("rewarded_ok", 1))
        assertEquals(0L, host.prefs.getLong("rewarded_time", 1))
        assertTrue(activity.isFinishing)
    }
}
