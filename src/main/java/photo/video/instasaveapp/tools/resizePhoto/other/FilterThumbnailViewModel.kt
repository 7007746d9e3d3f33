/*
 * Builds a stream of small preview thumbnails for a bitmap: one unfiltered "Normal" item, then one
 * item per filter in the filter pack, each posted in turn to the thumbnails LiveData. submitBitmap
 * starts the work in a coroutine on the IO dispatcher and cancels a run still marked as
 * processing. Each item is resized and filtered inside a switch to the main thread before it is
 * posted.
 */
package photo.video.instasaveapp.tools.resizePhoto.other

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import filters.FilterPackProvider
import model.ThumbnailItem
import photo.video.instasaveapp.R

/**
 * ViewModel that generates thumbnails of a bitmap with each filter of the filter pack applied.
 */

class FilterThumbnailViewModel(application: Application) : AndroidViewModel(application) {

    val thumbnails = MutableLiveData<ThumbnailItem>()
    /**
     * Starts as an empty job, so there is always something to cancel.
     */
    private var job = viewModelScope.launch { }
    private var processing = false

    private fun generateThumbnails(bitmap: Bitmap?) {
        // Cancel any running job
        if (processing) job.cancel()

        // Nothing to process
        if (bitmap == null) return

        // Start processing
        processing = true

        // Create a scaled instance of the selected image
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false) ?: return

        // Initialize new job
        job = viewModelScope.launch(Dispatchers.IO) {
            // ---------- CREATE THE ORIGINAL THUMBNAIL ----------
            val thumb0 = ThumbnailItem()
            thumb0.bitmap = scaledBitmap
            thumb0.name = "Normal"

            withContext(Dispatchers.Main) {
                // applyFilterToThumbnail runs here on the main thread, so the filtering happens
                // there and not on the IO dispatcher.
                thumbnails.value = applyFilterToThumbnail(thumb0)
            }

            // ---------- CREATE THE FILTER THUMBNAILS ----------
            val filters = FilterPackProvider.getFilterPack(getApplication<Application>().applicationContext)
            filters.forEach {
                val thumbnail = ThumbnailItem()
                thumbnail.bitmap = scaledBitmap
                thumbnail.filter = it
                thumbnail.name = it.name

                withContext(Dispatchers.Main) {
                    thumbnails.value = applyFilterToThumbnail(thumbnail)
                }
            }

            // Only reached after the last filter; a cancelled run stops at a withContext
            // suspension and leaves the flag true until the next call sets it again.
            processing = false
        }
    }

    private fun applyFilterToThumbnail(t: ThumbnailItem): ThumbnailItem {
        // getDimension gives pixels as a float and toInt truncates, so 70dp at density 2.75 is
        // 192.5 and gives a 192x192 bitmap.
        val thumbSize = getApplication<Application>().applicationContext.resources.getDimension(R.dimen.dimen_70dp)
        val thumbBitmap = Bitmap.createScaledBitmap(t.bitmap, thumbSize.toInt(), thumbSize.toInt(), false)
        t.bitmap = t.filter.process(thumbBitmap)
        return t
    }

    fun submitBitmap(bitmap: Bitmap?) {
        generateThumbnails(bitmap)
    }

}
