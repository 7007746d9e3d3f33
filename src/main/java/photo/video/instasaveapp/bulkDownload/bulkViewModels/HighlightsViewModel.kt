/*
 * Loads a user's highlights on the IO dispatcher and publishes progress through a LiveData of
 * BulkLoadState. Each call cancels any load still running, sets Loading, then passes a callback to
 * InstagramFetcher.fetchHighlights that posts either Loaded or Failed. The loading flag and
 * loadJob persist between calls so the next call can find and cancel the previous job.
 */
package photo.video.instasaveapp.bulkDownload.bulkViewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.instagram.api.InstagramFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HighlightsViewModel(application: Application) : AndroidViewModel(application) {

    internal val state = MutableLiveData<BulkLoadState>(BulkLoadState.Loading)

    private var loadJob: Job? = null
    private var loading = false

    /**
     * requestType is not sent to the fetcher; it is only copied into the Loaded state so observers
     * can tell requests apart.
     */
    fun loadHighlights(userId: String, requestType: String) {
        if (loading) {
            loadJob?.takeIf { it.isActive }?.cancel()
            loading = false
        }
        loading = true
        // setValue rather than postValue, so this method must be called on the main thread, and
        // observers see Loading before the job starts.
        state.value = BulkLoadState.Loading
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val onResult: (Boolean, List<*>, String) -> Unit = onResult@{ active, list, nextId ->
                // Results arriving after the job was cancelled are dropped
                if (!isActive) return@onResult
                loading = false
                // postValue can be called from any thread, unlike the setValue above; a false flag
                // becomes Failed with an empty message.
                if (active) state.postValue(
                    BulkLoadState.Loaded(data = list, nextKey = nextId, requestType = requestType)
                ) else state.postValue(
                    BulkLoadState.Failed(
                        "",
                    )
                )
            }
            InstagramFetcher.fetchHighlights(
                userId, onResult
            )

        }
    }
}
