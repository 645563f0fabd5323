/*
 * Runs the no-ads reward screen. When the stored reward flag is set, it only shows the stored
 * expiry. Otherwise it loads one rewarded ad and enables the button once the ad arrives. On an
 * earned reward it saves the flag and an expiry in epoch seconds to shared preferences, then
 * switches the screen to the expiry text. The load callback, the dismiss callback and the click
 * listener all share rewardedAd, so a click does nothing before the ad loads or after it is
 * dismissed.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.ads

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.text.DateFormat
import java.time.Instant
import java.util.Date
import ru.evneria.book.AOTRLCNCGQIAAZVBM.R
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.AD_REWARDED_ID
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.APP_PREFERENCES
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.APP_PREFERENCES_REWARDED_OK
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.APP_PREFERENCES_REWARDED_TIME
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.AppActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.formattedDate
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.sevenDays

/**
 * A watched rewarded video turns ads off for seven days. While that reward is active, the screen
 * shows until when instead of the button.
 */
class RewardActivity : AppActivity() {
    /**
     * Set by onAdLoaded and cleared on dismissal; the click listener shows it only while it is
     * non-null.
     */
    private var rewardedAd: RewardedAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewarded)
        val sPrefs = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE)
        // Only the flag is checked here; the stored time is shown, not compared with the current
        // time.
        if (sPrefs.getInt(APP_PREFERENCES_REWARDED_OK, 0) == 1) {
            showUntil(sPrefs.getLong(APP_PREFERENCES_REWARDED_TIME, 0))
            // Returning here skips the ad load, so no rewarded ad is requested while the flag is
            // set.
            return
        }
        val button = findViewById<View>(R.id.rewardedBtn) as Button
        RewardedAd.load(this, AD_REWARDED_ID, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // An ad shows once, so the button goes off when it is dismissed.
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            rewardedAd = null
                            button.isEnabled = false
                        }
                    })
                    rewardedAd = ad
                    findViewById<View>(R.id.progressBarRewarded)!!.visibility = View.GONE
                    button.isEnabled = true
                }
            })
        button.setOnClickListener {
            // The lambda is the earned-reward listener. It runs only when the reward is granted,
            // so a video closed without a reward stores nothing and only disables the button
            // through the dismiss callback.
            rewardedAd?.show(this) {
                // Epoch seconds, as StartActivity.openNext compares them.
                val rewardedTime = Instant.now().epochSecond + sevenDays
                val ed = sPrefs.edit()
                // Worked example, with sevenDays being seven days of seconds as the tests expect:
                // now 1,700,000,000 gives 1,700,604,800.
                ed.putInt(APP_PREFERENCES_REWARDED_OK, 1)
                ed.putLong(APP_PREFERENCES_REWARDED_TIME, rewardedTime)
                // apply writes to disk in the background, but reads of the same preferences see
                // the new values at once.
                ed.apply()
                showUntil(rewardedTime)
            }
        }
    }

    private fun showUntil(rewardedTime: Long) {
        // The time is in seconds and Date takes milliseconds, so 1,700,604,800 becomes
        // 1,700,604,800,000. The shared formattedDate is overwritten with the result, formatted in
        // the default locale and time zone.
        formattedDate = DateFormat.getDateTimeInstance().format(Date(rewardedTime * 1000))
        val info = findViewById<View>(R.id.rewardedInfo) as TextView
        info.text = getString(R.string.rewardedUntil) + formattedDate
        // Hiding both the button and the progress bar leaves only the text, on the stored-flag
        // path and right after a reward.
        findViewById<View>(R.id.rewardedBtn)!!.visibility = View.GONE
        findViewById<View>(R.id.progressBarRewarded)!!.visibility = View.GONE
    }
}
