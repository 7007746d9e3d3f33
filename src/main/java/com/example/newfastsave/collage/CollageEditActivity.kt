/*
 * Runs a collage editor screen. It takes the image file paths passed in the intent and arranges
 * them in a puzzle view. The user can then change the layout, piece padding and corner radius, the
 * aspect ratio and the background, apply filters and transforms to one piece, and add text or
 * image stickers before saving. onCreate picks a layout and wires every panel, and each later
 * layout change goes through applyPuzzleLayout, which reloads the images once the view has posted.
 * Picker results are routed by pickMode, which openImagePicker sets just before each launch.
 * Shared state includes selectedBitmap for filters, imgsForBlur and blurSourcePath for blurred
 * backgrounds, and stickerViews for every overlay added.
 */
package com.example.newfastsave.collage

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Layout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import base.BaseStoryActivity
import collagekit.PuzzleLayoutHelper
import collagekit.StickerAssets
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.PuzzlePiece
import com.xiaopo.flying.puzzle.slant.NumberSlantLayout
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import com.xiaopo.flying.puzzle.straight.NumberStraightLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import utils.ViewUtils as AppUtils
import photo.video.instasaveapp.tools.extra.DialogBuilder
import databinding.CollageEditBinding
import databinding.ImageItemBinding
import databinding.PuzzleItemBinding
import databinding.StickerItemBinding
import databinding.StickerPageBinding
import databinding.TextDialogBinding
import databinding.ThumbnailItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ThumbnailItem
import photo.video.instasaveapp.collage.R
import sticker.BitmapSticker
import sticker.Sticker
import sticker.StickerView
import sticker.TextSticker
import photo.video.instasaveapp.tools.resizePhoto.other.FilterThumbnailViewModel
import photo.video.instasaveapp.R as AppR

/**
 * Keeps all editor state in fields that the inner adapter classes read and write directly, such as
 * binding, imagePaths, thumbnailItems, imgsForBlur and blurSourcePath.
 */
class CollageEditActivity : BaseStoryActivity() {
    internal lateinit var binding: CollageEditBinding
    /**
     * Null until applyPuzzleLayout runs in onCreate. loadImagesIntoPuzzle dereferences it with !!,
     * so a layout must be applied before any images are loaded.
     */
    private var puzzleLayout: PuzzleLayout? = null
    /**
     * Filled from the "imagesPath" intent extra in onCreate. The activity finishes when the list
     * is null or empty, so later !! uses and index 0 can rely on a non-empty list.
     */
    private var imagePaths: List<String>? = null
    /**
     * Built through ViewModelLazy with explicit store, factory and extras providers. submitBitmap
     * sends it the source bitmap, and its thumbnails LiveData is observed in setupThumbnails.
     */
    private val viewModel: FilterThumbnailViewModel by ViewModelLazy(
        FilterThumbnailViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    /**
     * Bitmap of the last piece the user selected, set only in onPieceSelected. The filter panel
     * submits it to the view model, and thumbnail taps filter a copy of it, so this field itself
     * stays the unfiltered source.
     */
    lateinit var selectedBitmap: Bitmap
    /**
     * -1 means no piece is selected. It is reset on every layout change, so the next tap on any
     * index counts as a new selection.
     */
    private var selectedPieceIndex: Int = -1
    /**
     * Paths offered in the blur-image strip and used as the fallback blur source. It starts as the
     * collage images and is rebuilt with a picked image at index 0.
     */
    val imgsForBlur: ArrayList<String> = arrayListOf()
    /**
     * One of "forReplace", "CustomBg" or "BlurBg". The picker callback reads it to decide what the
     * picked image is used for, so it must be set before each launch.
     */
    private var pickMode: String = "forReplace"

    /**
     * Only the first picked image is used, and an empty result does nothing. Any mode other than
     * "forReplace" rebuilds the blur list and blur source before applying either a custom or a
     * blurred background.
     */
    private val imagePickerLauncher = registerImagePicker { images ->
        if (images.isNotEmpty()) {
            val image = images.first()
            // Resolves the picked Uri to a filesystem path through the MediaStore DATA column,
            // because BitmapFactory.decodeFile and the blur list work with paths.
            val path = image.uri.queryImagePath()
            val isReplacinginCanvas: Boolean = pickMode == "forReplace"
            if (isReplacinginCanvas) {
                // decodeFile with no options decodes the image at its full stored resolution
                // before handing it to the puzzle view's replace.
                binding.puzzleView.replace(BitmapFactory.decodeFile(path))
            } else {
                // Clearing first keeps the list free of the earlier pick. Example: collage images
                // [a, b] and a picked image p give [p, a, b].
                imgsForBlur.clear()
                imgsForBlur.add(path)
                imagePaths?.let { imgsForBlur.addAll(it) }
                blurImgsAdapter.refreshItems()
                // Setting the source here makes applyBlurBackground render the picked image
                // instead of falling back to imgsForBlur[0].
                this.blurSourcePath = path
                if (pickMode == "CustomBg") {
                    // Runs in lifecycleScope, so the background job is cancelled when the activity
                    // is destroyed.
                    lifecycleScope.launch(block = ApplyBackground(this@CollageEditActivity, path))
                } else if (pickMode == "BlurBg") {
                    applyBlurBackground()
                }
            }
        }
    }
    /**
     * Maps the image count to a layout index in category 1 of PuzzleLayoutHelper. Example: 4
     * images give index 2, 9 give 0, and 5 or 7 fall to 3. When imagePaths is null nothing is
     * applied.
     */
    private fun updateLayoutForImageCount() {
        val spinnerCount = imagePaths?.size
        val layoutId: Int = when (spinnerCount) {
            2, 3 -> 1
            4 -> 2
            6, 8 -> 1
            9 -> 0
            else -> 3
        }
        imagePaths?.let { paths ->
            applyPuzzleLayout(1, paths.size, layoutId)
        }
    }

    /**
     * Shows or hides the five per-piece tools (filter, replace, rotate and both flips) together,
     * so they only appear while a piece is selected.
     */
    private fun setEditToolsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnFilter.visibility = visibility
        binding.btnReplace.visibility = visibility
        binding.btnRotate.visibility = visibility
        binding.btnFlip.visibility = visibility
        binding.btnFlipHor.visibility = visibility
    }

