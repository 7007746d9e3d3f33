/*
 * Builds the browser's settings dialogs on one AlertDialog builder whose theme follows night mode.
 * Each public show method fills a list or multi-choice dialog, and its click lambda forwards to a
 * private handler that writes the choice through AppPrefs and then reports a display label to the
 * optional StringResultCallback. In the home page and search engine dialogs the last, custom item
 * opens showTextInputDialog, and the typed text must pass URL validation before it is stored;
 * empty or invalid input shows a toast and stores nothing. The privacy dialog hands its checkbox
 * array to BrowserUtils.clearBrowsingData.
 */
package app.util;

import callback.StringResultCallback;
import base.BaseActivity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import android.util.Pair;

import fast.browser.views.NightModeEditText;
import fast.browser.views.ChoiceDialogListener;

import java.util.List;

import photo.video.instasaveapp.R;

public abstract class DialogHelper {

    private static void setChoiceChecked(boolean[] checked, DialogInterface dialog, int index, boolean isChecked) {
        // This is the same array passed to setMultiChoiceItems, so it holds the final ticks when
        // Yes is pressed.
        checked[index] = isChecked;
    }

    private static void confirmMultiChoice(boolean[] checked, BaseActivity activity, DialogInterface dialog, int which) {
        // Dialog and button index are unused; the flags are handed over in item order: history,
        // cookies, site, download, cache.
        BrowserUtils.clearBrowsingData(checked, activity, new ChoiceDialogListener(activity));
    }

    public static void showPrivacyOptions(BaseActivity activity) {
        // Initial ticks: history, cookies and site data on; downloads and cache off. The order
        // must match the item array below.
        final boolean[] checked = {true, true, true, false, false};
        createAlertBuilder(activity).setTitle(R.string.text_privacy)
                .setMultiChoiceItems(new String[]{activity.getString(R.string.text_history), activity.getString(R.string.text_cookies),
                        activity.getString(R.string.text_site), activity.getString(R.string.text_download),
                        activity.getString(R.string.text_cache)}, checked, (dialog, which, isChecked) ->
                        setChoiceChecked(checked, dialog, which, isChecked))
                .setPositiveButton(R.string.yes, (dialog, which) ->
                        confirmMultiChoice(checked, activity, dialog, which))
                .setNegativeButton(R.string.close, null).show();
    }

    private static void applyHomePage(BaseActivity activity, StringResultCallback callback, String text) {
        // Empty text is checked before URL validation, so the user gets the more specific toast.
        if (TextUtils.isEmpty(text)) {
            BrowserUtils.showToastRes(activity, R.string.empty_url);
        } else if (!URLUtil.isValidUrl(text)) {
            BrowserUtils.showToastRes(activity, R.string.invalid_url);
        } else {
            AppPrefs.setHomePageUrl(text);
            if (callback != null) {
                // Reports the custom label, not the URL itself.
                callback.onSuccess(activity.getString(R.string.custom_url));
            }
        }
    }

    private static void onHomePageChoice(StringResultCallback callback, String[] homePages,
                                         BaseActivity activity, DialogInterface dialog, int which) {
        // Index 0 (default) stores null and index 1 stores about:blank; index 2, the custom item,
        // opens the text input instead of writing anything yet.
        if (which < 2) {
            String url = which == 0 ? null : "about:blank";
            AppPrefs.setHomePageUrl(url);
            if (callback != null) {
                callback.onSuccess(homePages[which]);
            }
        } else {
            // Prefills a sample URL; the typed text is cast to String and validated by
            // applyHomePage before anything is stored.
            showTextInputDialog(activity, "Custom Homepage", "https://www.google.com",
                    (StringResultCallback) text -> applyHomePage(activity, callback, (String) text));
        }
    }

    public static void showHomePageDialog(BaseActivity activity, StringResultCallback callback) {
        final String[] homePages = new String[]{activity.getString(R.string.default_value),
                activity.getString(R.string.blank_page), activity.getString(R.string.custom_url)};
        createAlertBuilder(activity).setTitle(R.string.set_home_page).setItems(homePages, (dialog, which) ->
                onHomePageChoice(callback, homePages, activity, dialog, which)).show();
    }

    public static AlertDialog.Builder createAlertBuilder(FragmentActivity activity) {
        // Light or dark style follows the cached night-mode flag at the moment the builder is
        // created.
        return new AlertDialog.Builder(activity, !AppPrefs.isNightMode() ? R.style.MyAlertDialog : R.style.MyDarkAlertDialog);
    }

    private static void applySearchEngineInput(BaseActivity activity, StringResultCallback callback, String text) {
        if (TextUtils.isEmpty(text)) {
            BrowserUtils.showToast(activity, activity.getString(R.string.empty_url));
        } else if (!URLUtil.isValidUrl(text)) {
            BrowserUtils.showToast(activity, activity.getString(R.string.invalid_url));
        } else {
            AppPrefs.setSearchEngine(text);
            if (callback != null) {
                callback.onSuccess(activity.getString(R.string.custom_engine));
            }
        }
    }

