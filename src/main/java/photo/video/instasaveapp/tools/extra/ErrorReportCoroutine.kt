/*
 * Suspend function object that reports a failed download through the progress callback, with the
 * error text in place of the path and -1 as progress.
 */
package photo.video.instasaveapp.tools.extra

import kotlinx.coroutines.CoroutineScope
import model.DownloadItem

internal class ErrorReportCoroutine(
    private val onProgress: (DownloadItem, String, Int) -> Unit,
    private val curItem: DownloadItem,
    private val error: Throwable) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onProgress(curItem, error.toString(), -1)
    }
}
