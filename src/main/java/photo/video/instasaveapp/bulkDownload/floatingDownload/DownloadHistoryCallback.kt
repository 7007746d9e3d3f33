/*
 * Shows or hides the no-history label from download-history results and passes the loaded list to
 * the service's observer, if one is set.
 */
package photo.video.instasaveapp.bulkDownload.floatingDownload

import android.view.View
import app.binding.DetailBinding
import app.instagram.api.ItemListAdapter
import app.util.BrowserUtils

class DownloadHistoryCallback(
    private val adapter: ItemListAdapter,
    private val binding: DetailBinding,
    private val service: FloatingService
) : BrowserUtils.ResultCallback {

    override fun onDownloadsLoaded(downloadModals: MutableList<BaseCaptionModel?>) {
        // The label shows only when both the adapter and the newly loaded list are empty; for
        // example, 0 adapter items and an empty list gives VISIBLE.
        val isEmpty = adapter.itemCount <= 0 && downloadModals.isEmpty()

        binding.tvNoHistory.visibility = if (isEmpty) View.VISIBLE else View.GONE

        service.observer?.onItemsChanged(downloadModals)
    }

    override fun updateEmptyState() {
        val isEmpty = adapter.itemCount <= 0
        binding.tvNoHistory.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
