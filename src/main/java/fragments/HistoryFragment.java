/*
 * Shows the address box and the stored history list, and routes the chosen address either to the
 * current tab or to a new tab. setup must run before the view is created, because onViewCreated
 * reads back and url to decide whether to prefill the box. Typing plus GO, the go button and a tap
 * on a history row all lead to open(). open() removes the fragment and then either loads the
 * address in the current tab's WebView or asks MainActivity for a new tab. A long press on a row
 * deletes that entry and reloads the whole list from the database.
 */
package fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChangeObserver;
import app.util.AppPrefs;
import app.util.BrowserUtils;
import browsing.HistoryEntity;
import fast.browser.activity.MainActivity;
import fast.browser.database.BrowserDatabase;
import fast.browser.views.NightModeEditText;
import photo.video.instasaveapp.R;

/**
 * The address screen over the tabs: an address/search box and the visited pages (tbl_history).
 * Opened from a tab's title (back = true: the address goes to that tab) or from the menu (a new tab).
 */
public class HistoryFragment extends Fragment {
    /**
     * Chooses where open() sends the address: true loads it in the current tab, false opens a new
     * tab.
     */
    private boolean back;
    private String url;
    private NightModeEditText addressInput;
    private ChangeObserver adapter;

    /**
     * Returns the fragment itself so it can be chained where it is built.
     */
    public HistoryFragment setup(boolean back, String url) {
        this.back = back;
        this.url = url;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(AppPrefs.isNightMode() ? BrowserUtils.COLOR_DARK_SURFACE : BrowserUtils.COLOR_WHITE);
        addressInput = view.findViewById(R.id.address_input);
        // The box is prefilled only for a real page of the current tab; selectAll lets the first
        // keystroke replace the whole address.
        if (back && !TextUtils.isEmpty(url) && !"about:blank".equals(url)) {
            addressInput.setText(url);
            addressInput.selectAll();
        }
        addressInput.setOnEditorActionListener((v, actionId, event) -> {
            // Soft keyboards report IME_ACTION_GO with a null event, so the null check lets the
            // hardware Enter branch run only when a key event exists.
            if (actionId == EditorInfo.IME_ACTION_GO || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                submit(String.valueOf(addressInput.getText()));
                return true;
            }
            return false;
        });
        view.findViewById(R.id.address_go).setOnClickListener(v -> submit(String.valueOf(addressInput.getText())));
        view.findViewById(R.id.history_close).setOnClickListener(v -> close());
        RecyclerView list = view.findViewById(R.id.history_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the title, or the url when the title is empty; tapping it opens the url.
        adapter = ChangeObserver.create().register(R.layout.list_history_item, HistoryEntity.class, (item, holder) -> {
            HistoryEntity entry = (HistoryEntity) item;
            holder.setText(R.id.title_text, TextUtils.isEmpty(entry.title) ? entry.url : entry.title)
                    .setText(R.id.url_text, entry.url)
                    .setOnClickListener(R.id.view_layout, v -> open(entry.url))
                    .setOnLongClickListener(R.id.view_layout, v -> {
                        entry.delete();
                        // After the delete the list is reread from the table rather than edited in
                        // place, so it matches what is stored.
                        adapter.setItems(BrowserDatabase.getDefaultDao().getHistory());
                        return true;
                    });
        }).attachTo(list);
        adapter.setItems(BrowserDatabase.getDefaultDao().getHistory());
    }

    /** An address opens as it is (https added when it has no scheme); any other text is searched. */
    private void submit(String text) {
        text = text.trim();
        if (TextUtils.isEmpty(text)) return;
        if (Patterns.WEB_URL.matcher(text).matches() && !text.contains(" ")) {
            open(Uri.parse(text).getScheme() == null ? "https://" + text : text);
        } else {
            open(AppPrefs.getSearchEngine() + Uri.encode(text));
        }
    }

    private void open(String address) {
        // The activity is fetched before close() removes the fragment, and is then used to load
        // the address.
        MainActivity activity = (MainActivity) requireActivity();
        close();
        if (back) {
            activity.getCurrentTab().webView.loadUrl(address);
        } else {
            activity.addTab(address, false, null, false, false, null);
        }
    }

    private void close() {
        BrowserUtils.removeFragment((AppCompatActivity) requireActivity(), this);
    }
}
