package app.user

import java.io.Serializable

class UserProfile(

    val id: Int = 0,

    var userId: String = "",

    var userName: String = "",

    val profilePic: String = "",

    var appId: String = "",
) : Serializable
