package com.example.newfastsave.collage

import android.content.Context
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ViewUtils

// The collage is drawn on the UI thread, and the file is written on the caller's thread
internal suspend fun CollageEditActivity.captureCollage(context: Context) = withContext(Dispatchers.Main) { binding.rlPuzzle.drawToBitmap() }.run {
    ViewUtils.saveBitmap(context, this, ViewUtils.prefixedName("Collage"))
}
