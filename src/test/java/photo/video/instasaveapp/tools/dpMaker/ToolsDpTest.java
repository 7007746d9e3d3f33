/*
 * Tests the profile-picture maker from start to end. A 300x500 green PNG is written to the cache
 * and passed with isFromDownload, so DpMakerMainActivity starts the UCrop cropper at once. The
 * test presses the cropper's confirm control, returns its result, builds DpMakeActivity from the
 * next intent and presses save. It then waits for the DpSavedActivity intent. The saved file must
 * be a 300x300 image: transparent in the corners and green in the middle.
 */
package photo.video.instasaveapp.tools.dpMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import app.binding.FramedItemBinding;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode gives bitmaps real pixels, which the size and colour checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsDpTest {

    /** A picture from the downloads is cropped 1:1, made round and saved; the saved screen gets the file. */
    @Test
    public void pictureIsCroppedMadeRoundAndSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picked = new File(context.getCacheDir(), "picked.png");
        Bitmap picture = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DpMakerMainActivity tool = Robolectric.buildActivity(DpMakerMainActivity.class, new Intent(context, DpMakerMainActivity.class)
                .putExtra("isFromDownload", true).putExtra("imagePath", Uri.fromFile(picked).toString())).setup().get();
        // With isFromDownload set, the first activity the tool starts is the cropper.
        Intent crop = shadowOf(tool).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // The last child of the cropper's layout root is pressed as its confirm control; a change
        // to that layout would press something else.
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        // The cropper's own result intent is handed back to the tool, just as the system would
        // deliver it.
        shadowOf(tool).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        DpMakeActivity maker = Robolectric.buildActivity(DpMakeActivity.class, shadowOf(tool).getNextStartedActivity()).setup().get();
        FramedItemBinding.bind(((ViewGroup) maker.findViewById(android.R.id.content)).getChildAt(0)).button.performClick();
        // Saving runs off the main thread; this polls up to 200 times, 25 ms apart, until an
        // activity is started.
        for (int i = 0; i < 200 && shadowOf(maker).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Intent saved = shadowOf(maker).getNextStartedActivity();
        assertEquals(DpSavedActivity.class.getName(), saved.getComponent().getClassName());
        Bitmap dp = BitmapFactory.decodeFile(saved.getStringExtra("image"));
        // A 1:1 crop of the 300x500 picture keeps the full width, so both sides are 300.
        assertEquals(300, dp.getWidth());
        assertEquals(300, dp.getHeight());
        // Pixel (2,2) is about 209 px from the centre (150,150), outside the 150 px radius of the
        // round cut, so its alpha must be 0.
        assertEquals(0, Color.alpha(dp.getPixel(2, 2)));
        // The centre stays inside the circle; green above 200 rather than exactly 255 allows for
        // compression.
        assertTrue(Color.green(dp.getPixel(150, 150)) > 200);
        // Building DpSavedActivity only checks that it starts with the intent it was given.
        Robolectric.buildActivity(DpSavedActivity.class, saved).setup();
    }
}
