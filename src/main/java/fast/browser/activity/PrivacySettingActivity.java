/*
 * Shows two privacy switches and keeps each in step with a boolean flag in AppPrefs. The stored
 * flags set the switches when the screen opens. After that, each change is saved at once through
 * onCheckedChanged, whether it comes from the switch itself or from tapping its row.
 */
package fast.browser.activity;

import photo.video.instasaveapp.R;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import base.BaseActivity;
import app.util.AppPrefs;
import app.util.BrowserUtils;

import fast.browser.views.NightModeSwitch;

public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private NightModeSwitch cookiesSwitch;
    private NightModeSwitch trackingSwitch;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;

    public void initViews() {
        this.topLayout = findViewById(R.id.topLayout);
        this.bottomLayout = findViewById(R.id.bottomLayout);
        this.cookiesSwitch = findViewById(R.id.cookies_switch);
        this.trackingSwitch = findViewById(R.id.tracking_switch);
        this.cookiesSwitch.setChecked(AppPrefs.isLocationAccess());
        this.trackingSwitch.setChecked(AppPrefs.isDoNotTrack());
        // Listeners are attached only after the stored values are applied. Attaching them earlier
        // would make the two setChecked calls above write the loaded values straight back.
        this.cookiesSwitch.setOnCheckedChangeListener(this);
        this.trackingSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.cookies_layout).setOnClickListener(this);
        findViewById(R.id.tracking_layout).setOnClickListener(this);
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

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int id = compoundButton.getId();
        if (id == R.id.cookies_switch) {
            AppPrefs.setLocationAccess(checked);
        } else if (id == R.id.tracking_switch) {
            AppPrefs.setDoNotTrack(checked);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.cookies_layout) {
            // Tapping anywhere on the row flips its switch. setChecked then fires
            // onCheckedChanged, which saves the new value, so the row needs no save of its own.
            this.cookiesSwitch.setChecked(!this.cookiesSwitch.isChecked());
        } else if (id == R.id.tracking_layout) {
            this.trackingSwitch.setChecked(!this.trackingSwitch.isChecked());
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_setting);
        initViews();
        // Must follow initViews, because applyTheme reads topLayout and bottomLayout.
        applyTheme(AppPrefs.isNightMode());
    }
}
