package photo.video.instasaveapp.bulkDownload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits a second, then refreshes the fragment's download button.
internal class RefreshDelayCoroutine(private val step: BulkDownloadFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // Suspends without blocking a thread; cancelling the scope during the wait skips the
        // refresh.
        delay(1000)

        step.refreshDownloadButton()

    }
}
