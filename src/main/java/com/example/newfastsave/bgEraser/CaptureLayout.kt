package com.example.newfastsave.bgEraser

import eraserbinding.EraserActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureLayout(
    private val activity: BgEraserActivity,
    private val state: EraserActivityBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val capture = withContext(Dispatchers.IO) {
            activity.captureLayoutBitmap(state)
        }
        val bitmap = capture.getOrNull()
        if (bitmap != null) {
            val processed = activity.processBitmap(bitmap)
            if (processed != null) {
                activity.mBitmap = processed
                activity.showBitmap(activity.mBitmap, true)
            }
        }
    }
}
