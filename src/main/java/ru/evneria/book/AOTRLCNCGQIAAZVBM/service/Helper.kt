/*
 * Gathers network helpers for activities: a capability check of the active network, and two ways
 * to tell the user there is no connection. The dialog leaves the screen open, while the toast
 * closes it.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.service

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.evneria.book.AOTRLCNCGQIAAZVBM.R

object Helper {

    /**
     * True only when the active network reports internet capability.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities reported for it, counts as offline.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun noNetwork(activity: Activity) {
        // The dialog only informs; its single Cancel button, labelled with fixed text, just
        // dismisses it, and the calling screen stays open.
        MaterialAlertDialogBuilder(activity).setIcon(R.drawable.cloud_error)
            .setTitle(R.string.dialogTitle)
            .setMessage(R.string.noConnectMessage)
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Closes a loading screen that cannot get the book, with the same notice.
     */
    fun loadFailed(activity: Activity) {
        Toast.makeText(activity, R.string.noConnectMessage, Toast.LENGTH_LONG).show()
        // The toast still shows after finish(), because a toast is not tied to the activity's
        // window.
        activity.finish()
    }
}
