package photo.video.instasaveapp.bulkDownload.dbBulkDownload

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.user.UserDao

abstract class BulkDownloadDatabase: RoomDatabase() {
    abstract fun bulkDownloadDao(): UserDao
    companion object {
        @Volatile
        private var INSTANCE: BulkDownloadDatabase? = null

        fun getDatabase(context: Context): BulkDownloadDatabase {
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
