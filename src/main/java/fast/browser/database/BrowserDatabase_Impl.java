/*
 * Implements the browser's Room database at schema version 1, with five tables: history,
 * bookmarks, downloads, per-domain scripts and recent tabs. Room's open helper drives the
 * delegate. On a new file it creates the tables, indexes and identity row. On every open it checks
 * each table against the expected layout, then stores the connection and starts the invalidation
 * tracker. The tracker watches the same five table names so observers hear of writes, one lazily
 * built DAO is shared by all callers, and clearAllTables empties every table in one transaction
 * before compacting the file.
 */
package fast.browser.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.browser.data.BrowserDao;
import app.browser.data.BrowserDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class BrowserDatabase_Impl extends BrowserDatabase {
    /**
     * Volatile so that the unlocked read in getDao sees a fully built DAO published by another
     * thread.
     */
    private volatile BrowserDao daoInstance;

    @Override
    public BrowserDao getDao() {
        // The fast path skips the lock once the DAO exists; the second null check inside the lock
        // stops two racing threads from each building a DAO, so every caller gets the same
        // instance.
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized(this) {
                if(daoInstance == null) {
                    daoInstance = new BrowserDaoImpl(this);
                }
                return daoInstance;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the listed tables are watched for changes; an entity table left out of this list
        // would never notify observers of writes to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_history","tbl_bookmark","tbl_downloads","tbl_scripts","tbl_recent_tab");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is compared with the file's stored user version to decide whether to create,
        // migrate or simply open the database.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The history table is created before its unique index. The index lets at most one
                // row hold a given non-null url, while SQLite still treats several null urls as
                // distinct.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_history_url` ON `tbl_history` (`url`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadId` INTEGER NOT NULL, `filename` TEXT, `downloadUrl` TEXT, `filePath` TEXT, `cookie1` TEXT, `cookie2` TEXT, `userAgent` TEXT)");
                // In the same way, each downloadId may appear in only one downloads row; an insert
                // that repeats one violates the unique constraint.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_downloads_downloadId` ON `tbl_downloads` (`downloadId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_scripts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `domain` TEXT, `script` TEXT)");
                // tabIndex and the three flag columns are NOT NULL integers, so every insert must
                // supply them; bytes is a nullable BLOB.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_recent_tab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabIndex` INTEGER NOT NULL, `currentTitle` TEXT, `currentUrl` TEXT, `isInIncognito` INTEGER NOT NULL, `desktopMode` INTEGER NOT NULL, `closeOnBack` INTEGER NOT NULL, `bytes` BLOB)");
                // The single row with fixed id 42 holds the identity hash, and INSERT OR REPLACE
                // keeps it to one row. Later opens compare this hash with the one passed to the
                // helper, which catches a schema change made without a version bump.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5fe7299aee3fa634d95bc1e36c5efdb2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when the open helper decides on a destructive migration. Every table is
                // dropped, not only changed ones, so all stored history, bookmarks, downloads,
                // scripts and tabs are gone before the callbacks are told.
                _db.execSQL("DROP TABLE IF EXISTS `tbl_history`");
                _db.execSQL("DROP TABLE IF EXISTS `tbl_bookmark`");
                _db.execSQL("DROP TABLE IF EXISTS `tbl_downloads`");
                _db.execSQL("DROP TABLE IF EXISTS `tbl_scripts`");
                _db.execSQL("DROP TABLE IF EXISTS `tbl_recent_tab`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Fires after the tables of a brand-new file exist, so callbacks can already write
                // into them.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker set up before user
                // callbacks run, so the tracker is ready if a callback queries or writes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes any leftover FTS sync triggers after a migration; this schema declares
                // no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Tables are checked in a fixed order and the first mismatch returns at once, so the
            // message names only that table, with its expected and found layouts side by side.
            // Success is returned only when all five match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(3);
                // The arguments are name, type affinity, not-null flag and primary-key position:
                // id is the first key column (1) and not null, while title and url are nullable
                // non-key columns (0).
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsHistory.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(1);
                // Must match the CREATE UNIQUE INDEX above in name, unique flag, column and
                // ascending order; any difference fails validation on every open.
                _indicesHistory.add(new TableInfo.Index("index_tbl_history_url", true, Arrays.asList("url"), Arrays.asList("ASC")));
                final TableInfo _infoHistory = new TableInfo("tbl_history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                // Reads the table's real columns, foreign keys and indices from the open file; a
                // missing table reads back with no columns and so never equals the expected
                // layout.
                final TableInfo _existingHistory = TableInfo.read(_db, "tbl_history");
                if (!_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_history(fast.browser.itemClass.HistoryItem).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }
                // Bookmarks have no index and no foreign key, so both expected sets are empty.
                final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(4);
                _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBookmark.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookmark = new TableInfo("tbl_bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
                final TableInfo _existingBookmark = TableInfo.read(_db, "tbl_bookmark");
                if (!_infoBookmark.equals(_existingBookmark)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_bookmark(fast.browser.itemClass.BookmarkItem).\n"
                            + " Expected:\n" + _infoBookmark + "\n"
                            + " Found:\n" + _existingBookmark);
                }
                final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(8);
                _columnsDownloads.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // downloadId is marked not null to match its INTEGER NOT NULL declaration; the
                // text columns after it are nullable.
                _columnsDownloads.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, 1));
                _columnsDownloads.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, 1));
                _columnsDownloads.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
                _columnsDownloads.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                _columnsDownloads.put("cookie1", new TableInfo.Column("cookie1", "TEXT", false, 0, null, 1));
                _columnsDownloads.put("cookie2", new TableInfo.Column("cookie2", "TEXT", false, 0, null, 1));
                _columnsDownloads.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(1);
                // Mirrors the unique downloadId index created along with the table.
                _indicesDownloads.add(new TableInfo.Index("index_tbl_downloads_downloadId", true, Arrays.asList("downloadId"), Arrays.asList("ASC")));
                final TableInfo _infoDownloads = new TableInfo("tbl_downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
                final TableInfo _existingDownloads = TableInfo.read(_db, "tbl_downloads");
                if (!_infoDownloads.equals(_existingDownloads)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_downloads(fast.browser.downloads.DownloadModel).\n"
                            + " Expected:\n" + _infoDownloads + "\n"
                            + " Found:\n" + _existingDownloads);
                }
                final HashMap<String, TableInfo.Column> _columnsScripts = new HashMap<String, TableInfo.Column>(3);
                _columnsScripts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsScripts.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, 1));
                _columnsScripts.put("script", new TableInfo.Column("script", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScripts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScripts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScripts = new TableInfo("tbl_scripts", _columnsScripts, _foreignKeysScripts, _indicesScripts);
                final TableInfo _existingScripts = TableInfo.read(_db, "tbl_scripts");
                if (!_infoScripts.equals(_existingScripts)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_scripts(fast.browser.database.ScriptItem).\n"
                            + " Expected:\n" + _infoScripts + "\n"
                            + " Found:\n" + _existingScripts);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentTab = new HashMap<String, TableInfo.Column>(8);
                _columnsRecentTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // tabIndex and the three flag columns are not null to match their declarations;
                // only the title, url and bytes columns may hold null.
                _columnsRecentTab.put("tabIndex", new TableInfo.Column("tabIndex", "INTEGER", true, 0, null, 1));
                _columnsRecentTab.put("currentTitle", new TableInfo.Column("currentTitle", "TEXT", false, 0, null, 1));
                _columnsRecentTab.put("currentUrl", new TableInfo.Column("currentUrl", "TEXT", false, 0, null, 1));
                _columnsRecentTab.put("isInIncognito", new TableInfo.Column("isInIncognito", "INTEGER", true, 0, null, 1));
                _columnsRecentTab.put("desktopMode", new TableInfo.Column("desktopMode", "INTEGER", true, 0, null, 1));
                _columnsRecentTab.put("closeOnBack", new TableInfo.Column("closeOnBack", "INTEGER", true, 0, null, 1));
                _columnsRecentTab.put("bytes", new TableInfo.Column("bytes", "BLOB", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentTab = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentTab = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentTab = new TableInfo("tbl_recent_tab", _columnsRecentTab, _foreignKeysRecentTab, _indicesRecentTab);
                final TableInfo _existingRecentTab = TableInfo.read(_db, "tbl_recent_tab");
                if (!_infoRecentTab.equals(_existingRecentTab)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_recent_tab(fast.browser.database.RecentTab).\n"
                            + " Expected:\n" + _infoRecentTab + "\n"
                            + " Found:\n" + _existingRecentTab);
                }
                // All five tables matched, so the open continues with no error message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5fe7299aee3fa634d95bc1e36c5efdb2", "319b45faa939c74cf36d8595f35401d5");
        // The SQLite configuration combines the database name from the Room configuration with
        // this callback. The configured factory builds the helper, and the file is not opened
        // until a readable or writable database is first requested.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction: if any of them throws, endTransaction runs
            // without the success mark and every table keeps its rows.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tbl_history`");
            _db.execSQL("DELETE FROM `tbl_bookmark`");
            _db.execSQL("DELETE FROM `tbl_downloads`");
            _db.execSQL("DELETE FROM `tbl_scripts`");
            _db.execSQL("DELETE FROM `tbl_recent_tab`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves write-ahead-log content into the main file, and closing
            // the cursor releases it at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open, for example when this is called from inside one. Otherwise it
            // rebuilds the file to give back the space the deleted rows used.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No auto-migrations are defined, so this list is always empty, and the next method requires
     * no spec classes.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> autoMigrations = new ArrayList<Migration>();
        return autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to the converter classes it requires, taken from
        // BrowserDaoImpl.emptyList(); Room checks at startup that each listed class was supplied
        // to the builder.
        _typeConvertersMap.put(BrowserDao.class, BrowserDaoImpl.emptyList());
        return _typeConvertersMap;
    }
}
