package com.example.newfastsave.bgEraser

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/** The outline: the silhouette in the chosen colour, grown by `width` px. */
internal class DrawOutlineCoroutine(
    private val bitmap: Bitmap,
    private val activity: BgEraserActivity,
    private val width: Int
) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap =
        ApplyMaskColorCoroutine(bitmap, true, width, activity, activity.selectedColor).invoke(scope)
}
