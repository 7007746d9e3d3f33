/*
 * Draws the editor's flPreview view into a bitmap, returning a thrown exception as a failed Result
 * instead of propagating it.
 */
package com.example.newfastsave.bgEraser

import android.graphics.Bitmap
import databinding.BgSheetEditorBinding

internal fun BgEraserActivity.captureLayoutBitmap(state: BgSheetEditorBinding): Result<Bitmap> {
    return runCatching { captureView(state.flPreview) }
}
