package eraser

import android.content.Context
import android.graphics.Bitmap

/** Softens a cut-out's shadow or glow: a box blur of the given radius (0 leaves it sharp). */
class ShadowHelper {

    fun blur(context: Context, bitmap: Bitmap, radius: Float): Bitmap {
        val r = radius.toInt()
        val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        if (r <= 0) return out
        val w = out.width
        val h = out.height
        val px = IntArray(w * h)
        out.getPixels(px, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        boxPass(px, tmp, w, h, r, 1, w)
        boxPass(tmp, px, h, w, r, w, 1)
        out.setPixels(px, 0, w, 0, 0, w, h)
        return out
    }

    /** Averages each line of `len` pixels (step `step`) over a window of 2r+1; `lines` lines `lineStep` apart. */
    private fun boxPass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0
                for (k in -r..r) {
                    val c = src[base + (i + k).coerceIn(0, len - 1) * step]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = 2 * r + 1
                dst[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
