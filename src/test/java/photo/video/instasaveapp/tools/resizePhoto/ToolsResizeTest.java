/*
 * Tests the photo resizer. ResizePhotoMainActivity opens on a 400x300 PNG passed with
 * isFromDownload, and its width field is filled with 400. The test types 200 by 150 and presses
 * resize. It then waits for the ResizePhotoResultActivity intent, whose "image" path must decode
 * to exactly 200x150.
 */
package photo.video.instasaveapp.tools.resizePhoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photo.video.instasaveapp.R;

/**
 * NATIVE graphics mode makes the saved file decode with its real size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsResizeTest {

    /** A picture from the downloads is resized to the typed size, saved, and shown on the result screen. */
    @Test
    public void pictureIsSavedAtTheTypedSize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picked = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity tool = Robolectric.buildActivity(ResizePhotoMainActivity.class, new Intent(context, ResizePhotoMainActivity.class)
                .putExtra("isFromDownload", true).putExtra("imagePath", Uri.fromFile(picked).toString())).setup().get();
        // A prefilled 400 shows the picture was read before anything is typed.
        assertEquals("400", ((EditText) tool.findViewById(R.id.widthInput)).getText().toString());
        ((EditText) tool.findViewById(R.id.widthInput)).setText("200");
        ((EditText) tool.findViewById(R.id.heightInput)).setText("150");
        tool.findViewById(R.id.resizeButton).performClick();
        // Resizing runs off the main thread; this polls up to 200 times, 25 ms apart, until the
        // result screen is started.
        for (int i = 0; i < 200 && shadowOf(tool).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Intent result = shadowOf(tool).getNextStartedActivity();
        assertEquals(ResizePhotoResultActivity.class.getName(), result.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("image"));
        // 200x150 keeps the 4:3 shape of 400x300, so this test does not show how a size with a
        // different shape is handled.
        assertEquals(200, saved.getWidth());
        assertEquals(150, saved.getHeight());
        // Building the result screen only checks that it starts with the intent it was given.
        Robolectric.buildActivity(ResizePhotoResultActivity.class, result).setup();
    }
}
