package com.example.newfastsave.bgEraser

import android.graphics.Bitmap
import eraserbinding.EraserActivityBinding

internal fun BgEraserActivity.captureLayoutBitmap(state: EraserActivityBinding): Result<Bitmap> {
    return runCatching { layoutToBitmap(state.mainLayout) }
}
