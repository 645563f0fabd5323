/*
 * Holds the shared download helpers and the catalog worker. fetch reads a whole HTTP body or
 * throws. replaceRows deletes one book's rows and inserts new ones within one open of the
 * database. LoadCatalogWorker uses both to refresh one allbooks_table row and its cover file.
 * Errors surface as IOException or JSONException, which the workers turn into Result.failure.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.service

import android.content.ContentValues
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the whole answer of a GET. Any status but 200 throws IOException.
 */
fun fetch(url: String): ByteArray {
    val connection = URL(url).openConnection() as HttpURLConnection
    try {
        // Reading responseCode sends the request; any other status, e.g. 404 or a redirect code,
        // throws, and the finally block still disconnects.
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            throw IOException("HTTP " + connection.responseCode + " for " + url)
        }
        // use closes the stream after the whole body has been read into memory.
        return connection.inputStream.use { it.readBytes() }
    } finally {
        connection.disconnect()
    }
}

/**
 * Puts rows in table in place of the rows whose idColumn is bookId.
 */
fun replaceRows(context: Context, table: String, idColumn: String, bookId: String, rows: List<ContentValues>) {
    val db = BookDB(context).writableDatabase
    // Deleting first means an empty rows list simply removes the book's rows.
    db.delete(table, "$idColumn = ?", arrayOf(bookId))
    for (values in rows) {
        db.insert(table, null, values)
    }
    db.close()
}

/**
 * Stores the "bookId" book's record from the server in allbooks_table, in place of an earlier row
 * of that book, and downloads its cover into the book's folder under filesDir.
 */
class LoadCatalogWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val bookId = inputData.getString("bookId") ?: return Result.failure()
        return try {
            // The record's keys are allbooks_table's column names.
            val book = JSONObject(String(fetch(SINGLE_URL + bookId)))
            val values = ContentValues()
            // Each value is stored as text through getString, so a JSON number 3 goes in as "3".
            for (key in book.keys()) {
                values.put(key, book.getString(key))
            }
            val cover = book.getString(BookDB.BOOK_COVER)
            val dir = File(applicationContext.filesDir, bookId)
            dir.mkdirs()
            // The cover is downloaded before the row is replaced, so a failed cover download
            // leaves the earlier row as it was.
            File(dir, cover).writeBytes(fetch("$LOAD_DATA_BOOK_URL$bookId/$cover"))
            replaceRows(applicationContext, BookDB.ALLBOOKS_TABLE, BookDB.BOOK_ID, bookId, listOf(values))
            Result.success()
        } catch (e: IOException) {
            Result.failure()
        } catch (e: JSONException) {
            Result.failure()
        }
    }
}
