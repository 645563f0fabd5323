/*
 * Runs as a background job that posts an interstitial load to the main thread and returns success
 * at once. The load callback later fills the shared mInterstitialAd and sets adWasLoaded. So the
 * work's success means only that the load was posted or skipped, not that an ad arrived.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

// Loads the next interstitial into mInterstitialAd, unless the no-ads reward is active.
class GetNewAdsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val sPrefs = applicationContext.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
        // With the reward flag set nothing is loaded, and the shared values keep whatever they
        // already held.
        if (sPrefs.getInt(APP_PREFERENCES_REWARDED_OK, 0) == 1) {
            return Result.success()
        }
        // The ads SDK loads on the main thread.
        Handler(Looper.getMainLooper()).post {
            InterstitialAd.load(applicationContext, AD_UNIT_ID, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    // Only a successful load is handled; a failed load leaves both shared values
                    // as they were.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        adWasLoaded = true
                    }
                })
        }
        return Result.success()
    }
}
