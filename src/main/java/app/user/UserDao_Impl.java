/*
 * Implements UserDao directly on Room's runtime classes. Inserts go through an
 * EntityInsertionAdapter inside a transaction, and the single-profile lookup runs a bound query on
 * the caller's thread. The full list is wrapped in LiveData that reruns its query whenever the
 * InvalidationTracker reports a change to user_profile. Both reads turn cursor rows into
 * UserProfile through read.
 */
package app.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** Room's implementation of {@link UserDao} (written by hand: the build has no annotation processor). */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) binds a zero id as NULL, so a profile with id 0 is inserted without
                // an explicit id, while a nonzero id replaces the row that has it.
                return "INSERT OR REPLACE INTO `user_profile` (`id`,`userId`,`userName`,`profilePic`,`appId`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserProfile value) {
                stmt.bindLong(1, value.getId());
                // bindString does not accept null, so each string field of the profile must be
                // non-null.
                stmt.bindString(2, value.getUserId());
                stmt.bindString(3, value.getUserName());
                stmt.bindString(4, value.getProfilePic());
                stmt.bindString(5, value.getAppId());
            }
        };
    }

    @Override
    public void insertUser(UserProfile userProfile) {
        // Room's guard against calling this blocking method inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // endTransaction in finally commits only if setTransactionSuccessful was reached; if the
        // insert throws, the work is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserProfile.insert(userProfile);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<UserProfile>> getAllDownloads() {
        // Not released here, because the LiveData reuses this statement each time it reruns the
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_profile", 0);
        // false means the query does not run inside a transaction. The lambda runs on Room's
        // background executor when the LiveData becomes active and after each change to the table.
        return __db.getInvalidationTracker().createLiveData(new String[]{"user_profile"}, false, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<UserProfile> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) _result.add(read(_cursor));
                return _result;
            } finally {
                _cursor.close();
            }
        });
    }

    @Override
    public UserProfile getUserProfile(String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_profile WHERE userId = ? LIMIT 1", 1);
        // userId is bound as a parameter, never concatenated into the SQL.
        _statement.bindString(1, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // With LIMIT 1 and moveToFirst, the result is the first matching row, or null when
            // none matches.
            return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
            _cursor.close();
            // Returns the statement to Room's pool after the cursor is closed.
            _statement.release();
        }
    }

    /**
     * Looks each column index up by name for every row; a missing column throws
     * IllegalArgumentException.
     */
    private static UserProfile read(Cursor c) {
        return new UserProfile(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "id")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "userId")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "userName")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "profilePic")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "appId")));
    }
}
