/*
 * Implements BrowserDao over a RoomDatabase: each write method uses a prebuilt adapter or shared
 * statement, and each read method uses a pooled query whose cursor rows are mapped onto entity
 * objects. The constructor builds every adapter once, and each adapter supplies its SQL plus a
 * bind routine that writes an entity's fields into positional parameters. Write methods run inside
 * a transaction that commits only after setTransactionSuccessful, so a failure rolls the whole
 * batch back. Read methods bind their arguments, run the query, copy the rows out, and always
 * close the cursor and release the query in a finally block.
 */
package app.browser.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import browsing.BookmarkEntity;
import browsing.HistoryEntity;
import downloads.DownloadEntity;

public final class BrowserDaoImpl
implements BrowserDao {
    /**
     * Every adapter, shared statement and query below runs on this database, and each public
     * method opens and ends its transactions on it.
     */
    private final RoomDatabase __db;

    /**
     * Writes new bookmarks with INSERT OR IGNORE, so a bookmark that conflicts with an existing
     * key or unique constraint is skipped and the stored row is kept. The other insertion adapters
     * replace instead.
     */
    private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

    /**
     * Download inserts replace on conflict: SQLite deletes the clashing row and writes the new
     * one, and insertDownload reads back the written row's id.
     */
    private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

    /**
     * Writes history rows with the same replace-on-conflict rule; insertHistory uses it for one or
     * many rows per call.
     */
    private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;

    /**
     * Writes recent-tab rows, replacing any row that clashes on a key or unique constraint.
     */
    private final EntityInsertionAdapter<RecentTab> __insertionAdapterOfRecentTab;

    /**
     * Writes script rows with replace on conflict; insertScripts uses it.
     */
    private final EntityInsertionAdapter<ScriptEntity> __insertionAdapterOfScriptEntity;

    /**
     * Deletion adapters bind only the entity's id, so every other field of the object passed in is
     * ignored when a row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<BookmarkEntity> __deletionAdapterOfBookmarkEntity;

    /**
     * Removes a download by its primary key id; deleteDownloadByDownloadId instead uses the shared
     * statement that matches the downloadId column.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

    private final EntityDeletionOrUpdateAdapter<HistoryEntity> __deletionAdapterOfHistoryEntity;

    /**
     * deleteRecentTabs uses this to remove tabs by id, whereas deleteRecentTabAt matches tabIndex.
     */
    private final EntityDeletionOrUpdateAdapter<RecentTab> __deletionAdapterOfRecentTab;

    private final EntityDeletionOrUpdateAdapter<ScriptEntity> __deletionAdapterOfScriptEntity;

    /**
     * Update adapters bind id both as the new value and in the WHERE clause, so they only change a
     * row that already has that id and never add one.
     */
    private final EntityDeletionOrUpdateAdapter<RecentTab> __updateAdapterOfRecentTab;

    private final EntityDeletionOrUpdateAdapter<ScriptEntity> __updateAdapterOfScriptEntity;

    /**
     * Rewrites every bookmark column for the row with the entity's id, replacing on a constraint
     * clash.
     */
    private final EntityDeletionOrUpdateAdapter<BookmarkEntity> __updateAdapterOfBookmarkEntity;

    private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

    private final EntityDeletionOrUpdateAdapter<HistoryEntity> __updateAdapterOfHistoryEntity;

    /**
     * Shared statements are compiled once and reused; a caller must acquire one, bind it, run it
     * and release it so the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearHistory;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadByDownloadId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteRecentTabAt;

    /**
     * Only builds the adapters and statements; none of them compiles SQL or touches the database
     * until a method first uses it.
     */
    public BrowserDaoImpl(RoomDatabase __db) {
super();
        this.__db = __db;
        // Each adapter pairs a query from createQuery with a bind routine; the adapter calls bind
        // once per entity on a shared compiled statement.
        this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) sends NULL instead of 0 for id, so 0 marks a bookmark with no key
                // yet; any other id, such as 12, is stored as given.
                return "INSERT OR IGNORE INTO `tbl_bookmark` (`id`,`title`,`url`,`icon`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Positions match the column list in the query: 1 id, 2 title, 3 url, 4 icon. Changing
            // either side alone puts values in the wrong columns.
            protected void bindBookmark(SupportSQLiteStatement statement, BookmarkEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
                // Null strings go through bindNull because bindString on Android rejects null with
                // an IllegalArgumentException; the same pattern repeats for every nullable column
                // below.
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
                if (entity.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.url);
                }
                if (entity.icon == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.icon);
                }
            }

            // The adapter calls this for each entity it writes; anything other than a
            // BookmarkEntity fails here with a ClassCastException.
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindBookmark(statement, ((BookmarkEntity)entity));
            }
        };
        this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // Eight placeholders for eight columns; id again passes through nullif, so 0 is
                // written as NULL.
                return "INSERT OR REPLACE INTO `tbl_downloads` (`id`,`downloadId`,`filename`,`downloadUrl`,`filePath`,`cookie1`,`cookie2`,`userAgent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            protected void bindDownload(SupportSQLiteStatement statement, DownloadEntity entity
            ) {
                // Positions: 1 id, 2 downloadId as a number, then 3 to 8 for filename,
                // downloadUrl, filePath, cookie1, cookie2 and userAgent in that order.
                statement.bindLong(1, ((long)entity.id));
                // downloadId is bound with no null check and does not pass through nullif, so a 0
                // here is stored as 0.
                statement.bindLong(2, entity.downloadId);
                if (entity.filename == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.filename);
                }
                if (entity.downloadUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.downloadUrl);
                }
                if (entity.filePath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.filePath);
                }
                if (entity.cookie1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.cookie1);
                }
                if (entity.cookie2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.cookie2);
                }
                if (entity.userAgent == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.userAgent);
                }
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindDownload(statement, ((DownloadEntity)entity));
            }
        };
        this.__insertionAdapterOfHistoryEntity = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // Replacing on conflict means a HistoryEntity with an existing non-zero id
                // overwrites that history row instead of adding a second one.
                return "INSERT OR REPLACE INTO `tbl_history` (`id`,`title`,`url`) VALUES (nullif(?, 0),?,?)";
            }

            protected void bindHistory(SupportSQLiteStatement statement, HistoryEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
                if (entity.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.url);
                }
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindHistory(statement, ((HistoryEntity)entity));
            }
        };
        this.__insertionAdapterOfRecentTab = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // The three boolean columns are written as integers and bytes as a blob, matching
                // how getRecentTabAt and getRecentTabs read them back.
                return "INSERT OR REPLACE INTO `tbl_recent_tab` (`id`,`tabIndex`,`currentTitle`,`currentUrl`,`isInIncognito`,`desktopMode`,`closeOnBack`,`bytes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            protected void bindRecentTab(SupportSQLiteStatement statement, RecentTab entity
            ) {
                statement.bindLong(1, ((long)entity.id));
                // tabIndex is bound as given and does not pass through nullif, so index 0 is
                // stored as 0.
                statement.bindLong(2, entity.tabIndex);
                if (entity.currentTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.currentTitle);
                }
                if (entity.currentUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.currentUrl);
                }
                // Booleans are stored as 1 or 0; the readers treat any non-zero value as true.
                statement.bindLong(5, ((long)(entity.isInIncognito ? 1 : 0)));
                statement.bindLong(6, ((long)(entity.desktopMode ? 1 : 0)));
                statement.bindLong(7, ((long)(entity.closeOnBack ? 1 : 0)));
                // A null byte array is stored as SQL NULL and comes back as null, not as an empty
                // array.
                if (entity.bytes == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindBlob(8, entity.bytes);
                }
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindRecentTab(statement, ((RecentTab)entity));
            }
        };
        this.__insertionAdapterOfScriptEntity = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // Scripts use the same id handling and replace-on-conflict rule as history.
                return "INSERT OR REPLACE INTO `tbl_scripts` (`id`,`domain`,`script`) VALUES (nullif(?, 0),?,?)";
            }

            protected void bindScript(SupportSQLiteStatement statement, ScriptEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
                if (entity.domain == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.domain);
                }
                if (entity.script == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.script);
                }
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindScript(statement, ((ScriptEntity)entity));
            }
        };
        this.__deletionAdapterOfBookmarkEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // A delete whose id matches no row changes nothing and raises no error;
                // handleMultiple simply counts zero for it.
                return "DELETE FROM `tbl_bookmark` WHERE `id` = ?";
            }

            protected void bindBookmarkDelete(SupportSQLiteStatement statement, BookmarkEntity entity
            ) {
                // Only the key is needed; title, url and icon do not affect which row is deleted.
                statement.bindLong(1, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindBookmarkDelete(statement, ((BookmarkEntity)entity));
            }
        };
        this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `tbl_downloads` WHERE `id` = ?";
            }

            protected void bindDownloadDelete(SupportSQLiteStatement statement, DownloadEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindDownloadDelete(statement, ((DownloadEntity)entity));
            }
        };
        this.__deletionAdapterOfHistoryEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `tbl_history` WHERE `id` = ?";
            }

            protected void bindHistoryDelete(SupportSQLiteStatement statement, HistoryEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindHistoryDelete(statement, ((HistoryEntity)entity));
            }
        };
        this.__deletionAdapterOfRecentTab = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Deletes one tab by primary key, regardless of its tabIndex.
                return "DELETE FROM `tbl_recent_tab` WHERE `id` = ?";
            }

            protected void bindRecentTabDelete(SupportSQLiteStatement statement, RecentTab entity
            ) {
                statement.bindLong(1, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindRecentTabDelete(statement, ((RecentTab)entity));
            }
        };
        this.__deletionAdapterOfScriptEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `tbl_scripts` WHERE `id` = ?";
            }

            protected void bindScriptDelete(SupportSQLiteStatement statement, ScriptEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindScriptDelete(statement, ((ScriptEntity)entity));
            }
        };
        this.__updateAdapterOfRecentTab = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR REPLACE: if the new values clash with a unique constraint held by
                // another row, SQLite deletes that other row instead of failing.
                return "UPDATE OR REPLACE `tbl_recent_tab` SET `id` = ?,`tabIndex` = ?,`currentTitle` = ?,`currentUrl` = ?,`isInIncognito` = ?,`desktopMode` = ?,`closeOnBack` = ?,`bytes` = ? WHERE `id` = ?";
            }

            protected void bindRecentTabUpdate(SupportSQLiteStatement statement, RecentTab entity
            ) {
                statement.bindLong(1, ((long)entity.id));
                statement.bindLong(2, entity.tabIndex);
                if (entity.currentTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.currentTitle);
                }
                if (entity.currentUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.currentUrl);
                }
                statement.bindLong(5, ((long)(entity.isInIncognito ? 1 : 0)));
                statement.bindLong(6, ((long)(entity.desktopMode ? 1 : 0)));
                statement.bindLong(7, ((long)(entity.closeOnBack ? 1 : 0)));
                if (entity.bytes == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindBlob(8, entity.bytes);
                }
                // Position 9 feeds the WHERE clause and repeats position 1, so the row is found by
                // its current id and the key is kept.
                statement.bindLong(9, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindRecentTabUpdate(statement, ((RecentTab)entity));
            }
        };
        this.__updateAdapterOfScriptEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Same pattern for scripts: id is bound at 1 and again at 4 for the WHERE clause.
                return "UPDATE OR REPLACE `tbl_scripts` SET `id` = ?,`domain` = ?,`script` = ? WHERE `id` = ?";
            }

            protected void bindScriptUpdate(SupportSQLiteStatement statement, ScriptEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
                if (entity.domain == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.domain);
                }
                if (entity.script == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.script);
                }
                statement.bindLong(4, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindScriptUpdate(statement, ((ScriptEntity)entity));
            }
        };
        this.__updateAdapterOfBookmarkEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Bookmark update with five positions, id first and last.
                return "UPDATE OR REPLACE `tbl_bookmark` SET `id` = ?,`title` = ?,`url` = ?,`icon` = ? WHERE `id` = ?";
            }

            protected void bindBookmarkUpdate(SupportSQLiteStatement statement, BookmarkEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
                if (entity.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.url);
                }
                if (entity.icon == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.icon);
                }
                statement.bindLong(5, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindBookmarkUpdate(statement, ((BookmarkEntity)entity));
            }
        };
        this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Nine positions: the eight columns, then id again for WHERE.
                return "UPDATE OR REPLACE `tbl_downloads` SET `id` = ?,`downloadId` = ?,`filename` = ?,`downloadUrl` = ?,`filePath` = ?,`cookie1` = ?,`cookie2` = ?,`userAgent` = ? WHERE `id` = ?";
            }

            protected void bindDownloadUpdate(SupportSQLiteStatement statement, DownloadEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
                statement.bindLong(2, entity.downloadId);
                if (entity.filename == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.filename);
                }
                if (entity.downloadUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.downloadUrl);
                }
                if (entity.filePath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.filePath);
                }
                if (entity.cookie1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.cookie1);
                }
                if (entity.cookie2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.cookie2);
                }
                if (entity.userAgent == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.userAgent);
                }
                statement.bindLong(9, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindDownloadUpdate(statement, ((DownloadEntity)entity));
            }
        };
        this.__updateAdapterOfHistoryEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // History update: id at 1 and 4, with title and url between.
                return "UPDATE OR REPLACE `tbl_history` SET `id` = ?,`title` = ?,`url` = ? WHERE `id` = ?";
            }

            protected void bindHistoryUpdate(SupportSQLiteStatement statement, HistoryEntity entity
            ) {
                statement.bindLong(1, ((long)entity.id));
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
                if (entity.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.url);
                }
                statement.bindLong(4, ((long)entity.id));
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindHistoryUpdate(statement, ((HistoryEntity)entity));
            }
        };
        // The shared statements below each hold a fixed query with at most one parameter; acquire
        // compiles it on first use.
        this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // No WHERE clause: every history row is removed.
                String _query = "DELETE FROM tbl_history";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteDownloadByDownloadId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Matches the downloadId column, not the id primary key, so every row with that
                // downloadId is removed.
                String _query = "DELETE FROM tbl_downloads WHERE downloadId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRecentTabAt = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Matches tabIndex, so all rows sharing that index are removed; remaining tabs
                // keep their indexes and nothing is renumbered.
                String _query = "DELETE FROM tbl_recent_tab WHERE tabIndex=?";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyList(

    ) {
        return Collections.emptyList();
    }

    @Override
    public void deleteBookmarks(BookmarkEntity...bookmarkEntities
    ) {
        // Room's check that this blocking call is not made from a context belonging to a
        // suspending transaction; the same check opens every method below.
        this.__db.assertNotSuspendingTransaction();
        // The whole batch runs in one transaction: if any delete throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every delete already made.
        this.__db.beginTransaction();
        try {
            // handleMultiple binds each entity's id and runs the delete once per entity; the total
            // count of removed rows it returns is dropped.
            this.__deletionAdapterOfBookmarkEntity.handleMultiple(bookmarkEntities)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is always closed; it commits only
            // when marked successful.
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteDownloadByDownloadId(long downloadId
    ) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction, and released in the outer
        // finally so it goes back for reuse even when the delete fails.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteDownloadByDownloadId.acquire();
        _stmt.bindLong(1, downloadId);
        try {
            // The transaction opens inside the outer try, so a failure while beginning or
            // executing still reaches the release below.
            this.__db.beginTransaction();
            try {
                // Example: downloadId 42 removes every tbl_downloads row whose downloadId is 42; a
                // value that matches nothing removes nothing and raises no error.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Releasing lets the next call reuse the compiled statement instead of compiling
            // another.
            this.__preparedStmtOfDeleteDownloadByDownloadId.release(_stmt)
            ;
        }
    }

    @Override
    public void deleteHistory(HistoryEntity...historyEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Rows are matched by id only, because the deletion adapter binds nothing else.
            this.__deletionAdapterOfHistoryEntity.handleMultiple(historyEntities)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteRecentTabAt(int tabIndex
    ) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteRecentTabAt.acquire();
        // Example: tabIndex 2 deletes the tab row stored with tabIndex 2, whatever its id.
        _stmt.bindLong(1, tabIndex);
        try {
            this.__db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of removed rows, which is ignored here;
                // zero is a valid outcome.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteRecentTabAt.release(_stmt)
            ;
        }
    }

    @Override
    public void deleteRecentTabs(RecentTab...recentTabs) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Removes by id; the tabIndex values of the remaining rows are left as they are.
            this.__deletionAdapterOfRecentTab.handleMultiple(recentTabs)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteScripts(ScriptEntity...scriptEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same all-or-nothing batch as the other deletes.
            this.__deletionAdapterOfScriptEntity.handleMultiple(scriptEntities)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearHistory() {
        this.__db.assertNotSuspendingTransaction();
        // No parameters to bind; the shared statement runs as compiled.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearHistory.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Runs inside a transaction like the other writes, so a failure leaves the history
                // untouched.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearHistory.release(_stmt)
            ;
        }
    }

    @Override
    public DownloadEntity getDownloadByDownloadId(long downloadId
    ) {
        // Pooled query object sized for one argument; it must be released after use, which the
        // finally below does after the cursor is closed.
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire("SELECT * FROM tbl_downloads WHERE downloadId=? LIMIT 1", 1);
        // bindLong writes downloadId into position 1, the only placeholder in the query.
        _statement.bindLong(1, downloadId);
        this.__db.assertNotSuspendingTransaction();
        final DownloadEntity _result;
        // false means the cursor is used directly rather than copied first, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before reading; a missing column throws
            // IllegalArgumentException rather than reading a wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCookie1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie1");
            final int _cursorIndexOfCookie2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie2");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            // LIMIT 1 gives at most one row; with no matching downloadId the result is null, so
            // callers must check for null.
            if (_cursor.moveToFirst()) {
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final String _tmpFilename;
                // Each nullable text column is checked with isNull first so that SQL NULL comes
                // back as Java null.
                if (_cursor.isNull(_cursorIndexOfFilename)) {
                    _tmpFilename = null;
                } else {
                    _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                }
                final String _tmpDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                final String _tmpFilePath;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                final String _tmpCookie1;
                if (_cursor.isNull(_cursorIndexOfCookie1)) {
                    _tmpCookie1 = null;
                } else {
                    _tmpCookie1 = _cursor.getString(_cursorIndexOfCookie1);
                }
                final String _tmpCookie2;
                if (_cursor.isNull(_cursorIndexOfCookie2)) {
                    _tmpCookie2 = null;
                } else {
                    _tmpCookie2 = _cursor.getString(_cursorIndexOfCookie2);
                }
                final String _tmpUserAgent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUserAgent = null;
                } else {
                    _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                // The constructor takes no id, so the stored key is copied in afterwards; the
                // delete and update adapters rely on this id to find the row.
                _result = new DownloadEntity(_tmpDownloadId,_tmpFilename,_tmpDownloadUrl,_tmpFilePath,_tmpCookie1,_tmpCookie2,_tmpUserAgent);
                _result.id = _cursor.getLong(_cursorIndexOfId);
            } else {
                _result = null;
            }
        } finally {
            // The cursor is closed before the query is released back to its pool, and both happen
            // even when reading throws.
            _cursor.close();
            _statement.release();
        }
        // Returned after cleanup; the entity no longer depends on the closed cursor.
        return _result;
    }

    @Override
    public BookmarkEntity getBookmarkByUrl(String url
    ) {
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire("SELECT * FROM tbl_bookmark WHERE url=?", 1);
        // A null url binds SQL NULL, and url=NULL is never true in SQL, so a null url finds no row
        // and the method returns null.
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }
        this.__db.assertNotSuspendingTransaction();
        final BookmarkEntity _result;
        // Same cursor setup as getDownloadByDownloadId: the cursor is used directly, with no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            // There is no LIMIT or ORDER BY: if several bookmarks share a url, the first row the
            // cursor yields is returned, and SQLite does not fix which one that is.
            if (_cursor.moveToFirst()) {
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                // id is set after construction, as in the other readers.
                _result = new BookmarkEntity(_tmpTitle,_tmpUrl,_tmpIcon);
                _result.id = _cursor.getLong(_cursorIndexOfId);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public List<HistoryEntity> getHistory() {
        // Highest id first, so with ids that grow as rows are added, the most recently added
        // entries come first.
        final String _sql = "SELECT * FROM tbl_history ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // No bind step: the query has no parameters, so the pooled statement is acquired with zero
        // arguments.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            // Capacity starts at the row count so the list does not regrow; an empty table gives
            // an empty list, never null.
            final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and stops
            // after the last.
            while (_cursor.moveToNext()) {
                final HistoryEntity _item;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item = new HistoryEntity(_tmpTitle,_tmpUrl);
                // Each HistoryEntity gets its stored id so that deleteHistory can match it later.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            // The list is complete before return, and the finally still closes the cursor and
            // releases the query before the caller receives it.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RecentTab getRecentTabAt(int tabIndex
    ) {
        // tabIndex is matched as a stored value, not a list position; with no LIMIT, if several
        // rows share the index, the first row the cursor yields is used.
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire("SELECT * FROM tbl_recent_tab WHERE tabIndex=?", 1);
        _statement.bindLong(1, tabIndex);
        this.__db.assertNotSuspendingTransaction();
        final RecentTab _result;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTabIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tabIndex");
            final int _cursorIndexOfCurrentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTitle");
            final int _cursorIndexOfCurrentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUrl");
            final int _cursorIndexOfIsInIncognito = CursorUtil.getColumnIndexOrThrow(_cursor, "isInIncognito");
            final int _cursorIndexOfDesktopMode = CursorUtil.getColumnIndexOrThrow(_cursor, "desktopMode");
            final int _cursorIndexOfCloseOnBack = CursorUtil.getColumnIndexOrThrow(_cursor, "closeOnBack");
            final int _cursorIndexOfBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes");
            // No match yields null, so callers must handle a missing tab.
            if (_cursor.moveToFirst()) {
                final int _tmpTabIndex;
                _tmpTabIndex = _cursor.getInt(_cursorIndexOfTabIndex);
                final String _tmpCurrentTitle;
                if (_cursor.isNull(_cursorIndexOfCurrentTitle)) {
                    _tmpCurrentTitle = null;
                } else {
                    _tmpCurrentTitle = _cursor.getString(_cursorIndexOfCurrentTitle);
                }
                final String _tmpCurrentUrl;
                if (_cursor.isNull(_cursorIndexOfCurrentUrl)) {
                    _tmpCurrentUrl = null;
                } else {
                    _tmpCurrentUrl = _cursor.getString(_cursorIndexOfCurrentUrl);
                }
                final boolean _tmpIsInIncognito;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInIncognito);
                // Any non-zero integer reads as true: 1 becomes true and 0 becomes false.
                _tmpIsInIncognito = _tmp != 0;
                final boolean _tmpDesktopMode;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDesktopMode);
                _tmpDesktopMode = _tmp_1 != 0;
                final boolean _tmpCloseOnBack;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCloseOnBack);
                _tmpCloseOnBack = _tmp_2 != 0;
                final byte[] _tmpBytes;
                if (_cursor.isNull(_cursorIndexOfBytes)) {
                    _tmpBytes = null;
                } else {
                    _tmpBytes = _cursor.getBlob(_cursorIndexOfBytes);
                }
                // Constructor arguments follow the RecentTab column order minus id, which is set
                // on the next line.
                _result = new RecentTab(_tmpTabIndex,_tmpCurrentTitle,_tmpCurrentUrl,_tmpIsInIncognito,_tmpDesktopMode,_tmpCloseOnBack,_tmpBytes);
                _result.id = _cursor.getLong(_cursorIndexOfId);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public List<RecentTab> getRecentTabs() {
        // No ORDER BY, so rows come in whatever order SQLite returns; callers that need tabIndex
        // order must sort the list.
        final String _sql = "SELECT * FROM tbl_recent_tab";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTabIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tabIndex");
            final int _cursorIndexOfCurrentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTitle");
            final int _cursorIndexOfCurrentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUrl");
            final int _cursorIndexOfIsInIncognito = CursorUtil.getColumnIndexOrThrow(_cursor, "isInIncognito");
            final int _cursorIndexOfDesktopMode = CursorUtil.getColumnIndexOrThrow(_cursor, "desktopMode");
            final int _cursorIndexOfCloseOnBack = CursorUtil.getColumnIndexOrThrow(_cursor, "closeOnBack");
            final int _cursorIndexOfBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes");
            final List<RecentTab> _result = new ArrayList<RecentTab>(_cursor.getCount());
            // Each loop step reads one row into a new RecentTab, with the blob column returned as
            // a byte array.
            while (_cursor.moveToNext()) {
                final RecentTab _item;
                final int _tmpTabIndex;
                _tmpTabIndex = _cursor.getInt(_cursorIndexOfTabIndex);
                final String _tmpCurrentTitle;
                if (_cursor.isNull(_cursorIndexOfCurrentTitle)) {
                    _tmpCurrentTitle = null;
                } else {
                    _tmpCurrentTitle = _cursor.getString(_cursorIndexOfCurrentTitle);
                }
                final String _tmpCurrentUrl;
                if (_cursor.isNull(_cursorIndexOfCurrentUrl)) {
                    _tmpCurrentUrl = null;
                } else {
                    _tmpCurrentUrl = _cursor.getString(_cursorIndexOfCurrentUrl);
                }
                final boolean _tmpIsInIncognito;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInIncognito);
                _tmpIsInIncognito = _tmp != 0;
                final boolean _tmpDesktopMode;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDesktopMode);
                _tmpDesktopMode = _tmp_1 != 0;
                final boolean _tmpCloseOnBack;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCloseOnBack);
                _tmpCloseOnBack = _tmp_2 != 0;
                final byte[] _tmpBytes;
                if (_cursor.isNull(_cursorIndexOfBytes)) {
                    _tmpBytes = null;
                } else {
                    _tmpBytes = _cursor.getBlob(_cursorIndexOfBytes);
                }
                // Built the same way as in getRecentTabAt: one RecentTab per row, with id set
                // afterwards.
                _item = new RecentTab(_tmpTabIndex,_tmpCurrentTitle,_tmpCurrentUrl,_tmpIsInIncognito,_tmpDesktopMode,_tmpCloseOnBack,_tmpBytes);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ScriptEntity> getScripts() {
        // Highest id first, the same order getHistory uses.
        final String _sql = "SELECT * FROM tbl_scripts ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
            final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
            // Sized to the row count; an empty table gives an empty list.
            final List<ScriptEntity> _result = new ArrayList<ScriptEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ScriptEntity _item;
                final String _tmpDomain;
                if (_cursor.isNull(_cursorIndexOfDomain)) {
                    _tmpDomain = null;
                } else {
                    _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                }
                final String _tmpScript;
                if (_cursor.isNull(_cursorIndexOfScript)) {
                    _tmpScript = null;
                } else {
                    _tmpScript = _cursor.getString(_cursorIndexOfScript);
                }
                // Domain and script go to the constructor, and id is set from the row afterwards.
                _item = new ScriptEntity(_tmpDomain,_tmpScript);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one download and returns its row id; replace on conflict means an existing clashing
     * row is removed first.
     */
    @Override
    public long insertDownload(DownloadEntity _entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId gives the rowid SQLite reports for the written row; the value is
            // held until the transaction is marked successful.
            long _result = this.__insertionAdapterOfDownloadEntity.insertAndReturnId(_entity);
            this.__db.setTransactionSuccessful();
            // Returning from inside try still runs the finally, so endTransaction commits before
            // the caller sees the id.
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertBookmark(BookmarkEntity bookmarkEntity
    ) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // INSERT OR IGNORE: a bookmark that clashes with an existing row is skipped with no
            // error, so this method cannot tell the caller whether it was stored.
            this.__insertionAdapterOfBookmarkEntity.insert(bookmarkEntity)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertBookmarks(List<BookmarkEntity> bookmarkEntities
    ) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction; an ignored conflict skips only that
            // bookmark, and the rest are still written.
            this.__insertionAdapterOfBookmarkEntity.insert(bookmarkEntities)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertHistory(HistoryEntity...historyEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every entity in the array is inserted under one transaction; a thrown error rolls
            // back all of them.
            this.__insertionAdapterOfHistoryEntity.insert(historyEntities)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertRecentTabs(RecentTab...recentTabs) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each tab row is written with replace on conflict, all within one transaction.
            this.__insertionAdapterOfRecentTab.insert(recentTabs)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertScripts(ScriptEntity...scriptEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Scripts are written in one batch with the same rollback on failure.
            this.__insertionAdapterOfScriptEntity.insert(scriptEntities)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateRecentTabs(RecentTab...recentTabs) {
        this.__db.assertNotSuspendingTransaction();
        // All tabs are updated in one transaction, so on failure none of the matching rows change.
        this.__db.beginTransaction();
        try {
            // Rows are found by id; a tab whose id is not in the table is skipped, not inserted.
            this.__updateAdapterOfRecentTab.handleMultiple(recentTabs)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateScripts(ScriptEntity...scriptEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same as updateRecentTabs: scripts are matched by id, and missing ones are skipped.
            this.__updateAdapterOfScriptEntity.handleMultiple(scriptEntities)
            ;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
