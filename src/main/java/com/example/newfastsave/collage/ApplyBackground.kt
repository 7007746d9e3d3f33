/*
 * Loads the image at path as a bitmap on the IO dispatcher, then sets it as the collage background
 * view's drawable.
 */
package com.example.newfastsave.collage

import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApplyBackground(
    private val activity: CollageEditActivity,
    private val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // loadImageBitmap blocks on a Glide future, so it runs on IO; the later setBackground runs
        // on the caller's dispatcher, which has to be the main thread for a view update.
        val bitmap = withContext(Dispatchers.IO) {
            activity.loadImageBitmap(path)
        }
        activity.binding.backgroundView.setBackground(BitmapDrawable(activity.resources, bitmap))
    }
}
