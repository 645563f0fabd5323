/*
 * Prepares the app at startup and then opens the book screen. Every launch enqueues AdInitWorker.
 * A first launch, marked by the installed flag still being 0, recreates the database tables and
 * runs LoadCatalogWorker and then LoadBookWorker, one after the other, and writes default
 * preferences only when both succeed. Later launches skip that work and call openNext after a
 * delay, and openNext opens AboutBookActivity for the book id from resources. The
 * SharedPreferences file and the package-level connectInternet flag are the state shared with the
 * other screens.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.load

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.Instant
import ru.evneria.book.AOTRLCNCGQIAAZVBM.R
import ru.evneria.book.AOTRLCNCGQIAAZVBM.catalog.AboutBookActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.APP_PREFERENCES
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.APP_PREFERENCES_FONTSIZEINDEX
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.APP_PREFERENCES_INSTALLED
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.APP_PREFERENCES_MARK
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.AdInitWorker
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.AppActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.BookDB
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.GetNewAdsWorker
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.Helper
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.LoadBookWorker
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.LoadCatalogWorker
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.connectInternet

//Display the loading layout
//Create database on first start
//Load the catalog
//Load the start book files
class StartActivity : AppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startapp)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val layoutLoad = findViewById<View>(R.id.layoutLoad) as LinearLayout
        // Enqueued before the first-launch check, so ad setup starts on every launch, alongside
        // any loading.
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(AdInitWorker::class.java)
            .addTag("adinit").build()
        WorkManager.getInstance(this).enqueue(oneTimeWorkRequest)
        val sPrefs = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE)
        // A missing key reads as 0, so a fresh install takes this branch, and the flag becomes 1
        // only in the book-success callback below.
        if (sPrefs.getInt(APP_PREFERENCES_INSTALLED, 0) == 0) {
//            Go to the network here, so the layout should be visible if it was not visible before
            layoutLoad.visibility = View.VISIBLE
//            Create database
            val dbHelper = BookDB(this)
            val db = dbHelper.writableDatabase
            // Opening writableDatabase already runs onCreate on a new file, and onTruncate then
            // drops and recreates all four tables, so rows left by an earlier interrupted setup
            // are cleared before loading.
            dbHelper.onTruncate(db)
            db.close()
            // AppActivity's check runs in onResume, after onCreate, so the network is checked here.
            // Without it, or when a load fails, this screen closes with the notice and the next
            // launch repeats the setup.
            connectInternet = Helper.isNetworkAvailable(this)
            if (connectInternet) {
                val bookId = getString(R.string.bookId)
                val catalogData = Data.Builder().putString("bookId", bookId).build()
                val catalogRequest = OneTimeWorkRequest.Builder(LoadCatalogWorker::class.java)
                    .setInputData(catalogData).addTag("loadcatalog")
                    .build()
                WorkManager.getInstance(this).enqueue(catalogRequest)
                // download books data
                WorkManager.getInstance(this).getWorkInfoByIdLiveData(catalogRequest.id)
                    .observe(this, Observer { catalogInfo ->
                        if (catalogInfo != null) {
                            // The book request is built only after the catalog request has
                            // succeeded, so the book load always follows a finished catalog load.
                            if (catalogInfo.state == WorkInfo.State.SUCCEEDED) {
                                val bookData = Data.Builder().putString("bookId", bookId).build()
                                val bookRequest = OneTimeWorkRequest.Builder(LoadBookWorker::class.java)
                                    .setInputData(bookData)
                                    .addTag("loadbook")
                                    .build()
                                WorkManager.getInstance(this).enqueue(bookRequest)
                                WorkManager.getInstance(this).getWorkInfoByIdLiveData(bookRequest.id)
                                    .observe(this, Observer { bookInfo ->
                                        if (bookInfo != null) {
                                            if (bookInfo.state == WorkInfo.State.SUCCEEDED) {
                                                layoutLoad.visibility = View.GONE
                                                // The installed flag and the defaults go in one
                                                // edit: rewarded_ok 0, font size index 2 and mark 0.
                                                val ed = sPrefs.edit()
                                                ed.putInt(APP_PREFERENCES_INSTALLED, 1)
                                                ed.putInt("rewarded_ok", 0)
                                                ed.putInt(APP_PREFERENCES_FONTSIZEINDEX, 2)
                                                ed.putInt(APP_PREFERENCES_MARK, 0)
                                                ed.apply()
                                                // apply writes to disk in the background, but sPrefs
                                                // already returns the new values, so openNext reads
                                                // rewarded_ok as 0.
                                                openNext(sPrefs)
                                            } else if (bookInfo.state.isFinished) {
                                                Helper.loadFailed(this)
                                            }
                                        }
                                    })
                            } else if (catalogInfo.state.isFinished) {
                                // A failed or cancelled catalog load stops here, and no book
                                // request is created.
                                Helper.loadFailed(this)
                            }
                        }
                    })
            } else {
                // Without a network no work is enqueued and the installed flag stays 0.
                Helper.loadFailed(this)
            }
        } else {
            // Later launches only wait 1600 ms before moving on, and no database or catalog work
            // is repeated.
            Handler(Looper.getMainLooper()).postDelayed({
                openNext(sPrefs)
            }, 1600)
        }
    }

    /**
     * Common exit of both launch paths: it enqueues GetNewAdsWorker, drops an expired reward and
     * then replaces this screen with AboutBookActivity.
     */
    fun openNext(sPrefs: SharedPreferences) {
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(GetNewAdsWorker::class.java)
            .addTag("myAds").build()
        WorkManager.getInstance(this).enqueue(oneTimeWorkRequest)
        if (sPrefs.getInt("rewarded_ok", 0) == 1) {
            val rewardedTime = sPrefs.getLong("rewarded_time", 0)
            // rewarded_time is compared in epoch seconds: with rewarded_time 1000 and now 1500 the
            // reward is cleared, and a time still in the future keeps it. A missing time reads as
            // 0 and so always counts as expired.
            if (rewardedTime < Instant.now().epochSecond) {
                val ed = sPrefs.edit()
                ed.putInt("rewarded_ok", 0)
                ed.putLong("rewarded_time", 0)
                ed.apply()
            }
        }
        val bookId = getString(R.string.bookId)
        val i = Intent(this, AboutBookActivity::class.java)
        i.putExtra("bookId", bookId)
        startActivity(i)
        // Finishing removes the start screen, so Back from the book screen does not return to it.
        finish()
    }
}
