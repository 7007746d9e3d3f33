package managers;

import android.app.Activity;
import android.content.Intent;

/**
 * The main screen's ad session: it holds the activity while it lives. Ads come through ads.AdsInitializer and
 * ads.InterstitialAdHelper; no request of this activity's results belongs to it, so it leaves them alone.
 */
public class AdManager {
    private Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onDestroy() {
        activity = null;
    }
}
