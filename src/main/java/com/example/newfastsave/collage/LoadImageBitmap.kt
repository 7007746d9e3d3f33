/*
 * Blocks until Glide delivers the bitmap at path, so call it off the main thread.
 */
package com.example.newfastsave.collage

import com.bumptech.glide.Glide

internal fun CollageEditActivity.loadImageBitmap(path: String) =
    Glide.with(this).asBitmap().load(path).submit().get()
