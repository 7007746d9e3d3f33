/*
 * Produces the collage background bitmap from activity.blurSourcePath. When the blur seek bar's
 * progress is above zero, the image is blurred through ImageFilter; otherwise it is loaded
 * unchanged through Glide.
 */
package com.example.newfastsave.collage

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import utils.ImageFilter

internal class RenderBackground(
    private val activity: CollageEditActivity,
    private val ctx: Context
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val progress = activity.binding.blurSeekBar.progress.toFloat()
        // A progress of 0 means no blur; for example, progress 12 becomes intensity 12f.
        if (progress > 0f) {
            return ImageFilter.with(ctx)
                .load(activity.blurSourcePath)
                .intensity(progress)
                .enabled(true)
                .toBitmap()
        }
        // Glide's get blocks until the load finishes, so this path must run off the main thread.
        return Glide.with(ctx)
            .asBitmap()
            .load(activity.blurSourcePath)
            .submit()
            .get()
    }
}
