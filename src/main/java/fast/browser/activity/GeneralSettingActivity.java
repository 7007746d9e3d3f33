/*
 * Shows the general browser settings screen, with rows for homepage, search engine, text size and
 * user agent, each labelled with its current value. On creation the labels are filled from
 * AppPrefs and BrowserUtils lookup tables. Tapping a row opens a DialogHelper dialog, and its
 * callback writes the chosen label back into that row. Changing the text size also posts a
 * TextSizeChangedEvent on the default EventBus. The layout must be set before initViews, and
 * initViews must run before applyTheme, because both read views that initViews looks up.
 */
package fast.browser.activity;

import photo.video.instasaveapp.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import events.TextSizeChangedEvent;
import android.util.Pair;
import app.util.AppPrefs;
import app.util.BrowserUtils;
import app.util.DialogHelper;

import fast.browser.views.NightModeTextView;

import java.util.List;

public class GeneralSettingActivity extends BaseActivity implements View.OnClickListener {
    private NightModeTextView homepageText;
    private NightModeTextView searchEngineText;
    private NightModeTextView textSizeText;
    private NightModeTextView userAgentText;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;

    private void setHomepageText(String homepageText) {
        this.homepageText.setText(homepageText);
    }

    private void setSearchEngineText(String engineText) {
        this.searchEngineText.setText(engineText);
    }

    /**
     * Besides updating the label, posts the matching WebSettings.TextSize. The size comes from the
     * pair at AppPrefs' stored index, not from sizeText, so the event carries whatever index
     * AppPrefs holds when the dialog callback fires.
     */
    private void setTextSizeText(String sizeText) {
        this.textSizeText.setText(sizeText);
        // Tell listeners about the newly selected text size
        EventBus.getDefault().post(new TextSizeChangedEvent((WebSettings.TextSize) ((Pair) BrowserUtils.getTextSizeOptions().get(AppPrefs.getTextSizeIndex())).second));
    }

    private void setUserAgentText(String agentText) {
        this.userAgentText.setText(agentText);
    }

    /**
     * Needs setContentView to have run first, or every lookup returns null and the label updates
     * at the end throw.
     */
    public void initViews() {
        this.topLayout = findViewById(R.id.topLayout);
        this.bottomLayout = findViewById(R.id.bottomLayout);
        this.homepageText = findViewById(R.id.homepage_text);
        this.searchEngineText = findViewById(R.id.searchengine_text);
        this.textSizeText = findViewById(R.id.textsize_text);
        this.userAgentText = findViewById(R.id.user_agent_text);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.privacy_options_layout).setOnClickListener(this);
        findViewById(R.id.homepage_layout).setOnClickListener(this);
        findViewById(R.id.search_engine_layout).setOnClickListener(this);
        findViewById(R.id.text_size_layout).setOnClickListener(this);
        findViewById(R.id.user_agent_layout).setOnClickListener(this);
        refreshHomepage();
        refreshSearchEngine();
        // Each text-size option is a pair of display label (first) and WebSettings.TextSize
        // (second). Only the label is shown here, so no event is posted at startup.
        this.textSizeText.setText((CharSequence) ((Pair) BrowserUtils.getTextSizeOptions().get(AppPrefs.getTextSizeIndex())).first);
        this.userAgentText.setText(BrowserUtils.EXPORT_HEADERS[AppPrefs.getUrlBoxContentIndex()]);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        // Back leaves the screen, and every other id picks the dialog for its row. Ids with no
        // branch are ignored.
        if (id != R.id.back) {
            if (id == R.id.privacy_options_layout) {
                DialogHelper.showPrivacyOptions(this);
            } else if (id == R.id.homepage_layout) {
                DialogHelper.showHomePageDialog(this, homePage -> setHomepageText((String) homePage));
            } else if (id == R.id.search_engine_layout) {
                DialogHelper.showSearchEngineDialog(this, searchEngine -> setSearchEngineText((String) searchEngine));
            } else if (id == R.id.text_size_layout) {
                DialogHelper.showTextSizeDialog(this, textSize -> setTextSizeText((String) textSize));
            } else if (id == R.id.user_agent_layout) {
                DialogHelper.showUrlBoxContentDialog(this, userAgent -> setUserAgentText((String) userAgent));
            }
        } else {
            onBackPressed();
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_setting);
        initViews();
        applyTheme(AppPrefs.isNightMode());
    }

    /**
     * Night mode uses slate for the header and dark surface for the body. Day mode uses pink-white
     * and white.
     */
    public void applyTheme(boolean isNightMode) {
        int i;
        this.topLayout.setBackgroundColor(isNightMode ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE);
        LinearLayout linearLayout = this.bottomLayout;
        if (isNightMode) {
            i = BrowserUtils.COLOR_DARK_SURFACE;
        } else {
            i = BrowserUtils.COLOR_WHITE;
        }
        linearLayout.setBackgroundColor(i);
    }

    public void refreshHomepage() {
        String url = AppPrefs.getHomePageUrl();
        // An empty stored URL shows the default label, and exactly "about:blank" shows the blank
        // label. Any other value, such as a site address, shows the custom label rather than the
        // URL itself.
        this.homepageText.setText(getString(TextUtils.isEmpty(url) ? R.string.default_homepage : "about:blank".equals(url) ? R.string.blank : R.string.custom_homepage));
    }

    public void refreshSearchEngine() {
        String url = AppPrefs.getSearchEngine();
        String name = getString(R.string.default_search_engine);
        // Scans the pairs for one whose second value equals the stored URL and uses its first
        // value as the name. The first match wins, and if none matches, the default label stays.
        for (Pair engine : (List<Pair>) (List) BrowserUtils.SEARCH_ENGINES) {
            if (((String) engine.second).equals(url)) {
                name = (String) engine.first;
                break;
            }
        }
        this.searchEngineText.setText(name);
    }
}
