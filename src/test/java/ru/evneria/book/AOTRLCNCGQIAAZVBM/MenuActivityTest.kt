/*
 * Tests the book screen's options menu, the rewarded-video screen and GetNewAdsWorker under
 * Robolectric. RewardedAd.setRewardsGranted decides whether showing a rewarded ad grants the
 * reward. noRewards resets it after each test, so a granted reward does not carry into the next
 * test.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.ads.rewarded.RewardedAd
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evneria.book.AOTRLCNCGQIAAZVBM.ads.RewardActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.catalog.AboutBookActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.GetNewAdsWorker
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.LINK_PUBLISH
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.adWasLoaded
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.mInterstitialAd

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    @get:Rule
    val host = Host()

    @After
    fun noRewards() {
        RewardedAd.setRewardsGranted(false)
    }

    @Test
    fun eachMenuItemOfTheBookScreen() {
        // No row for b7 is stored here; the menu items work without book data.
        val intent = Intent(host.app, AboutBookActivity::class.java).putExtra("bookId", "b7")
        val activity = Robolectric.buildActivity(AboutBookActivity::class.java, intent).setup().get()
        val menu = shadowOf(activity)
        // clickMenuItem returns true when the item was handled.
        assertTrue(menu.clickMenuItem(R.id.action_rewarded))
        assertEquals(RewardActivity::class.java.name, host.nextStarted()!!.component!!.className)

        assertTrue(menu.clickMenuItem(R.id.action_share))
        val chooser = host.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with the package name, so the message points at this app.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(host.app.packageName))

        // The return value of this click is not checked, only the dialog it shows.
        menu.clickMenuItem(R.id.action_about_book)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        assertTrue(menu.clickMenuItem(R.id.action_publish))
        val publish = host.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, publish.action)
        assertEquals(Uri.parse(LINK_PUBLISH), publish.data)
    }

    /**
     * The button must already be enabled after setup, meaning the rewarded ad loaded during setup;
     * the click then shows it.
     */
    private fun watchVideo(): RewardActivity {
        val activity = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        val button = activity.findViewById<Button>(R.id.rewardedBtn)!!
        assertTrue(button.isEnabled)
        button.performClick()
        return activity
    }

    @Test
    fun anEarnedRewardTurnsAdsOffForSevenDays() {
        RewardedAd.setRewardsGranted(true)
        val activity = watchVideo()
        assertEquals(1, host.prefs.getInt("rewarded_ok", 0))
        // 7 * 86400 is 604,800 seconds; the 5-second window allows for the time between the click
        // and this line.
        val until = Instant.now().epochSecond + 7 * 86400
        assertTrue(host.prefs.getLong("rewarded_time", 0) in until - 5..until)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rewardedBtn)!!.visibility)

        // A fresh screen sees the stored flag and hides the button without loading an ad.
        val again = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.rewardedBtn)!!.visibility)
    }

    @Test
    fun aVideoWithoutRewardStoresNothing() {
        val activity = watchVideo()
        // Without a granted reward the listener never runs, and the dismissal disables the button.
        assertFalse(host.prefs.contains("rewarded_ok"))
        assertFalse(host.prefs.contains("rewarded_time"))
        assertFalse(activity.findViewById<View>(R.id.rewardedBtn)!!.isEnabled)
    }

    private fun runGetNewAds() {
        // Resetting the shared values first means the assertions see only what this run loaded.
        mInterstitialAd = null
        adWasLoaded = false
        val request = OneTimeWorkRequest.Builder(GetNewAdsWorker::class.java).build()
        val workManager = WorkManager.getInstance(host.app)
        workManager.enqueue(request)
        // The work succeeds as soon as the load is posted; the extra idle lets the posted load and
        // its callback run on the main looper.
        assertTrue(host.idleUntil { workManager.getWorkInfoById(request.id).get().state == WorkInfo.State.SUCCEEDED })
        host.idle()
    }

    @Test
    fun getNewAdsLoadsAnAdUnlessTheRewardIsActive() {
        runGetNewAds()
        assertNotNull(mInterstitialAd)
        assertTrue(adWasLoaded)

        // commit writes synchronously, so the flag is in place before the worker reads it.
        host.prefs.edit().putInt("rewarded_ok", 1).commit()
        runGetNewAds()
        assertNull(mInterstitialAd)
        assertFalse(adWasLoaded)
    }
}
