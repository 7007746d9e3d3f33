package browsing;

import fast.browser.database.BrowserDatabase;

/** A bookmark of tbl_bookmark; icon is the path of the saved favicon. */
public class BookmarkEntity {
    public long id;
    public String title;
    public String url;
    public String icon;

    public BookmarkEntity(String title, String url, String icon) {
        this.title = title;
        this.url = url;
        this.icon = icon;
    }

    public void save() {
        BrowserDatabase.getDefaultDao().insertBookmark(this);
    }

    public void delete() {
        BrowserDatabase.getDefaultDao().deleteBookmarks(this);
    }
}
