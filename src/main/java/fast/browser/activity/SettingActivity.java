/*
 * Serves as the settings hub. Each row opens a sub-screen (general, privacy, advanced, scripts or
 * demo) as a new activity on top of this one, and back leaves through onBackPressed. On creation
 * it colours the header and body from the stored night-mode flag and shows the installed app
 * version.
 */
package fast.browser.activity;

import photo.video.instasaveapp.R;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.BaseActivity;
import app.util.AppPrefs;
import app.util.BrowserUtils;

import photo.video.instasaveapp.DemoPagerActivity;
import photo.video.instasaveapp.PrivacyPolicyActivity;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;

    /**
     * Reads versionName for this package from the PackageManager. Any exception, such as the
     * package not being found, yields "Unknown".
     */
    private String getAppVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "Unknown";
        }
    }

    public void initViews() {
        this.topLayout = findViewById(R.id.topLayout);
        this.bottomLayout = findViewById(R.id.bottomLayout);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.general_layout).setOnClickListener(this);
        findViewById(R.id.privacy_layout).setOnClickListener(this);
        findViewById(R.id.advance_layout).setOnClickListener(this);
        findViewById(R.id.scripts_layout).setOnClickListener(this);
        findViewById(R.id.demo_layout).setOnClickListener(this);
    }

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

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        // Each matched row starts its screen and leaves this one on the back stack. Ids with no
        // branch do nothing.
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.general_layout) {
            startActivity(new Intent(this, GeneralSettingActivity.class));
        } else if (id == R.id.privacy_layout) {
            startActivity(new Intent(this, PrivacySettingActivity.class));
        } else if (id == R.id.advance_layout) {
            startActivity(new Intent(this, AdvanceSettingActivity.class));
        } else if (id == R.id.scripts_layout) {
            startActivity(new Intent(this, ScriptListActivity.class));
        } else if (id == R.id.demo_layout) {
            startActivity(new Intent(this, DemoPagerActivity.class));
        }
    }

    /**
     * Starts the policy screen from the application context. The View argument is not read.
     */
    public void onClickPrivacyPolicy(View view) {
        startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        initViews();
        // Needs the layouts found by initViews. If the version lookup fails, the label below reads
        // "App version - vUnknown".
        applyTheme(AppPrefs.isNightMode());
        ((AppCompatTextView) findViewById(R.id.app_version)).setText("App version - v" + getAppVersion());
    }
}
