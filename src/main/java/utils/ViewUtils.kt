package utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.util.BrowserUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import media.MediaType
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils

// The view, colour, permission, picker and file helpers of the story editor, its saved list and the editors
// (bg eraser, collage, video editor): the members they call, over MediaUtils where it does the same.
object ViewUtils {

    @JvmStatic
    fun showToast(context: Context, msg: Any) {
        when (msg) {
            is String -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            is Int -> Toast.makeText(context, context.getString(msg), Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    @JvmStatic
    fun getColorCompat(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun applyButtonColor(button: MaterialButton, colorRes: Int) {
        button.iconTint = ColorStateList.valueOf(getColorCompat(button.context, colorRes))
    }

    @JvmStatic
    fun launchGallery(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }

    @JvmStatic
    fun imagePickerConfig(context: Context): ImagePickerConfig = ImagePickerConfig(isMultipleMode = false)

    // Pictures/FastSave/<folder>, where the app keeps what one tool saves
    @JvmStatic
    fun getMediaSaveFolder(folder: String): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FastSave/$folder")
            .apply { mkdirs() }

    @JvmStatic
    fun getFullMediaSavePath(folder: String): String {
        val time = SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(Date())
        return File(getMediaSaveFolder(folder), "${folder}_$time.png").path
    }

    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, path: String): File? {
        return try {
            val file = File(path)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // What Java reaches as the default-argument bridge of getThemeColor(context, attr, typedValue, resolveRefs):
    // bit 4 of the mask leaves typedValue at a new TypedValue, bit 8 resolveRefs at true.
    @JvmStatic
    fun getThemeColorWithDefaults(
        utils: ViewUtils, context: Context, attr: Int, typedValue: TypedValue?, resolveRefs: Boolean, mask: Int, marker: Any?
    ): Int {
        val value = if (mask and 4 != 0 || typedValue == null) TypedValue() else typedValue
        context.theme.resolveAttribute(attr, value, mask and 8 != 0 || resolveRefs)
        return value.data
    }

    // The one storage permission the pickers ask for (none is needed from Android 13 on: MediaUtils.storagePermissions)
    @JvmStatic
    fun getStoragePermission(): String =
        MediaUtils.storagePermissions.firstOrNull() ?: Manifest.permission.READ_MEDIA_IMAGES

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean = MediaUtils.hasStoragePermission(context)

    @JvmStatic
    fun openAppSetting(activity: Activity) = MediaUtils.openAppSettings(activity)

    // After a denial: says why the permission is needed; OK asks again through the callback
    @JvmStatic
    fun showPermissionRationale(activity: Activity, onAllow: (Boolean) -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.permission)
            .setMessage(R.string.permission_explain)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAllow(true) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    @JvmStatic
    fun createPickerConfig(context: Context, multiple: Boolean): ImagePickerConfig =
        ImagePickerConfig(isMultipleMode = multiple)

    // What Java reaches as the default-argument bridge of createPickerConfig (bit 2 of the mask: single picture)
    @JvmStatic
    fun pickerConfigWithDefaults(utils: ViewUtils, context: Context, multiple: Boolean, mask: Int, marker: Any?) =
        createPickerConfig(context, mask and 2 == 0 && multiple)

    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? = MediaUtils.getPathFromUri(context, uri)

    // The camera's picture, a new file in Pictures/FastSave
    @JvmStatic
    fun createCameraFile(): File = MediaUtils.createImageFile()

    // A new video's path in Movies/FastSave
    @JvmStatic
    fun newOutputPath(): String = MediaUtils.createVideoFile()

    @JvmStatic
    fun notifyFileSaved(context: Context, path: String) = MediaUtils.scanMediaFile(context, path)

    // A new picture's path in Pictures/FastSave, named <prefix>_<time>.png
    @JvmStatic
    fun prefixedName(prefix: String): String {
        val time = SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(Date())
        return File(BrowserUtils.getSaveDirectory(MediaType.IMAGE), "${prefix}_$time.png").path
    }

    @JvmStatic
    fun timestampName(): String = prefixedName("Img")
}
