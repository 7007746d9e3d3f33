/*
 * Runs a four-page walkthrough of images with indicator dots and Next, Previous and Done buttons,
 * and logs an analytics event on each way out. onCreate reads the "showDemoAd" Remote Config flag
 * before setupDots runs, because the flag decides the dot layout, whether Previous is ever shown
 * and whether a restyled native ad fills the bottom container. setupDots fills the dots array and
 * dotCount, which onPageSelected then reads on every page change. Done, back and the Up arrow each
 * show an interstitial first and finish only from its completion callback.
 */
package photo.video.instasaveapp;

import ads.AdsInitializer;
import ads.InterstitialAdHelper;
import ads.NativeAdCallback;
import ads.NativeAdViewFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util.AppPrefs;

public class DemoPagerActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * One drawable per page. The array length sets the page count, the number of dots and which
     * index counts as last, which is 3 for these four.
     */
    private final int[] pageImageIds = new int[]{
            R.drawable.image1_quick_demo, R.drawable.image2_quick_demo, R.drawable.image3_quick_demo, R.drawable.setupforthefirsttime
    };
    TextView lastPageText;
    /**
     * Stays false until onCreate reads Remote Config, and it must be read before setupDots, which
     * branches on it.
     */
    boolean showDemoAd = false;
    private ViewPager viewPager;
    private LinearLayout dotsContainer;
    private int dotCount;
    /**
     * Filled by setupDots and indexed by onPageSelected, so setupDots must run before any
     * page-change callback arrives.
     */
    private ImageView[] dots;
    private OnboardingPagerAdapter adapter;
    private MaterialButton nextButton;
    private MaterialButton previousButton;
    private MaterialButton doneButton;

    /**
     * Runs as the interstitial callback for back. It calls super.onBackPressed directly so that
     * the overridden onBackPressed, which would show the ad again, is not re-entered.
     */
    private void finishAfterBackPress(boolean lockDemo) {
        super.onBackPressed();
    }

    private void goToNextPage(View v) {
        // ViewPager clamps the requested item to the valid range, so pressing this on the last
        // page leaves the pager where it is.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    private void goToPreviousPage(View v) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private void finishAfterDone(boolean lockDemo) {
        // The Done path is the only exit that logs backpressed as "false".
        logDemoDone(false);
        finish();
    }

    private void onDoneClicked(View v) {
        // The activity closes only when the ad helper invokes finishAfterDone, so the analytics
        // event and finish follow the ad.
        InterstitialAdHelper.showInterstitial(this, this::finishAfterDone, getClass().getSimpleName());
    }

    private void finishAfterHome(boolean lockDemo) {
        // The Up arrow is logged like a back press, with "true".
        logDemoDone(true);
        finish();
    }

    private void logDemoDone(boolean backpressed) {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The flag is sent as the string "true" or "false", not as a boolean parameter.
        bundle.putString("backpressed", backpressed ? "true" : "false");
        mFirebaseAnalytics.logEvent("DemoDone", bundle);
    }

    /**
     * Builds one dot per adapter page and adds it to the container. The first dot is marked
     * selected because the pager starts at item 0. This needs at least one page, since dots[0] is
     * indexed unconditionally.
     */
    private void setupDots() {
        dotCount = adapter.getCount();
        dots = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // In ad mode the dots are left-aligned and Previous is hidden. onPageSelected never
            // shows Previous again while showDemoAd is true. Margins are raw pixels.
            if (showDemoAd) {
                dotsContainer.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                params.setMargins(16, 0, 4, 0);
                previousButton.setVisibility(View.GONE);
            } else {
                params.setMargins(4, 0, 4, 0);
            }
            dotsContainer.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Clears every dot first, then highlights only the selected one, so exactly one dot shows
        // as active.
        for (int i = 0; i < dotCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        // The hint appears only on the final index: with four pages it is visible at position 3
        // and hidden at 0 to 2.
        lastPageText.setVisibility((position == pageImageIds.length - 1) ? View.VISIBLE : View.GONE);
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        // Outside ad mode, Previous shows on any page after the first.
        if (!showDemoAd)
            previousButton.setVisibility((position > 0) ? View.VISIBLE : View.GONE);

        // Example: with 4 dots, position 3 gives 3 + 1 == 4, so Next hides and Done appears.
        // Positions 0 to 2 show Next instead.
        if (position + 1 == dotCount) {
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        // Back logs immediately. The actual back navigation waits for the interstitial callback.
        logDemoDone(true);
        InterstitialAdHelper.showInterstitial(this, this::finishAfterBackPress, getClass().getSimpleName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_pager);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // This is a one-shot handoff: when set, "isFromMain" is cleared and
        // "isDemoShowHandleOnResume" is raised for later reads of the same default preferences.
        boolean isFromMain = sharedPref.getBoolean("isFromMain", false);
        if (isFromMain) {
            sharedPref.edit().putBoolean("isFromMain", false).apply();
            sharedPref.edit().putBoolean("isDemoShowHandleOnResume", true).apply();
        }

        lastPageText = findViewById(R.id.lastPageText);
        viewPager = findViewById(R.id.pager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        nextButton = findViewById(R.id.nextButton);
        previousButton = findViewById(R.id.previousButton);
        nextButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.drawer_menu_enter));
        doneButton = findViewById(R.id.doneButton);
        nextButton.setOnClickListener(this::goToNextPage);
        previousButton.setOnClickListener(this::goToPreviousPage);
        doneButton.setOnClickListener(this::onDoneClicked);
        dotsContainer = findViewById(R.id.dots_container);
        // This must come before setupDots, which reads showDemoAd to choose the dot margins and
        // gravity.
        showDemoAd = FirebaseRemoteConfig.getInstance().getBoolean("showDemoAd");
        adapter = new OnboardingPagerAdapter(this, pageImageIds);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), so the initial dot and button state
        // come from setupDots and the layout, not from onPageSelected.
        viewPager.setOnPageChangeListener(this);
        setupDots();

        // The "isDemoOpened" flag is recorded only on API level 29 and above.
        if (Build.VERSION.SDK_INT > 28) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isDemoOpened", true);
            editor.apply();
        }

        FrameLayout adContainer = findViewById(R.id.nativeAdContainer);
        if (showDemoAd) {
            // A colour of 0 is fully transparent, so in ad mode the buttons lose their filled
            // background.
            nextButton.setBackgroundColor(0);
            doneButton.setBackgroundColor(0);
            AdsInitializer.loadNativeAd(this, new NativeAdCallback() {
                @Override
                public void onAdLoaded(NativeAd ad) {
                    // The ad view is recoloured for a dark panel and its media view is hidden, so
                    // only the text and the rest of the template remain.
                    View adView = NativeAdViewFactory.createView(DemoPagerActivity.this, ad, AppPrefs.nativeHomeName);
                    View mainLayout = adView.findViewById(R.id.main);
                    TextView headline = adView.findViewById(R.id.primary);
                    TextView secondaryText = adView.findViewById(R.id.secondary);
                    headline.setTextColor(Color.parseColor("#fafafa"));
                    secondaryText.setTextColor(Color.parseColor("#909090"));
                    mainLayout.setBackgroundColor(Color.parseColor("#353536"));
                    adView.findViewById(R.id.media).setVisibility(View.GONE);
                    // Clearing first keeps a later load from stacking a second ad view in the
                    // container.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }

                @Override
                public void onAdFailed(LoadAdError e) {
                }

                @Override
                public void onAdUnavailable() {
                    // Drops the reserved minimum height so the empty container collapses. A load
                    // failure leaves that height in place.
                    adContainer.setMinimumHeight(0);
                }
            }, getClass().getSimpleName());
        } else adContainer.setMinimumHeight(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow also goes through an interstitial before finishAfterHome. The super call's
        // result is still returned.
        if (item.getItemId() == android.R.id.home) {
            InterstitialAdHelper.showInterstitial(this, this::finishAfterHome, getClass().getSimpleName());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves one inflated page per drawable id and reads page text from the outer activity's
     * strings.
     */
    class OnboardingPagerAdapter extends PagerAdapter {
        private final Context context;
        private final int[] pageImages;

        public OnboardingPagerAdapter(Context context, int[] pageImages) {
            this.context = context;
            this.pageImages = pageImages;
        }

        @Override
        public int getCount() {
            return pageImages.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The layout comes from the fast.browser resources. It must contain pageImage,
            // pageTitle and pageSubtitle, and its root must be a LinearLayout for destroyItem's
            // cast.
            View layout = LayoutInflater.from(context).inflate(fast.browser.R.layout.onboarding_page, container, false);
            ImageView pageImage = layout.findViewById(R.id.pageImage);

            int imageResourceId = pageImages[position];
            // A zero id is skipped, leaving the image view with whatever the layout defines.
            if (imageResourceId != 0) {
                pageImage.setImageResource(imageResourceId);
            }
            TextView primaryText = layout.findViewById(R.id.pageTitle);
            String primaryString;
            // Titles: position 0 and position 2 have their own strings, while 1 and 3 fall to the
            // default. On page 3 the title is hidden anyway.
            switch (position) {
                case 0:
                    primaryString = getString(R.string.show_on_instagram);
                    break;
                case 2:
                    primaryString = getString(R.string.download_your_media_by_single_tap);
                    break;
                default:
                    primaryString = getString(R.string.select_media_to_see_download_options);
                    break;
            }
            primaryText.setText(primaryString);

            TextView secondaryText = layout.findViewById(R.id.pageSubtitle);
            // The last page swaps the title for the consent subtitle. Every other page hides the
            // subtitle.
            if (position == 3) {
                secondaryText.setVisibility(View.VISIBLE);
                secondaryText.setText(R.string.by_tapping_next_you_consent_to_the_terms);
                primaryText.setVisibility(View.GONE);
            } else secondaryText.setVisibility(View.GONE);
            container.addView(layout);

            return layout;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added, which relies on the layout root
            // being a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }
}
