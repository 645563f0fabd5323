/*
 * Shows a full-screen loading layout while LoadBookWorker fetches one book, then hands off to
 * AboutBookActivity. onCreate enqueues the work with the bookId from the launching intent and
 * watches only that request by its id. On success it hides the layout, opens the book screen with
 * the same bookId and finishes, so the loading screen leaves the back stack.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.load

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ru.evneria.book.AOTRLCNCGQIAAZVBM.R
import ru.evneria.book.AOTRLCNCGQIAAZVBM.catalog.AboutBookActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.AppActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.Helper
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.LoadBookWorker

class LoadBookActivity : AppActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loaddata)
        val layoutLoad = findViewById<View>(R.id.layoutLoad) as LinearLayout
        // API 30 and later hide the status bar through the insets controller, while older versions
        // use the deprecated fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController!!.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Keeps the display awake for as long as this window lives, so the screen stays on while
        // the user waits.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A missing extra gives null, which is passed unchanged into the worker input and on to
        // AboutBookActivity.
        val bookUid = intent.getStringExtra("bookId")
        val myData = Data.Builder().putString("bookId", bookUid).build()
        val myRequest = OneTimeWorkRequest.Builder(LoadBookWorker::class.java)
            .setInputData(myData)
            .addTag("loadbook")
            .build()
        WorkManager.getInstance(this).enqueue(myRequest)

        // Bound to this activity's lifecycle, so callbacks stop once it is destroyed. SUCCEEDED
        // opens the book screen; FAILED or CANCELLED closes this screen with the notice.
        WorkManager.getInstance(this).getWorkInfoByIdLiveData(myRequest.id)
            .observe(this, Observer { bookInfo ->
                if (bookInfo != null) {
                    // ENQUEUED, BLOCKED and RUNNING updates match neither branch, so the loading
                    // layout simply stays up.
                    if (bookInfo.state == WorkInfo.State.SUCCEEDED) {
                        layoutLoad.visibility = View.GONE
                        val i = Intent(this, AboutBookActivity::class.java)
                        i.putExtra("bookId", bookUid)
                        // StartActivity opens the same screen without backType, so this extra is
                        // what tells the two entry paths apart.
                        i.putExtra("backType", "1")
                        startActivity(i)
                        finish()
                    } else if (bookInfo.state.isFinished) {
                        Helper.loadFailed(this)
                    }
                }
            })
    }
}