    /**
     * Decodes each path in order and adds pieces once the decoded count first reaches
     * expectedSize, which is the smaller of the image count and the layout's area count. Any
     * exception shows a toast and closes the screen.
     */
    private fun loadImagesIntoPuzzle() {
        try {
            val bitmaps = mutableListOf<Bitmap>()
            val expectedSize: Int? = if ((imagePaths!!.size) > puzzleLayout!!.areaCount)
            {
                puzzleLayout!!.areaCount
            } else {
                imagePaths?.size
            }
            for (path in imagePaths!!) {
                val bitmap = BitmapFactory.decodeFile(path)
                bitmaps.add(bitmap)
                // The equality check is true only once, when the list first reaches expectedSize.
                // Pieces therefore come from the first expectedSize images only.
                if ((bitmaps.size == expectedSize)) {
                    val puzzleView = binding.puzzleView
                    if ((imagePaths!!.size) < puzzleLayout!!.areaCount) {
                        // Fewer images than areas: repeat them to fill every area
                        for (i in 0 until puzzleLayout!!.areaCount) {
                            // Example: 2 images in a 5-area layout give bitmaps 0, 1, 0, 1, 0
                            // through i % 2.
                            puzzleView.addPiece(bitmaps[i % expectedSize!!])
                        }
                    } else {
                        // Here the image count is at least the area count, so the list handed over
                        // holds exactly areaCount bitmaps.
                        puzzleView.addPieces(bitmaps)
                    }
                }
            }
        } catch (ex: Exception) {
            // Any failure while decoding or adding pieces ends the editor, and the user is asked
            // to pick other images.
            Toast.makeText(this, "Select another images.", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * One icon per sticker tab; icon i is set on tab i in setupStickerTabs. These 22 entries line
     * up with the pager's count of 22.
     */
    private val tabIcons = intArrayOf(
        R.drawable.s_emoji,
        R.drawable.s_love,
        R.drawable.s_heart,
        R.drawable.s_crown,
        R.drawable.s_flowers,
        R.drawable.s_glassespng,
        R.drawable.s_christmas,
        R.drawable.s_diwali,
        R.drawable.s_halloween,
        R.drawable.s_new_year,
        R.drawable.s_heard,
        R.drawable.s_emoij,
        R.drawable.s_other,
        R.drawable.s_giddy,
        R.drawable.s_glasses,
        R.drawable.s_tie,
        R.drawable.s_cat,
        R.drawable.s_cheek,
        R.drawable.s_diadem,
        R.drawable.s_eye,
        R.drawable.s_muscle,
        R.drawable.s_tatoo
    )


    /**
     * Turns rvStickers into the horizontal filter-thumbnail strip and fills it from the view
     * model. Each emitted item is appended. The item named "Normal" clears the list and resets the
     * selection first, so it becomes index 0 of a new batch.
     */
    private fun setupThumbnails(context: Context = this) {
        // Converts 8dp to whole pixels. Example: a density of 2.75 gives 22.0, stored as 22.
        val spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        ).toInt()


        binding.rvStickers.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(SpacingItemDecoration(spacingPx))
        }

        viewModel.submitBitmap(null)

        val thumbnailAdapter = ThumbnailAdapter()
        binding.rvStickers.adapter = thumbnailAdapter

        viewModel.thumbnails
            .observe(
                this@CollageEditActivity,
                FunctionObserver { thumbnailItem: ThumbnailItem? ->
                    if (thumbnailItem != null) {
                        if ((thumbnailItem.name) == "Normal") {
                            // thumbnailItems is the adapter's backing list, so clearing it here
                            // drops the previous batch before the new one is added.
                            thumbnailItems.clear()
                            thumbnailAdapter.setSelectedIndex(0)
                        }
                        // addThumbnail also calls notifyDataSetChanged, which covers the index
                        // reset made just above.
                        thumbnailAdapter.addThumbnail(thumbnailItem)
                    }
                }
            )
    }

    /**
     * Backing list for ThumbnailAdapter, shared with the thumbnails observer, which clears it
     * whenever a "Normal" item arrives.
     */
    private var thumbnailItems: MutableList<ThumbnailItem> = mutableListOf()

    /**
     * Every layout switch goes through here. It fetches the layout, hands it to the puzzle view
     * and then defers image loading with post. The loading runs after the current message, once
     * the view has taken the new layout. The selection is cleared so stale piece indexes are not
     * reused.
     */
    private fun applyPuzzleLayout(category: Int, piecesCount: Int, spinnerIndex: Int) {
        puzzleLayout = PuzzleLayoutHelper.getPuzzleLayout(category, piecesCount, spinnerIndex)
        binding.puzzleView.setPuzzleLayout(puzzleLayout)
        binding.puzzleView.post(Runnable {
            onPuzzleLayoutPosted()
        })
        selectedPieceIndex = -1
    }

    /**
     * Runs from the Runnable posted by applyPuzzleLayout, so pieces are added against the layout
     * that was just set.
     */
    private fun onPuzzleLayoutPosted() {
        loadImagesIntoPuzzle()
    }

    /**
     * Wires the background tools: fixed white and black, a color bar, gradient and pattern lists,
     * a custom image, and a blurred image with its source strip and blur bar.
     */
    private fun setupListeners() {
        binding.rvPatterns.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.btnWhite.setOnClickListener {
            binding.puzzleView.setBackgroundColor(Color.WHITE)
        }

        binding.btnBlack.setOnClickListener {
            binding.puzzleView.setBackgroundColor(Color.BLACK)
        }

        binding.btnColorTab.setOnClickListener {
            binding.llSbColor.visibility = View.VISIBLE
            binding.llGradPattern.visibility = View.GONE
        }

        binding.btnGradientTab.setOnClickListener {
            binding.llSbColor.visibility = View.GONE
            binding.llGradPattern.visibility = View.VISIBLE
            // The gradient and pattern tabs share rvPatterns and swap in a new adapter on every
            // tap. The flag false makes a tap set the drawable as the view background as-is.
            binding.rvPatterns.adapter = PatternAdapter(getGradientIds(), false)
        }

        binding.btnPatternTab.setOnClickListener {
            binding.llSbColor.visibility = View.GONE
            binding.llGradPattern.visibility = View.VISIBLE
            // true makes a tap tile the pattern bitmap across the puzzle view instead of setting
            // it as one drawable.
            binding.rvPatterns.adapter = PatternAdapter(getPatternIds(), true)
        }

        binding.colorSeekBar.setOnColorChangeListener { _, _, _ ->
            val color = binding.colorSeekBar.color
            binding.puzzleView.setBackgroundColor(color)
        }

        binding.btnCustomBg.setOnClickListener {
            openImagePicker("CustomBg")
        }

        binding.btnChangeBg.setOnClickListener {
            binding.llChangeBGTools.visibility = View.VISIBLE
        }

        // All three callbacks re-render the blurred background, so each progress change during a
        // drag launches a new render.
        binding.blurSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, i: Int, fromUser: Boolean) {
                applyBlurBackground(this@CollageEditActivity)
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
                applyBlurBackground(this@CollageEditActivity)
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                applyBlurBackground(this@CollageEditActivity)
            }
        })



        binding.btnBlurBg.setOnClickListener {
            openImagePicker("BlurBg")
        }

        // blurImgsAdapter is lateinit and assigned here. setupListeners must therefore run before
        // the picker callback or anything else calls refreshItems.
        binding.rvBlurImages.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        blurImgsAdapter = BlurImageAdapter()
        binding.rvBlurImages.adapter = blurImgsAdapter
    }

    /**
     * The list order is the order shown in the gradient strip.
     */
    private fun getGradientIds(): List<Int> {
        return listOf(
            R.drawable.gradient_3,
            R.drawable.gradient_1,
            R.drawable.gradient_4,
            R.drawable.gradient_6,
            R.drawable.gradient_2,
            R.drawable.gradient_8,
            R.drawable.gradient_11,
            R.drawable.gradient_9,
            R.drawable.gradient_14,
            R.drawable.gradient_10,
            R.drawable.gradient_7,
            R.drawable.gradient_12,
            R.drawable.gradient_5,
            R.drawable.gradient_13
        )
    }

    /**
     * These drawables are shown tiled, through setBackgroundResource, when picked.
     */
    private fun getPatternIds(): List<Int> {
        return listOf(
            R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5,
            R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10,
            R.drawable.p11, R.drawable.p12, R.drawable.p13, R.drawable.p14, R.drawable.p15
        )
    }

    /**
     * Builds a text sticker from the dialog's edit field, copying its text, default text color and
     * typeface. The paint flags are copied only when they equal 8 exactly. The max text size is
     * set before resizeText so the resize works within that limit, and the text is centered.
     */
    private fun createTextSticker(text: AppCompatEditText): TextSticker {
        val f = TextSticker(this)
        f.setText(text.text.toString())
        f.setMaxTextSize(8f)
        f.setTextColor(text.textColors.defaultColor)
        f.setTypeface(text.typeface)
        if (text.paintFlags == 8) f.setPaintFlags(8)
        f.resizeText()
        f.setTextAlign(Layout.Alignment.ALIGN_CENTER)
        return f
    }

    /**
     * Reads the DATA column from the first row of a MediaStore query for this Uri and returns it
     * as a path string.
     */
    private fun Uri.queryImagePath(): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = managedQuery(this, proj, null, null, null)
        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val path = cursor.getString(columnIndex)
        return path
    }

    /**
     * Shows a please-wait dialog, then prepares the canvas for capture. The sticker panels are
     * hidden and every overlay is locked, and the puzzle view's handling is cleared and redrawn.
     * Only then is ShareCollage launched with the dialog in lifecycleScope.
     */
    private fun saveCollage(context: Context = this) {
        val loadingDialog = DialogBuilder(this)
            .setTitle(getString(AppR.string.please_wait))
            .setMessage(getString(AppR.string.prepare_to_save))
            .build()
        hideStickerPanels()
        binding.puzzleView.clearHandling()
        binding.puzzleView.invalidate()
        lifecycleScope.launch(block = ShareCollage(loadingDialog, context, this))
    }

    /**
     * Every StickerView created by addSticker, in creation order. hideStickerPanels locks them
     * all.
     */
    private val stickerViews: ArrayList<StickerView> = ArrayList()
    /**
     * The sticker view most recently created as an image sticker or double-tapped. It is lateinit,
     * so readers must check isInitialized first.
     */
    private lateinit var lastSelectSticker: StickerView

    /**
     * Each panel tool calls this first, so at most one tool panel stays open and only its button
     * is highlighted. It also closes the sticker panels and locks every sticker.
     */
    private fun hideAllPanels() {
        binding.rclFrames.visibility = View.GONE
        binding.clBorder.visibility = View.GONE
        binding.clRation.visibility = View.GONE
        binding.llColor.visibility = View.GONE
        binding.flFilter.visibility = View.GONE
        binding.llSbColor.visibility = View.GONE
        binding.llGradPattern.visibility = View.GONE
        binding.llStickerList.visibility = View.GONE
        binding.llStickerAlpha.visibility = View.GONE
        unhighlightButton(binding.btnFilter, this)
        unhighlightButton(binding.btnBorder, this)
        unhighlightButton(binding.btnRatio, this)
        unhighlightButton(binding.btnColor, this)
        unhighlightButton(binding.btnLayout, this)
        hideStickerPanels()
    }

    /**
     * Changes the ConstraintLayout dimensionRatio of the frame view and reassigns the params so
     * the new ratio takes effect in layout.
     */
    private fun setRatio(ratio: String) {
        val params = binding.ivRatioFrame.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratio
        binding.ivRatioFrame.layoutParams = params
    }

    /**
     * Matches the checked button's text against the ratio strings. Any other text, or a null
     * button when the check is cleared, gives "0:0".
     */
    private fun setupRatioGroup() {
        binding.rgRatio.setOnCheckedChangeListener { group, checkedId ->
            val rb = group.findViewById<MaterialRadioButton>(checkedId)
            val text = rb?.text
            when {
                text == getString(AppR.string._1_1) -> setRatio("1:1")
                text == getString(AppR.string._2_3) -> setRatio("2:3")
                text == getString(AppR.string._3_2) -> setRatio("3:2")
                else -> setRatio("0:0")
            }
        }
    }

    /**
     * Closes the background-tools, sticker-list and alpha panels. It locks every sticker view so
     * stickers stop reacting to touches until one is unlocked again.
     */
    private fun hideStickerPanels() {
        binding.llChangeBGTools.visibility = View.GONE
        binding.llStickerList.visibility = View.GONE
        binding.llStickerAlpha.visibility = View.GONE
        for (sv in this.stickerViews) {
            sv.setLocked(true)
        }
        if (::lastSelectSticker.isInitialized) {
            lastSelectSticker.setLocked(true)
        }
    }

    /**
     * A tap on a new index captures that piece as a bitmap, sends it to the filters if their panel
     * is open, stores the index and shows the piece tools. A tap on the index already stored hides
     * the tools instead.
     */
    private fun onPieceSelected(piece: PuzzlePiece, index: Int) {
        hideStickerPanels()
        if (selectedPieceIndex != index) {
            val drawable: Drawable = piece.drawable
            // toBitmap renders the piece's current drawable into a new bitmap at the drawable's
            // intrinsic size.
            val bitmap = drawable.toBitmap()
            selectedBitmap = bitmap
            if ((binding.flFilter.visibility == View.VISIBLE)) {
                viewModel.submitBitmap(selectedBitmap)
            }
            selectedPieceIndex = index
            setEditToolsVisible(true)
        } else {
            setEditToolsVisible(false)
        }
    }

    /**
     * Configures the main puzzle view and its piece-selection callback, then fills the layout
     * strip for the current image count. updateLayoutForImageCount then replaces the layout
     * applied in onCreate. The seek bars start from the view's current padding and radius, with
     * padding 10 set just above.
     */
    private fun setupPuzzleView() {
        binding.puzzleView.setPuzzleLayout(puzzleLayout)
        binding.puzzleView.setTouchEnable(true)
        binding.puzzleView.setNeedDrawLine(false)
        binding.puzzleView.setNeedDrawOuterLine(false)
        binding.puzzleView.setLineSize(6)
        binding.puzzleView.setLineColor(AppUtils.getThemeColor(this, android.R.attr.colorPrimary))
        binding.puzzleView.setSelectedLineColor(AppUtils.getThemeColor(this, android.R.attr.colorPrimary))
        binding.puzzleView.setHandleBarColor(AppUtils.getThemeColor(this, android.R.attr.colorPrimary))
        binding.puzzleView.setAnimateDuration(300)
        binding.puzzleView.setOnPieceSelectedListener { puzzlePiece, index ->
            onPieceSelected(
                puzzlePiece,
                index
            )
        }
        binding.puzzleView.setPiecePadding(10f)
        binding.rclFrames.setHasFixedSize(true)
        binding.rclFrames.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val adapter = PuzzleLayoutAdapter()
        binding.rclFrames.adapter = adapter
        // Passing null bitmaps makes PuzzleLayoutAdapter return before adding pieces, so the
        // previews show only the layout outlines.
        adapter.setData(PuzzleLayoutHelper.getAllPuzzleLayouts(imagePaths!!.size), null)
        updateLayoutForImageCount()
        binding.seekBarRadian.progress = binding.puzzleView.pieceRadian.toInt()
        binding.seekBarPadding.progress = binding.puzzleView.piecePadding.toInt()

        binding.seekBarPadding.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                // The bar's progress is used directly as the piece padding, and invalidate redraws
                // the view with the new value.
                binding.puzzleView.setPiecePadding(i.toFloat())
                binding.puzzleView.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.seekBarRadian.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, i: Int, fromUser: Boolean) {
                // The progress value becomes the piece corner radian, followed by a redraw.
                binding.puzzleView.setPieceRadian(i.toFloat())
                binding.puzzleView.invalidate()
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })

        binding.btnBack.setOnClickListener {
            finish()
        }
    }


    /**
     * The mode must be stored before the launch, because the result callback reads pickMode to
     * decide whether to replace a piece or change the background.
     */
    private fun openImagePicker(mode: String) {
        pickMode = mode
        val config = AppUtils.imagePickerConfig(this)
        imagePickerLauncher.launch(config)
    }

    /**
     * Marks the active tool: theme primary background, with text and icon in the black_white_inv
     * color.
     */
    private fun highlightButton(button: MaterialButton, context: Context) {
        button.setBackgroundColor(AppUtils.getThemeColor(context, android.R.attr.colorPrimary))
        button.setTextColor(AppUtils.getColorCompat(context, AppR.color.black_white_inv))
        AppUtils.applyButtonColor(button, AppR.color.black_white_inv)
    }

    /**
     * Restores the inactive look: black_light background with white text and icon.
     */
    private fun unhighlightButton(button: MaterialButton, context: Context = this) {
        button.setBackgroundColor(AppUtils.getColorCompat(context, AppR.color.black_light))
        button.setTextColor(AppUtils.getColorCompat(context, android.R.color.white))
        AppUtils.applyButtonColor(button, android.R.color.white)
    }

    /**
     * Each panel button first calls hideAllPanels, then shows its own panel and highlights itself.
     * The filter button also sends the selected piece to the view model, but only once a piece has
     * been chosen.
     */
    private fun setupToolButtons() {
        binding.btnLayout.setOnClickListener {
            hideAllPanels()
            binding.rclFrames.visibility = View.VISIBLE
            highlightButton(binding.btnLayout, this)
        }

        binding.btnBorder.setOnClickListener {
            hideAllPanels()
            binding.clBorder.visibility = View.VISIBLE
            highlightButton(binding.btnBorder, this)
        }

        binding.btnRatio.setOnClickListener {
            hideAllPanels()
            binding.clRation.visibility = View.VISIBLE
            highlightButton(binding.btnRatio, this)
        }

        binding.btnColor.setOnClickListener {
            hideAllPanels()
            binding.llColor.visibility = View.VISIBLE
            highlightButton(binding.btnColor, this)
        }

        binding.btnFilter.setOnClickListener {
            hideAllPanels()
            binding.flFilter.visibility = View.VISIBLE
            highlightButton(binding.btnFilter, this)
            if (::selectedBitmap.isInitialized) {
                viewModel.submitBitmap(selectedBitmap)
            }
        }

        binding.btnAddText.setOnClickListener {
            hideStickerPanels()
            showTextEditDialog(null, null)
        }

        binding.btnSticker.setOnClickListener {
            // The sticker button toggles. An open list is closed, and otherwise every sticker
            // panel is reset before the list is shown.
            if (binding.llStickerList.visibility == View.VISIBLE) {
                hideStickerPanels()
            } else {
                hideStickerPanels()
                binding.llStickerList.visibility = View.VISIBLE
            }
        }

        binding.btnReplace.setOnClickListener {
            hideStickerPanels()
            openImagePicker("forReplace")
        }

        binding.btnRotate.setOnClickListener {
            hideStickerPanels()
            // Each tap turns the puzzle view's current piece a further 90 degrees.
            binding.puzzleView.rotate(90f)
        }

        binding.btnFlipHor.setOnClickListener {
            hideStickerPanels()
            binding.puzzleView.flipHorizontally()
        }

        binding.btnFlip.setOnClickListener {
            hideStickerPanels()
            binding.puzzleView.flipVertically()
        }


        binding.btnSave.setOnClickListener {
            saveCollage(this)
        }
    }

    /**
     * An empty string means no source has been chosen yet. applyBlurBackground then falls back to
     * imgsForBlur[0] or the first collage image.
     */
    internal var blurSourcePath: String = ""

    /**
     * The order matters. The binding is set first, and the screen exits early when no paths
     * arrived. The blur list is seeded, and a layout is applied before setupPuzzleView reads
     * puzzleLayout and imagePaths. setupListeners runs before any picker result can reach
     * blurImgsAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CollageEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        imagePaths = intent.getStringArrayListExtra("imagesPath")
        if ((imagePaths == null) || imagePaths!!.isEmpty()) {
            finish()
            return
        }

        imagePaths?.let { imgsForBlur.addAll(it) }

        val spinnerLayout = PuzzleLayoutHelper.getAllPuzzleLayouts(imagePaths!!.size)
        // Slant and straight numbered layouts carry a theme index that is used as the layout
        // index. Any other result gives 0.
        val spinnerScale = when (spinnerLayout) {
            is NumberStraightLayout -> spinnerLayout.theme
            is NumberSlantLayout -> spinnerLayout.theme
            else -> 0
        }
        // Category 0 is used for slant layouts and 1 for everything else. This is the same rule
        // PuzzleLayoutAdapter uses when a preview is tapped.
        val category = if (spinnerLayout is SlantPuzzleLayout) 0 else 1

        applyPuzzleLayout(category, imagePaths!!.size, spinnerScale)
        setupPuzzleView()
        setupToolButtons()
        loadImagesIntoPuzzle()
        setupRatioGroup()
        setupListeners()
        setupThumbnails(this)
        setupStickerTabs()
    }

    /**
     * Picks the blur source in this order: blurSourcePath, then imgsForBlur[0], then
     * imagePaths[0]. It returns when all of these are empty. Otherwise it renders through
     * RenderBackground on Dispatchers.IO and sets the resulting bitmap as the puzzle background
     * back on the main thread.
     */
    fun applyBlurBackground(context: Context = this) {
        if (blurSourcePath == "") {
            if (imgsForBlur.isNotEmpty()) {
                blurSourcePath = imgsForBlur[0]
            } else {
                val paths = imagePaths
                if (paths != null) {
                    blurSourcePath = paths[0]
                }
            }
        }
        // This is still empty only when both fallback lists were empty, so no render is started.
        if (blurSourcePath == "") return
        try {
            lifecycleScope.launch {
                val bitmap: Bitmap? = withContext(
                    Dispatchers.IO,
                    RenderBackground(this@CollageEditActivity, context)
                )
                // Runs after withContext returns, on the lifecycleScope main dispatcher, which is
                // where view properties can be changed.
                binding.puzzleView.setBackground(BitmapDrawable(resources, bitmap))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds 22 sticker pages. Each page is a four-column grid whose asset list is chosen by
     * position. The pages are linked to the tab layout, and each tab then gets its icon from
     * tabIcons by index.
     */
    private fun setupStickerTabs() {
        val tabLayout = binding.tabLayout
        tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = 22
            // instantiateItem returns the page's root view as its key, so a view is matched to a
            // page by identity.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
            // Removes the page view that instantiateItem added when the pager lets go of that
            // page.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val itemBinding = StickerPageBinding.inflate(layoutInflater)
                val rv: RecyclerView = itemBinding.rv
                rv.setHasFixedSize(true)
                rv.layoutManager = GridLayoutManager(this@CollageEditActivity, 4)
                when (position) {
                    0 -> rv.adapter = StickerAdapter(StickerAssets.lstEmoji())
                    1 -> rv.adapter = StickerAdapter(StickerAssets.lstHeart())
                    2 -> rv.adapter = StickerAdapter(StickerAssets.lstTexts())
                    3 -> rv.adapter = StickerAdapter(StickerAssets.lstCrown())
                    4 -> rv.adapter = StickerAdapter(StickerAssets.lstFlowers())
                    5 -> rv.adapter = StickerAdapter(StickerAssets.lstGlassesPng())
                    6 -> rv.adapter = StickerAdapter(StickerAssets.lstChristmas())
                    7 -> rv.adapter = StickerAdapter(StickerAssets.lstDiwali())
                    8 -> rv.adapter = StickerAdapter(StickerAssets.lstHalloween())
                    9 -> rv.adapter = StickerAdapter(StickerAssets.lstNewYear())
                    10 -> rv.adapter = StickerAdapter(StickerAssets.lstHeardes())
                    11 -> rv.adapter = StickerAdapter(StickerAssets.lstEmoj())
                    12 -> rv.adapter = StickerAdapter(StickerAssets.lstOthers())
                    13 -> rv.adapter = StickerAdapter(StickerAssets.lstGiddy())
                    14 -> rv.adapter = StickerAdapter(StickerAssets.lstGlasses())
                    15 -> rv.adapter = StickerAdapter(StickerAssets.lstTies())
                    16 -> rv.adapter = StickerAdapter(StickerAssets.lstCatFaces())
                    17 -> rv.adapter = StickerAdapter(StickerAssets.lstCkeeks())
                    18 -> rv.adapter = StickerAdapter(StickerAssets.lstDiadems())
                    19 -> rv.adapter = StickerAdapter(StickerAssets.lstEyes())
                    20 -> rv.adapter = StickerAdapter(StickerAssets.lstMuscle())
                    21 -> rv.adapter = StickerAdapter(StickerAssets.lstTatoos())
                }
                container.addView(itemBinding.root)
                return itemBinding.root
            }
        }
        for (i in tabIcons.indices) {
            // getTabAt returns null for an index without a tab, and ?. skips the icon in that
            // case.
            binding.tabLayout.getTabAt(i)?.setIcon(ContextCompat.getDrawable(this, tabIcons[i]))
        }
        binding.tabLayout.addOnTabSelectedListener(EmptyTabListener())
    }

    /**
     * Shows the sticker images named in stickerAssets. Tapping a cell adds it as an image sticker
     * (mode 1) on the canvas.
     */
    inner class StickerAdapter(private var stickerAssets: List<String>, private var context: Context = this@CollageEditActivity) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): StickerViewHolder {
            val itemBinding = StickerItemBinding.inflate(layoutInflater, viewGroup, false)
            return StickerViewHolder(itemBinding)
        }

        override fun onBindViewHolder(viewHolder: StickerViewHolder, i: Int) {
            // An empty asset list binds nothing, although getItemCount already gives 0 in that
            // case.
            if ((stickerAssets.isEmpty())) return
            // The drawable is loaded from assets on every bind, on the calling thread. The same
            // instance is used both for the preview and for the sticker added on tap.
            val drawable: Drawable = StickerAssets.loadDrawableFromAssets(context, stickerAssets[i])
            Glide.with(context).load(drawable).into(viewHolder.binding.ivSticker)
            viewHolder.binding.stickerFrame.setOnClickListener {
                addSticker(BitmapSticker(drawable), 1)
            }
        }

        override fun getItemCount(): Int = stickerAssets.size

        inner class StickerViewHolder(val binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Wraps each sticker in its own transparent, unlocked StickerView and appends it to
     * stickerViews and the container. Mode 0 is text and mode 1 is an image. A double tap reopens
     * the text dialog for text, or the alpha panel for images. An image sticker opens its alpha
     * panel as soon as it is added.
     */
    private fun addSticker(sticker: Sticker, mode: Int) {
        val stickerView = StickerView(this)
        // The value 0 is fully transparent ARGB, so only the sticker itself shows over the
        // collage.
        stickerView.setBackgroundColor(0)
        stickerView.setLocked(false)
        stickerView.addSticker(sticker)
        stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(selected: Sticker) {}
            override fun onStickerDoubleTapped(selected: Sticker) {
                lastSelectSticker = stickerView
                if (mode == 0) {
                    // Passing stickerView makes Done replace the sticker in this same view instead
                    // of creating a new one.
                    showTextEditDialog(selected, stickerView)
                } else {
                    // showStickerAlphaPanel hides the list again and shows the alpha panel, so the
                    // net result is only the alpha panel.
                    binding.llStickerList.visibility = View.VISIBLE
                    binding.llStickerAlpha.visibility = View.GONE
                    showStickerAlphaPanel(selected, stickerView)
                }
            }

            override fun onStickerDeleted(selected: Sticker) {
                binding.llStickerAlpha.visibility = View.GONE
            }

            override fun onStickerDragFinished(selected: Sticker) {}

            override fun onStickerTouchedDown(selected: Sticker) {}
        })

        if (mode == 1) {
            lastSelectSticker = stickerView
            showStickerAlphaPanel(sticker, stickerView)
        }
        stickerView.setLocked(false)
        stickerViews.add(stickerView)
        binding.stickerContainer.addView(stickerView)
    }

    /**
     * With a null sticker, the dialog creates new text. With an existing TextSticker, it first
     * copies that sticker's text, color, typeface and paint flags into the field and the color
     * bar. Done dismisses the dialog and either replaces the sticker in the given view or adds a
     * new mode-0 sticker. Empty text shakes the field instead.
     */
    private fun showTextEditDialog(sticker: Sticker?, stickerView: StickerView?) {
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        val textBinding = TextDialogBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(textBinding.root)

        if ((sticker != null) && (sticker is TextSticker)) {
            textBinding.inputText.setText(sticker.text)
            textBinding.inputText.setTextColor(sticker.textColor)
            textBinding.inputText.setTypeface(sticker.typeface)
            textBinding.inputText.paintFlags = sticker.paintFlags
            textBinding.colorSeekBar.setColor(sticker.textColor)
        }

        textBinding.colorSeekBar.setOnColorChangeListener { _, _, _ ->
            textBinding.inputText.setTextColor(textBinding.colorSeekBar.color)
        }

        // Toggles bold while keeping the italic state
        textBinding.btnBold.setOnClickListener {
            // A null typeface counts as normal. Passing null as the family to setTypeface makes
            // the field switch to the default family in the chosen style.
            val tf = textBinding.inputText.typeface
            if (tf != null) {
                when (tf.style) {
                    Typeface.NORMAL -> textBinding.inputText.setTypeface(null, Typeface.BOLD)
                    Typeface.BOLD -> textBinding.inputText.setTypeface(null, Typeface.NORMAL)
                    Typeface.ITALIC -> textBinding.inputText.setTypeface(null, Typeface.BOLD_ITALIC)
                    Typeface.BOLD_ITALIC -> textBinding.inputText.setTypeface(null, Typeface.ITALIC)
                }
            } else {
                textBinding.inputText.setTypeface(null, Typeface.BOLD)
            }
        }

        // Toggles italic while keeping the bold state
        textBinding.btnItalic.setOnClickListener {
            // A null typeface counts as normal, so the first tap gives plain italic in the default
            // family.
            val tf = textBinding.inputText.typeface
            if (tf != null) {
                when (tf.style) {
                    Typeface.NORMAL -> textBinding.inputText.setTypeface(null, Typeface.ITALIC)
                    Typeface.BOLD -> textBinding.inputText.setTypeface(null, Typeface.BOLD_ITALIC)
                    Typeface.ITALIC -> textBinding.inputText.setTypeface(null, Typeface.NORMAL)
                    Typeface.BOLD_ITALIC -> textBinding.inputText.setTypeface(null, Typeface.BOLD)
                }
            } else {
                textBinding.inputText.setTypeface(null, Typeface.ITALIC)
            }
        }

        textBinding.btnUnderline.setOnClickListener {
            // Compares all the flags to the underline flag. Underline alone becomes 0, and any
            // other combination becomes underline only.
            if (textBinding.inputText.paintFlags == Paint.UNDERLINE_TEXT_FLAG) {
                textBinding.inputText.paintFlags = 0
            } else {
                textBinding.inputText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }
        }

        textBinding.btnDone.setOnClickListener {
            // Only an empty string counts as empty here; text made only of spaces still creates a
            // sticker.
            if ("${textBinding.inputText.text}" != "") {
                dialog.dismiss()
                val textSticker = createTextSticker(textBinding.inputText)
                if (stickerView != null) {
                    stickerView.replaceSticker(textSticker)
                    stickerView.invalidate()
                } else {
                    addSticker(textSticker, 0)
                }
            } else {
                textBinding.inputText.startAnimation(AnimationUtils.loadAnimation(this, AppR.anim.shake))
            }
        }

        textBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Lists gradient or pattern drawables as rounded thumbnails. tiled decides how a tapped
     * resource becomes the puzzle background.
     */
    inner class PatternAdapter(
        private var patterns: List<Int>,
        private var tiled: Boolean
    ) : RecyclerView.Adapter<PatternAdapter.PatternViewHolder>() {

        /**
         * One shared options object: center-crop first, then 10px rounded corners, used for every
         * thumbnail.
         */
        private val requestOptions: RequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(10))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatternViewHolder {
            val itemBinding = ImageItemBinding.inflate(layoutInflater, parent, false)
            return PatternViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: PatternViewHolder, position: Int) {
            val rid = patterns[position]
            Glide.with(this@CollageEditActivity).load(rid).apply(requestOptions).into(holder.binding.ivImage)

            holder.binding.ivImage.setOnClickListener {
                if (tiled) {
                    setBackgroundResource(rid)
                } else {
                    // A non-tiled drawable is set as the view background, which is drawn to fill
                    // the view's bounds.
                    binding.puzzleView.setBackground(
                        ResourcesCompat.getDrawable(
                            resources,
                            rid,
                            null
                        )
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return patterns.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class PatternViewHolder(val binding: ImageItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Decodes the resource into a bitmap and repeats it on both axes, so a small pattern covers
     * the whole puzzle view.
     */
    private fun setBackgroundResource(rid: Int) {
        val bitmap = BitmapFactory.decodeResource(resources, rid)
        val tiled = BitmapDrawable(resources, bitmap)
        tiled.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        binding.puzzleView.setBackground(tiled)
    }

    /**
     * Swaps the sticker list for the alpha panel and starts the bar at the sticker's current
     * drawable alpha, in the 0 to 255 range. The listener is replaced each time, so the bar only
     * affects the sticker opened most recently.
     */
    private fun showStickerAlphaPanel(sticker: Sticker, stickerView: StickerView) {
        binding.llStickerList.visibility = View.GONE
        binding.llStickerAlpha.visibility = View.VISIBLE
        binding.alphaSeekBar.progress = sticker.drawable.alpha
        binding.alphaSeekBar.setOnSeekBarChangeListener(AlphaSeekListener(sticker, stickerView))
    }

    /**
     * Lists the filter previews held in thumbnailItems. A tap applies that filter to the selected
     * piece, and the selected row's name is drawn in a different color from the others.
     */
    inner class ThumbnailAdapter : RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>() {

        private var selectedIndex: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
            val itemBinding = ThumbnailItemBinding.inflate(layoutInflater, parent, false)
            return ThumbnailViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
            val item = thumbnailItems[position]

            Glide.with(this@CollageEditActivity).load(item.bitmap)
                .centerCrop().into(holder.binding.ivThumb)

            holder.binding.ivThumb.setOnClickListener {
                // Filters a mutable ARGB_8888 copy, so selectedBitmap stays the original. Choosing
                // another filter then starts from the unfiltered piece rather than stacking
                // effects.
                val copyBitmap = selectedBitmap.copy(Bitmap.Config.ARGB_8888, true)
                binding.puzzleView.replace(item.filter.process(copyBitmap))

                selectedIndex = position
                // Rebinds every row so the old and new selection colors both update.
                notifyDataSetChanged()
            }


            holder.binding.tvName.text = item.name
            if (selectedIndex == position) {
                holder.binding.tvName.setTextColor(Color.parseColor("#f44527"))
            } else {
                holder.binding.tvName.setTextColor(Color.parseColor("#828282"))
            }


        }

        override fun getItemCount(): Int {
            return thumbnailItems.size
        }

        /**
         * Appends to the shared list and rebinds the whole strip.
         */
        fun addThumbnail(thumbnailItem: ThumbnailItem) {
            thumbnailItems.add(thumbnailItem)
            notifyDataSetChanged()
        }

        /**
         * Does not notify by itself. The observer follows it with addThumbnail, which does.
         */
        fun setSelectedIndex(d: Int) {
            selectedIndex = d
        }

        override fun getItemId(position: Int): Long = position.toLong()

        inner class ThumbnailViewHolder(val binding: ThumbnailItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Previews layouts as small puzzle views that cannot be touched and draw their lines. A tap
     * applies that layout to the main view with the same theme and category rules as onCreate.
     */
    inner class PuzzleLayoutAdapter :
        RecyclerView.Adapter<PuzzleLayoutAdapter.PuzzleViewHolder>() {
        private var layouts: List<PuzzleLayout>? = ArrayList()
        private var bitmaps: List<Bitmap>? = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PuzzleViewHolder {
            val itemBinding = PuzzleItemBinding.inflate(
                LayoutInflater.from(this@CollageEditActivity), parent, false
            )
            return PuzzleViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: PuzzleViewHolder, position: Int) {
            val layout = layouts!![position]
            holder.binding.puzzleView.setNeedDrawLine(true)
            holder.binding.puzzleView.setNeedDrawOuterLine(true)
            holder.binding.puzzleView.setTouchEnable(false)
            holder.binding.puzzleView.setPuzzleLayout(layout)

            holder.itemView.setOnClickListener {
                var scale = 0
                // Only numbered straight or slant layouts supply a theme index. Any other layout
                // uses 0.
                if (layout is NumberStraightLayout) {
                    scale = layout.theme
                } else if (layout is NumberSlantLayout) {
                    scale = layout.theme
                }
                val cat_val =
                    if (layout is SlantPuzzleLayout) 0 else 1

                applyPuzzleLayout(cat_val, layout.areaCount, scale)
            }

            // The return inside let leaves onBindViewHolder after the click listener has been set,
            // so null bitmaps give a preview with outlines only.
            bitmaps.let { bmaps ->
                if ((bmaps == null)) return
                val expectedSize = bmaps.size
                // Bitmaps are cycled the same way as in the main view. Example: 2 bitmaps in 3
                // areas give 0, 1, 0.
                if ((layout.areaCount) > expectedSize) {
                    for (i in 0 until layout.areaCount) {
                        holder.binding.puzzleView.addPiece(bmaps[i % expectedSize])
                    }
                } else {
                    holder.binding.puzzleView.addPieces(bmaps)
                }
            }
        }

        override fun getItemCount(): Int {
            return layouts?.size ?: 0
        }

        inner class PuzzleViewHolder(val binding: PuzzleItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Replaces both lists and rebinds every preview.
         */
        fun setData(layouts: List<PuzzleLayout>?, bitmaps: List<Bitmap>?) {
            this.layouts = layouts
            this.bitmaps = bitmaps
            notifyDataSetChanged()
        }
    }

    /**
     * Lists imgsForBlur as background sources. A tap makes that path the blur source and
     * re-renders the background.
     */
    inner class BlurImageAdapter : RecyclerView.Adapter<BlurImageAdapter.BlurImageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlurImageViewHolder {
            val itemBinding = ImageItemBinding.inflate(layoutInflater, parent, false)
            return BlurImageViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: BlurImageViewHolder, position: Int) {
            // Reads the activity's shared list directly. After that list is changed, refreshItems
            // must be called before the next layout so the positions match.
            val path = imgsForBlur[position]
            Glide.with(holder.binding.ivImage).load(path)
                .into(holder.binding.ivImage)

            holder.binding.ivImage.setOnClickListener {
                blurSourcePath = path
                applyBlurBackground()
            }
        }

        override fun getItemCount(): Int {
            return imgsForBlur.size
        }

        fun refreshItems() {
            notifyDataSetChanged()
        }

        override fun getItemId(position: Int): Long = position.toLong()

        inner class BlurImageViewHolder(val binding: ImageItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Assigned in setupListeners and used by the picker callback through refreshItems.
     */
    private lateinit var blurImgsAdapter: BlurImageAdapter


    /**
     * Adds horizontal spacing between strip items.
     */
    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemCount = state.itemCount
            val position = parent.getChildAdapterPosition(view)

            // The last item gets its spacing on the left and the others on the right. Example:
            // with 3 items and 22px spacing, items 0 and 1 get 22 on the right and item 2 gets 22
            // on the left, so the last gap is 44.
            if ((position == itemCount - 1)) {
                outRect.left = spacing
                outRect.right = 0
            } else {
                outRect.right = spacing
                outRect.left = 0
            }
        }
    }

}
