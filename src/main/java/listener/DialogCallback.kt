package listener

import app.user.UserProfile

/** Told when a dialog closes (with the profile it was about, if any). */
fun interface DialogCallback {
    fun onDismiss(profile: UserProfile?)
}
