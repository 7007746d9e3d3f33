/*
 * Captures a ConstraintLayout as a bitmap, writes it to storage and opens the result screen. The
 * instance is itself a suspend function of a CoroutineScope, so it can be handed to a coroutine
 * builder; invoke ignores the scope and calls save. Only the file write moves to the IO
 * dispatcher, while the dialog and view work stay on the caller's thread.
 */
package com.example.newfastsave.storyArt

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.video.instasaveapp.R
import utils.ViewUtils

class SaveConstraintStoryTask(
    private val dialog: AlertDialog,
    private val context: Context,
    private val activity: EditStoryMakeActivity,
    private val layout: ConstraintLayout
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        save()
    }

    suspend fun save() {
        dialog.show() // Show loading dialog

        // Drawn before switching dispatchers because view drawing belongs on the UI thread;
        // drawToBitmap throws if the layout has not been laid out yet.
        val bitmap = layout.drawToBitmap() // Capture ConstraintLayout as a bitmap
        val capturedFile = withContext(Dispatchers.IO) {
            val fullMediaSavePath = ViewUtils.getFullMediaSavePath("Story")
            ViewUtils.saveBitmap(context, bitmap, fullMediaSavePath)
        }

        dialog.dismiss() // Hide loading dialog

        // A null from saveBitmap counts as failure: the user sees a toast and stays on this
        // screen.
        if (capturedFile == null) {
            ViewUtils.showToast(context, R.string.something_went_wrong)
        } else {
            Intent(activity, StoryResultActivity::class.java).also {
                // The saved file's path travels under the key "savedFilePath"; finishing
                // afterwards removes the editor from the back stack.
                it.putExtra("savedFilePath", capturedFile.path)
                activity.startActivity(it)
                activity.finish()
            }
        }
    }
}
