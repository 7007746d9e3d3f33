package photo.video.instasaveapp.bulkDownload

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.user.UserProfile
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils

/** The posts of one saved profile (extras userId, userName, profilePic, appId), shown by BulkDownloadFragment. */
class BulkHomeActivity : AppCompatActivity() {
    private lateinit var profile: UserProfile
    private var profileShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bulk_home)
        profile = UserProfile(
            userId = intent.getStringExtra("userId") ?: "",
            userName = intent.getStringExtra("userName") ?: "",
            profilePic = intent.getStringExtra("profilePic") ?: "",
            appId = intent.getStringExtra("appId") ?: ""
        )
        title = profile.userName
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BulkDownloadFragment())
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view, which listens for the profile whose posts it lists, exists from here on
        if (!profileShown) {
            profileShown = true
            MediaUtils.overlayListener?.onProfileSelected(profile)
        }
    }
}
