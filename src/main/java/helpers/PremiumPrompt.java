/*
 * Groups stateless static helpers: a short toast message, a dialog offering to install the
 * companion app from the store, and setting a stored picture file as the device wallpaper.
 */
package helpers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

import photo.video.instasaveapp.R;

// The small prompts of My Downloads: a message, the offer to install the gallery-lock app, and setting a saved
// picture as the wallpaper.
public class PremiumPrompt {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showInstallPrompt(Activity activity) {
        // The negative button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.locker_not_installed)
                .setPositiveButton(R.string.install_now, (dialog, which) -> openStore(activity))
                .setNegativeButton(R.string.no_thanks, null)
                .show();
    }

    private static void openStore(Activity activity) {
        // The market: scheme needs a store app; when none can handle it, startActivity throws and
        // the catch opens the same listing as a web page.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=smart.calculator.gallerylock")));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=smart.calculator.gallerylock")));
        }
    }

    public static void processImage(Context context, String path) {
        try {
            // The whole file is decoded into a bitmap before it is set; an IOException from
            // setBitmap shows a toast.
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(path));
        } catch (IOException e) {
            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
