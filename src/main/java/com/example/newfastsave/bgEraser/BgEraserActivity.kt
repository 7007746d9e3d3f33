/*
 * Runs a background-replacement editor. An image path from the launching intent is decoded, passed
 * through a preprocessing step on the IO dispatcher and segmented by the Huawei ML image
 * segmentation analyzer. The subject then appears as a movable bitmap sticker over a background.
 * Backgrounds come from solid color buttons, bundled drawable lists shown through BgAdapter, or a
 * gallery pick. Three bottom sheets edit the subject: an eraser built around HoverView, an
 * outline/glow sheet and a shadow sheet, each rendering previews through IO-dispatched helpers and
 * resetting its own fields on dismiss. Saving captures the composed view, writes it in the
 * background and opens the resize result screen.
 */
package com.example.newfastsave.bgEraser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import photo.video.instasaveapp.tools.resizePhoto.ResizePhotoResultActivity
import photo.video.instasaveapp.bgEraser.R as BgR
import photo.video.instasaveapp.R
import helper.PermissionHelper
import utils.ViewUtils
import photo.video.instasaveapp.tools.extra.DialogBuilder
import base.BaseStoryActivity
import databinding.ActivityBgEraserBinding
import databinding.BgSheetEditorBinding
import databinding.BgSheetShapeBinding
import databinding.BgSheetShadowBinding
import databinding.BgItemThumbBinding
import eraser.HoverView
import eraser.ShadowHelper
import sticker.StickerView
import sticker.BitmapSticker
import sticker.Sticker

/**
 * Sheets share state through fields here. The lateinit views undo, redo and slider, and
 * mHoverView, are assigned only in showEraseSheet. mBitmap must be assigned, by the fallback path
 * or the segmentation coroutine, before any editing sheet opens, because all three read it.
 */
class BgEraserActivity : BaseStoryActivity() {

    internal lateinit var binding: ActivityBgEraserBinding
    /**
     * Set true as soon as the analyzer succeeds, even when the fallback path shows the unsegmented
     * bitmap, and set false when the sticker is deleted. While false, the save button only shows a
     * toast.
     */
    internal var hasSegmentation = false
    /**
     * Non-cancelable wait dialog shown during segmentation and saving. It is dismissed by the
     * fallback path, by analyzer failure and by openResultScreen.
     */
    internal lateinit var alertDialog: AlertDialog
    /**
     * Current subject bitmap. showEraseSheet replaces it with a copy scaled to the screen, so
     * reopening the eraser rescales the already-scaled bitmap, and later sheets see the scaled
     * copy.
     */
    internal lateinit var mBitmap: Bitmap
    private lateinit var mAnalyzer: MLImageSegmentationAnalyzer
    /**
     * Counter for the eraser sheet's preview background. Only its value modulo 3 matters, and
     * dismissing that sheet resets it to 0.
     */
    private var colorMode = 0
    internal lateinit var mHoverView: HoverView
    private lateinit var undo: AppCompatImageView
    private lateinit var redo: AppCompatImageView
    private lateinit var slider: Slider
    /**
     * These two flags are only reset to false, when the outline sheet is dismissed; nothing in
     * this class sets them true.
     */
    internal var isOutlineEdited = false
    internal var isGlowEdited = false

    internal var stickerView: StickerView? = null

    /**
     * False while the eraser is in erase mode. The first multi-touch gesture then switches
     * HoverView to move mode and sets it true. The move and flip buttons set it true directly, so
     * later multi-touches leave the mode alone.
     */
    private var eraseMode = false
    /**
     * Blur amount for the outline preview, taken unchanged from the glow slider; it is 0 on open
     * and after dismiss.
     */
    internal var outlineGlow = 0f

    /**
     * Thumbnail and full-size lists are paired by index: BgAdapter shows thumbnail i and loads
     * full image i on click. Each pair must therefore keep the same order, and the full list must
     * not be longer than the thumbnail list.
     */
    private val dpThumb = listOf(
        BgR.drawable.dp_thumb1, BgR.drawable.dp_thumb2, BgR.drawable.dp_thumb3, BgR.drawable.dp_thumb4,
        BgR.drawable.dp_thumb5, BgR.drawable.dp_thumb6, BgR.drawable.dp_thumb7, BgR.drawable.dp_thumb8,
        BgR.drawable.dp_thumb9, BgR.drawable.dp_thumb10, BgR.drawable.dp_thumb11, BgR.drawable.dp_thumb12
    )

    internal val dp = listOf(
        BgR.drawable.dp1, BgR.drawable.dp2, BgR.drawable.dp3, BgR.drawable.dp4,
        BgR.drawable.dp5, BgR.drawable.dp6, BgR.drawable.dp7, BgR.drawable.dp8,
        BgR.drawable.dp9, BgR.drawable.dp10, BgR.drawable.dp11, BgR.drawable.dp12
    )

    /**
     * Both gradient lists use the same order (2, 1, 4, 3 and so on), so the index pairing still
     * matches each thumbnail to its own full image.
     */
    private val gradientThumb = listOf(
        BgR.drawable.gradient_thumb2, BgR.drawable.gradient_thumb1,
        BgR.drawable.gradient_thumb4, BgR.drawable.gradient_thumb3,
        BgR.drawable.gradient_thumb6, BgR.drawable.gradient_thumb5,
        BgR.drawable.gradient_thumb8, BgR.drawable.gradient_thumb7,
        BgR.drawable.gradient_thumb10, BgR.drawable.gradient_thumb9
    )

    private val gradient = listOf(
        BgR.drawable.gradient2, BgR.drawable.gradient1,
        BgR.drawable.gradient4, BgR.drawable.gradient3,
        BgR.drawable.gradient6, BgR.drawable.gradient5,
        BgR.drawable.gradient8, BgR.drawable.gradient7,
        BgR.drawable.gradient10, BgR.drawable.gradient9
    )

    private val quotesThumb = listOf(
        BgR.drawable.quotes_thumb1, BgR.drawable.quotes_thumb2, BgR.drawable.quotes_thumb3, BgR.drawable.quotes_thumb4,
        BgR.drawable.quotes_thumb5, BgR.drawable.quotes_thumb6, BgR.drawable.quotes_thumb7, BgR.drawable.quotes_thumb8,
        BgR.drawable.quotes_thumb9, BgR.drawable.quotes_thumb10)

