// Stand-in for nguyenhoanglam ImagePicker's com.nguyenhoanglam.imagepicker.model.ImagePickerConfig: what to pick.
package com.nguyenhoanglam.imagepicker.model

data class ImagePickerConfig(var isMultipleMode: Boolean = false)
