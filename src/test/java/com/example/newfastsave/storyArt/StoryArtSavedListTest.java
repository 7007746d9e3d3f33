/*
 * Tests the saved stories screen by writing one PNG into the Story save folder and opening the
 * list. The test checks that the list shows that one file. It then switches to select mode,
 * selects the row, deletes through the action mode menu and confirms. Last, it checks that the
 * file is gone and the empty-state label is shown.
 */
package com.example.newfastsave.storyArt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import photo.video.instasaveapp.storyArt.R;

import utils.ViewUtils;

/** The saved stories: the list shows a saved story, and selecting and deleting it removes the file. */
@RunWith(RobolectricTestRunner.class)
public class StoryArtSavedListTest {

    @Test
    public void savedListShowsTheStoryAndDeletesIt() throws Exception {
        // The file is placed in the same folder the list reads, as returned by
        // ViewUtils.getMediaSaveFolder("Story").
        File story = new File(ViewUtils.getMediaSaveFolder("Story"), "Story_1.png");
        try (FileOutputStream out = new FileOutputStream(story)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The activity is built after the file exists, because the list is filled when the screen
        // starts.
        StoryAllSavedActivity activity = Robolectric.buildActivity(StoryAllSavedActivity.class).setup().get();
        // Loading work posted during setup runs here.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvMyStories);
        // The RecyclerView creates child views only after it is measured and laid out. Without
        // this, getChildAt(0) below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The count is 1 only if the folder held just this story, so leftovers from other runs
        // would change it.
        assertEquals(1, list.getAdapter().getItemCount());

        // Select mode, pick the story, delete, confirm
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.story_select_option_menu));
        // With select mode on, clicking the row selects it instead of opening it.
        list.getChildAt(0).findViewById(R.id.itemRoot).performClick();
        // The delete entry lives in the action mode that the selection started.
        activity.getActionMode().getMenu().performIdentifierAction(R.id.story_delete, 0);
        // Delete first asks for confirmation, and the positive button carries out the deletion.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion and the list refresh run here.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(story.exists());
        // The "no data" label appears once the list is empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoDataFound).getVisibility());
    }
}
