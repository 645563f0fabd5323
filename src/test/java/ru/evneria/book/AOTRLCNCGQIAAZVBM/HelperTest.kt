/*
 * Checks the network notice shown on resume, using ContentsActivity as the screen. With Host's
 * network up, resuming shows no dialog and connectInternet stays true. Once the active network is
 * cleared, resuming shows the no-connection dialog and connectInternet becomes false.
 * connectInternet is a shared top-level flag, which Host resets to true after each test.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM

import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evneria.book.AOTRLCNCGQIAAZVBM.catalog.ContentsActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.connectInternet

@RunWith(RobolectricTestRunner::class)
class HelperTest {
    @get:Rule
    val host = Host()

    /**
     * setup takes the activity all the way to resumed, so each call runs the resume-time check
     * again.
     */
    private fun resume() = Robolectric.buildActivity(ContentsActivity::class.java,
        Intent(host.app, ContentsActivity::class.java).putExtra("bookId", "b7")).setup().get()

    @Test
    fun resumingWithoutNetworkShowsTheNotice() {
        resume()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(connectInternet)

        val cm = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the next resumed screen must find no internet.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = resume()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.noConnectMessage),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(connectInternet)
    }
}
