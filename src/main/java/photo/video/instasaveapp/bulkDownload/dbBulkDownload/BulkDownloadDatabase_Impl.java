/*
 * Builds the SQLite side of the Room database that stores saved profiles: one user_profile table
 * at schema version 1, plus Room's bookkeeping table. RoomOpenHelper calls the delegate below to
 * create, drop and open the tables, and checks the stored identity hash against the one passed in.
 * The configured factory then makes the actual open helper. The DAO is created on first request
 * and shared afterwards, and the invalidation tracker watches user_profile so observers learn of
 * changes.
 */
package photo.video.instasaveapp.bulkDownload.dbBulkDownload;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.user.UserDao;
import app.user.UserDao_Impl;

/** Room's implementation of {@link BulkDownloadDatabase} (written by hand: the build has no annotation processor). */
public final class BulkDownloadDatabase_Impl extends BulkDownloadDatabase {
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version that Room compares with the version stored in the database
        // file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns follow the UserProfile fields. All four text columns are NOT NULL,
                // so an insert carrying a null for any of them fails, while id is assigned by
                // SQLite.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `profilePic` TEXT NOT NULL, `appId` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper below. On every
                // later open, Room reads it back and throws if the hashes differ.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1c8f3b1e5d24f0b9b7a1c2d3e4f5a60')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user_profile`");
                if (mCallbacks != null) {
                    // Registered callbacks are told about the destructive drop after the table is
                    // gone.
                    for (RoomDatabase.Callback _callback : mCallbacks) _callback.onDestructiveMigration(_db);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) _callback.onCreate(_db);
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored before the invalidation tracker starts, because
                // the tracker runs on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) _callback.onOpen(_db);
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "a1c8f3b1e5d24f0b9b7a1c2d3e4f5a60", "0b6c3c1f1e2d4a5b8c9d0e1f2a3b4c5d");
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(
            configuration.context, configuration.name, _openCallback, false, false));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only user_profile is tracked, so observers are notified when that table changes.
        return new InvalidationTracker(this, "user_profile");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_profile`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete, the checkpoint flushes the write-ahead log and VACUUM shrinks the
            // file. VACUUM cannot run inside a transaction, which is why it is skipped while one
            // is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) _db.execSQL("VACUUM");
        }
    }

    @Override
    public UserDao getBulkDownloadDao() {
        // This is double-checked creation. The volatile field lets later calls skip the lock, and
        // the lock stops two threads from each creating a DAO.
        if (_userDao != null) return _userDao;
        synchronized (this) {
            if (_userDao == null) _userDao = new UserDao_Impl(this);
            return _userDao;
        }
    }
}
