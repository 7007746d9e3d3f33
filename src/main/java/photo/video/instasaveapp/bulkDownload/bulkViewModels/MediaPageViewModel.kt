/*
 * Loads pages of a user's media feed on the IO dispatcher and publishes them through a LiveData of
 * MediaPageState. An empty nextId marks a first-page request, which cancels any load in progress.
 * A later-page request made while a load is running is dropped.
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

class MediaPageViewModel(application: Application) : AndroidViewModel(application) {

    val state = MutableLiveData<MediaPageState>(MediaPageState.Loading)

    private var loadJob: Job? = null
    private var loading = false

    fun loadPage(userId: String, userName: String, appId: String, nextId: String, requestType: String) {
        // A request for the first page replaces any load still running
        if (nextId.isEmpty()) {
            if (loading) {
                loadJob?.takeIf { it.isActive }?.cancel()
                loading = false
            }
        }
        if (loading) return
        loading = true
        // postValue, unlike the other view models here, so this can be called from any thread,
        // though observers may see the Loading state only after a delay.
        state.postValue(MediaPageState.Loading)
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val onResult: (Boolean, ArrayList<*>, String, String) -> Unit =
                onResult@{ active, items, newNextId, rt ->
                    // Results arriving after the job was cancelled are dropped
                    if (!isActive) return@onResult
                    // Clearing the flag only here means that, while a fetch never calls back,
                    // later-page requests keep being ignored; only a first-page request restarts
                    // loading.
                    loading = false
                    if (active) state.postValue(
                        MediaPageState.Loaded(
                            list = items,
                            nextKey = newNextId,
                            requestType = rt
                        )
                    ) else state.postValue(
                        MediaPageState.Error(
                            "",
                        )
                    )
                }
            InstagramFetcher.fetchUserFeed(
                userId,
                userName,
                appId,
                nextId,
                requestType,
                onResult
            )
        }
    }
}
