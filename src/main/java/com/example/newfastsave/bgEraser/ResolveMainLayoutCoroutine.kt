/*
 * Turns the given sheet binding's flPreview frame into a bitmap; any exception thrown by
 * captureView comes back as a failed Result instead of reaching the caller.
 */
package com.example.newfastsave.bgEraser

import android.graphics.Bitmap
import databinding.BgSheetShadowBinding
import kotlinx.coroutines.CoroutineScope

/** Captures the outline sheet's preview frame. */
internal class ResolveMainLayoutCoroutine(
    private val activity: BgEraserActivity,
    private val binding: BgSheetShadowBinding
) : suspend (CoroutineScope) -> Result<Bitmap> {

    override suspend fun invoke(scope: CoroutineScope): Result<Bitmap> =
        runCatching { activity.captureView(binding.flPreview) }
}
