package listener

import app.user.UserProfile

/** Told which saved profile was chosen (the bulk download screen loads its posts). */
interface ProfileListener {
    fun onProfileSelected(profile: UserProfile?)
}
