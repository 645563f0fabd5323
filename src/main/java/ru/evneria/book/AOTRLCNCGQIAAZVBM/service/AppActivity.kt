/*
 * Base for these screens: each resume without a network sets the shared connectInternet flag to
 * false and calls Helper.noNetwork.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.service

import androidx.appcompat.app.AppCompatActivity

open class AppActivity : AppCompatActivity() {

    override fun onResume() {
        super.onResume()
        if (!Helper.isNetworkAvailable(this)) {
            connectInternet = false
            Helper.noNetwork(this)
        }
    }
}
