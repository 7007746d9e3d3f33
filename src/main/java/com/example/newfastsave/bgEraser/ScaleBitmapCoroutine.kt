package com.example.newfastsave.bgEraser

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/** Scales a picked photo down so its longer side is at most 1280 px before segmentation. */
internal class ScaleBitmapCoroutine(
    private val bitmap: Bitmap,
    private val activity: BgEraserActivity
) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= 1280) return bitmap
        val scale = 1280f / longer
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }
}
