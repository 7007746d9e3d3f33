/*
 * Suspend function object that hides the progress text and list on the caption screen and shows
 * the no-data message; it ignores its scope argument.
 */
package photo.video.instasaveapp.tools.caption

import android.view.View
import kotlinx.coroutines.CoroutineScope
import photo.video.instasaveapp.R

internal class ShowNoDataCoroutine(
    private val activity: CaptionDetailsActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.tvProgress.visibility = View.GONE
        activity.binding.tvNoData.visibility = View.VISIBLE
        activity.binding.tvProgress.visibility = View.GONE
        activity.binding.rvData.visibility = View.GONE
        // This uses the no-data string, which differs from the no-results text that the loader
        // shows for an empty list.
        activity.binding.tvNoData.text = activity.getString(R.string.no_data_available)
    }
}
