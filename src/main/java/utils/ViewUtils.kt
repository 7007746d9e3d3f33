package utils

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The story editor's and saved list's view, colour, picker and file helpers (the members they call).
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
}
