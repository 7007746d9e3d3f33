package app.styles;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import ads.InterstitialAdHelper;

/** Small app-wide actions: installed-app check, an interstitial before or after an action, the rating prompt. */
public abstract class AppUtils {

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Shows an interstitial (when one is filled), then runs action. */
    public static void showAdThen(Activity activity, Runnable action) {
        InterstitialAdHelper.showInterstitial(activity, shown -> action.run());
    }

    /** The interstitial shown after every few downloads. */
    public static void showAdAfterDownload(Activity activity) {
        InterstitialAdHelper.showInterstitial(activity, null);
    }

    /** Asks for a rating in the Play Store; "Rate now" and "Never" stop the later prompts (pref neverRate). */
    public static void showRateDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Enjoying the app?")
                .setMessage("Please rate us in the Play Store.")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    setNeverRate(activity);
                    String uri = "market://details?id=" + activity.getPackageName();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNeutralButton("Never", (dialog, which) -> setNeverRate(activity))
                .setNegativeButton("Later", null)
                .show();
    }

    private static void setNeverRate(Activity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putBoolean("neverRate", true).apply();
    }
}
