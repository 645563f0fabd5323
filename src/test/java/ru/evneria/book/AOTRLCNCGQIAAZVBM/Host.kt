/*
 * Acts as a JUnit rule around each test. before starts a BookServer on a loopback port, points the
 * JVM's http proxy at it, gives the active network internet capability and installs WorkManager's
 * start-up provider. after stops the server and clears static singletons. Tests then use idle and
 * idleUntil to run queued main-thread work while background threads progress in real time, and
 * nextStarted to read started activities.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import bookserver.BookServer
import java.io.File
import java.net.InetAddress
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.connectInternet

/**
 * Does the host's part for the app under Robolectric, as a device would: the book server stand-in
 * on a free loopback port as the JVM's http proxy (MyConstants' URLs stay), an active network
 * with internet, WorkManager's start-up provider, and the main looper run along with real time.
 */
class Host : ExternalResource() {
    /**
     * lateinit, so serve can tell a first start from a restart.
     */
    private lateinit var server: BookServer
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * These are the preferences the app writes its reward values to, so tests can read and set
     * them directly.
     */
    val prefs: SharedPreferences get() = app.getSharedPreferences("singlebookpref", Context.MODE_PRIVATE)

    /** Serves the books in data, in place of the sample book. */
    fun serve(data: File) {
        // A restart stops the old server first, so only one is listening.
        if (::server.isInitialized) server.stop()
        server = BookServer(data)
        server.start()
        // HttpURLConnection sends plain http requests through this proxy, so the app's URLs reach
        // the local server unchanged.
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty("http.proxyPort", server.port().toString())
    }

    override fun before() {
        serve(File("stubs/bookserver/data"))
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The shadow ConnectivityManager then reports internet for the active network, which
        // Helper.isNetworkAvailable requires.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        // Running the start-up provider by hand initializes WorkManager, as the manifest's
        // provider would on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java,
            "ru.evneria.book.AOTRLCNCGQIAAZVBM.androidx-startup")
    }

    // WorkManager and androidx.startup keep statics that outlive Robolectric's per-test Application.
    override fun after() {
        server.stop()
        // Nulling these lets the next test's provider set up WorkManager for its own Application.
        for (field in listOf(WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance"),
            WorkManagerImpl::class.java.getDeclaredField("sDelegatedInstance"),
            AppInitializer::class.java.getDeclaredField("sInstance"))) {
            field.isAccessible = true
            field.set(null, null)
        }
        // Restores the shared flag that HelperTest turns off.
        connectInternet = true
    }

    /** Runs the main looper for a few milliseconds of both clocks. */
    fun idle() {
        // idleFor advances the looper clock by 10 ms and runs whatever falls due; the 5 ms sleep
        // gives worker and server threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }

    /** Idles until done() holds, for ten seconds at most; false when it never did. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // done() is checked before each idle, so a condition that already holds returns at
            // once.
            if (System.currentTimeMillis() > end) return false
            idle()
        }
        return true
    }

    /**
     * Each call removes the intent it returns, and gives null once none are left.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
