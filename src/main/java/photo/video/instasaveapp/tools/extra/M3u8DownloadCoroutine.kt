/*
 * Downloads an HLS media playlist: it reads the playlist text, appends every segment's bytes in
 * order to one local file, then registers that file with the system DownloadManager as a completed
 * download. Segment sizes are summed up front to derive a percentage, which is posted on the main
 * thread after each segment. The shared AtomicReference holds the running byte count and is added
 * to from its starting value. Any exception ends the run as a failed Result.
 */
package photo.video.instasaveapp.tools.extra

import android.app.DownloadManager
import android.content.Context
import io.lindstrom.m3u8.model.MediaSegment
import io.lindstrom.m3u8.parser.MediaPlaylistParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import media.MediaType
import model.DownloadItem
import org.apache.commons.io.IOUtils
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicReference

internal class M3u8DownloadCoroutine(
    private val curItem: DownloadItem,
    private val filePath: File,
    private val total: AtomicReference<Long?>,
    private val activity: Context,
    private val onProgress: (DownloadItem, String, Int) -> Unit) : suspend (CoroutineScope) -> Result<Long> {

    override suspend fun invoke(scope: CoroutineScope): Result<Long> = runCatching {
        val url = URL(curItem.url).openStream()
        val fos = FileOutputStream(filePath.path)
        val list = MediaPlaylistParser().readPlaylist(IOUtils.toString(url, StandardCharsets.UTF_8)).mediaSegments()
        // Segment URIs are resolved against everything before the playlist URL's last slash, so
        // a/b/index.m3u8 gives a/b.
        val base = curItem.url!!.substring(0, curItem.url!!.lastIndexOf("/"))
        // Sizes are queried in parallel, and unreadable sizes count as 0, so the total can be low
        // and the percentage can pass 100.
        var contentLength = list.parallelStream().mapToLong {
            m3u8 -> fetchContentLength(base, m3u8)
        }.sum()
        list.forEach { m3u8 ->
            val relativeUrl = URL("${base}/${m3u8.uri()}").openStream()
            val downloaded = (total.get() ?: 0L) + IOUtils.copyLarge(relativeUrl, fos)
            total.set(downloaded)
            // For example, 300 of 1200 bytes gives 25, and a zero total reports 0.
            val i = if (contentLength > 0) ((downloaded.toFloat() / contentLength.toFloat()) * 100).toInt() else 0
            IOUtils.closeQuietly(relativeUrl)
            withContext(Dispatchers.Main) {
                onProgress(curItem, filePath.path, i)
            }
        }
        IOUtils.closeQuietly(url)
        IOUtils.closeQuietly(fos)
        AppLogger.log("=======================closeQuietly: ${filePath}")
        val database = (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The Long returned here is the id that DownloadManager assigns to the new record.
        database.addCompletedDownload(
            curItem.fileName,
            "m3u8_${System.currentTimeMillis()}",
            true,
            if (curItem.mediaType == MediaType.IMAGE) "image/*" else "video/*",
            filePath.path,
            filePath.length(),
            true)
    }

    // Size of one segment; 0 when it can't be read.
    private fun fetchContentLength(base: String, m3u8: MediaSegment): Long {
        return try {
            val connection = URL("${base}/${m3u8.uri()}").openConnection()
            try {
                connection.contentLengthLong
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
        } catch (ex: Exception) {
            0
        }
    }
}
