// Stand-in for uCrop's com.yalantis.ucrop.UCropActivity: shows the picture with the ratio choices, crops the largest
// centred area of the chosen ratio, scales it within the max result size and writes it (JPEG) to the output file uri;
// returns RESULT_OK with the output uri and the crop ratio.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.yalantis.ucrop.model.AspectRatio
import java.io.FileOutputStream

class UCropActivity : Activity() {
    private var source: Bitmap? = null
    private var ratio = 0f
    private lateinit var preview: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        val inputUri: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        source = inputUri?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
        if (source == null) {
            // A picture that cannot be read ends as RESULT_CANCELED here; uCrop instead returns
            // UCrop.RESULT_ERROR with the error under UCrop.EXTRA_ERROR.
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val x = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val y = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val options = extras.getSerializable(UCrop.EXTRA_ASPECT_RATIO_OPTIONS) as? ArrayList<AspectRatio>
        ratio = when {
            x > 0f && y > 0f -> x / y
            !options.isNullOrEmpty() -> options[extras.getInt(UCrop.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT).coerceIn(options.indices)]
                .let { it.aspectRatioX / it.aspectRatioY }
            else -> source!!.width.toFloat() / source!!.height
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        preview = ImageView(this)
        root.addView(preview, LinearLayout.LayoutParams(-1, 0, 1f))
        val choices = LinearLayout(this)
        options?.forEach { option ->
            choices.addView(Button(this).apply {
                text = option.aspectRatioTitle ?: "${option.aspectRatioX.toInt()}:${option.aspectRatioY.toInt()}"
                setOnClickListener { ratio = option.aspectRatioX / option.aspectRatioY; showCrop() }
            })
        }
        root.addView(choices)
        root.addView(Button(this).apply { text = "Crop"; setOnClickListener { cropAndFinish() } })
        setContentView(root)
        showCrop()
    }

    private fun showCrop() = preview.setImageBitmap(crop())

    /**
     * There is no pan, zoom or rotation here, which uCrop's crop screen lets the user set before
     * cropping.
     */
    private fun crop(): Bitmap {
        val bmp = source!!
        var w = bmp.width
        var h = (w / ratio).toInt()
        if (h > bmp.height) {
            h = bmp.height
            w = (h * ratio).toInt()
        }
        var out = Bitmap.createBitmap(bmp, (bmp.width - w) / 2, (bmp.height - h) / 2, w.coerceAtLeast(1), h.coerceAtLeast(1))
        val maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0)
        val maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0)
        if (maxX > 0 && maxY > 0 && (out.width > maxX || out.height > maxY)) {
            val scale = minOf(maxX.toFloat() / out.width, maxY.toFloat() / out.height)
            out = Bitmap.createScaledBitmap(out, (out.width * scale).toInt().coerceAtLeast(1), (out.height * scale).toInt().coerceAtLeast(1), true)
        }
        return out
    }

    private fun cropAndFinish() {
        val outputUri: Uri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI) ?: return finish()
        (if (outputUri.scheme == "file") FileOutputStream(outputUri.path!!) else contentResolver.openOutputStream(outputUri))?.use { crop().compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Only the uri and ratio come back here; uCrop also puts the output width, height and crop
        // offsets in this intent.
        setResult(RESULT_OK, Intent()
            .putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
            .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratio))
        finish()
    }
}
