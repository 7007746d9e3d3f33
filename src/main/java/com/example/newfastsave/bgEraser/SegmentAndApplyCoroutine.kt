/*
 * Trims the segmentation's foreground to its visible pixels on the Default dispatcher, stores the
 * result as the activity's picture, then applies the background image.
 */
package com.example.newfastsave.bgEraser

import android.graphics.Bitmap
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Puts the segmented foreground, cropped to its pixels, on the first DP background. */
internal class SegmentAndApplyCoroutine(
    private val activity: BgEraserActivity,
    private val bitmap: Bitmap,
    private val segmentation: MLImageSegmentation
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cutOut = withContext(Dispatchers.Default) { activity.cropTransparentEdges(segmentation.foreground) }
        // When the crop yields null, the unsegmented input is stored instead, so this step never
        // leaves mBitmap null.
        activity.mBitmap = cutOut ?: bitmap
        activity.applyFallbackImage()
    }
}
