/*
 * Saves the erase view's current result, trims its transparent edges on the Default dispatcher,
 * then stores and shows the trimmed picture as the sticker.
 */
package com.example.newfastsave.bgEraser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Puts the erased picture of the erase sheet back on the sticker. */
internal class ApplyHoverBitmapCoroutine(
    private val activity: BgEraserActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val erased = activity.mHoverView.save()
        // A null crop leaves mBitmap and the shown sticker unchanged.
        val cropped = withContext(Dispatchers.Default) { activity.cropTransparentEdges(erased) } ?: return
        activity.mBitmap = cropped
        activity.showBitmapSticker(activity.mBitmap, true)
    }
}