    private val quotes = listOf(
        BgR.drawable.quotes1, BgR.drawable.quotes2, BgR.drawable.quotes3, BgR.drawable.quotes4,
        BgR.drawable.quotes5, BgR.drawable.quotes6, BgR.drawable.quotes7, BgR.drawable.quotes8,
        BgR.drawable.quotes9, BgR.drawable.quotes10)

    private val wallsThumb = listOf(
        BgR.drawable.wall_thumbs1, BgR.drawable.wall_thumbs2, BgR.drawable.wall_thumbs3, BgR.drawable.wall_thumbs4,
        BgR.drawable.wall_thumbs5, BgR.drawable.wall_thumbs6, BgR.drawable.wall_thumbs7, BgR.drawable.wall_thumbs8,
        BgR.drawable.wall_thumbs9, BgR.drawable.wall_thumbs10)

    private val walls = listOf(
        BgR.drawable.walls1, BgR.drawable.walls2, BgR.drawable.walls3, BgR.drawable.walls4,
        BgR.drawable.walls5, BgR.drawable.walls6, BgR.drawable.walls7, BgR.drawable.walls8,
        BgR.drawable.walls9, BgR.drawable.walls10)

    // true: the shadow sheet previews a shadow, false: an outline
    internal var isDefaultState = true

    /**
     * Result launchers are created in field initializers because the AndroidX result API requires
     * registration before the activity is started. This launcher and pickFromGallery pick the
     * subject image, and both end in loadPickedImage, which re-runs segmentation.
     */
    private val imagePickerSingle = registerImagePicker { images ->
        if (images.isNotEmpty()) {
            loadPickedImage(images.first().uri)
        }
    }

