/*
 * Shows three switches that mirror AppPrefs values for swipe gesture mode, SSL mode and popup
 * blocking, and writes each change straight back to AppPrefs. Tapping a switch's row flips the
 * switch, which then goes through the same change listener as a direct toggle. onCreate loads the
 * layout, wires the views in findViews, then colours the top and bottom bars by the night-mode
 * preference.
 */
package fast.browser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import fast.browser.views.NightModeSwitch;

import photo.video.instasaveapp.R;

import app.util.AppPrefs;
import app.util.BrowserUtils;

import base.BaseActivity;

public class AdvanceSettingActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    NightModeSwitch darkModeSwitch;
    NightModeSwitch sslModeSwitch;
    NightModeSwitch popupBlockSwitch;
    LinearLayout llTop;
    LinearLayout llBottom;

    public void findViews(){
        llTop =findViewById(R.id.ll_top_bar);
        llBottom =findViewById(R.id.ll_bottom_bar);
        darkModeSwitch =findViewById(R.id.sw_dark_mode);
        sslModeSwitch =findViewById(R.id.sw_ssl_mode);
        popupBlockSwitch =findViewById(R.id.sw_popup_block);

        // Initial states are set before the listeners are attached, so loading them does not call
        // onCheckedChanged and rewrite the preferences.
        darkModeSwitch.setChecked(AppPrefs.isSwipeGestureMode());
        sslModeSwitch.setChecked(AppPrefs.isSslMode());
        popupBlockSwitch.setChecked(AppPrefs.isPopupBlock());

        darkModeSwitch.setOnCheckedChangeListener(this);
        sslModeSwitch.setOnCheckedChangeListener(this);
        popupBlockSwitch.setOnCheckedChangeListener(this);

        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(R.id.dark_mode_layout).setOnClickListener(this);
        findViewById(R.id.ssl_mode_layout).setOnClickListener(this);
        findViewById(R.id.popup_block_layout).setOnClickListener(this);
    }

    public void applyTheme(boolean night){
        llTop.setBackgroundColor(night? BrowserUtils.COLOR_SLATE:BrowserUtils.COLOR_PINK_WHITE);
        llBottom.setBackgroundColor(night? BrowserUtils.COLOR_DARK_SURFACE:BrowserUtils.COLOR_WHITE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean v) {
        int id=buttonView.getId();
        if(id==R.id.sw_dark_mode){
            AppPrefs.setSwipeGestureMode(v);
            if(v)BrowserUtils.showToastRes(this,R.string.str_reload);
        }else if(id==R.id.sw_ssl_mode){
            AppPrefs.setSslMode(v);
        }else if(id==R.id.sw_popup_block){
            AppPrefs.setPopupBlock(v);
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.back_img){
            onBackPressed();
        }else if(id==R.id.dark_mode_layout){
            // setChecked fires onCheckedChanged when the state changes, so the preference is saved
            // there rather than here.
            darkModeSwitch.setChecked(!darkModeSwitch.isChecked());
        }else if(id==R.id.ssl_mode_layout){
            sslModeSwitch.setChecked(!sslModeSwitch.isChecked());
        }else if(id==R.id.popup_block_layout){
            popupBlockSwitch.setChecked(!popupBlockSwitch.isChecked());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_setting);
        findViews();
        // Must follow findViews, since applyTheme uses the bar fields that findViews assigns.
        applyTheme(AppPrefs.isNightMode());
    }
}
