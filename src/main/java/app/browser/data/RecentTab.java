/*
 * One row of the recent-tabs table: a tab's index, title, url, incognito, desktop and
 * close-on-back flags, plus a byte array. insert, update and delete each pass this object to
 * BrowserDatabase's default DAO on the calling thread.
 */
package app.browser.data;

import fast.browser.database.BrowserDatabase;

/** A tab saved in tbl_recent_tab, reopened at the next start. */
public class RecentTab {
    /**
     * The constructor leaves this at 0; only the DAO calls work with it.
     */
    public long id;
    public int tabIndex;
    public String currentTitle;
    public String currentUrl;
    public boolean isInIncognito;
    public boolean desktopMode;
    public boolean closeOnBack;
    public byte[] bytes;

    public RecentTab(int tabIndex, String currentTitle, String currentUrl, boolean isInIncognito, boolean desktopMode, boolean closeOnBack, byte[] bytes) {
        this.tabIndex = tabIndex;
        this.currentTitle = currentTitle;
        this.currentUrl = currentUrl;
        this.isInIncognito = isInIncognito;
        this.desktopMode = desktopMode;
        this.closeOnBack = closeOnBack;
        this.bytes = bytes;
    }

    public void insert() {
        BrowserDatabase.getDefaultDao().insertRecentTabs(this);
    }

    public void update() {
        BrowserDatabase.getDefaultDao().updateRecentTabs(this);
    }

    public void delete() {
        BrowserDatabase.getDefaultDao().deleteRecentTabs(this);
    }
}
