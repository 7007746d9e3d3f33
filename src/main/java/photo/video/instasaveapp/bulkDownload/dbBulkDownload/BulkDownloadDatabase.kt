/*
 * Room database holding UserProfile rows in a file named BulkDownloadDatabase, reached through a
 * shared, lazily built instance that exposes a UserDao.
 */
package photo.video.instasaveapp.bulkDownload.dbBulkDownload

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.user.UserDao
import app.user.UserProfile

@Database(entities = [UserProfile::class], version = 1, exportSchema = false)
abstract class BulkDownloadDatabase: RoomDatabase() {
    abstract fun getBulkDownloadDao(): UserDao
    companion object {
        /**
         * Volatile so a value written inside the lock is visible to threads reading it without
         * locking.
         */
        @Volatile
        private var INSTANCE: BulkDownloadDatabase? = null

        fun getDatabase(context: Context): BulkDownloadDatabase {
            // The first call builds the database while holding the companion object's lock, and
            // later calls reuse the stored instance.
            if (INSTANCE == null) {
                synchronized(this) {
                    INSTANCE = Room.databaseBuilder(
                        context,
                        BulkDownloadDatabase::class.java,
                        "BulkDownloadDatabase"
                    ).build()
                }
            }
            return INSTANCE!!
        }
    }
}
