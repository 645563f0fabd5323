/*
 * Gives every activity that extends this class the same options menu. It inflates the menu with
 * item icons shown, then turns each chosen item into one action: opening the reward screen,
 * sharing the app as text, showing an about dialog, or opening the publisher page; other items go
 * to the superclass.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.service

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.evneria.book.AOTRLCNCGQIAAZVBM.R
import ru.evneria.book.AOTRLCNCGQIAAZVBM.ads.RewardActivity

open class MenuActivity : AppActivity() {

	@SuppressLint("RestrictedApi")
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu, menu)
		getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE)
		if (menu is MenuBuilder) {
			// Icons of overflow items are hidden by default; this restricted call on MenuBuilder
			// shows them, which is why the method suppresses RestrictedApi.
			menu.setOptionalIconsVisible(true)
		}
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.action_rewarded -> {
				val intent = Intent(this, RewardActivity::class.java)
				startActivity(intent)
				return true
			}
			R.id.action_share -> {
				val shareIntent = Intent(Intent.ACTION_SEND)
				shareIntent.type = "text/plain"
				shareIntent.putExtra(
					Intent.EXTRA_SUBJECT,
					getString(R.string.subject_share) + getString(R.string.app_name)
				)
				// The shared text is the text_share string with the package name appended
				// directly, so no separator is added between them.
				val shareMessage = getString(R.string.text_share) +
						applicationContext.packageName
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
				// A chooser is shown on every share, titled with the app name, instead of reusing
				// a default target.
				startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)))
				return true
			}
			// This branch returns no value of its own, so after show() the result comes from the
			// superclass call at the end.
			R.id.action_about_book -> MaterialAlertDialogBuilder(this).setIcon(R.drawable.singlebook)
				.setTitle(R.string.action_about)
				.setMessage(R.string.helpfull_info_text_book)
				.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
				.show()
			R.id.action_publish -> {
				val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LINK_PUBLISH))
				startActivity(intent)
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}
}
