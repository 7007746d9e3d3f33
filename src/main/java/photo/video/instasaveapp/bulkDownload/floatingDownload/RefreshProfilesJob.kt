/*
 * Loads the service's downloads on Dispatchers.IO, then, back in the caller's context, which
 * should be the main thread, fills this adapter and shows the recent-profiles row only for a
 * non-empty list.
 */
package photo.video.instasaveapp.bulkDownload.floatingDownload

import android.view.View
import app.binding.DetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.video.instasaveapp.tools.whatsapp.other.MediaAdapter

suspend fun MediaAdapter.refreshProfilesJob(binding: DetailBinding, service: FloatingService) {
    val list = withContext(Dispatchers.IO) {
        FloatingService.loadDownloadsFor(service)
    }

    updateItems(list)
    binding.llRecentProfiles.visibility =
        if (list.isNotEmpty()) View.VISIBLE else View.GONE
}
