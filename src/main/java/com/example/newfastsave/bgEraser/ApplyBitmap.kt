/*
 * Captures a bitmap on the main thread, crops its transparent edges through the activity, then
 * makes the cropped image the activity's mBitmap and shows it as a sticker.
 */
package com.example.newfastsave.bgEraser

import databinding.BgSheetShadowBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApplyBitmap(
    private val activity: BgEraserActivity,
    private val state: BgSheetShadowBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val capture = withContext(Dispatchers.Main, ResolveMainLayoutCoroutine(activity, state))
        val bitmap = capture.getOrNull()
        if (bitmap != null) {
            val processed = activity.cropTransparentEdges(bitmap)
            if (processed != null) {
                // mBitmap is set before showBitmapSticker so the stored and shown images match; a
                // failed capture or a null crop skips both.
                activity.mBitmap = processed
                activity.showBitmapSticker(activity.mBitmap, true)
            }
        }
    }
}
