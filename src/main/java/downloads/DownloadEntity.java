/*
 * Each instance is one download row. save() inserts it through BrowserDatabase's default DAO, and
 * restartDownload in the browser view reads it back by downloadId.
 */
package downloads;

import fast.browser.database.BrowserDatabase;

/** A web download of tbl_downloads: the DownloadManager id with what is needed to restart it. */
public class DownloadEntity {
    /**
     * Not set by the constructor; it stays 0 unless assigned.
     */
    public long id;
    public long downloadId;
    public String filename;
    public String downloadUrl;
    public String filePath;
    /**
     * restartDownload puts cookie1 and cookie2 where enqueueDownload reads the Cookie header.
     * cookie1 wins, and cookie2 is used only when cookie1 is null.
     */
    public String cookie1;
    public String cookie2;
    public String userAgent;

    public DownloadEntity(long downloadId, String filename, String downloadUrl, String filePath, String cookie1, String cookie2, String userAgent) {
        this.downloadId = downloadId;
        this.filename = filename;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
        this.cookie1 = cookie1;
        this.cookie2 = cookie2;
        this.userAgent = userAgent;
    }

    public void save() {
        BrowserDatabase.getDefaultDao().insertDownload(this);
    }
}
