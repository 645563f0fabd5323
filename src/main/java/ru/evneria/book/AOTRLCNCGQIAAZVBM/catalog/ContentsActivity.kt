/*
 * Reads the part names of the "bookId" book from bookparts_table, sorted by part_id, into a list
 * and shows one per row through an ArrayAdapter. The database is read once in onCreate and closed
 * before the adapter is set.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.catalog

import android.os.Bundle
import android.widget.ArrayAdapter
import ru.evneria.book.AOTRLCNCGQIAAZVBM.R
import ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding.ActivityContentsBinding
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.AppActivity
import ru.evneria.book.AOTRLCNCGQIAAZVBM.service.BookDB

/**
 * Lists the part names of the "bookId" book in part order.
 */
class ContentsActivity : AppActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val names = ArrayList<String>()
        val db = BookDB(this).readableDatabase
        // Ordering by PART_ID turns stored rows 2 "Two" then 1 "One" into One, Two; a book with no
        // parts gives an empty list.
        db.query(BookDB.BOOKPARTS_TABLE, arrayOf(BookDB.PART_NAME), BookDB.PARTSBOOK_ID + " = ?",
            arrayOf(intent.getStringExtra("bookId")), null, null, BookDB.PART_ID).use { c ->
            while (c.moveToNext()) {
                // Index 0 is PART_NAME, the only column requested.
                names.add(c.getString(0))
            }
        }
        db.close()
        binding.listViewContents.adapter = ArrayAdapter(this, R.layout.list_item_contents, names)
    }
}
