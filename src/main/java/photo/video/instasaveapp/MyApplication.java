/*
 * Sets up the process-wide application object and fills it from Firebase Remote Config when the
 * app starts. The in-app defaults are set first. Then the "apiConfig" and "adsConfig" strings
 * build ApiConfig and the ads config object, and one Remote Config flag goes into AppPrefs. Only
 * after that do the ads SDK and the app-open manager start. Other code reaches this object through
 * the static instance, which stays null until onCreate assigns it.
 */
package photo.video.instasaveapp;

import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ads.AdsInitializer;
import app.util.AppPrefs;
import photo.video.instasaveapp.purchase.BillingManager;

public class MyApplication extends Application {

    public static MyApplication instance;
    public static boolean showDownloadNotification = true;
    public static boolean useMyDownloads = true;

    public boolean shouldShowAppOpenAd = true;
    public boolean showAds = true;
    public BillingManager billingManager;
    public ApiConfig apiConfig;
    public overlay.OverlayPermissionRequester overlayRequester;
    public ads.OverlayPermissionRequester config;
    public ArrayList restoredTabs;
    public List<ProductDetails> productList;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first so that getInstance and getContext return this object for all
        // code run afterwards, including the calls below.
        instance = this;
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The values read below are whatever Remote Config holds at this moment, because no fetch
        // is made here.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        apiConfig = new ApiConfig(remoteConfig.getString("apiConfig"));
        config = new ads.OverlayPermissionRequester(remoteConfig.getString("adsConfig"));
        AppPrefs.setCanShowButton("im", remoteConfig.getBoolean("im_canShowButton"));
        AdsInitializer.initialize(this);
        new AppOpenManager(this);
    }

    public ProductDetails getProductDetails() {
        // Returns the first product, or null when the billing list was never set or came back
        // empty.
        return productList == null || productList.isEmpty() ? null : productList.get(0);
    }

    /** The media-extraction service: request settings and headers, from the Remote Config JSON "apiConfig". */
    public static class ApiConfig {
        /**
         * Both maps keep each JSON value as opt returns it (string, number, boolean, nested object
         * or array), without converting it to a string.
         */
        private final Map<String, Object> config = new HashMap<>();
        private final Map<String, Object> headers = new HashMap<>();

        ApiConfig(String json) {
            // If the text is not a JSON object, both maps stay empty. If parsing fails partway,
            // the maps keep whatever was copied before the failure.
            try {
                JSONObject object = new JSONObject(json);
                copy(object.optJSONObject("config"), config);
                copy(object.optJSONObject("headers"), headers);
            } catch (Exception e) {
            }
        }

        static void copy(JSONObject from, Map<String, Object> to) {
            // A missing "config" or "headers" key makes optJSONObject return null, so that map
            // stays empty.
            if (from == null) return;
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A JSONObject holds each key once, so each key is put into the map exactly once.
                to.put(key, from.opt(key));
            }
        }

        public Map<String, Object> getConfig() {
            return config;
        }

        public Map<String, Object> getHeaders() {
            return headers;
        }
    }
}
