/*
 * Saves the bitmap under a timestamp-based name through ViewUtils. It returns the resulting File,
 * or null. It has no dispatcher switch, so the write runs on the caller's dispatcher.
 */
package com.example.newfastsave.bgEraser

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import utils.ViewUtils
import java.io.File

internal class SaveBitmap(
    private val context: Context,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> File? {

    override suspend fun invoke(scope: CoroutineScope): File? {
        val out = ViewUtils.timestampName()
        return ViewUtils.saveBitmap(context, bitmap, out)
    }
}
