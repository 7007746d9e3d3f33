/*
 * Suspend function object that, when run, ends the caption screen's loading state by hiding the
 * progress text and then shows either the list or a no-results message, depending on whether the
 * captured list has items. It writes to the activity's views and adapter, so it needs to run on
 * the main thread.
 */
package photo.video.instasaveapp.tools.caption

import android.view.View
import kotlinx.coroutines.CoroutineScope
import model.CaptionHashtag
import photo.video.instasaveapp.R

internal class LoadCaptionsCoroutine(
    private val activity: CaptionDetailsActivity,
    private val captionHashtagList: ArrayList<CaptionHashtag>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.tvProgress.visibility = View.GONE
        // An empty list never reaches the adapter, so the list view keeps its previous contents
        // while hidden.
        if (captionHashtagList.isNotEmpty()) {
            activity.binding.tvNoData.visibility = View.GONE
            activity.binding.rvData.visibility = View.VISIBLE
            activity.adapter.setCaptionHashtags(captionHashtagList)
        } else {
            activity.binding.tvNoData.visibility = View.VISIBLE
            activity.binding.tvNoData.text = activity.getString(R.string.no_results)
            activity.binding.rvData.visibility = View.GONE
        }
    }
}
