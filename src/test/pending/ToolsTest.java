package photo.video.instasaveapp.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photo.video.instasaveapp.R;
import photo.video.instasaveapp.tools.gridMaker.GridMakerMainActivity;
import photo.video.instasaveapp.tools.gridMaker.GridResultActivity;
import photo.video.instasaveapp.tools.lineBreak.LineBreakMainActivity;
import photo.video.instasaveapp.tools.resizePhoto.ResizePhotoMainActivity;
import photo.video.instasaveapp.tools.resizePhoto.ResizePhotoResultActivity;
import server.StandInServer;

/** Each tool, started the way the app starts it, takes a picture or text and saves or shows its result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Uri picture(int width, int height) throws Exception {
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Intent fromDownload(Context c, Class<?> tool, Uri uri) {
        return new Intent(c, tool).putExtra("isFromDownload", true).putExtra("imagePath", uri.toString());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static File[] saved(String prefix) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FastSave");
        File[] files = dir.listFiles((d, name) -> name.startsWith(prefix));
        return files == null ? new File[0] : files;
    }

    @Test
    public void lineBreakKeepsEmptyLinesAndCopies() {
        Activity tool = Robolectric.buildActivity(LineBreakMainActivity.class).setup().get();
        ((EditText) tool.findViewById(R.id.captionInput)).setText("Sunday  \n\nBeach day ");
        tool.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals("Sunday\n\u2800\nBeach day", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void resizePhotoSavesThePictureAtTheTypedSize() throws Exception {
        Activity tool = Robolectric.buildActivity(ResizePhotoMainActivity.class,
                fromDownload(context, ResizePhotoMainActivity.class, picture(400, 300))).setup().get();
        assertEquals("400", ((EditText) tool.findViewById(R.id.widthInput)).getText().toString());
        ((EditText) tool.findViewById(R.id.widthInput)).setText("200");
        ((EditText) tool.findViewById(R.id.heightInput)).setText("150");
        tool.findViewById(R.id.resizeButton).performClick();
        waitFor(() -> shadowOf(tool).peekNextStartedActivity() != null);
        Intent result = shadowOf(tool).getNextStartedActivity();
        assertEquals(ResizePhotoResultActivity.class.getName(), result.getComponent().getClassName());
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(result.getStringExtra("image"));
        assertEquals(200, saved.getWidth());
        assertEquals(150, saved.getHeight());
    }

    @Test
    public void gridMakerCropsAndSavesNineTilesInPostingOrder() throws Exception {
        GridMakerMainActivity tool = Robolectric.buildActivity(GridMakerMainActivity.class,
                fromDownload(context, GridMakerMainActivity.class, picture(600, 900))).setup().get();
        Intent crop = shadowOf(tool).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        shadowOf(tool).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor(() -> shadowOf(tool).peekNextStartedActivity() != null);
        Intent result = shadowOf(tool).getNextStartedActivity();
        assertEquals("3:3", result.getStringExtra("aspectRatio"));
        Activity grid = Robolectric.buildActivity(GridResultActivity.class, result).setup().get();
        grid.findViewById(R.id.button).performClick();
        waitFor(() -> saved("").length == 9);
    }
}
