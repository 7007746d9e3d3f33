/*
 * Room row in table user_profile; the default id of 0 lets Room generate the key on insert.
 */
package app.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "user_profile")
class UserProfile(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    var userId: String = "",

    var userName: String = "",

    val profilePic: String = "",

    var appId: String = "",
) : Serializable