    private var pickFromGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleGalleryResult(this, result)
        }
    /**
     * This launcher and imagePickerForResult only set the chosen image as the background, with no
     * segmentation.
     */
    private val pickFromGalleryAlt =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleImagePicked(this, result)
        }

    private val imagePickerForResult = registerImagePicker { images ->
        if (images.isNotEmpty()) {
            binding.bitmapImage.setImageURI(images.first().uri)
        }
    }

    private var eraseModeUnused = Unit.let { }

    /**
     * Shared color for the outline and shadow previews; -1 is opaque white as an ARGB int.
     * showShadowSheet resets it and showEditorSheet does not, so the shadow controls start with
     * whatever color was last picked.
     */
    internal var selectedColor = -1
    /**
     * Shadow defaults, restored when the sheet opened by showEditorSheet is dismissed.
     */
    internal var shadowOpacity = 0.5f
    internal var shadowSoftness = 13f
    /**
     * Outline defaults, restored when the sheet opened by showShadowSheet is dismissed. A size of
     * 12 matches the size slider at 3, because the slider value is multiplied by 4.
     */
    internal var outlineSize = 12f
    internal var outlineOpacity = 1f

    /**
     * Horizontal list of background thumbnails; tapping one loads its full-size drawable into
     * bitmapImage and outlines the tapped item. The highlight is tracked by thumbnail resource id,
     * not by position. It starts at 0, so nothing is highlighted at first, and it survives
     * updateLists. After a category switch, no item is outlined unless the same thumbnail id
     * appears again.
     */
    inner class BgAdapter(
        private var imgDpThumbList: List<Int>,
        private var imgDpList: List<Int>,
        private val ctx: Context = this@BgEraserActivity
    ) : RecyclerView.Adapter<BgAdapter.BgViewHolder>() {
        private var selected = 0

        override fun getItemCount(): Int {
            // The count comes from the full-size list, so the thumbnail list must be at least as
            // long for onBindViewHolder's index to stay in range.
            return imgDpList.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BgViewHolder {
            val itemBinding = BgItemThumbBinding.inflate(layoutInflater, viewGroup, false)
            return BgViewHolder(itemBinding)
        }

        override fun onBindViewHolder(bgViewHolder: BgViewHolder, position: Int) {
            val bgThumbId = imgDpThumbList[position]
            val bgId = imgDpList[position]
            Glide.with(ctx).load(bgThumbId).centerInside().into(bgViewHolder.binding.ivThumb)
            // The selected item gets a stroke of 2 and every other item 0, so rebinding after
            // notifyDataSetChanged moves the outline to the new choice.
            if (selected == bgThumbId) {
                bgViewHolder.binding.root.strokeWidth = 2
            } else {
                bgViewHolder.binding.root.strokeWidth = 0
            }
            bgViewHolder.binding.root.setOnClickListener {
                onItemClicked(bgId, bgThumbId)
            }
        }

        private fun onItemClicked(bgId: Int, bgThumbId: Int) {
            // centerCrop fills the background view, unlike the centerInside thumbnails. The full
            // rebind is needed because the previously selected item must also lose its stroke.
            Glide.with(ctx).load(bgId).centerCrop().into(binding.bitmapImage)
            selected = bgThumbId
            notifyDataSetChanged()
        }

        /**
         * Swaps both lists together for a category change and rebinds every item.
         */
        fun updateLists(imgDpThumbList: List<Int>, imgDpList: List<Int>) {
            this.imgDpThumbList = imgDpThumbList
            this.imgDpList = imgDpList
            notifyDataSetChanged()
        }

        inner class BgViewHolder(val binding: BgItemThumbBinding) : RecyclerView.ViewHolder(
            binding.root
        )
    }

    /**
     * Background gallery pick. The system picker route goes through pickFromGalleryAlt and the
     * library picker through imagePickerForResult; both only replace bitmapImage. The view
     * parameter is not read.
     */
    private fun sendSelectedFromPicker(view: View?) {
        if (PermissionHelper.useSystemPicker()) {
            ViewUtils.launchGallery(pickFromGalleryAlt)
        } else {
            val options = ViewUtils.imagePickerConfig(this)
            imagePickerForResult.launch(options)
        }
    }

    /**
     * Subject pick from the selectPhoto button. Both routes end in loadPickedImage, which segments
     * the new image.
     */
    private fun openPickerFromEditor(view: View?) {
        if (PermissionHelper.useSystemPicker()) {
            ViewUtils.launchGallery(pickFromGallery)
        } else {
            val options = ViewUtils.imagePickerConfig(this)
            imagePickerSingle.launch(options)
        }
    }

    /**
     * Requires an "imagePath" string extra that ViewUtils.getPathFromUri can turn into a file
     * path; otherwise the activity closes at once. The analyzer is created before the segmentation
     * coroutine is launched, because segmentBitmap reads the lateinit mAnalyzer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBgEraserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val imagePath = intent.getStringExtra("imagePath")
        if (imagePath == null) {
            finish(); return
        }
        val destination =
            ViewUtils.getPathFromUri(
                this,
                Uri.parse(imagePath.toString())
            ) ?: run { finish(); return }

        // The wait dialog must exist before the coroutine below starts, since segmentBitmap shows
        // it.
        alertDialog = DialogBuilder(this)
            .setMessage(getString(R.string.please_wait))
            .build()
        alertDialog.setCancelable(false)

        binding.ivClose.setOnClickListener {
            finish()
        }

        val bgAdapter = BgAdapter(
            dpThumb,
            dp
        )
        binding.rvBg.setHasFixedSize(true)
        // Orientation 0 is LinearLayoutManager's horizontal orientation.
        binding.rvBg.setLayoutManager(LinearLayoutManager(binding.rvBg.context, 0, false))
        binding.rvBg.setAdapter(bgAdapter)
        binding.ivEditor.setOnClickListener {
            this.showEditorSheet()
        }
        binding.ivShadow.setOnClickListener {
            this.showShadowSheet()
        }

        // General shows hsGeneral, and the other category buttons show llDp with a swapped adapter
        // list. resetCategoryButtons first hides both rows and unstyles all five buttons, so only
        // one stays highlighted.
        binding.btnGeneral.setOnClickListener {
            resetCategoryButtons()
            binding.hsGeneral.visibility = View.VISIBLE
            styleSelectedButton(this, binding.btnGeneral)
        }

        binding.btnDP.setOnClickListener {
            this.showDpSheet(bgAdapter)
        }

        binding.btnGradient.setOnClickListener {
            this.showGradientSheet(bgAdapter)
        }

        binding.btnQuotes.setOnClickListener {
            this.showQuotesSheet(bgAdapter)
        }

        binding.btnWalls.setOnClickListener {
            this.showWallsSheet(bgAdapter)
        }

        createSegmenter()

        // Decodes, preprocesses and segments the start image. A null result from
        // removeBackgroundSuspend ends quietly with no segmentation. Any exception thrown in this
        // block shows a toast and closes the screen.
        lifecycleScope.launch {
            try {
                val bitmap = BitmapFactory.decodeFile(File(destination).absolutePath)
                val bitmap2 = this@BgEraserActivity.removeBackgroundSuspend(bitmap)
                if (bitmap2 != null) {
                    segmentBitmap(bitmap2)
                }
            } catch (e: Exception) {
                ViewUtils.showToast(
                    this@BgEraserActivity,
                    R.string.select_another_photo
                )
                finish()
            }
        }

        binding.selectPhoto.setOnClickListener {
            this.openPickerFromEditor(it)
        }

        // Setup background selector click listeners
        setupClickListeners()

        // Container for the subject. showBitmapSticker adds the subject here once segmentation or
        // the fallback finishes.
        stickerView = StickerView(this, "Editor", true)
        binding.stickerContainer.addView(stickerView)

        // The sticker view is locked before bitmapView is captured. Saving needs hasSegmentation,
        // which stays false until the analyzer succeeds and becomes false again after the sticker
        // is deleted.
        binding.ivSave.setOnClickListener {
            stickerView?.setLocked(true)
            if (hasSegmentation) {
                alertDialog.show()
                openResultScreen(captureView(binding.bitmapView))
            } else {
                ViewUtils.showToast(this, R.string.select_photo)
            }
        }
    }

    /**
     * Unstyles every category button and hides both option rows; callers then show one row and
     * style one button.
     */
    private fun resetCategoryButtons() {
        styleUnselectedButton(binding.btnGeneral)
        styleUnselectedButton(binding.btnDP)
        styleUnselectedButton(binding.btnGradient)
        styleUnselectedButton(binding.btnQuotes)
        styleUnselectedButton(binding.btnWalls)

        binding.hsGeneral.setVisibility(View.GONE)
        binding.llDp.setVisibility(View.GONE)
    }

    /**
     * Background controls. ivBack restores the default bg drawable, the gallery button opens the
     * background picker, and each color button loads a rectangle shape drawable into bitmapImage.
     */
    private fun setupClickListeners() {

        binding.ivBack.setOnClickListener {
            binding.bitmapImage.setImageResource(BgR.drawable.bg)
        }

        binding.btnBgGallery.setOnClickListener { sendSelectedFromPicker(it) }

        // White
        binding.btnBgWhite.setOnClickListener { setBackgroundImage(BgR.drawable.shape_white_rectangle) }
        // Yellow
        binding.btnBgYellow.setOnClickListener { setBackgroundImage(BgR.drawable.shape_yellow_rectangle) }
        // Red
        binding.btnBgRed.setOnClickListener { setBackgroundImage(BgR.drawable.shape_red_rectangle) }
        // Blue
        binding.btnBgBlue.setOnClickListener { setBackgroundImage(BgR.drawable.shape_blue_rectangle) }
        // Purple
        binding.btnBgPurple.setOnClickListener { setBackgroundImage(BgR.drawable.shape_purpal_rectangle) }
        // Indigo
        binding.btnBgIndigo.setOnClickListener { setBackgroundImage(BgR.drawable.shape_indigo_rectangle) }
        // Lime
        binding.btnBgLime.setOnClickListener { setBackgroundImage(BgR.drawable.shape_lime_rectangle) }
        // Pink
        binding.btnBgPink.setOnClickListener { setBackgroundImage(BgR.drawable.shape_pink_rectangle) }
        // Peach
        binding.btnBgPeach.setOnClickListener { setBackgroundImage(BgR.drawable.shape_peach_rectangle) }
        // Orange
        binding.btnBgOrange.setOnClickListener { setBackgroundImage(BgR.drawable.shape_orange_rectangle) }
    }

    /** Sets the background image resource. */
    private fun setBackgroundImage(resourceId: Int) {
        binding.bitmapImage.setImageResource(resourceId)
    }

    /**
     * Clears the highlight on all four eraser tool buttons before one is restyled as selected.
     */
    private fun resetEraserButtons(dialogView: BgSheetShapeBinding) {
        styleUnselectedButton(dialogView.btnErase)
        styleUnselectedButton(dialogView.btnRefill)
        styleUnselectedButton(dialogView.btnMove)
        styleUnselectedButton(dialogView.btnFlip)
    }

    /**
     * Depends on showEraseSheet having assigned slider and mHoverView. Sets the size slider to 3,
     * which the slider listener turns into an erase offset of 60 if the value changed, and the
     * magic threshold to 0.
     */
    fun resetMagicThreshold() {
        slider.value = 3.0f
        mHoverView.setMagicThreshold(0)
    }

    /**
     * Redo is enabled at full alpha only when HoverView can redo; otherwise it is disabled and
     * dimmed to alpha 0.3. The erase sheet must have created redo and mHoverView first.
     */
    fun updateRedoButton() {
        if (mHoverView.canRedo()) {
            redo.isEnabled = true
            redo.alpha = 1.0f
        } else {
            redo.isEnabled = false
            redo.alpha = 0.3f
        }
    }

    /**
     * Same rule for undo, with the same precondition.
     */
    fun updateUndoButton() {
        if (mHoverView.canUndo()) {
            undo.isEnabled = true
            undo.alpha = 1.0f
        } else {
            undo.isEnabled = false
            undo.alpha = 0.3f
        }
    }

    /**
     * Only RESULT_OK is acted on, so a cancelled pick leaves the subject unchanged.
     */
    private fun handleGalleryResult(activity: BgEraserActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.loadPickedImage(result.data?.data)
        }
    }

    /**
     * Background counterpart of handleGalleryResult: the picked URI goes straight into
     * bitmapImage.
     */
    private fun handleImagePicked(activity: BgEraserActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.binding.bitmapImage.setImageURI(result.data?.data)
        }
    }

    /**
     * Reads the picked image through MediaStore on the calling thread and hides the select button.
     * It then runs the same preprocess-and-segment chain as onCreate. A null preprocessing result
     * stops without segmenting.
     */
    internal fun loadPickedImage(uri: Uri?) {
        val picked =
            MediaStore.Images.Media.getBitmap(contentResolver, uri)
        if (picked != null) {
            binding.selectPhoto.visibility = View.GONE
            lifecycleScope.launch {
                val bitmap: Bitmap? =
                    this@BgEraserActivity.removeBackgroundSuspend(picked)
                if (bitmap != null) {
                    segmentBitmap(bitmap)
                }
            }
        }
    }

    /**
     * Returns the smallest sub-bitmap holding every pixel whose value is not exactly
     * Color.TRANSPARENT (0). A pixel with zero alpha but nonzero color bits counts as content.
     * Example: a 100x80 bitmap whose content lies in x 10..59 and y 5..24 gives left 10, right 59,
     * top 5, bottom 24 and a 50x20 crop. A fully transparent bitmap leaves every bound at -1, so
     * createBitmap throws and the method returns null.
     */
    internal fun cropTransparentEdges(originalBitmap: Bitmap): Bitmap? {
        return try {
            val height = originalBitmap.height
            val width = originalBitmap.width

            // Each scan stops as soon as its boundary is found
            var leftB = -1
            // The outer loop stops once leftB is set, and the inner break ends the column scan at
            // the first hit; the other three scans follow the same pattern from their edges.
            var xA = 0
            while (xA < width && leftB == -1) {
                for (yA in 0 until height) {
                    if (originalBitmap.getPixel(xA, yA) != Color.TRANSPARENT) {
                        leftB = xA
                        break
                    }
                }
                xA++
            }

            // Search for right boundary
            var rightB = -1
            var xB = width - 1
            while (-1 < xB && rightB == -1) {
                for (yB in 0 until height) {
                    if (originalBitmap.getPixel(xB, yB) != Color.TRANSPARENT) {
                        rightB = xB
                        break
                    }
                }
                xB--
            }

            // Search for top boundary
            var topB = -1
            var yC = 0
            while (yC < height && topB == -1) {
                for (xC in 0 until width) {
                    if (originalBitmap.getPixel(xC, yC) != Color.TRANSPARENT) {
                        topB = yC
                        break
                    }
                }
                yC++
            }

            // Search for bottom boundary
            var bottomB = -1
            var yD = height - 1
            while (-1 < yD && bottomB == -1) {
                for (xD in 0 until width) {
                    if (originalBitmap.getPixel(xD, yD) != Color.TRANSPARENT) {
                        bottomB = yD
                        break
                    }
                }
                yD--
            }

            Bitmap.createBitmap(originalBitmap, leftB, topB, rightB - leftB + 1, bottomB - topB + 1)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Draws the view's current content into a new ARGB_8888 bitmap of the same size. The view must
     * already be laid out, since a zero width or height makes createBitmap throw.
     */
    internal fun captureView(view: View): Bitmap {
        val bmp =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        return bmp
    }

    /**
     * Builds the eraser sheet: forced expanded, not hideable and as tall as the screen, with a
     * fresh HoverView sized to fit mBitmap. This is where mHoverView, undo, redo and slider are
     * assigned, so the helpers that use them work only after this has run once.
     */
    internal fun showEraseSheet() {
        val mBinding = BgSheetShapeBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(mBinding.root)
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val sheetBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        sheetBehavior.isHideable = false
        val layoutParams = bottomSheet.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.height = this.resources.getDisplayMetrics().heightPixels
        }
        bottomSheet.setLayoutParams(layoutParams)
        // Dismissing resets the preview background cycle, so the next opening starts from the
        // first color again.
        bottomSheetDialog.setOnDismissListener {
            colorMode = 0
        }
        bottomSheetDialog.show()
        mBinding.ivClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        mBinding.btnErase.setOnClickListener {
            eraseModeOn(this, mBinding)
        }
        // Refill mode leaves eraseMode unchanged and shows the size row. The slider is reset to 2,
        // an erase offset of 40.
        mBinding.btnRefill.setOnClickListener {
            mHoverView.setMode(HoverView.MODE_REFILL)
            resetEraserButtons(mBinding)
            styleSelectedButton(this, mBinding.btnRefill)
            mBinding.sliderSize.value = 2.0f
            if (mBinding.llEraseSize.visibility == View.INVISIBLE) {
                mBinding.llEraseSize.visibility = View.VISIBLE
            }
        }
        // Move and flip set eraseMode, so multi-touch no longer switches modes. They hide the size
        // row with INVISIBLE, so its space in the layout is kept.
        mBinding.btnMove.setOnClickListener {
            eraseMode = true
            slider.value = 2.0f
            mHoverView.setMode(HoverView.MODE_MOVE)
            resetEraserButtons(mBinding)
            styleSelectedButton(this, mBinding.btnMove)
            if (mBinding.llEraseSize.visibility == View.VISIBLE) {
                mBinding.llEraseSize.visibility = View.INVISIBLE
            }
        }
        mBinding.btnFlip.setOnClickListener {
            eraseMode = true
            slider.value = 2.0f
            mHoverView.setMode(HoverView.MODE_FLIP)
            // Each click flips the bitmap again, so two clicks restore the original orientation of
            // the view.
            mHoverView.flipBitmap()
            resetEraserButtons(mBinding)
            styleSelectedButton(this, mBinding.btnFlip)
            if (mBinding.llEraseSize.visibility == View.VISIBLE) {
                mBinding.llEraseSize.visibility = View.INVISIBLE
            }
        }
        // The available height excludes the theme's action bar size.
        val widthscreen = resources.displayMetrics.widthPixels
        val heightscreen =
            resources.displayMetrics.heightPixels - getActionBarHeight(this)
        val screenRatio = heightscreen.toDouble() / widthscreen.toDouble()

        // Fit the bitmap into the available screen area keeping its aspect ratio
        val bmWidth: Int
        val bmHeight: Int
        // Compares aspect ratios: a bitmap relatively wider than the area fills the width,
        // otherwise it fills the height. Example: an area of 1080x2000 (ratio about 1.85) with a
        // 1000x500 bitmap (ratio 0.5) gives 1080x540. A 500x1500 bitmap (ratio 3) gives 666x2000
        // after integer truncation.
        if (mBitmap.height.toDouble() / mBitmap.width < screenRatio) {
            bmHeight = (widthscreen.toDouble() * (mBitmap.height.toDouble() / mBitmap.width)).toInt()
            bmWidth = widthscreen
        } else {
            bmWidth = (heightscreen.toDouble() * (mBitmap.width.toDouble() / mBitmap.height)).toInt()
            bmHeight = heightscreen
        }
        // Scaling is unfiltered and overwrites mBitmap, so the other sheets afterwards work on the
        // screen-sized copy.
        mBitmap = Bitmap.createScaledBitmap(mBitmap, bmWidth, bmHeight, false)
        mHoverView = HoverView(
            this,
            mBitmap,
            bmWidth,
            bmHeight,
            widthscreen,
            heightscreen
        )
        // The HoverView fills the whole available area, while its bitmap takes the fitted size
        // inside it.
        mHoverView.layoutParams =
            ViewGroup.LayoutParams(widthscreen, heightscreen)
        mHoverView.setOnMultiTouchListener {
            onMultiTouch()
        }
        mBinding.flHoverContainer.addView(mHoverView)
        // undo and redo are rebound to this sheet's views on every opening.
        undo = mBinding.ivUndo
        undo.setOnClickListener {
            onUndoClicked()
        }
        redo = mBinding.ivRedo
        redo.setOnClickListener {
            onRedoClicked()
        }
        mBinding.ivBackground.setOnClickListener {
            onColorCycleClicked(mBinding)
        }
        mBinding.ivDone.setOnClickListener {
            onEraseDone(mBinding, bottomSheetDialog)
        }

        // Each opening starts in erase mode; eraseMode itself is not reset here.
        mHoverView.setMode(HoverView.MODE_ERASE)
        slider = mBinding.sliderSize
        // The slider value times 20 is the erase offset: 2.0 gives 40 and 3.0 gives 60.
        slider.addOnChangeListener { _, value, _ ->
            mHoverView.setEraseOffset((value * 20).toInt())
        }
        updateRedoButton()
    }

    /**
     * Erase tool. It clears eraseMode so a later multi-touch can switch to move mode again, shows
     * the size row and resets the slider to 2.
     */
    private fun eraseModeOn(activity: BgEraserActivity, binding: BgSheetShapeBinding) {
        activity.eraseMode = false
        activity.mHoverView.setMode(HoverView.MODE_ERASE)
        activity.resetEraserButtons(binding)
        styleSelectedButton(activity, binding.btnErase)
        binding.sliderSize.value = 2.0f
        if (binding.llEraseSize.visibility == View.INVISIBLE) {
            binding.llEraseSize.visibility = View.VISIBLE
        }
    }

    /**
     * Switches to move mode only on the first multi-touch after erase mode was selected.
     */
    private fun onMultiTouch() {
        if (!eraseMode) {
            eraseMode = true
            mHoverView.setMode(HoverView.MODE_MOVE)
        }
    }

    /**
     * Undo and redo each refresh both buttons, because either action can change what the other is
     * able to do.
     */
    private fun onUndoClicked() {
        mHoverView.undo()
        updateUndoButton()
        updateRedoButton()
    }

    private fun onRedoClicked() {
        mHoverView.redo()
        updateUndoButton()
        updateRedoButton()
    }

    /**
     * Cycles the sheet's preview background. Starting from 0, the first tap shows white, the
     * second black, the third the bg drawable, then white again.
     */
    private fun onColorCycleClicked(binding: BgSheetShapeBinding) {
        colorMode++
        when (colorMode % 3) {
            0 -> binding.flHoverContainer.setBackgroundResource(BgR.drawable.bg)
            1 -> binding.flHoverContainer.setBackgroundColor(Color.WHITE)
            2 -> binding.flHoverContainer.setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * Leaves HoverView in move mode and clears the preview background before dismissing. It then
     * applies the HoverView result in a coroutine on the activity's lifecycle scope.
     */
    private fun onEraseDone(binding: BgSheetShapeBinding, sheetDialog: BottomSheetDialog) {
        mHoverView.setMode(HoverView.MODE_MOVE)
        binding.flHoverContainer.setBackgroundColor(0)
        sheetDialog.dismiss()
        lifecycleScope.launch(block = ApplyHoverBitmapCoroutine(this))
    }

    /**
     * Outline sheet, with color, opacity, size and glow controls previewed through renderOverlay.
     * Opening resets selectedColor to -1. Dismissing restores outline size 12, opacity 1 and glow
     * 0, clears both edit flags and returns the preview to its default render.
     */
    private fun showShadowSheet() {
        selectedColor = -1
        val mBinding = BgSheetShadowBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(mBinding.root)
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val sheetBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        sheetBehavior.isHideable = false
        val layoutParams = bottomSheet.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.height = this.resources.getDisplayMetrics().heightPixels
        }
        bottomSheet.setLayoutParams(layoutParams)
        bottomSheetDialog.setOnDismissListener {
            outlineSize = 12f
            outlineOpacity = 1f
            outlineGlow = 0f
            isOutlineEdited = false
            isGlowEdited = false
            isDefaultState = true
        }
        bottomSheetDialog.show()
        mBinding.ivImage.setImageBitmap(mBitmap)
        mBinding.ivImage.setPadding(10, 10, 10, 10)
        renderOverlay(mBinding.movableView)
        mBinding.ivClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // Done clears the preview background and dismisses the sheet, then launches ApplyBitmap
        // with this sheet's binding.
        mBinding.ivDone.setOnClickListener {
            mBinding.flPreview.setBackgroundColor(0)
            bottomSheetDialog.dismiss()
            lifecycleScope.launch(block = ApplyBitmap(this, mBinding))
        }
        mBinding.sbOutlineColor.setColor(selectedColor)
        mBinding.sbOutlineColor.setOnColorChangeListener { _, _, _ ->
            selectedColor = mBinding.sbOutlineColor.color
            renderOverlay(mBinding.movableView)
        }
        // Each of the four tool buttons shows only its own slider or color bar and highlights only
        // itself.
        mBinding.btnColor.setOnClickListener {
            styleUnselectedButton(mBinding.btnOpacity)
            styleUnselectedButton(mBinding.btnSize)
            styleUnselectedButton(mBinding.btnGlow)
            mBinding.sbOutlineColor.visibility = View.VISIBLE
            mBinding.sbOutlineOpacity.visibility = View.GONE
            mBinding.sbOutlineSize.visibility = View.GONE
            mBinding.sbOutlineGlow.visibility = View.GONE
            styleSelectedButton(this, mBinding.btnColor)
        }
        mBinding.btnOpacity.setOnClickListener {
            mBinding.sbOutlineColor.visibility = View.GONE
            mBinding.sbOutlineOpacity.visibility = View.VISIBLE
            mBinding.sbOutlineSize.visibility = View.GONE
            mBinding.sbOutlineGlow.visibility = View.GONE
            styleUnselectedButton(mBinding.btnColor)
            styleUnselectedButton(mBinding.btnSize)
            styleUnselectedButton(mBinding.btnGlow)
            styleSelectedButton(this, mBinding.btnOpacity)
        }
        mBinding.btnSize.setOnClickListener {
            styleUnselectedButton(mBinding.btnColor)
            styleUnselectedButton(mBinding.btnOpacity)
            styleUnselectedButton(mBinding.btnGlow)
            mBinding.sbOutlineColor.visibility = View.GONE
            mBinding.sbOutlineOpacity.visibility = View.GONE
            mBinding.sbOutlineSize.visibility = View.VISIBLE
            mBinding.sbOutlineGlow.visibility = View.GONE
            styleSelectedButton(this, mBinding.btnSize)
        }
        mBinding.btnGlow.setOnClickListener {
            styleUnselectedButton(mBinding.btnColor)
            styleUnselectedButton(mBinding.btnOpacity)
            styleUnselectedButton(mBinding.btnSize)
            mBinding.sbOutlineColor.visibility = View.GONE
            mBinding.sbOutlineOpacity.visibility = View.GONE
            mBinding.sbOutlineSize.visibility = View.GONE
            mBinding.sbOutlineGlow.visibility = View.VISIBLE
            styleSelectedButton(this, mBinding.btnGlow)
        }
        // The slider value divided by 10 becomes the overlay alpha; 7 gives 0.7.
        mBinding.sbOutlineOpacity.addOnChangeListener { _, value, _ ->
            outlineOpacity = value / 10.0f
            renderOverlay(mBinding.movableView)
        }
        // Size is the slider value times 4, so 3 gives 12. The first size change switches the
        // preview from the processBitmapSuspendC render to the outline render until the sheet is
        // dismissed.
        mBinding.sbOutlineSize.addOnChangeListener { _, value, _ ->
            outlineSize = value * 4
            isDefaultState = false
            renderOverlay(mBinding.movableView)
        }
        mBinding.sbOutlineGlow.addOnChangeListener { _, value, _ ->
            outlineGlow = value
            renderOverlay(mBinding.movableView)
        }
    }

    /**
     * Uses the outline render (processBitmapSuspendB with outlineSize truncated to an int) once
     * the size has changed, and otherwise processBitmapSuspendC. It then blurs the result by
     * outlineGlow and applies outlineOpacity as the view alpha. Each slider change launches a
     * separate render coroutine.
     */
    private fun renderOverlay(c: AppCompatImageView) {
        lifecycleScope.launch {
            val bitmap1: Bitmap = if (!isDefaultState) {
                this@BgEraserActivity.processBitmapSuspendB(mBitmap, outlineSize.toInt())!!
            } else {
                this@BgEraserActivity.processBitmapSuspendC(mBitmap)!!
            }
            c.setImageBitmap(ShadowHelper().blur(this@BgEraserActivity, bitmap1, outlineGlow))
            c.alpha = outlineOpacity
        }
    }

    /**
     * Shadow preview: colors mBitmap with selectedColor through processBitmapSuspend (width 0,
     * border true), blurs it by shadowSoftness and applies shadowOpacity as the view alpha.
     */
    private fun renderPreview(c: AppCompatImageView) {
        lifecycleScope.launch {
            val bitmap1: Bitmap =
                this@BgEraserActivity.processBitmapSuspend(mBitmap, 0, selectedColor, true)!!
            c.setImageBitmap(ShadowHelper().blur(this@BgEraserActivity, bitmap1, shadowSoftness))
            c.alpha = shadowOpacity
        }
    }

    /**
     * Reads the theme's actionBarSize dimension in pixels, using 0 when the theme lacks it, and
     * recycles the TypedArray.
     */
    private fun getActionBarHeight(context: Context): Int {
        val array =
            context.getTheme().obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val actionBarHeight = array.getDimension(0, 0.0f).toInt()
        array.recycle()
        return actionBarHeight
    }

    /**
     * Each of the three processing helpers runs its block on the IO dispatcher and turns any
     * thrown exception into a null result, so null means the work failed.
     */
    internal suspend fun processBitmapSuspend(
        input: Bitmap,
        width: Int,
        color: Int,
        border: Boolean
    ): Bitmap? {
        return runCatching {
            withContext(Dispatchers.IO, ApplyMaskColorCoroutine(input, border, width, this, color))
        }.getOrNull()
    }

    internal suspend fun processBitmapSuspendB(
        bitmap: Bitmap,
        width: Int
    ): Bitmap? {
        return runCatching {
            withContext(Dispatchers.IO, DrawOutlineCoroutine(bitmap, this, width))
        }.getOrNull()
    }

    internal suspend fun processBitmapSuspendC(bitmap: Bitmap, val1: Float = 1.0f): Bitmap? {
        return runCatching {
            withContext(Dispatchers.IO, DrawShadowCoroutine(bitmap, this))
        }.getOrNull()
    }

    /**
     * All four category helpers follow one pattern: reset the buttons and rows, show llDp,
     * highlight their own button and swap in the adapter's paired lists.
     */
    private fun showDpSheet(bgAdapter: BgAdapter) {
        resetCategoryButtons()
        binding.llDp.visibility = View.VISIBLE
        styleSelectedButton(this, binding.btnDP)
        bgAdapter.updateLists(dpThumb, dp)
    }

    private fun showGradientSheet(bgAdapter: BgAdapter) {
        resetCategoryButtons()
        binding.llDp.visibility = View.VISIBLE
        styleSelectedButton(this, binding.btnGradient)
        bgAdapter.updateLists(gradientThumb, gradient)
    }

    private fun showQuotesSheet(bgAdapter: BgAdapter) {
        resetCategoryButtons()
        binding.llDp.visibility = View.VISIBLE
        styleSelectedButton(this, binding.btnQuotes)
        bgAdapter.updateLists(quotesThumb, quotes)
    }

    private fun showWallsSheet(bgAdapter: BgAdapter) {
        resetCategoryButtons()
        binding.llDp.visibility = View.VISIBLE
        styleSelectedButton(this, binding.btnWalls)
        bgAdapter.updateLists(wallsThumb, walls)
    }

    /**
     * Locks the sticker view, wraps the bitmap in a BitmapSticker, and either replaces the current
     * sticker (b true) or adds a new one. It then installs the operation listener: deleting
     * re-shows the select button and blocks saving, a double tap opens the eraser sheet, and
     * touching a sticker unlocks the view.
     */
    internal fun showBitmapSticker(bitmap: Bitmap, b: Boolean = false) {
        stickerView?.setLocked(true)
        val scaledBg = BitmapSticker(BitmapDrawable(resources, bitmap))
        if (b) {
            stickerView?.replaceSticker(scaledBg)
        } else {
            stickerView?.addSticker(scaledBg)
        }
        stickerView?.setOnStickerOperationListener(
            object : StickerView.OnStickerOperationListener {
                override fun onStickerDeleted(sticker: Sticker) {
                    binding.selectPhoto.visibility = View.VISIBLE
                    hasSegmentation = false
                }

                override fun onStickerAdded(sticker: Sticker) {}

                override fun onStickerDoubleTapped(sticker: Sticker) {
                    showEraseSheet()
                }

                override fun onStickerDragFinished(sticker: Sticker) {}

                override fun onStickerTouchedDown(sticker: Sticker) {
                    stickerView?.setLocked(false)
                }
            }
        )
    }

    /**
     * Shows the wait dialog and analyzes the bitmap asynchronously. Any success sets
     * hasSegmentation. With a foreground result, SegmentAndApplyCoroutine takes over. Otherwise,
     * or if launching it throws, the unsegmented bitmap becomes mBitmap and applyFallbackImage
     * shows it. On failure the exception text is shown as a toast and the dialog is closed,
     * leaving hasSegmentation unchanged.
     */
    internal fun segmentBitmap(bitmap: Bitmap) {
        alertDialog.show()
        val frame = MLFrame.fromBitmap(bitmap)
        mAnalyzer.asyncAnalyseFrame(frame)
            .addOnSuccessListener { seg ->
                hasSegmentation = true
                if (seg?.foreground != null) {
                    try {
                        lifecycleScope.launch(block = SegmentAndApplyCoroutine(this, bitmap, seg))
                    } catch (e: Exception) {
                        mBitmap = bitmap
                        applyFallbackImage()
                    }
                } else {
                    mBitmap = bitmap
                    applyFallbackImage()
                }
            }
            .addOnFailureListener { e ->
                ViewUtils.showToast(this, e.toString())
                alertDialog.dismiss()
            }
    }

    /**
     * Runs ScaleBitmapCoroutine on the IO dispatcher and returns null if it throws.
     */
    internal suspend fun removeBackgroundSuspend(bitmap: Bitmap): Bitmap? {
        return runCatching {
            withContext(Dispatchers.IO, ScaleBitmapCoroutine(bitmap, this))
        }.getOrNull()
    }

    /** Shows the unsegmented bitmap as a sticker on the first DP background. */
    internal fun applyFallbackImage() {
        // Runs on Main: shows mBitmap as a new sticker and closes the dialog. After 500 ms it
        // clicks the DP button, which switches the list to the DP category, and loads the first DP
        // image as the background.
        lifecycleScope.launch(Dispatchers.Main) {
            showBitmapSticker(mBitmap)
            alertDialog.dismiss()
            delay(500)
            binding.btnDP.callOnClick()
            Glide.with(this@BgEraserActivity).load(dp.first()).centerCrop().into(binding.bitmapImage)
        }
    }

    /** Create an Huawei image segment analyzer. */
    private fun createSegmenter(): MLImageSegmentationAnalyzer {
        // Builds the analyzer from the settings given here and stores it in mAnalyzer as well as
        // returning it; onCreate relies on the stored field, not the return value.
        val setting = MLImageSegmentationSetting.Factory()
            .setExact(true)
            .setAnalyzerType(0)
            .setScene(2)
            .create()
        return MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting).also {
            mAnalyzer = it
        }
    }

    /**
     * Selected style uses the theme's primary color as background with black_white_inv for text
     * and for ViewUtils.applyButtonColor. styleUnselectedButton uses line_bg_color with
     * black_white instead.
     */
    private fun styleSelectedButton(ctx: Context, btn: MaterialButton) {
        btn.setBackgroundColor(ViewUtils.getThemeColor(ctx, android.R.attr.colorPrimary))
        btn.setTextColor(ViewUtils.getColorCompat(ctx, R.color.black_white_inv))
        ViewUtils.applyButtonColor(btn, R.color.black_white_inv)
    }

    private fun styleUnselectedButton(btn: MaterialButton, ctx: Context = this) {
        btn.setBackgroundColor(ViewUtils.getColorCompat(ctx, R.color.line_bg_color))
        btn.setTextColor(ViewUtils.getColorCompat(ctx, R.color.black_white))
        ViewUtils.applyButtonColor(btn, R.color.black_white)
    }

    /**
     * Shadow sheet, with color, opacity and softness controls previewed through renderPreview.
     * selectedColor keeps its current value on open. Dismissing restores opacity 0.5 and softness
     * 13, and Done launches CaptureLayout with this sheet's binding.
     */
    private fun showEditorSheet() {
        val mBinding = BgSheetEditorBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(mBinding.root)
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val sheetBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        sheetBehavior.isHideable = false
        val layoutParams = bottomSheet.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.height = this.resources.getDisplayMetrics().heightPixels
        }
        bottomSheet.setLayoutParams(layoutParams)
        bottomSheetDialog.setOnDismissListener {
            shadowOpacity = 0.5f
            shadowSoftness = 13f
        }
        bottomSheetDialog.show()
        mBinding.ivImage.setImageBitmap(mBitmap)
        renderPreview(mBinding.movableView)
        mBinding.ivClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        mBinding.ivDone.setOnClickListener {
            mBinding.flPreview.setBackgroundColor(0)
            bottomSheetDialog.dismiss()
            lifecycleScope.launch(block = CaptureLayout(this, mBinding))
        }
        mBinding.sbShadowColor.setColor(selectedColor)
        mBinding.sbShadowColor.setOnColorChangeListener { _, _, _ ->
            selectedColor = mBinding.sbShadowColor.color
            renderPreview(mBinding.movableView)
        }
        mBinding.btnColor.setOnClickListener {
            styleUnselectedButton(mBinding.btnOpacity)
            styleUnselectedButton(mBinding.btnSoftness)
            mBinding.sbShadowColor.visibility = View.VISIBLE
            mBinding.sbShadowOpacity.visibility = View.GONE
            mBinding.sbShadowSoftness.visibility = View.GONE
            styleSelectedButton(this, mBinding.btnColor)
        }
        mBinding.btnOpacity.setOnClickListener {
            mBinding.sbShadowColor.visibility = View.GONE
            mBinding.sbShadowOpacity.visibility = View.VISIBLE
            mBinding.sbShadowSoftness.visibility = View.GONE
            styleUnselectedButton(mBinding.btnColor)
            styleUnselectedButton(mBinding.btnSoftness)
            styleSelectedButton(this, mBinding.btnOpacity)
        }
        mBinding.btnSoftness.setOnClickListener {
            styleUnselectedButton(mBinding.btnColor)
            styleUnselectedButton(mBinding.btnOpacity)
            mBinding.sbShadowColor.visibility = View.GONE
            mBinding.sbShadowOpacity.visibility = View.GONE
            mBinding.sbShadowSoftness.visibility = View.VISIBLE
            styleSelectedButton(this, mBinding.btnSoftness)
        }
        // Opacity is the slider value over 10 (5 gives 0.5); softness takes the slider value
        // unchanged.
        mBinding.sbShadowOpacity.addOnChangeListener { _, value, _ ->
            shadowOpacity = value / 10.0f
            renderPreview(mBinding.movableView)
        }
        mBinding.sbShadowSoftness.addOnChangeListener { _, value, _ ->
            shadowSoftness = value
            renderPreview(mBinding.movableView)
        }
    }

    /**
     * Saves the bitmap through SaveBitmap on the IO dispatcher, then closes the wait dialog either
     * way. A null result shows an error toast and keeps the editor open. Otherwise, after 500 ms,
     * the saved file's path is sent as the "image" extra to ResizePhotoResultActivity and this
     * activity finishes.
     */
    private fun openResultScreen(bitmap: Bitmap, context: Context = this) {
        lifecycleScope.launch {
            val myDirectory = withContext(Dispatchers.IO, SaveBitmap(context, bitmap))
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            if (myDirectory == null) {
                ViewUtils.showToast(
                    context,
                    R.string.something_went_wrong
                )
                return@launch
            }
            delay(500)
            startActivity(
                Intent(context, ResizePhotoResultActivity::class.java).putExtra(
                    "image", myDirectory.path
                )
            )
            this@BgEraserActivity.finish()
        }
    }
}
