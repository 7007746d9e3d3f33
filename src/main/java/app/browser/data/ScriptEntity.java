package app.browser.data;

import fast.browser.database.BrowserDatabase;

/** A user script of tbl_scripts, run on the pages of its domain. */
public class ScriptEntity {
    public long id;
    public String domain;
    public String script;

    public ScriptEntity(String domain, String script) {
        this.domain = domain;
        this.script = script;
    }

    public void insert() {
        BrowserDatabase.getDefaultDao().insertScripts(this);
    }

    public void update() {
        BrowserDatabase.getDefaultDao().updateScripts(this);
    }

    public void delete() {
        BrowserDatabase.getDefaultDao().deleteScripts(this);
    }
}
