/*
 * Loads a user's highlight items on the IO dispatcher and publishes them as StoriesState. Every
 * loadStories call cancels any running job before starting a new one, and cancelLoad stops a job
 * without posting a new state. The loading flag and loadJob are shared by both methods.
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

class UserStoriesViewModel(application: Application) : AndroidViewModel(application) {

    val state = MutableLiveData<StoriesState>(StoriesState.Loading)

    private var loadJob: Job? = null
    private var loading = false

    fun loadStories(userId: String) {
        if (loading) {
            loadJob?.takeIf { it.isActive }?.cancel()
            loading = false
        }
        loading = true
        // setValue, so loadStories must run on the main thread; observers get Loading before the
        // fetch begins.
        state.value = StoriesState.Loading
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val onResult: (Boolean, List<*>, String) -> Unit = onResult@{ active, items, highlightId ->
                // Results arriving after the job was cancelled are dropped
                if (!isActive) return@onResult
                loading = false
                if (active) state.postValue(
                    StoriesState.Loaded(
                        list = items, highlightId = highlightId, requestType = ""
                    )
                ) else state.postValue(StoriesState.Error(""))
            }
            InstagramFetcher.fetchHighlightItems(
                userId,
                onResult
            )

        }
    }

    /**
     * The state is left as it was, so observers keep the last value posted, often Loading.
     */
    fun cancelLoad() {
        if (loading) {
            loadJob?.takeIf { it.isActive }?.cancel()
            loading = false
        }
    }
}
