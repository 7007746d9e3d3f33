/*
 * Loads status images and videos from a statuses folder and exposes them as StatusLoadState
 * LiveData. refresh posts Loading and runs loadStatuses on an IO coroutine, which chooses the
 * source by Android version. On Q and later it reads a document tree whose URI is stored in
 * AppPrefs; below Q it reads the plain directory, if storage permission is granted. Each route
 * splits the files into video and image lists and sets Loaded on the main thread, or posts
 * NoPermission when access is missing.
 */
package photo.video.instasaveapp.tools.whatsapp.other

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import photo.video.instasaveapp.tools.extra.MediaUtils
import photo.video.instasaveapp.tools.whatsapp.StatusLoadState

class StatusViewModel(application: Application) : AndroidViewModel(application) {
    
    val state = MutableLiveData<StatusLoadState>(StatusLoadState.Loading)


    /**
     * Only loadStatusDirectory uses this path, through statusesDir, and that runs only below Q.
     */
    private val storageRoot = File(Environment.getExternalStorageDirectory().absolutePath + File.separator)

    private val statusesDir: File


    /**
     * Builds the path of the hidden .Statuses folder under the storage root; loadStatusDirectory
     * reads it.
     */
    init {
        val sb = StringBuilder()
        sb.append(storageRoot.absolutePath)
        sb.append("/WhatsApp/Media/.Statuses")
        this.statusesDir = File(sb.toString())
    }

    
    val treeUri: String = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"

    /**
     * Kotlin runs initializers in declaration order, so this block runs after statusesDir is set.
     * If it were moved above them, refresh could start before the directory exists.
     */
    init {
        refresh()
    }


    fun refresh() {
        state.postValue(StatusLoadState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            loadStatuses()
        }
    }


    private fun loadStatuses(context: Context = getApplication<Application>().applicationContext) {
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            // An empty stored path means no folder has been granted yet, so nothing can be loaded
            // until one is picked.
            if (AppPrefs.getWaPath() != "") {
                loadDocumentTree(context)
            } else {
                state.postValue(StatusLoadState.NoPermission)
            }
        } else if (MediaUtils.hasStoragePermission(context)) {
            loadStatusDirectory()
        } else {
            state.postValue(StatusLoadState.NoPermission)
        }
    }

    private fun loadDocumentTree(context: Context) {
        viewModelScope.launch {
            val pair = withContext(Dispatchers.IO) {

                val videoList = arrayListOf<MediaItem>()
                val imageList = arrayListOf<MediaItem>()

                queryDocumentFiles(context)?.let {
                    it.forEach {
                        val name = it.name
                        // DocumentFile.getName may return null, so such entries are skipped.
                        if (name != null && (name.contains(".mp4") || name.contains(".jpg"))) {
                            val mediaItem = MediaItem().apply {
                                val isVideo = name.contains(".mp4")
                                // Here the File is built from the content URI text rather than a
                                // file-system path; path keeps the same URI string.
                                file = File(it.uri.toString())
                                title = name
                                path = it.uri.toString()
                                this.isVideo = isVideo
                            }
                            if (mediaItem.isVideo) {
                                videoList
                            } else {
                                imageList
                            }.add(mediaItem)
                        }
                    }
                }
                return@withContext arrayListOf(videoList, imageList)
            }
            state.value = StatusLoadState.Loaded(pair[0], pair[1])
        }
    }

    private fun loadStatusDirectory() {
        viewModelScope.launch {
            val pair = withContext(Dispatchers.IO) {

                val imageList = arrayListOf<MediaItem>()
                val videoList = arrayListOf<MediaItem>()

                // Unlike the saved-files list, this list is not reversed, so the items keep the
                // order that listFiles returns.
                statusesDir.listFiles()?.takeIf { it.isNotEmpty() }?.let {
                    it.forEach {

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
                return@withContext arrayListOf(videoList, imageList)

            }
            state.value = StatusLoadState.Loaded(pair[0], pair[1])
        }
    }


    private fun queryDocumentFiles(context: Context): Array<DocumentFile>? {
        DocumentFile.fromTreeUri(context, Uri.parse(AppPrefs.getWaPath()))?.let {
            // Any failed check returns null, so a revoked or stale grant produces a Loaded state
            // with two empty lists rather than an error.
            return if (!it.canRead() || !it.canWrite() || !it.isDirectory || !it.exists()) {
                null
            } else it.listFiles()
        }
        // Reached when fromTreeUri gives no DocumentFile for the stored URI.
        return null
    }



}
