package tabrestore;

import java.util.ArrayList;

/** Receives the tabs saved in tbl_recent_tab, read by {@link TabRestoreTask}. */
public interface TabRestoreCallback {
    void onTabsRestored(ArrayList tabs);
}
