/*
 * A history row holding a title and a url. save and delete pass this object to BrowserDatabase's
 * default DAO on the calling thread.
 */
package browsing;

import fast.browser.database.BrowserDatabase;

/** A visited page of tbl_history (one row per url). */
public class HistoryEntity {
    public long id;
    public String title;
    public String url;

    public HistoryEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Runs synchronously, so it is meant to be called off the main thread.
     */
    public void save() {
        BrowserDatabase.getDefaultDao().insertHistory(this);
    }

    public void delete() {
        BrowserDatabase.getDefaultDao().deleteHistory(this);
    }
}
