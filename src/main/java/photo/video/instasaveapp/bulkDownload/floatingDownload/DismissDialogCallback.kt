package photo.video.instasaveapp.bulkDownload.floatingDownload

import android.app.Dialog
import app.user.UserProfile
import listener.DialogCallback

class DismissDialogCallback(
    private val dialog: Dialog
) : DialogCallback {
    override fun onDismiss(profile: UserProfile?) {
        if (dialog.isShowing) dialog.dismiss()
    }
}
