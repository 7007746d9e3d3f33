/*
 * Copies the DAO's recent tabs into a new list on a worker thread, then hands that list to the
 * callback on the main thread; a failed read gives an empty list, never null.
 */
package tabrestore;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import fast.browser.database.BrowserDatabase;

/** Reads the saved tabs (tbl_recent_tab) off the main thread and hands them to the callback. */
public class TabRestoreTask extends AsyncTask<Void, Void, ArrayList> {
    private final TabRestoreCallback callback;

    public TabRestoreTask(Context context, TabRestoreCallback callback) {
        // The returned instance is not kept; the call runs on the constructing thread, before
        // doInBackground reaches the static DAO.
        BrowserDatabase.getInstance(context);
        this.callback = callback;
    }

    @Override
    protected ArrayList doInBackground(Void... voids) {
        try {
            return new ArrayList<>(BrowserDatabase.getDefaultDao().getRecentTabs());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(ArrayList tabs) {
        callback.onTabsRestored(tabs);
    }
}
