/*
 * Walks the app from StartActivity under Robolectric without any input. After each run of the main
 * looper it takes the next started intent, builds that activity and prints its texts. The
 * four-second quiet timer restarts with every new screen, and the final activity's decor view is
 * then drawn into a bitmap. main runs this test through JUnitCore, so it can be started as a plain
 * program that exits with 0 or 1.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.evneria.book.AOTRLCNCGQIAAZVBM.load.StartActivity

/**
 * The app's start here, where Robolectric is its host: launches StartActivity, follows each
 * activity that the app starts, prints each screen's visible texts, and writes the last screen to
 * target/screen.png once no new screen has come for four seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
class AppStart {
    @get:Rule
    val host = Host()

    @Test
    fun start() {
        // setup drives create, start and resume, so the first screen is laid out before its texts
        // are read.
        var activity: Activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        show(activity)
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() - last < 4000) {
            host.idle()
            // With no new intent the loop just idles again; only four seconds without one ends it.
            val next = host.nextStarted() ?: continue
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(screen, next).setup().get()
            show(activity)
            last = System.currentTimeMillis()
        }
        val root = activity.window.decorView
        // The bitmap takes the laid-out size of the decor view under the configured w400dp-h720dp
        // qualifiers.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Last screen written to target/screen.png")
    }

    private fun show(activity: Activity) {
        println("== " + activity.javaClass.simpleName)
        texts(activity.window.decorView).forEach { println("   " + it) }
    }

    /**
     * Hidden views and their children are skipped. A ViewGroup contributes its children's texts
     * depth-first. Only non-empty TextViews, buttons included since Button extends TextView, add a
     * line.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}

fun main() {
    val result = JUnitCore.runClasses(AppStart::class.java)
    result.failures.forEach { println(it.trace) }
    // Exit code 1 on any failure lets a calling script see that the run failed.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
