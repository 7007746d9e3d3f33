/*
 * Closes the dialog whenever a profile is selected, even a null one, but only if it is still
 * showing.
 */
package photo.video.instasaveapp.bulkDownload.floatingDownload

import android.app.Dialog
import app.user.UserProfile
import listener.ProfileListener

class DismissDialogCallback(
    private val dialog: Dialog
) : ProfileListener {
    override fun onProfileSelected(profile: UserProfile?) {
        if (dialog.isShowing) dialog.dismiss()
    }
}
