/*
 * Declares the storage operations for browsing history, bookmarks, per-domain scripts, recent tabs
 * and downloads, which BrowserDaoImpl runs against SQLite tables. Varargs and list writes are
 * applied as one batch. Single-row lookups return null when nothing matches, and list reads return
 * an empty list rather than null.
 */
package app.browser.data;

import java.util.List;

import browsing.BookmarkEntity;
import browsing.HistoryEntity;
import downloads.DownloadEntity;

public interface BrowserDao {
    void insertHistory(HistoryEntity... historyEntities);

    void insertBookmark(BookmarkEntity bookmarkEntity);

    void insertBookmarks(List<BookmarkEntity> bookmarkEntities);

    void insertScripts(ScriptEntity... scriptEntities);

    void deleteHistory(HistoryEntity... historyEntities);

    void deleteBookmarks(BookmarkEntity... bookmarkEntities);

    void deleteScripts(ScriptEntity... scriptEntities);

    List<HistoryEntity> getHistory();

    void clearHistory();

    List<ScriptEntity> getScripts();

    BookmarkEntity getBookmarkByUrl(String url);

    void insertRecentTabs(RecentTab... recentTabs);

    List<RecentTab> getRecentTabs();

    void deleteRecentTabs(RecentTab... recentTabs);

    /**
     * Looks up by the stored tabIndex value, not by position in the list from getRecentTabs.
     */
    RecentTab getRecentTabAt(int tabIndex);

    void deleteRecentTabAt(int tabIndex);

    void updateRecentTabs(RecentTab... recentTabs);

    void updateScripts(ScriptEntity... scriptEntities);

    long insertDownload(DownloadEntity downloadEntity);

    DownloadEntity getDownloadByDownloadId(long downloadId);

    void deleteDownloadByDownloadId(long downloadId);

}
