package com.example.newfastsave.bgEraser

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/** The glow: the silhouette in the chosen colour at the picture's own size. */
internal class DrawShadowCoroutine(
    private val bitmap: Bitmap,
    private val activity: BgEraserActivity
) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap =
        ApplyMaskColorCoroutine(bitmap, false, 0, activity, activity.selectedColor).invoke(scope)
}
