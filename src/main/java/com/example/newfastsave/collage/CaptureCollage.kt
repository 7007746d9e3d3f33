package com.example.newfastsave.collage

import android.content.Context
import androidx.core.view.drawToBitmap
import utils.ViewUtils

/**
 * drawToBitmap throws unless rlPuzzle has already been laid out.
 */
internal fun CollageEditActivity.captureCollage(context: Context) = binding.rlPuzzle.drawToBitmap().run {
    ViewUtils.saveBitmap(context, this, ViewUtils.prefixedName("Collage"))
}
