package com.example.newfastsave.bgEraser

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import kotlinx.coroutines.CoroutineScope

/**
 * The cut-out's silhouette in one colour (its alpha kept); with `border`, grown by `width` px on every side so it
 * shows as an outline behind the picture.
 */
internal class ApplyMaskColorCoroutine(
    private val bitmap: Bitmap,
    private val border: Boolean,
    private val width: Int,
    private val activity: BgEraserActivity,
    private val color: Int
) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        val grow = if (border) maxOf(width, 0) else 0
        val out = Bitmap.createBitmap(bitmap.width + 2 * grow, bitmap.height + 2 * grow, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val steps = if (grow == 0) 1 else 16
        for (i in 0 until steps) {
            val angle = 2 * Math.PI * i / steps
            val dx = grow + (grow * Math.cos(angle)).toFloat()
            val dy = grow + (grow * Math.sin(angle)).toFloat()
            canvas.drawBitmap(bitmap, dx, dy, paint)
        }
        return out
    }
}
