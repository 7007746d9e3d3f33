/*
 * Lists the saved image and video files and publishes them through a LiveData state. refresh posts
 * Loading, then starts a background coroutine that calls loadFiles. loadFiles scans the image and
 * video save directories, sorts matching files into two lists and sets Loaded on the main thread.
 */
package photo.video.instasaveapp.tools.whatsapp.other

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.BrowserUtils
import media.MediaType
import photo.video.instasaveapp.tools.whatsapp.StatusLoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ImageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as Loading, so observers see a loading state before the first scan finishes.
     */
    val state = MutableLiveData<StatusLoadState>(StatusLoadState.Loading)

    init {
        refresh()
    }

    fun refresh() {
        // postValue works from any thread; the final Loaded value is set later with value, inside
        // a coroutine that runs on the main dispatcher.
        state.postValue(StatusLoadState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            loadFiles()
        }
    }

    private fun loadFiles(context: Context = getApplication<Application>().applicationContext) {
        viewModelScope.launch {
            val pair = withContext(Dispatchers.IO) {

                // A missing or unreadable directory makes listFiles return null, so the elvis
                // turns it into an empty array instead of failing.
                val file =
                    (File(BrowserUtils.getSaveDirectory(MediaType.IMAGE)).listFiles() ?: arrayOf()) + (File(BrowserUtils.getSaveDirectory(MediaType.VIDEO)).listFiles() ?: arrayOf())
                val imageList = arrayListOf<MediaItem>()
                val videoList = arrayListOf<MediaItem>()

                file?.takeIf { it.isNotEmpty() }?.let {
                    it.forEach {
                        // The check matches a substring, so a name like a.mp4.tmp also counts, and
                        // any name containing .mp4 goes to the video list even if it also contains
                        // .jpg.
                        if (it.name.contains(".mp4") || it.name.contains(".jpg")) {
                            val mediaItem = MediaItem()
                            val isVideo = it.name.contains(".mp4")
                            mediaItem.file = it
                            mediaItem.title = it.name
                            mediaItem.path = it.absolutePath
                            mediaItem.isVideo = isVideo
                            (if (isVideo)
                                videoList
                            else
                                imageList).add(mediaItem)
                        }
                    }
                }

                // Reversing flips whatever order listFiles returned, which the platform does not
                // guarantee.
                videoList.reverse()
                imageList.reverse()

                // Index 0 holds the videos and index 1 the images, matching the argument order of
                // Loaded below.
                return@withContext arrayListOf(videoList, imageList)


            }

            state.value = StatusLoadState.Loaded(pair[0], pair[1])
        }
    }


}
