/*
 * Room DAO for the user_profile table. It offers a live list of every row, a lookup of one row by
 * userId, and an insert that replaces the existing row on a key conflict.
 */
package app.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The saved post owners (profiles) of the bulk download screens. */
@Dao
interface UserDao {
    @Query("SELECT * FROM user_profile")
    fun getAllDownloads(): LiveData<List<UserProfile>>

    /**
     * Returns null when no row has that userId. It is a blocking call, and Room rejects it on the
     * main thread unless that is allowed.
     */
    @Query("SELECT * FROM user_profile WHERE userId = :userId LIMIT 1")
    fun getUserProfile(userId: String): UserProfile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(userProfile: UserProfile)
}
