/*
 * Builds the book screen from the local database. The allbooks_table row keyed by the "bookId"
 * extra fills the title, author, intro and cover. A count of that book's bookparts_table rows
 * decides the buttons. With no parts, the load button reads loadBook and the open button keeps its
 * layout visibility. With parts, the load button reads updateBook and the open button is shown and
 * opens ContentsActivity. Both buttons pass the same bookId on.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.catalog

import android.content.Intent
import android.database.DatabaseUtils
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import java.io.File
import ru.evneria.book.AOTRLCNCGQIAAZVBM.R
import ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding.ActivityAboutbookBinding
import ru.evneria.book.AOTRLCNCGQIAAZVBM.load.LoadBookActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.BookDB
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.MenuActivity

/**
 * The book screen: the stored record of the "bookId" book, its cover, and the buttons that load
 * the book or open its contents.
 */
class AboutBookActivity : MenuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutbookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val bookUid = intent.getStringExtra("bookId")
        val db = BookDB(this).readableDatabase
        db.query(BookDB.ALLBOOKS_TABLE, null, BookDB.BOOK_ID + " = ?", arrayOf(bookUid),
            null, null, null).use { c ->
            if (c.moveToFirst()) {
                binding.bookTitle.text = c.getString(c.getColumnIndexOrThrow(BookDB.BOOK_TITLE))
                binding.authorTitle.text = c.getString(c.getColumnIndexOrThrow(BookDB.BOOK_AUTHOR))
                binding.bookIntro.text = c.getString(c.getColumnIndexOrThrow(BookDB.BOOK_INTRO))
                // Covers sit in a folder named by the book id under filesDir, where
                // LoadCatalogWorker writes them, e.g. filesDir/b7/none.png.
                val cover = File(filesDir, bookUid + "/" + c.getString(c.getColumnIndexOrThrow(BookDB.BOOK_COVER)))
                // decodeFile returns null for a missing or unreadable file, which leaves the image
                // empty instead of throwing.
                binding.imageCover.setImageBitmap(BitmapFactory.decodeFile(cover.path))
            }
        }
        // The count is taken before db.close(); the click listeners below use only bookUid, not
        // the database.
        val partsStored = DatabaseUtils.queryNumEntries(db, BookDB.BOOKPARTS_TABLE,
            BookDB.PARTSBOOK_ID + " = ?", arrayOf(bookUid)) > 0
        db.close()
        // The label tells the user whether the download would be a first load or a refresh.
        binding.buttonLoad.setText(if (partsStored) R.string.updateBook else R.string.loadBook)
        binding.buttonLoad.setOnClickListener {
            val i = Intent(this, LoadBookActivity::class.java)
            i.putExtra("bookId", bookUid)
            startActivity(i)
        }
        if (partsStored) {
            binding.buttonOpen.visibility = View.VISIBLE
            binding.buttonOpen.setOnClickListener {
                val i = Intent(this, ContentsActivity::class.java)
                i.putExtra("bookId", bookUid)
                startActivity(i)
            }
        }
    }
}
