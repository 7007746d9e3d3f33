/*
 * Turns each content-change notification into a fresh snapshot of the DownloadManager's paused,
 * pending and running downloads, which is pushed to an RxJava emitter. The column indexes come
 * from the caller and are read from each row unchanged, so they must match this query's cursor
 * columns. Nothing is kept between notifications.
 */
package photo.video.instasaveapp.tools.extra

import android.app.DownloadManager
import android.database.ContentObserver
import androidx.core.database.getStringOrNull
import app.util.BrowserUtils
import io.reactivex.ObservableEmitter
import model.DownloadRecord

class DownloadStatusObserver(
    private val manager: DownloadManager,
    private val totalColumn: Int,
    private val downloadedColumn: Int,
    private val titleColumn: Int,
    private val descriptionColumn: Int,
    private val pathColumn: Int,
    private val idColumn: Int,
    private val mimeColumn: Int,
    private val statusColumn: Int,
    private val consumer: ObservableEmitter<HashMap<String, DownloadRecord>>,
) : ContentObserver(null) {

    // Reports the unfinished downloads, keyed by their local path.
    override fun onChange(selfChange: Boolean) {
        val cursor = manager.query(
            DownloadManager.Query().setFilterByStatus(
                DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING
            )
        )
        val output = HashMap<String, DownloadRecord>()
        while (cursor.moveToNext()) {
            val total = cursor.getLong(totalColumn)
            val downloaded = cursor.getLong(downloadedColumn)
            val path = cursor.getStringOrNull(pathColumn).orEmpty()
            // Rows sharing a path, including rows with no path (empty key), overwrite each other
            // and the last one wins.
            output[path] = DownloadRecord(
                cursor.getLong(idColumn),
                total,
                downloaded,
                cursor.getStringOrNull(descriptionColumn).orEmpty(),
                cursor.getStringOrNull(titleColumn).orEmpty(),
                path,
                cursor.getInt(statusColumn),
                BrowserUtils.percentOf(downloaded, total),
            )
        }
        cursor.close()
        // Once the subscriber has disposed, the snapshot is dropped.
        if (!consumer.isDisposed) {
            consumer.onNext(output)
        }
    }
}
