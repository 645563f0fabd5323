/*
 * Fetches a book's parts list from the server and downloads each listed part file into
 * filesDir/<bookId>. Only after every part has arrived does it swap the book's bookparts_table
 * rows for new ones, each starting at page 0. Any IO or JSON error returns failure before the
 * table is touched, though part files already written stay on disk.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.service

import android.content.ContentValues
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException

/**
 * Downloads the parts of the "bookId" book into its folder under filesDir and puts them in
 * bookparts_table in place of the book's earlier rows.
 */
class LoadBookWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // A missing input fails at once, and WorkManager does not retry a failure.
        val bookId = inputData.getString("bookId") ?: return Result.failure()
        // For bookId "lanterns" this is LOAD_DATA_BOOK_URL + "lanterns/", and the list is read
        // from that plus parts.json.
        val bookUrl = "$LOAD_DATA_BOOK_URL$bookId/"
        return try {
            // A JSON array of objects with part_id, part_name and part_file.
            val parts = JSONArray(String(fetch(bookUrl + PARTS_LIST)))
            val dir = File(applicationContext.filesDir, bookId)
            dir.mkdirs()
            // map builds every row before the table is changed, so an error on, say, the third
            // part aborts with the book's old rows still in place.
            val rows = (0 until parts.length()).map { i ->
                val part = parts.getJSONObject(i)
                val partFile = part.getString(BookDB.PART_FILE)
                // Each part is downloaded whole into memory and then written, overwriting a file
                // of the same name.
                File(dir, partFile).writeBytes(fetch(bookUrl + partFile))
                val values = ContentValues()
                values.put(BookDB.PARTSBOOK_ID, bookId)
                values.put(BookDB.PART_ID, part.getInt(BookDB.PART_ID))
                values.put(BookDB.PART_NAME, part.getString(BookDB.PART_NAME))
                values.put(BookDB.PART_FILE, partFile)
                // Every reloaded part restarts at its first page.
                values.put(BookDB.FIRST_PAGE, 0)
                values
            }
            replaceRows(applicationContext, BookDB.BOOKPARTS_TABLE, BookDB.PARTSBOOK_ID, bookId, rows)
            Result.success()
        } catch (e: IOException) {
            Result.failure()
        } catch (e: JSONException) {
            Result.failure()
        }
    }

    companion object {
        const val PARTS_LIST = "parts.json"
    }
}
