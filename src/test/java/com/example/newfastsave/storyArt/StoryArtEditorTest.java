/*
 * Tests the story editor. Every story type key must open a layout. One layout is then filled with
 * a picked picture and a text, saved, and checked to reach the result screen. Every test opens the
 * editor through the same helper with a storyType extra. The save test feeds the gallery's answer
 * back by hand, clears started activities, presses Done, and then polls for the result screen. A
 * separate test uses native graphics so that a font change can actually build a typeface.
 */
package com.example.newfastsave.storyArt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import photo.video.instasaveapp.storyArt.R;

/** The story editor: every storyType key opens its layout; a story given a picture and a text saves to the Story
 *  folder and opens in StoryResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class StoryArtEditorTest {

    /**
     * These are the group prefixes. Each one is joined to a number from 1 to 10, so the loop
     * checks 50 keys, for example "bir1" through "tra10".
     */
    private static final String[] KEYS = {"bir", "cla", "com", "pop", "tra"};

    /**
     * The key alone decides which layout is inflated into the story container.
     */
    private static EditStoryMakeActivity open(String storyType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditStoryMakeActivity.class)
                .putExtra("storyType", storyType);
        ActivityController<EditStoryMakeActivity> controller = Robolectric.buildActivity(EditStoryMakeActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void everyStoryKeyOpensItsLayout() {
        // Every key is a fresh activity. The key is passed as the assertion message, so a failure
        // names the layout that broke.
        for (String group : KEYS) {
            for (int i = 1; i <= 10; i++) {
                EditStoryMakeActivity activity = open(group + i);
                ViewGroup container = activity.findViewById(R.id.storyContainer);
                assertFalse(group + i, activity.isFinishing());
                // Exactly one child must be inflated into the container. A second child would mean
                // a layout was added twice.
                assertEquals(group + i, 1, container.getChildCount());
                assertNotNull(group + i, container.getChildAt(0).findViewById(R.id.storyFrameLay));
            }
        }
    }

    @Test
    public void storyWithPictureAndTextSavesAndOpensTheResult() throws Exception {
        // The "tra6" layout is used because it holds the views this test touches: image1,
        // editText1, text1 and pop5Close.
        EditStoryMakeActivity activity = open("tra6");
        ShadowActivity shadow = shadowOf(activity);

        // Pick a picture for the slot: the gallery answers with a picture file
        File picture = new File(activity.getCacheDir(), "pick.png");
        // A real 8x8 PNG is written so that decoding the picked file succeeds.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tapping the slot starts a picker for a result. It is read back on the next line so its
        // exact intent can be answered.
        activity.findViewById(R.id.image1).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The gallery's answer is simulated with RESULT_OK and a file Uri as the data.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Work the result posts to the main looper runs here, before the close button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The slot's close button shows only once a picture has been placed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pop5Close).getVisibility());

        // Write the first text through the text panel
        activity.findViewById(R.id.editText1).performClick();
        ((EditText) activity.findViewById(R.id.textPreview)).setText("Happy birthday");
        // Dismissing the panel copies the preview's text into text1.
        activity.findViewById(R.id.dismissButton).performClick();
        assertEquals("Happy birthday", ((TextView) activity.findViewById(R.id.text1)).getText().toString());

        // The picker intent may still be queued, so it is dropped here to keep the loop from
        // mistaking it for the result screen.
        shadow.clearNextStartedActivities();
        activity.findViewById(R.id.editDone).performClick();
        Intent result = null;
        // Saving finishes after queued work. The loop idles the main looper and waits 50 ms per
        // round, for at most 100 rounds.
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = shadow.getNextStartedActivity();
            if (result == null) Thread.sleep(50);
        }
        assertNotNull("the story was not saved", result);
        assertEquals(StoryResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives the written file's path in savedFilePath. The file must be
        // non-empty and sit in a folder named Story.
        File saved = new File(result.getStringExtra("savedFilePath"));
        assertTrue(saved.length() > 0);
        assertEquals("Story", saved.getParentFile().getName());
        // After starting the result screen, the editor closes itself.
        assertTrue(activity.isFinishing());

        Activity shown = Robolectric.buildActivity(StoryResultActivity.class, result).setup().get();
        assertFalse(shown.isFinishing());
    }

    /** A font button gives the selected text the font (the engine must be able to build the font file). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fontButtonChangesTheSelectedTextsTypeface() {
        // The font panel acts on the text chosen by tapping editText1, so that tap must come
        // before the font button.
        EditStoryMakeActivity activity = open("tra6");
        activity.findViewById(R.id.editText1).performClick();
        TextView text = activity.findViewById(R.id.text1);
        Typeface before = text.getTypeface();
        activity.findViewById(R.id.fontPacifico).performClick();
        assertNotNull(text.getTypeface());
        // The typefaces are compared by identity, so any new Typeface object passes, even one
        // equal in style to the old one.
        assertNotSame(before, text.getTypeface());
    }
}
