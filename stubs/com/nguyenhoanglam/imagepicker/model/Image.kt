// Stand-in for nguyenhoanglam ImagePicker's com.nguyenhoanglam.imagepicker.model.Image: one picked picture.
package com.nguyenhoanglam.imagepicker.model

import android.net.Uri

data class Image(val uri: Uri, val name: String, val bucketId: Long = 0, val bucketName: String = "")
