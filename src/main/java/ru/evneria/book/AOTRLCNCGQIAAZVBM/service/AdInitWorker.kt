/*
 * Calls MobileAds.initialize with the application context inside a WorkManager job and always
 * reports success, so the job is never retried.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.MobileAds

// Starts the ads SDK; StartActivity queues this on every launch.
class AdInitWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        MobileAds.initialize(applicationContext)
        return Result.success()
    }
}
