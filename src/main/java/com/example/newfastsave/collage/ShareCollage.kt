/*
 * Shows a dialog while the collage is saved to a file on the IO dispatcher, then dismisses it. A
 * null file shows an error toast. Otherwise it opens CollageResultActivity with the file path
 * under the "filePath" extra and finishes this activity.
 */
package com.example.newfastsave.collage

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.video.instasaveapp.R
import utils.ViewUtils

internal class ShareCollage(
    private val dialog: AlertDialog,
    private val context: Context,
    private val activity: CollageEditActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // show and dismiss touch the UI, so invoke runs on the main thread; only the capture and
        // save switch to IO.
        dialog.show()
        val file = withContext(Dispatchers.IO) {
            activity.captureCollage(context)
        }
        dialog.dismiss()
        if (file == null) {
            ViewUtils.showToast(context, R.string.something_went_wrong)
        } else {
            activity.startActivity(
                Intent(context, CollageResultActivity::class.java)
                    .putExtra("filePath", file.path)
            )
            // Finishing after startActivity removes the editor from the back stack once the result
            // screen opens.
            activity.finish()
        }
    }
}
