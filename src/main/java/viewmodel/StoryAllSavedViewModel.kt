/*
 * Exposes the list as read-only LiveData, and nothing is published until loadSavedStories runs.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import utils.ViewUtils

// The saved stories: the pictures in the Story folder, newest first.
class StoryAllSavedViewModel : ViewModel() {
    private val savedStories = MutableLiveData<List<String>>()

    fun getSavedStories(): LiveData<List<String>> = savedStories

    fun loadSavedStories(context: Context) {
        // Skips folders and zero-byte files; a null listing, as for a folder that can't be read,
        // becomes an empty list through orEmpty.
        val files = ViewUtils.getMediaSaveFolder("Story").listFiles { file -> file.isFile && file.length() > 0 }
        // Publishes with setValue, so loadSavedStories must be called on the main thread.
        savedStories.value = files.orEmpty().sortedByDescending { it.lastModified() }.mapTo(ArrayList()) { it.path }
    }
}
