/*
 * Decodes the image file named by the extra, draws it as a circle on a square bitmap and shows the
 * result. Save writes that bitmap as a PNG on the IO dispatcher, then opens DpSavedActivity with
 * the saved path. A missing extra or a file that won't decode closes the screen at once.
 */
package photo.video.instasaveapp.tools.dpMaker

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.FramedItemBinding
import app.util.BrowserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaType
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils
import java.io.File

// Shows the cropped picture as a round profile picture and saves it
class DpMakeActivity : AppCompatActivity() {
    private lateinit var binding: FramedItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FramedItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.flNative.visibility = View.GONE

        // return finish() leaves onCreate right after finishing, so the code below never runs
        // without a bitmap.
        val picture = intent.getStringExtra("imagePath")?.let { BitmapFactory.decodeFile(it) } ?: return finish()
        val dp = makeRoundPicture(picture)
        binding.imageView.setImageBitmap(dp)
        binding.button.setText(R.string.save)
        binding.button.setOnClickListener { onSaveClick(dp) }
    }

    private fun makeRoundPicture(picture: Bitmap): Bitmap {
        // The square's side is the shorter edge, so 1080 x 720 gives 720. The shader is anchored
        // at the top left, so the circle shows the picture's top-left 720 square. The part of the
        // picture beyond that square and the area outside the circle are left transparent.
        val size = minOf(picture.width, picture.height)
        val dp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(dp).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return dp
    }

    private fun onSaveClick(dp: Bitmap) {
        lifecycleScope.launch {
            // If saveBitmapToFile returns null, the coroutine ends with no message and the screen
            // stays open.
            val file = withContext(Dispatchers.IO) {
                // The millisecond timestamp gives each save its own file name.
                val file = File(BrowserUtils.getSaveDirectory(MediaType.IMAGE), "dp_${System.currentTimeMillis()}.png")
                MediaUtils.saveBitmapToFile(this@DpMakeActivity, dp, file)
            } ?: return@launch
            // lifecycleScope runs on the main dispatcher, so the activity is started from the UI
            // thread after the IO work has finished.
            startActivity(Intent(this@DpMakeActivity, DpSavedActivity::class.java).putExtra("image", file.absolutePath))
            finish()
        }
    }
}
