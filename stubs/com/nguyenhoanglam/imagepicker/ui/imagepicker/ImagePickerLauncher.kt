// Stand-in for nguyenhoanglam ImagePicker's launcher (com.nguyenhoanglam.imagepicker.ui.imagepicker:
// registerImagePicker, ImagePickerLauncher): hands the pick on to the system picker (ACTION_GET_CONTENT, image/*,
// several when the config asks) and calls back with the picked pictures (an empty list when cancelled).
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig

typealias ImagePickerCallback = (ArrayList<Image>) -> Unit

class ImagePickerLauncher(
    private val context: () -> Context,
    private val resultLauncher: ActivityResultLauncher<ImagePickerConfig>
) {
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) = resultLauncher.launch(config)
}

private class PickImages : ActivityResultContract<ImagePickerConfig, ArrayList<Image>>() {
    /**
     * Only isMultipleMode is used; the library's own picker screen also applies the config's other
     * settings, such as the selection limit.
     */
    override fun createIntent(context: Context, input: ImagePickerConfig): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.isMultipleMode)

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<Image> {
        val uris = ArrayList<Uri>()
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val clip = intent.clipData
            if (clip != null) for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
            else intent.data?.let { uris.add(it) }
        }
        return uris.mapTo(ArrayList()) { Image(it, it.lastPathSegment ?: "") }
    }
}

fun ComponentActivity.registerImagePicker(
    context: () -> Context = { this },
    callback: ImagePickerCallback
): ImagePickerLauncher = ImagePickerLauncher(context, registerForActivityResult(PickImages()) { callback(it) })
