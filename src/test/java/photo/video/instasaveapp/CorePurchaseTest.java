/*
 * Runs the premium screen with no billing service behind it. open builds the activity and drains
 * the main looper so the failed product load has had its chance to show a dialog. The tests then
 * read that dialog, click the policy and restore labels, and feed purchases straight to the
 * billing manager's listener through reflection. AppPrefs.isUserPro is the shared state every test
 * checks, and the test that sets it clears it again.
 */
package photo.video.instasaveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;
import photo.video.instasaveapp.purchase.PurchaseActivity;

/** The premium screen with no Play Store: the product can't be loaded, restore finds nothing, the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CorePurchaseTest {

    private PurchaseActivity open() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Idling lets callbacks that billing setup posted to the main thread run before a test
        // looks for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void productCannotBeLoadedAndUserStaysUnpaid() {
        PurchaseActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.purchase_load_failed), message.getText().toString());
        // label4 is expected to open the privacy policy, which the test checks through the started
        // intent's class.
        activity.findViewById(R.id.label4).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppPrefs.isUserPro());
    }

    @Test
    public void restoreFindsNoPurchase() throws Exception {
        PurchaseActivity activity = open();
        // label5 starts the restore check, which answers later through a toast.
        activity.findViewById(R.id.label5).performClick();
        String none = activity.getString(R.string.no_active_subscription);
        // the check asks Play on a background dispatcher and answers on the main thread
        for (int i = 0; i < 100 && !ShadowToast.showedToast(none); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.showedToast(none));
        assertFalse(AppPrefs.isUserPro());
    }

    /** Only a purchase that Play reports as PURCHASED makes the user pro; a pending one does not. */
    @Test
    public void pendingPurchaseDoesNotCountAsPaid() throws Exception {
        open();
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // The first purchase is the pending case of the method comment and the second is the
        // purchased case. Only after the second must the user be pro.
        String pending = "{\"productId\":\"premium_lifetime\",\"purchaseToken\":\"t1\",\"purchaseState\":4,\"acknowledged\":false}";
        deliver(ok, new Purchase(pending, "sig"));
        assertFalse(AppPrefs.isUserPro());
        String paid = "{\"productId\":\"premium_lifetime\",\"purchaseToken\":\"t2\",\"purchaseState\":0,\"acknowledged\":true}";
        deliver(ok, new Purchase(paid, "sig"));
        assertTrue(AppPrefs.isUserPro());
        // Clears the flag this test set, so it does not reach other tests that expect an unpaid
        // user.
        AppPrefs.setUserPro(false);
    }

    /**
     * Reads the private purchaseUpdateListener of the application's billing manager by reflection
     * and calls it as Play would, with a one-purchase list. It then idles the looper so work the
     * listener posted to the main thread runs. Renaming that field breaks this helper at run time,
     * not at compile time.
     */
    private void deliver(BillingResult result, Purchase purchase) throws Exception {
        java.lang.reflect.Field field = MyApplication.getInstance().billingManager.getClass().getDeclaredField("purchaseUpdateListener");
        field.setAccessible(true);
        ((com.android.billingclient.api.PurchasesUpdatedListener) field.get(MyApplication.getInstance().billingManager))
                .onPurchasesUpdated(result, Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
