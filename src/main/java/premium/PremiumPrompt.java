/*
 * Shows a dialog built from Play Billing product details. The title is fixed. The message is the
 * one-time offer's formatted price, or the product name when there is no such offer. OK opens
 * PurchaseActivity and Cancel only closes the dialog.
 */
package premium;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.ProductDetails;

import photo.video.instasaveapp.R;
import photo.video.instasaveapp.purchase.PurchaseActivity;

/** The premium offer shown after downloads: the lifetime product's price, and the way to the purchase screen. */
public class PremiumPrompt {
    public static void show(Activity activity, ProductDetails productDetails) {
        // Null details or a finishing activity show nothing, because the dialog needs a live
        // activity window to attach to.
        if (productDetails == null || activity.isFinishing()) return;
        ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.go_premium)
                .setMessage(offer == null ? productDetails.getName() : offer.getFormattedPrice())
                .setPositiveButton(R.string.ok, (dialog, which) ->
                        activity.startActivity(new Intent(activity, PurchaseActivity.class)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
