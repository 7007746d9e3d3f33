/*
 * Exposes the stored user profiles from the bulk-download database as LiveData, fetched once when
 * the view model is created.
 */
package app.instagram.api

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.user.UserProfile
import photo.video.instasaveapp.bulkDownload.dbBulkDownload.BulkDownloadDatabase

class BulkDownloadViewModel(application: Application) : AndroidViewModel(application) {
    val downloads: LiveData<List<UserProfile>>

    init {
        // Uses the application context, not an activity's.
        val db = BulkDownloadDatabase.getDatabase(application.applicationContext)
        downloads = db.getBulkDownloadDao().getAllDownloads()
    }
}
