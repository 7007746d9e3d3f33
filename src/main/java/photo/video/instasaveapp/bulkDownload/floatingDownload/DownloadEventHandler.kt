/*
 * Routes download events from the floating service into its panel UI. Ready files either go to
 * service.downloadAll or are passed to FloatingService.forwardStartDownloads. Loaded downloads
 * fill the recent-profiles strip, and errors clear the in-progress list. UI work runs in
 * service.lifecycleScope, so it stops when the service's lifecycle ends.
 */
package photo.video.instasaveapp.bulkDownload.floatingDownload

import android.view.View
import events.ResponseCode
import androidx.lifecycle.lifecycleScope
import app.binding.DetailBinding
import app.instagram.api.ItemListAdapter
import app.util.AppPrefs
import app.util.BrowserUtils
import fast.browser.eventBus.ServiceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.whatsapp.other.MediaAdapter
import java.util.ArrayList

class DownloadEventHandler(
    private val downloadCount: Int,
    private val service: FloatingService,
    private val downloadingAdapter: ItemListAdapter,
    private val binding: DetailBinding,
    private val folderAdapter: MediaAdapter
) : DownloadEventListener {

    override fun onFilesReady(arrayList: ArrayList<ServiceModel>) {
        // Stores downloadCount + 1 using the value given to the constructor, so repeated calls on
        // one handler write the same number, and this happens even for an empty list.
        AppPrefs.setFloatDownloadCount(downloadCount + 1)
        service.lifecycleScope.launch {
            if (arrayList.isEmpty()) {
                BrowserUtils.showToastRes(
                    service,
                    R.string.no_media_server
                )
            } else {
                val firstItem = arrayList.first()
                val absolutePath = firstItem.filePath
                // Only the first item's path is checked: if it contains m3u8, the whole list goes
                // to downloadAll.
                if (absolutePath.contains("m3u8")) {
                    service.downloadAll(arrayList, downloadingAdapter)
                } else {
                    FloatingService.forwardStartDownloads(
                        service,
                        arrayList
                    )
                    val list =
                        emptyList<BaseCaptionModel>()
                    downloadingAdapter.updateItems(list)
                }
            }
        }
    }

    override fun onLoadRecentProfiles() {
        service.lifecycleScope.launch {
            // Loading runs on Dispatchers.IO, and the adapter and visibility updates after it
            // resume on the main thread.
            val list = withContext(Dispatchers.IO) {
                FloatingService.loadDownloadsFor(service)
            }
            folderAdapter.updateItems(list)
            binding.llRecentProfiles.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onError(responseCode: ResponseCode) {
        val list = emptyList<BaseCaptionModel>()
        downloadingAdapter.updateItems(list)
        service.lifecycleScope.launch {
            // This is read after the clear above, so an empty adapter shows the no-history label.
            val isEmpty = downloadingAdapter.itemCount <= 0
            binding.tvNoHistory.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }
}