    private static void onSearchEngineChoice(StringResultCallback callback, String[] searchEngines,
                                             BaseActivity activity, DialogInterface dialog, int which) {
        // Positions below the engine list size map straight onto SEARCH_ENGINES and store that
        // engine's URL; the custom item opens input prefilled with the first engine's URL.
        if (which < BrowserUtils.SEARCH_ENGINES.size()) {
            AppPrefs.setSearchEngine(BrowserUtils.SEARCH_ENGINES.get(which).second);
            if (callback != null) {
                callback.onSuccess(searchEngines[which]);
            }
        } else {
            showTextInputDialog(activity, activity.getString(R.string.custom_engine),
                    BrowserUtils.SEARCH_ENGINES.get(0).second, text ->
                            applySearchEngineInput(activity, callback, (String) text));
        }
    }

    public static void showSearchEngineDialog(BaseActivity activity, StringResultCallback callback) {
        // Reads exactly five built-in engines, so SEARCH_ENGINES must hold at least five entries;
        // the custom label becomes the sixth item, at index 5.
        final String[] searchEngines = new String[]{BrowserUtils.SEARCH_ENGINES.get(0).first,
                BrowserUtils.SEARCH_ENGINES.get(1).first, BrowserUtils.SEARCH_ENGINES.get(2).first,
                BrowserUtils.SEARCH_ENGINES.get(3).first, BrowserUtils.SEARCH_ENGINES.get(4).first,
                activity.getString(R.string.custom_engine)};
        createAlertBuilder(activity).setTitle(R.string.search_engine).setItems(searchEngines, (d, w) ->
                onSearchEngineChoice(callback, searchEngines, activity, d, w)).show();
    }

    private static void onCustomTextConfirm(NightModeEditText editText, StringResultCallback callback, DialogInterface dialog, int which) {
        // Runs only on Yes, since Close has no listener; the text is passed on unvalidated, so
        // callers validate it themselves.
        String text = BrowserUtils.getTextString(editText);
        if (callback != null) {
            callback.onSuccess(text);
        }
    }

    public static void showTextInputDialog(BaseActivity activity, String title, String defaultText, StringResultCallback callback) {
        final LinearLayout linearLayout = new LinearLayout(activity);
        final NightModeEditText editText = new NightModeEditText(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 25 dp side margins, converted to pixels for the screen density.
        int px = (int) BrowserUtils.dpToPx(25.0F, activity);
        params.setMargins(px, 0, px, 0);
        linearLayout.addView(editText, params);
        // Select-all on focus together with the appended default lets the user replace the
        // prefilled value just by typing.
        editText.setSelectAllOnFocus(true);
        editText.append(defaultText);
        createAlertBuilder(activity).setView(linearLayout).setTitle(title)
                .setPositiveButton(R.string.yes, (dialog, which) -> onCustomTextConfirm(editText, callback, dialog, which))
                .setNegativeButton(R.string.close, null).show();
    }

    private static void onTextSizeChoice(StringResultCallback callback, String[] choices, DialogInterface dialog, int which) {
        // The list position is stored directly as the text size index, so the order of the options
        // defines what each stored index means.
        AppPrefs.setTextSizeIndex(which);
        if (callback != null) {
            callback.onSuccess(choices[which]);
        }
    }

    public static void showTextSizeDialog(BaseActivity activity, StringResultCallback callback) {
        // Raw List and Pair types force these casts; the labels of the first five pairs become the
        // options.
        final List textSizes = BrowserUtils.getTextSizeOptions();
        final String[] options = new String[]{(String) ((Pair) textSizes.get(0)).first,
                (String) ((Pair) textSizes.get(1)).first, (String) ((Pair) textSizes.get(2)).first,
                (String) ((Pair) textSizes.get(3)).first, (String) ((Pair) textSizes.get(4)).first};
        createAlertBuilder(activity).setTitle("Text Size").setItems(options, (dialog, which) ->
                onTextSizeChoice(callback, options, dialog, which)).show();
    }

    private static void onUrlBoxContentChoice(StringResultCallback callback, DialogInterface dialog, int which) {
        // The position in EXPORT_HEADERS is stored and cached as the URL box content index, and
        // the matching header is reported back.
        AppPrefs.setUrlBoxContentIndex(which);
        if (callback != null) {
            callback.onSuccess(BrowserUtils.EXPORT_HEADERS[which]);
        }
    }

    public static void showUrlBoxContentDialog(BaseActivity activity, StringResultCallback callback) {
        createAlertBuilder(activity).setTitle("URL Box Content").setItems(BrowserUtils.EXPORT_HEADERS, (dialog, which) ->
                onUrlBoxContentChoice(callback, dialog, which)).show();
    }
}
