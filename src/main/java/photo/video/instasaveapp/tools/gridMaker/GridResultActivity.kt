/*
 * Decodes the cropped image named in the intent extras and cuts it into a grid of tiles whose row
 * count follows the aspect-ratio string. It shows the tiles in a three-column list and saves them
 * as PNG files on request. onCreate reads the extras and calls loadSplitImages, which picks a
 * layout and passes the tiles to showSplitImages. That method stores them in curSplitImages, the
 * state that onSaveClicked later writes out on an IO thread. A native ad without its media card is
 * loaded into flNative once per onCreate.
 */
package photo.video.instasaveapp.tools.gridMaker

import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import ads.AdsInitializer
import ads.NativeAdCallback
import ads.NativeAdViewFactory
import app.binding.ResultListBinding
import media.MediaType
import app.util.BrowserUtils
import app.util.AppPrefs.nativeHomeName as NATIVE_HOME_NAME
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GridResultActivity : AppCompatActivity() {

    private lateinit var binding: ResultListBinding
    /**
     * Tiles in row-major order with the top-left one first; only showSplitImages sets this, so
     * saving needs a finished load.
     */
    private lateinit var curSplitImages: Array<Bitmap?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResultListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras
        // With no extras the activity finishes, but the rest of onCreate still runs, and
        // curSplitImages then stays unset.
        if (extras != null) {
            val aspectRatioStr = extras.getString("aspectRatio")
            val availablePath = extras.getString("availablePath").toString()
            loadSplitImages(aspectRatioStr, availablePath)
        } else {
            finish()
        }

        AdsInitializer.loadNativeAd(this, object : NativeAdCallback {
            override fun onAdLoaded(nativeAd: NativeAd) {
                val adView = NativeAdViewFactory.createView(
                    context = this@GridResultActivity,
                    nativeAd = nativeAd,
                    factoryId = NATIVE_HOME_NAME,
                    flagTemplate = false
                )
                adView.findViewById<View>(R.id.ad_media_container_card)!!
                    .visibility = View.GONE
                // Show the ad in the native container
                binding.flNative.removeAllViews()
                binding.flNative.addView(adView)
            }

            override fun onAdFailed() {
                // The container is never made VISIBLE in this class; it is only set to GONE when
                // loading fails.
                binding.flNative.visibility = View.GONE
            }

        }, this::class.simpleName.toString())

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)

        binding.button.setOnClickListener(::onSaveClicked)
    }

    private fun loadSplitImages(aspectRatioStr: String?, availablePath: String) {
        // The authority string must match the FileProvider declared for the app, and the file must
        // lie under its configured paths, or getUriForFile throws IllegalArgumentException;
        // getBitmap then decodes the whole image on the main thread.
        val uri = FileProvider.getUriForFile(this, "photo.video.instasaveapp", File(availablePath))
        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
        // The keys are the strings GridMakerMainActivity.onCropResult produces; null or any other
        // value falls back to the 3×3 split.
        when (aspectRatioStr) {
            "3:1" -> {
                val threeByOne = splitBitmap("ThreeByOne", bitmap!!)
                showSplitImages(threeByOne)
            }
            "3:2" -> {
                val threeByTwo = splitBitmap("ThreeByTwo", bitmap!!)
                showSplitImages(threeByTwo)
            }
            "3:4" -> {
                val threeByFour = splitBitmap("ThreeByFour", bitmap!!)
                showSplitImages(threeByFour)
            }
            else -> {
                val threeByThree = splitBitmap("ThreeByThree", bitmap!!)
                showSplitImages(threeByThree)
            }
        }
    }

    private fun showSplitImages(bitmaps: Array<Bitmap?>) {
        // The label joins the save_grid text, the tile count (3, 6, 9 or 12) and the grid_images
        // text with spaces.
        binding.button.text = getString(R.string.save_grid) + " " + bitmaps.size + " " + getString(R.string.grid_images)
        // Three columns match the three tiles per row that every split produces, so each tile sits
        // in its place in the picture.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = SplitImagesAdapter(bitmaps, this)
        this.curSplitImages = bitmaps
    }

    private fun splitBitmap(sectionType: String, bitmap: Bitmap): Array<Bitmap?> {
        val width = bitmap.width
        val height = bitmap.height
        // The bitmap is scaled to its own width and height, so the tiles are cut from a copy of
        // the same size.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        // Cell sizes use integer division, so leftover pixels on the right and bottom are dropped:
        // a 1000-pixel width gives 333-pixel cells that end at x = 999, and the last column is
        // lost. When the crop kept its ratio the tiles are square; a 3:4 crop of 1080×1440, for
        // example, gives twelve 360×360 tiles.
        return when (sectionType) {
            "ThreeByThree" -> {
                val cellWidth = width / 3
                val cellHeight = height / 3
                arrayOf<Bitmap?>(
                    Bitmap.createBitmap(scaledBitmap, 0, 0, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, 0, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, 0, cellWidth, cellHeight),

                    Bitmap.createBitmap(scaledBitmap, 0, cellHeight, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, cellHeight, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, cellHeight, cellWidth, cellHeight),

                    Bitmap.createBitmap(scaledBitmap, 0, cellHeight * 2, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, cellHeight * 2, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, cellHeight * 2, cellWidth, cellHeight),
                )
            }
            "ThreeByOne" -> {
                // Three full-height columns; a 3:1 crop such as 1800×600 gives three 600×600
                // tiles.
                val cellWidth = width / 3
                arrayOf<Bitmap?>(
                    Bitmap.createBitmap(scaledBitmap, 0, 0, cellWidth, height),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, 0, cellWidth, height),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, 0, cellWidth, height),
                )
            }
            "ThreeByTwo" -> {
                // Two rows of three: a 3:2 crop of 1800×1200 gives six 600×600 tiles.
                val cellWidth = width / 3
                val cellHeight = height / 2
                arrayOf<Bitmap?>(
                    Bitmap.createBitmap(scaledBitmap, 0, 0, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, 0, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, 0, cellWidth, cellHeight),

                    Bitmap.createBitmap(scaledBitmap, 0, cellHeight, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, cellHeight, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, cellHeight, cellWidth, cellHeight),

                    )
            }
            "ThreeByFour" -> {
                val cellWidth = width / 3
                val cellHeight = height / 4
                arrayOf<Bitmap?>(
                    Bitmap.createBitmap(scaledBitmap, 0, 0, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, 0, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, 0, cellWidth, cellHeight),

                    Bitmap.createBitmap(scaledBitmap, 0, cellHeight, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, cellHeight, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, cellHeight, cellWidth, cellHeight),

                    Bitmap.createBitmap(scaledBitmap, 0, cellHeight * 2, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, cellHeight * 2, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, cellHeight * 2, cellWidth, cellHeight),

                    Bitmap.createBitmap(scaledBitmap, 0, cellHeight * 3, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth, cellHeight * 3, cellWidth, cellHeight),
                    Bitmap.createBitmap(scaledBitmap, cellWidth * 2, cellHeight * 3, cellWidth, cellHeight),
                )
            }
            else -> {
                // loadSplitImages only passes the four names handled above, so it never reaches
                // this branch.
                throw UninitializedPropertyAccessException("lateinit property imgs has not been initialized")
            }
        }
    }

    private fun onSaveClicked(view: View) {
        // The coroutine runs in lifecycleScope and is cancelled with the activity; the final toast
        // is then not shown.
        lifecycleScope.launch {
            MediaUtils.showToast(this@GridResultActivity, R.string.saving_images)
            // File writes run on Dispatchers.IO, while the toasts before and after run on the main
            // thread.
            withContext(Dispatchers.IO) {
                val time = System.currentTimeMillis().toString()
                // File numbers count down from the number of tiles
                var i = curSplitImages.size
                val imagesSize = curSplitImages.size
                for (i2 in 0 until imagesSize) {
                    // Worked numbers for nine tiles: i2 = 0 keeps i = 9, i2 = 1 gives 8, and so on
                    // until i2 = 8 gives 1, so the top-left tile is saved as _9 and the
                    // bottom-right one as _1.
                    if (i2 != 0) {
                        i--
                    }
                    // All files from one save share the same millisecond timestamp, so they group
                    // together and a later save gets new names.
                    val fileName = "${time}_$i.png"
                    val file2 = File(BrowserUtils.getSaveDirectory(MediaType.IMAGE), fileName)
                    file2.createNewFile()
                    val imgs = curSplitImages[i2]!!
                    MediaUtils.saveBitmapToFile(this@GridResultActivity, imgs, file2)
                }
            }
            // This runs only after the IO block has written every file.
            MediaUtils.showToast(this@GridResultActivity, getString(R.string.images_saved))
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

}
