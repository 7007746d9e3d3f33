/*
 * Holds one picture in memory, taken from the photo picker or from a path handed over by the
 * downloads screen, and shows it with its pixel size prefilled. Resize scales that bitmap to the
 * typed width and height on the IO dispatcher, saves it as a PNG and opens the result screen with
 * the saved path. The loaded bitmap stays in the field, so each resize starts from the original
 * rather than from the last result.
 */
package photo.video.instasaveapp.tools.resizePhoto

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.BrowserUtils
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaType
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils
import java.io.File

// Picks (or receives from the downloads) a picture, resizes it to the size typed in and saves it
class ResizePhotoMainActivity : AppCompatActivity() {
    private var picture: Bitmap? = null
    private lateinit var previewImage: ImageView
    private lateinit var widthInput: EditText
    private lateinit var heightInput: EditText

    /**
     * The launcher is registered as a field so it exists before the activity starts. A cancelled
     * pick returns null and changes nothing.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { loadPicture(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tools_resize_photo)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        previewImage = findViewById<ImageView>(R.id.previewImage)!!
        widthInput = findViewById<EditText>(R.id.widthInput)!!
        heightInput = findViewById<EditText>(R.id.heightInput)!!

        findViewById<View>(R.id.pickButton)!!.setOnClickListener {
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        findViewById<View>(R.id.resizeButton)!!.setOnClickListener { onResizeClick() }

        if (intent.getBooleanExtra("isFromDownload", false)) {
            // This runs only when isFromDownload is set. The string is parsed as a URI and opened
            // through the content resolver in the same way as a picked picture.
            intent.getStringExtra("imagePath")?.let { loadPicture(Uri.parse(it)) }
        }
    }

    private fun loadPicture(uri: Uri) {
        // If the stream is null or the data doesn't decode, a toast is shown and the earlier
        // picture stays in place.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return MediaUtils.showToast(this, R.string.something_went_wrong)
        picture = bitmap
        previewImage.setImageBitmap(bitmap)
        // The fields start at the original size, for example 1080 and 1350, so the user only edits
        // the values that should change.
        widthInput.setText(bitmap.width.toString())
        heightInput.setText(bitmap.height.toString())
    }

    private fun onResizeClick() {
        val bitmap = picture ?: return MediaUtils.showToast(this, R.string.resize_pick)
        // Blank text, non-numeric text or a number beyond the Int range becomes 0. Zero and
        // negative values are then rejected below.
        val width = widthInput.text.toString().toIntOrNull() ?: 0
        val height = heightInput.text.toString().toIntOrNull() ?: 0
        if (width <= 0 || height <= 0) {
            MediaUtils.showToast(this, R.string.resize_size_warning)
            return
        }
        lifecycleScope.launch {
            // If the save fails, a toast is shown and no result screen opens.
            val file = withContext(Dispatchers.IO) {
                // createScaledBitmap does not keep the aspect ratio, so 1080 x 1350 typed as 500 x
                // 500 is squashed to a square. Passing true applies filtering while scaling.
                val resized = Bitmap.createScaledBitmap(bitmap, width, height, true)
                val file = File(BrowserUtils.getSaveDirectory(MediaType.IMAGE), "resize_${System.currentTimeMillis()}.png")
                MediaUtils.saveBitmapToFile(this@ResizePhotoMainActivity, resized, file)
            } ?: return@launch MediaUtils.showToast(this@ResizePhotoMainActivity, R.string.something_went_wrong)
            startActivity(Intent(this@ResizePhotoMainActivity, ResizePhotoResultActivity::class.java)
                .putExtra("image", file.absolutePath))
        }
    }
}
