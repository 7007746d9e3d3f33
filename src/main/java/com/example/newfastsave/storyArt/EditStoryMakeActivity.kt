/*
 * Builds a story-art editing screen: onCreate reads the storyType extra, and each of its fifty
 * keys picks a builder that inflates one layout binding into storyContainer and wires that
 * layout's image slots, text labels and done button. Most slot taps go through setImageViews,
 * which stores the slot's image, close and edit views in shared fields and then starts either a
 * gallery intent or a library image picker. The result callbacks read those fields later to load
 * the picture and reveal the close and edit icons, and a visible close icon is what marks a slot
 * as filled. Tapping a label stores it in selectedTextView and opens a text panel whose preview
 * and controls write every change to both the preview and that label. The done button hides the
 * editing icons and passes the layout's root frame to a save task launched in lifecycleScope
 * behind a progress dialog.
 */
package com.example.newfastsave.storyArt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ads.InterstitialAdHelper
import base.BaseStoryActivity
import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.skydoves.colorpickerview.listeners.ColorListener
import databinding.DoubleStoryBinding
import databinding.EditStoryBinding
import databinding.FiveFrameBinding
import databinding.FontLayoutBinding
import databinding.FourFrameBinding
import databinding.FourImageLayoutBinding
import databinding.FourPanelStoryBinding
import databinding.FourStoryBinding
import databinding.OneFrameBinding
import databinding.SingleStoryBinding
import databinding.SixStoryBinding
import databinding.StoryPanelFourBinding
import databinding.StoryArtLayoutABinding
import databinding.StoryArtLayoutDoubleBinding
import databinding.StoryArtLayoutGBinding
import databinding.StoryArtLayoutSBinding
import databinding.StoryArtLayoutSimpleBinding
import databinding.StoryArtLayoutSingleBinding
import databinding.StoryArtLayoutXBinding
import databinding.StoryFrameLayoutBinding
import databinding.StoryFrameOneBinding
import databinding.StoryTra6Binding
import databinding.StoryImageLayoutBinding
import databinding.StoryItemBinding
import databinding.StoryLayoutFiveBinding
import databinding.StoryLayoutOneBinding
import databinding.StoryLayoutThreeBinding
import databinding.StoryMainBinding
import databinding.StoryPanelBinding
import databinding.StoryPanelEightBinding
import databinding.StoryPanelOneBinding
import databinding.StoryPanelSevenBinding
import databinding.StoryPanelSixBinding
import databinding.StoryPanelThreeBinding
import databinding.StoryTextBinding
import databinding.StoryTextResultBinding
import databinding.TextEditBinding
import fast.browser.ads.BannerHelper
import helper.PermissionHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import databinding.ClearFrameBinding
import databinding.CollageLayoutBinding
import databinding.FrameSetBinding
import databinding.ImageLayoutBinding
import databinding.ImageTwoLayoutBinding
import databinding.OneImageLayoutBinding
import databinding.SingleFrameBinding
import databinding.StoryLayoutTwoBinding
import databinding.StoryArtLayoutLBinding
import databinding.StoryLayoutFourBinding
import databinding.StoryLayoutSevenBinding
import databinding.StoryLayoutEightBinding
import databinding.StoryImageBinding
import databinding.StoryLayoutNineBinding
import photo.video.instasaveapp.storyArt.R
import photo.video.instasaveapp.tools.extra.DialogBuilder as ProgressDialogBuilder
import utils.ViewUtils
// Story art editor: inflates story layouts, wires their image slots and labels,
// and clears or resets their frames.
class EditStoryMakeActivity : BaseStoryActivity() {
    /**
     * Root binding of the editor screen, assigned in onCreate. Every layout builder and the text
     * panel reach the screen through it, so none of them may run before onCreate inflates it.
     */
    private lateinit var binding: EditStoryBinding
    /**
     * Library image picker created once while the activity is constructed. Its callback fills
     * whichever slot setImageViews stored last, and it is the path taken when useSystemPicker
     * returns false.
     */
    private val imagePickerLauncher: ImagePickerLauncher
    /**
     * Image view of the slot most recently passed to setImageViews. Both shared pick callbacks
     * load into it, so it must be stored before either launcher starts; it is null until the first
     * slot is tapped.
     */
    private var imagePreview: GestureImageView? = null
    /**
     * Close icon of that same slot. Making it visible after a pick is what the tap handlers read
     * as a filled slot, because they test pop5Close visibility before opening a picker.
     */
    private var closeButton: AppCompatImageView? = null
    /**
     * Edit icon of that slot, revealed together with closeButton once a picture arrives so the
     * user can replace it.
     */
    private var editButton: AppCompatImageView? = null
    /**
     * StartActivityForResult launcher handed to ViewUtils.launchGallery when useSystemPicker
     * returns true. Its result goes to onStoryImageResultCallback, which fills the stored slot.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Label currently edited in the text panel. The preview watcher and the font, style, colour,
     * size, spacing and shadow controls all write to it through safe calls, and
     * setPopupVisible(false) resets it to null so those writes stop reaching the old label.
     */
    private var selectedTextView: MaterialTextView? = null

    /**
     * Both shared launchers are created during construction. AndroidX accepts
     * registerForActivityResult calls only before the lifecycle reaches STARTED, so registering
     * from a click handler would throw instead.
     */
    init {
        // Receives the list chosen in the library picker. An empty list, as on cancel, leaves the
        // slot untouched, and only the first image is loaded even when several are returned.
        imagePickerLauncher = registerImagePicker { images: ArrayList<Image> ->
            if (images.isNotEmpty()) {
                // Revealing edit and close marks the stored slot as filled, so later taps on its
                // image are ignored by the visibility checks and only the edit icon can replace
                // the picture.
                editButton?.visibility = View.VISIBLE
                closeButton?.visibility = View.VISIBLE
                // The let skips loading when no slot has been stored yet, which keeps a stray
                // result from touching any view.
                imagePreview?.let { preview ->
                    Glide.with(this)
                        .load(images.first().uri)
                        .into(preview)
                }
                // An interstitial is requested after every non-empty pick from this picker; the
                // gallery path in onStoryImageResultCallback does not request one.
                InterstitialAdHelper.showInterstitial(this, null)
            }
        }
        
        // Gallery intent launcher; its lambda only forwards the ActivityResult to
        // onStoryImageResultCallback, which checks the result code and Uri.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onStoryImageResultCallback(result)
        }
    }

    /**
     * Shared entry for most slot picks: records the slot's image, close and edit views, then
     * starts one of the two pickers. The fields are written before launching because the result
     * callbacks read them later, and a result always goes to the slot stored last.
     */
    private fun setImageViews(
        preview: GestureImageView,
        close: AppCompatImageView,
        edit: AppCompatImageView
    ) {
        imagePreview = preview
        closeButton = close
        editButton = edit

        // useSystemPicker chooses the path: true sends settingsLauncher to
        // ViewUtils.launchGallery, false starts the library picker with the configuration built by
        // ViewUtils.imagePickerConfig.
        if (PermissionHelper.useSystemPicker()) {
            ViewUtils.launchGallery(settingsLauncher)
        } else {
            imagePickerLauncher.launch(ViewUtils.imagePickerConfig(this))
        }
    }

    /**
     * Edit-icon handler of the StoryFrameOne layout. Unlike the image tap it skips the pop5Close
     * check, so it can replace a picture that is already set.
     */
    private fun onLayoutOneImageClick(layout: StoryFrameOneBinding, view: View) {
        setImageViews(layout.image1, layout.pop5Close, layout.edit)
    }
    /**
     * Selects text1 of the FontLayout layout. setupTextEditor must follow the assignment because
     * it copies the new selection's colour, text, typeface and shadow into the preview.
     */
    private fun onLayoutOneTextClick(layout: FontLayoutBinding, view: View) {
        selectedTextView = layout.text1
        setupTextEditor()
    }
    /**
     * Slot-2 handler of the six-slot tra5 layout. The shared slot number is written first, then
     * one of that layout's own launchers starts; the result callbacks read the number to choose
     * the image view.
     */
    private fun onPickImageClickTwo(
        defSelImg: AtomicReference<Int?>,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        view: View
    ) {
        // The value 2 makes onSixStoryImagePicked load the GetContent result into image2.
        defSelImg.set(2)

        if (PermissionHelper.useSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.imagePickerConfig(this))
        }
    }

    /**
     * Done handler of the SingleStory layout: hides both text buttons and the slot icons, then
     * saves storyFrameLay, so every icon is already invisible when the save task is launched.
     */
    private fun onFrameOneSelected(layout: SingleStoryBinding, view: View) {
        layout.editText1.visibility = View.INVISIBLE
        layout.editText2.visibility = View.INVISIBLE
        layout.pop5Close.visibility = View.INVISIBLE
        layout.edit.visibility = View.INVISIBLE
        saveConstraintStory(layout.storyFrameLay)
    }

    /**
     * Selects text2 of the DoubleStory layout, reached from its editText2 button.
     */
    private fun onLayoutThreeTextClick(layout: DoubleStoryBinding, view: View) {
        selectedTextView = layout.text2
        setupTextEditor()
    }

    /**
     * Edit icon of the Tra6 layout: reopens the picker for image1 without the filled-slot check.
     */
    private fun onLayoutTwoImageClick(layout: StoryTra6Binding, view: View) {
        setImageViews(layout.image1, layout.pop5Close, layout.edit)
    }

    /**
     * Done handler of StoryFrameOne. The layout has no text buttons, so only the close and edit
     * icons are hidden before the save.
     */
    private fun onFrameTwoSelected(layout: StoryFrameOneBinding, view: View) {
        layout.pop5Close.visibility = View.INVISIBLE
        layout.edit.visibility = View.INVISIBLE
        saveConstraintStory(layout.storyFrameLay)
    }

    /**
     * Selects text2 of the FontLayout layout, reached from its editText2 button.
     */
    private fun onLayoutFourTextClick(layout: FontLayoutBinding, view: View) {
        selectedTextView = layout.text2
        setupTextEditor()
    }

    /**
     * Slot-3 handler of the six-slot layout; the same flow as slot 2, with 3 routing the result to
     * image3.
     */
    private fun onPickImageClickThree(
        defSelImg: AtomicReference<Int?>,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        view: View
    ) {
        // The value 3 is read back by onSixStoryImagePicked to choose image3.
        defSelImg.set(3)

        if (PermissionHelper.useSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.imagePickerConfig(this))
        }
    }

    /**
     * Builds the bir10 layout. Its storyFrameLay is saved through saveRelativeStory, which takes a
     * RelativeLayout, so no scaleToFitLayout call is made here because that helper takes a
     * ConstraintLayout.
     */
    private fun addStoryLayoutView() {
        val inflater = layoutInflater
        val item = StoryItemBinding.inflate(inflater, null, false).apply {
            // Edit and close icons stay hidden until an image is picked
            edit.visibility = View.GONE
            pop5Close.visibility = View.GONE
            // Close resets this slot to the placeholder through resetStoryItemImage, which also
            // hides both icons again.
            pop5Close.setOnClickListener { view ->
                resetStoryItemImage(this@apply, view)
            }
            // Image tap opens the picker only while pop5Close is not visible, i.e. while the slot
            // still shows the placeholder.
            image1.setOnClickListener { view ->
                toggleStoryItemEditor(this@apply, this@EditStoryMakeActivity, view)
            }
            // Edit always reopens the picker for image1, replacing a picture that is already
            // loaded.
            edit.setOnClickListener { view ->
                showStoryItemEditor(this@EditStoryMakeActivity, this@apply, view)
            }
            // editText3, editText1 and editText2 select text3, text1 and text2 through the helpers
            // named in each listener.
            editText3.setOnClickListener { view ->
                selectTextFromStoryItem(this@EditStoryMakeActivity, this@apply, view)
            }
            editText1.setOnClickListener { view ->
                selectTextFromEditor1(this@EditStoryMakeActivity, this@apply, view)
            }
            editText2.setOnClickListener { view ->
                selectTextFromEditor2(this@EditStoryMakeActivity, this@apply, view)
            }
            // Done hides all text buttons and both slot icons with GONE, then hands the relative
            // frame to saveRelativeStory.
            editDone.setOnClickListener { view ->
                hideAllTextEditors(this@apply, this@EditStoryMakeActivity, view)
            }
        }
        // Each builder empties storyContainer before adding its root, so only one layout is shown
        // at a time.
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(item.root)
    }

    /**
     * Opens the text panel for selectedTextView and syncs the preview from it: colour, text,
     * typeface and shadow are copied in, then every panel control is wired to write back to both
     * the preview and the label. Callers assign selectedTextView first; with a null selection the
     * preview gets empty text and the default typeface.
     */
    private fun setupTextEditor() {
        // Showing the panel hides storyMainLay and shows clEditFont; see setPopupVisible.
        setPopupVisible(true)
        // Colour is copied only when a label is selected; otherwise the preview keeps the colour
        // left from the last edit.
        selectedTextView?.currentTextColor?.let { color ->
            binding.textPreview.setTextColor(color)
        }

        // setText runs before this call's watcher is attached; watchers from earlier calls still
        // fire and copy the same text back into the current selection.
        binding.textPreview.setText(selectedTextView?.text)
        binding.textPreview.typeface = selectedTextView?.typeface
        // Tints are refreshed after the typeface copy so the bold and italic buttons reflect the
        // selected label's style.
        updateTextStyleButtons()
        // Mirror the selected text's shadow in the editor
        if (selectedTextView?.shadowRadius == 5f) {
            // A radius of 5 is the only shadow this panel ever sets, so equality with 5 is how an
            // active shadow is recognised; any other radius, including none, clears the preview's
            // shadow.
            binding.textPreview.setShadowLayer(5f, 0f, 0f, Color.BLACK)
        } else {
            binding.textPreview.setShadowLayer(0f, 0f, 0f, 0)
        }
        // Each edit in the preview is copied to the label. The watcher reads selectedTextView when
        // it fires, so it writes to the current selection and does nothing once the selection is
        // null; each call of setupTextEditor adds one more watcher.
        binding.textPreview.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                selectedTextView?.text = binding.textPreview.text
            }
        })
        // Each font button calls applyFont with one font resource, changing preview and label
        // together.
        binding.fontAller.setOnClickListener { setFontAllerRegular(this, it) }
        binding.fontOswald.setOnClickListener { setFontOswald(this, it) }
        binding.fontPacifico.setOnClickListener { setFontPacifico(this, it) }
        binding.fontCaviar.setOnClickListener { setFontCaviarDreams(this, it) }
        binding.fontWindsong.setOnClickListener { setWindsongFont(this, it) }
        binding.fontPressStart.setOnClickListener { setPressStartFont(this, it) }
        binding.fontSeasrn.setOnClickListener { setSeasrnFont(this, it) }
        binding.fontWalkwayBlack.setOnClickListener { setWalkwayBlackFont(this, it) }
        // These four handlers are members that read selectedTextView directly instead of taking
        // the activity as a parameter.
        binding.fontBaloo.setOnClickListener { applyBalooFont(it) }
        binding.fontEdo.setOnClickListener { applyEdoFont(it) }
        binding.fontAmatic.setOnClickListener { applyAmaticFont(it) }
        binding.fontEraser.setOnClickListener { applyEraserFont(it) }
        // dismissButton and hideEditButton both close the panel through setPopupVisible(false),
        // which also clears the selection.
        binding.dismissButton.setOnClickListener { dismissTextPanel(it) }
        binding.hideEditButton.setOnClickListener { hideEditPanel(it) }
        // The font, style and colour tabs switch which sub-panel is visible; the shadow tab
        // toggles the shadow directly instead of opening a sub-panel.
        binding.btnTextFont.setOnClickListener { showFontPanel(it) }
        binding.btnTextStyle.setOnClickListener { showFontStylePanel(it) }
        binding.btnTextColor.setOnClickListener { showColorPanel(it) }
        binding.btnTextShadow.setOnClickListener { toggleTextShadow(this, it) }
        // The picker starts at the preview's current colour, which at this point is the selected
        // label's colour copied above.
        binding.colorPicker.setInitialColor(binding.textPreview.textColors.defaultColor)
        // Every colour from the picker is applied to both the preview and the selected label
        // through setStoryTextColor.
        binding.colorPicker.setColorListener(ColorListener { color: Int, fromUser: Boolean ->
            setStoryTextColor(this@EditStoryMakeActivity, color, fromUser)
        })
        // These three buttons pass 5, 6 and 4 to applyTextAlignment as the textAlignment value.
        binding.textSize5Button.setOnClickListener { setStoryTextSize5(this, it) }
        binding.textSize6Button.setOnClickListener { setStoryTextSize6(this, it) }
        binding.textSize4Button.setOnClickListener { setStoryTextSize4(this, it) }
        // Bold and italic cycle the preview's typeface style, copy it to the label and refresh the
        // tints.
        binding.ivTextBold.setOnClickListener { toggleBoldStyle(it) }
        binding.ivTextItalic.setOnClickListener { toggleItalicStyle(it) }
        // Size slider: preview and label both get (progress + 1) * 5 sp, so progress 0 gives 5 and
        // progress 3 gives 20; the + 1 keeps the size above zero.
        binding.textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // 5.toFloat() binds before the multiplication, giving an Int times Float product;
                // the TextView textSize setter takes the value in sp.
                selectedTextView?.textSize = (progress + 1) * 5.toFloat()
                binding.textPreview.textSize = (progress + 1) * 5.toFloat()
                // The label shows the raw progress, not the resulting size: progress 3 displays 3
                // while the text is 20 sp.
                binding.textSizeLabel.text = progress.toString()
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}

            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
        // Letter spacing is progress / 3 in ems, so progress 6 yields 2.0 em and progress 1 about
        // 0.33 em.
        binding.letterSpacingSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Converting to Float before dividing keeps fractional steps; integer division
                // would turn progress 1 and 2 into 0.
                val letterSpacing = progress.toFloat() / 3
                selectedTextView?.letterSpacing = letterSpacing
                binding.textPreview.letterSpacing = letterSpacing
                binding.letterSpacingLabel.text = progress.toString()
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}

            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
        // Line spacing reuses progress / 3 twice: as extra pixels and, plus one, as the
        // multiplier.
        binding.lineSpacingSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                val lineSpacing = progress.toFloat() / 3
                // setLineSpacing(add, mult): progress 3 gives 1 extra pixel and a 2.0 multiplier,
                // progress 0 gives 0 and 1.0, the TextView default.
                selectedTextView?.setLineSpacing(lineSpacing, 1f + lineSpacing)
                binding.textPreview.setLineSpacing(lineSpacing, 1f + lineSpacing)
                binding.lineSpacingLabel.text = progress.toString()
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}

            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
    }

    /**
     * Selects text3 of the DoubleStory layout, reached from editText3.
     */
    private fun onLayoutFiveTextClick(layout: DoubleStoryBinding, view: View) {
        selectedTextView = layout.text3
        setupTextEditor()
    }

    /**
     * Marks one tab button as selected: primary theme colour as background, with the inverted
     * black/white colour for text and tint. Callers reset all four tabs with applyTextButtonStyles
     * first, so exactly one stays highlighted.
     */
    private fun styleButton(context: Context, button: MaterialButton) {
        ViewUtils.apply {
            button.setBackgroundColor(getThemeColor(context, android.R.attr.colorPrimary))
            button.setTextColor(getColorCompat(context, R.color.black_white_inv))
            applyButtonColor(button, R.color.black_white_inv)
        }
    }

    /**
     * Selects text1 of the Tra6 layout.
     */
    private fun onLayoutSixTextClick(layout: StoryTra6Binding, view: View) {
        selectedTextView = layout.text1
        setupTextEditor()
    }

    /**
     * Selects text2 of the Tra6 layout.
     */
    private fun onTra6SecondTextClick(layout: StoryTra6Binding, view: View) {
        selectedTextView = layout.text2
        setupTextEditor()
    }

    private var selectedImageView: AppCompatImageView? = null

    /**
     * Builds the bir1 layout: one image slot and a done button, with the slot cycle wired inline
     * instead of through helper methods.
     */
    private fun addImageLayout() {
        val mBinding = ImageLayoutBinding.inflate(
            layoutInflater,
            null,
            false
        )
        mBinding.apply {
            // Both icons start invisible, so an empty slot shows only its placeholder and the
            // first tap opens the picker.
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE
            // Close empties the slot: icons hidden and the placeholder drawable restored, which
            // lets image taps open the picker again.
            pop5Close.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                image1.setImageResource(R.drawable.story_art_lay_add)
            }
            // Image tap is ignored once close is visible, so a filled slot can be replaced only
            // through edit.
            image1.setOnClickListener {
                if (pop5Close.visibility != View.VISIBLE) {
                    setImageViews(image1, pop5Close, edit)
                }
            }
            // Edit skips the filled check and always reopens the picker for image1.
            edit.setOnClickListener {
                setImageViews(image1, pop5Close, edit)
            }
            // Done hides both icons first, then passes storyFrameLay to saveConstraintStory.
            editDone.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                saveConstraintStory(storyFrameLay)
            }
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        // Registers a global layout listener on parent after addView, so the next layout pass
        // includes the newly added frame.
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Selects text3 of the FontLayout layout through the passed activity.
     */
    private fun selectTextFromFrameFive(activity: EditStoryMakeActivity, mBinding: FontLayoutBinding, view: View) {
        activity.selectedTextView = mBinding.text3
        activity.setupTextEditor()
    }

    /**
     * Slot-4 handler of the six-slot layout; 4 routes the GetContent result to image4, and the
     * library picker is configured from the passed activity.
     */
    private fun pickImageForSlotFour(
        defSelImg: AtomicReference<Int?>,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        // Written before either launcher starts so the value is in place when the result arrives.
        defSelImg.set(4)
        if (PermissionHelper.useSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.imagePickerConfig(activity))
        }
    }

    /**
     * Close handler of bir10: hides both icons with GONE, matching their initial state, and
     * restores the placeholder.
     */
    private fun resetStoryItemImage(mBinding: StoryItemBinding, view: View) {
        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit.visibility = View.GONE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Font helpers like this one pass the current selection to applyFont; with no selection only
     * the preview changes.
     */
    private fun setFontAllerRegular(activity: EditStoryMakeActivity, view: View) {
        activity.applyFont(activity.selectedTextView, R.font.aller_rg)
    }

    /**
     * Done handler of Tra6: hides the edit icon, both text buttons, the close icon and the done
     * button itself, then saves.
     */
    private fun hideStoryFrameThreeViews(mBinding: StoryTra6Binding, activity: EditStoryMakeActivity, view: View) {
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.editDone.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    // Highlights the bold and italic buttons to match the preview text's current style.
    private fun updateTextStyleButtons() {
        // A null typeface yields a null style and falls to the else branch, so both buttons show
        // as unselected.
        when (binding.textPreview.typeface?.style) {
            Typeface.BOLD_ITALIC -> {
                tintPrimary(binding.ivTextBold)
                tintPrimary(binding.ivTextItalic)
            }

            // Typeface.BOLD alone highlights bold and resets italic.
            Typeface.BOLD -> {
                tintBlackWhite(binding.ivTextItalic)
                tintPrimary(binding.ivTextBold)
            }

            // Typeface.ITALIC alone highlights italic and resets bold.
            Typeface.ITALIC -> {
                tintBlackWhite(binding.ivTextBold)
                tintPrimary(binding.ivTextItalic)
            }

            else -> {
                tintBlackWhite(binding.ivTextBold)
                tintBlackWhite(binding.ivTextItalic)
            }
        }
    }

    /**
     * Done handler of the six-slot tra5 layout: hides edit, pop5Close and edit2, then saves.
     */
    private fun hideSixStoryViews(mBinding: SixStoryBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Done handler of FontLayout: hides the slot icons and all three text buttons before saving.
     */
    private fun hideStoryFrameFiveViews(mBinding: FontLayoutBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.editText3.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Slot-5 handler of the six-slot layout; 5 routes the result to image5.
     */
    private fun pickImageForSlotFive(
        defSelImg: AtomicReference<Int?>,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        defSelImg.set(5)
        if (PermissionHelper.useSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.imagePickerConfig(activity))
        }
    }

    /**
     * Image tap of bir10: opens the picker only while the slot's close icon is not visible.
     */
    private fun toggleStoryItemEditor(mBinding: StoryItemBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Applies the Oswald font resource to the preview and selection.
     */
    private fun setFontOswald(activity: EditStoryMakeActivity, view: View) {
        activity.applyFont(activity.selectedTextView, R.font.oswald_regular)
    }

    /**
     * Builds the bir2 layout with two image slots. Each slot has its own close and edit icons, and
     * setImageViews receives the matching trio so a pick fills the slot that was tapped.
     */
    private fun addStickerLayout() {
        val mBinding = StoryPanelFourBinding.inflate(
            layoutInflater,
            null,
            false
        )
        mBinding.apply {
            // All four icons start invisible; each slot's pair is revealed only by a pick into
            // that slot.
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE
            edit2.visibility = View.INVISIBLE
            pop5Close2.visibility = View.INVISIBLE
            // Close of the first slot resets only image1 and its own icons.
            pop5Close.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                image1.setImageResource(R.drawable.story_art_lay_add)
            }
            // Close of the second slot resets only image2 and its own icons.
            pop5Close2.setOnClickListener {
                pop5Close2.visibility = View.INVISIBLE
                edit2.visibility = View.INVISIBLE
                image2.setImageResource(R.drawable.story_art_lay_add)
            }
            // Image taps go to companion helpers that test the matching close icon, so each slot's
            // fill state is tracked separately.
            image1.setOnClickListener { toggleTwoImageEditor1(this, this@EditStoryMakeActivity, it) }
            image2.setOnClickListener { toggleTwoImageEditor2(this, this@EditStoryMakeActivity, it) }
            edit.setOnClickListener { showImageEditor1(this@EditStoryMakeActivity, this, it) }
            edit2.setOnClickListener { showImageEditor2(this@EditStoryMakeActivity, this, it) }
            // Selects text1 for the text panel.
            editText1.setOnClickListener { bindTextViewFromPanelFour(this, it) }
            // Done hides the text button and both slots' icons before saving.
            editDone.setOnClickListener { hideAllPanelFourViews(this, it) }
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Unselected tab look: line background colour with black/white text and tint.
     * applyTextButtonStyles applies it to all four tabs before one is re-highlighted.
     */
    private fun styleUnselectedButton(button: MaterialButton, context: Context) {
        button.setBackgroundColor(
            ViewUtils.getColorCompat(context, photo.video.instasaveapp.R.color.line_bg_color)
        )
        button.setTextColor(
            ViewUtils.getColorCompat(context, photo.video.instasaveapp.R.color.black_white)
        )
        ViewUtils.applyButtonColor(button, photo.video.instasaveapp.R.color.black_white)
    }

    /**
     * Builds the bir3 layout: one image slot and one label, with slot taps handled inline and
     * edit, label and done through helpers.
     */
    private fun addFrameLayout() {
        val mBinding = ImageTwoLayoutBinding.inflate(
            layoutInflater,
            null,
            false
        )
        mBinding.apply {
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE
            pop5Close.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                image1.setImageResource(R.drawable.story_art_lay_add)
            }
            // Filled-slot guard: once close is visible only edit opens the picker.
            image1.setOnClickListener {
                if (pop5Close.visibility != View.VISIBLE) {
                    setImageViews(image1, pop5Close, edit)
                }
            }
            edit.setOnClickListener { showImageTwoEditor(this@EditStoryMakeActivity, this, it) }
            editText1.setOnClickListener { selectTextFromEditor3(this@EditStoryMakeActivity, this, it) }
            // Done goes to hideImageTwoLayout, which hides the label button and icons, then saves.
            editDone.setOnClickListener {
               hideImageTwoLayout(this, this@EditStoryMakeActivity, it)
            }
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Builds the bir4 layout: one image slot and one label, wired the same way as bir3 with its
     * own binding type.
     */
    private fun addCollageLayout() {
        val mBinding = CollageLayoutBinding.inflate(
            layoutInflater,
            null,
            false
        )
        mBinding.apply {
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE
            pop5Close.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                image1.setImageResource(R.drawable.story_art_lay_add)
            }
            image1.setOnClickListener {
                if (pop5Close.visibility != View.VISIBLE) {
                    setImageViews(image1, pop5Close, edit)
                }
            }
            edit.setOnClickListener { showCollageImageEditor(this@EditStoryMakeActivity, this, it) }
            editText1.setOnClickListener { selectTextFromEditor4(this@EditStoryMakeActivity, this, it) }
            // Done goes to hideImageOneLayout, which hides the label button and icons, then saves.
            editDone.setOnClickListener { hideImageOneLayout(this, this@EditStoryMakeActivity, it) }
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Slot-6 handler of the six-slot layout; 6 routes the result to image6.
     */
    private fun pickImageForSlotSix(
        defSelImg: AtomicReference<Int?>,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        defSelImg.set(6)
        if (PermissionHelper.useSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.imagePickerConfig(activity))
        }
    }

    /**
     * Edit icon of bir10: opens the picker for image1 even when it is filled.
     */
    private fun showStoryItemEditor(activity: EditStoryMakeActivity, mBinding: StoryItemBinding, view: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Applies the Pacifico font resource.
     */
    private fun setFontPacifico(activity: EditStoryMakeActivity, view: View) {
        activity.applyFont(activity.selectedTextView, R.font.pacifico)
    }

    /**
     * Done handler of DoubleStory: saves the frame without changing any visibility first.
     */
    private fun hideDoubleStoryLayout(activity: EditStoryMakeActivity, mBinding: DoubleStoryBinding, view: View) {
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Selects text3 of bir10.
     */
    private fun selectTextFromStoryItem(activity: EditStoryMakeActivity, mBinding: StoryItemBinding, view: View) {
        activity.selectedTextView = mBinding.text3
        activity.setupTextEditor()
    }

    /**
     * Applies the Caviar Dreams font resource.
     */
    private fun setFontCaviarDreams(activity: EditStoryMakeActivity, view: View) {
        activity.applyFont(activity.selectedTextView, R.font.caviar_dreams)
    }

    /**
     * Loads the font resource and sets it on the preview and, when present, the selected label.
     * ResourcesCompat.getFont is called once per view with the same id, and the new typeface
     * replaces any bold or italic variant made by the style toggles.
     */
    private fun applyFont(view: AppCompatTextView?, fontRes: Int) {
        binding.textPreview.typeface = ResourcesCompat.getFont(this, fontRes)
        view?.typeface = ResourcesCompat.getFont(this, fontRes)
    }

    /**
     * Resets all four tab buttons to the unselected look; showColorPanel, showFontPanel,
     * showFontStylePanel and toggleTextShadow call it before highlighting their own tab.
     */
    private fun applyTextButtonStyles() {
        styleUnselectedButton(binding.btnTextFont, this)
        styleUnselectedButton(binding.btnTextStyle, this)
        styleUnselectedButton(binding.btnTextColor, this)
        styleUnselectedButton(binding.btnTextShadow, this)
    }



    // ============ Layout Management ============
    private fun addOneImageLayout() {
        // Builds the bir5 layout: one slot, inline handlers. apply returns the binding itself, so
        // the listeners can refer to its views without qualification.
        val layoutBinding = OneImageLayoutBinding.inflate(layoutInflater, null, false).apply {
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE

            // Close empties the slot and restores the placeholder.
            pop5Close.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                image1.setImageResource(R.drawable.story_art_lay_add)
            }

            image1.setOnClickListener {
                if (pop5Close.visibility != View.VISIBLE) {
                    setImageViews(image1, pop5Close, edit)
                }
            }

            // Edit always reopens the picker; the image tap above does so only for an empty slot.
            edit.setOnClickListener {
                setImageViews(image1, pop5Close, edit)
            }
            // Done hides both icons, then saves storyFrameLay.
            editDone.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                saveConstraintStory(storyFrameLay)
            }

        }

        // Inside apply, removeAllViews and addView act on storyContainer, while scaleToFitLayout
        // still resolves to the activity's method.
        binding.storyContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)
            scaleToFitLayout(layoutBinding.parent, layoutBinding.storyFrameLay)

        }
    }

    private fun addThreeImageLayout() {
        // Builds the bir6 layout with two image slots, image1 and image2, each with its own close
        // and edit icons.
        val layoutBinding = StoryPanelSixBinding.inflate(layoutInflater, null, false).apply {
            // Initialize visibility states
            edit.visibility = View.INVISIBLE
            // Both slots start empty, so all four icons are hidden.
            pop5Close.visibility = View.INVISIBLE
            edit2.visibility = View.INVISIBLE
            pop5Close2.visibility = View.INVISIBLE

            // Set click listeners
            pop5Close.setOnClickListener {
                // First slot's close is handled inline; the second goes through
                // resetPanelSixImages.
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                image1.setImageResource(R.drawable.story_art_lay_add)

            }
            // resetPanelSixImages resets only the second slot: image2, pop5Close2 and edit2.
            pop5Close2.setOnClickListener { resetPanelSixImages(this, it) }

            image1.setOnClickListener {
                if (pop5Close.visibility != View.VISIBLE) {
                    setImageViews(image1, pop5Close, edit)
                }
            }
            // Second slot's tap goes through a helper that tests pop5Close2.
            image2.setOnClickListener { showPanelSixSecondImageEdit(this, it) }
            edit.setOnClickListener { showPanelSixFirstImageEdit(this, it) }
            edit2.setOnClickListener { showPanelSixSecondImageEditFromClick(this, it) }
            // Done hides both slots' icons, then saves.
            editDone.setOnClickListener { hideAllPanelSixViews(this, it) }
        }

        binding.storyContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)
            scaleToFitLayout(layoutBinding.parent, layoutBinding.storyFrameLay)

        }
    }

    private fun addTwoImageLayout() {
        // Builds the bir7 layout: one image slot and one label, wired through member helpers.
        val layoutBinding = StoryPanelOneBinding.inflate(layoutInflater, null, false).apply {
            // Initialize visibility states
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE

            // Set click listeners
            pop5Close.setOnClickListener { resetPanelOneImages(this, it) }

            // Tap goes through showPanelOneImageEditControls, which opens the picker only for an
            // empty slot.
            image1.setOnClickListener { showPanelOneImageEditControls(this, it) }
            edit.setOnClickListener { showPanelOneFirstImageEdit(this, it) }
            // Selects text1 of this layout.
            editText1.setOnClickListener { bindTextViewFromPanelOne(this, it) }
            editDone.setOnClickListener { hideAllPanelOneViews(this, it) }


        }

        // Reset the root container and add the new layout
        binding.storyContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)
            scaleToFitLayout(layoutBinding.parent, layoutBinding.storyFrameLay)

        }
    }

    private fun addFourImageLayout() {
        // Builds the bir8 layout: one image slot and two labels.
        val layoutBinding = FourImageLayoutBinding.inflate(layoutInflater, null, false).apply {
            // Initialize visibility states
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE

            // Set click listeners
            pop5Close.setOnClickListener { resetPanelTwoImages(this, it) }

            // Tap opens the picker only while the slot is empty.
            image1.setOnClickListener { showPanelTwoImageEdit(this, it) }
            edit.setOnClickListener { showPanelTwoFirstImageEdit(this, it) }
            editText1.setOnClickListener { bindTextViewFromPanelTwo(this, it) }
            // editText2 selects text2; editText1 selects text1.
            editText2.setOnClickListener { bindTextViewFromPanelTwoK(this, it) }
            // Done hides both text buttons and the slot icons, then saves.
            editDone.setOnClickListener { hideLayerPanels(this, it) }
        }

        // Reset the root container and add the new layout
        binding.storyContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)
            scaleToFitLayout(layoutBinding.parent, layoutBinding.storyFrameLay)

        }
    }

    private fun addTextLayout() {
        // Builds the cla10 layout: one image slot and four labels on a relative frame. Icons use
        // GONE, the frame is saved through saveRelativeStory, and no scaling listener is attached.
        val layoutBinding = StoryMainBinding.inflate(layoutInflater, null, false).apply {
            // Initialize visibility states
            edit.visibility = View.GONE
            // GONE here, unlike the INVISIBLE of the constraint layouts, also removes the icons
            // from the layout pass.
            pop5Close.visibility = View.GONE

            // Set click listeners
            pop5Close.setOnClickListener { resetEditRow(this, it) }

            // Opens the picker only while close is not visible.
            image1.setOnClickListener {
                if (pop5Close.visibility != View.VISIBLE) {
                    setImageViews(image1, pop5Close, edit)
                }
            }

            edit.setOnClickListener { showMainImageEditControls(this, it) }
            // editText1 to editText4 select text1 to text4 through one helper each.
            editText1.setOnClickListener { bindTextViewFromMainK(this, it) }
            editText2.setOnClickListener { bindTextViewFromMainL(this, it) }
            editText3.setOnClickListener { bindTextViewFromMainM(this, it) }
            editText4.setOnClickListener { bindTextViewFromMainN(this, it) }
            // Done hides the four text buttons and the slot icons with GONE, then saves through
            // saveRelativeStory.
            editDone.setOnClickListener { hideEditTextViews(this, it) }

        }

        // Reset the root container and add the new layout
        binding.storyContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)

        }
    }


    /**
     * Helpers that take the activity as a parameter. Because the companion sits inside the class,
     * they may still call its private members such as setImageViews, setupTextEditor and the save
     * methods.
     */
    private companion object {
        /**
         * First slot of bir2: opens the picker only while pop5Close is hidden.
         */
        fun toggleTwoImageEditor1(viewBinding: StoryPanelFourBinding, activity: EditStoryMakeActivity, view: View) {
            if (viewBinding.pop5Close.visibility != View.VISIBLE) {
                activity.setImageViews(viewBinding.image1, viewBinding.pop5Close, viewBinding.edit)
            }
        }

        /**
         * Edit of bir2's first slot: always reopens the picker for image1.
         */
        fun showImageEditor1(activity: EditStoryMakeActivity, viewBinding: StoryPanelFourBinding, view: View) {
            activity.setImageViews(viewBinding.image1, viewBinding.pop5Close, viewBinding.edit)
        }

        /**
         * Second slot of bir2, guarded by pop5Close2 so its fill state is independent of the first
         * slot.
         */
        fun toggleTwoImageEditor2(viewBinding: StoryPanelFourBinding, activity: EditStoryMakeActivity, view: View) {
            if (viewBinding.pop5Close2.visibility != View.VISIBLE) {
                activity.setImageViews(viewBinding.image2, viewBinding.pop5Close2, viewBinding.edit2)
            }
        }

        /**
         * Edit of bir2's second slot: passes the image2 trio so the result fills image2.
         */
        fun showImageEditor2(activity: EditStoryMakeActivity, viewBinding: StoryPanelFourBinding, view: View) {
            activity.setImageViews(viewBinding.image2, viewBinding.pop5Close2, viewBinding.edit2)
        }

        /**
         * Edit of bir3: unconditional picker launch for image1.
         */
        fun showImageTwoEditor(activity: EditStoryMakeActivity, viewBinding: ImageTwoLayoutBinding, view: View) {
            activity.setImageViews(viewBinding.image1, viewBinding.pop5Close, viewBinding.edit)
        }

        /**
         * Edit of bir4: unconditional picker launch for image1.
         */
        fun showCollageImageEditor(activity: EditStoryMakeActivity, viewBinding: CollageLayoutBinding, view: View) {
            activity.setImageViews(viewBinding.image1, viewBinding.pop5Close, viewBinding.edit)
        }

        /**
         * Resets only bir6's second slot; the first slot's close icon is handled inline in the
         * builder.
         */
        fun resetPanelSixImages(viewBinding: StoryPanelSixBinding, view: View) {
            with(viewBinding) {
                pop5Close2.visibility = View.INVISIBLE
                edit2.visibility = View.INVISIBLE
                image2.setImageResource(R.drawable.story_art_lay_add)
            }
        }

        /**
         * Done handler of bir4: the label button and both icons are hidden before the save is
         * launched.
         */
        fun hideImageOneLayout(viewBinding: CollageLayoutBinding, activity: EditStoryMakeActivity, view: View) {
            with(viewBinding) {
                editText1.visibility = View.INVISIBLE
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE

            }
            activity.saveConstraintStory(viewBinding.storyFrameLay)
        }

        /**
         * Selects text1 of bir10.
         */
        fun selectTextFromEditor1(activity: EditStoryMakeActivity, viewBinding: StoryItemBinding, view: View) {
            activity.selectedTextView = viewBinding.text1
            activity.setupTextEditor()
        }

        /**
         * Selects text2 of bir10.
         */
        fun selectTextFromEditor2(activity: EditStoryMakeActivity, viewBinding: StoryItemBinding, view: View) {
            activity.selectedTextView = viewBinding.text2
            activity.setupTextEditor()
        }

        /**
         * Selects text1 of bir3.
         */
        fun selectTextFromEditor3(activity: EditStoryMakeActivity, viewBinding: ImageTwoLayoutBinding, view: View) {
            activity.selectedTextView = viewBinding.text1
            activity.setupTextEditor()
        }

        /**
         * Selects text1 of bir4.
         */
        fun selectTextFromEditor4(activity: EditStoryMakeActivity, viewBinding: CollageLayoutBinding, view: View) {
            activity.selectedTextView = viewBinding.text1
            activity.setupTextEditor()
        }

        /**
         * Done handler of bir3: hides the label button and slot icons, then saves.
         */
        fun hideImageTwoLayout(viewBinding: ImageTwoLayoutBinding, activity: EditStoryMakeActivity, view: View) {
            with(viewBinding) {
                editText1.visibility = View.INVISIBLE
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE

            }
            activity.saveConstraintStory(viewBinding.storyFrameLay)
        }

        /**
         * Done handler of bir10: hides three text buttons and both icons with GONE, then saves
         * through the relative-layout path.
         */
        fun hideAllTextEditors(viewBinding: StoryItemBinding, activity: EditStoryMakeActivity, view: View) {
            with(viewBinding) {
                editText1.visibility = View.GONE
                editText2.visibility = View.GONE
                editText3.visibility = View.GONE
                pop5Close.visibility = View.GONE
                edit.visibility = View.GONE
            }
        activity.saveRelativeStory(viewBinding.storyFrameLay)
        }

        // Font application methods
        fun setPressStartFont(activity: EditStoryMakeActivity, view: View) {
            // The companion font helpers mirror the member ones and read selectedTextView through
            // the activity parameter.
            activity.applyFont(activity.selectedTextView, R.font.pressstart_regular)
        }

        fun setSeasrnFont(activity: EditStoryMakeActivity, view: View) {
            // Applies the seasrn__ font resource.
            activity.applyFont(activity.selectedTextView, R.font.seasrn__)
        }

        fun setWindsongFont(activity: EditStoryMakeActivity, view: View) {
            // Applies the Windsong font resource.
            activity.applyFont(activity.selectedTextView, R.font.windsong)
        }

        fun setWalkwayBlackFont(activity: EditStoryMakeActivity, view: View) {
            // Applies the Walkway Black font resource.
            activity.applyFont(activity.selectedTextView, R.font.walkway_black)
        }
    }
    // ============ Text Alignment Methods ============
    private fun applyTextAlignment(alignment: Int) {
        // Sets the alignment on the preview first, then copies the preview's value to the label,
        // so both always match.
        binding.textPreview.apply {
            textAlignment = alignment
        }
        selectedTextView?.textAlignment = binding.textPreview.textAlignment

        // Setting progress to 0 and back fires the size listener twice when progress is nonzero,
        // reapplying (progress + 1) * 5 sp to both views: with progress 3 the size goes to 5 and
        // then 20. At progress 0 neither set changes the value, so the listener does not fire.
        val currentSize = binding.textSizeSeekBar.progress
        binding.textSizeSeekBar.progress = 0 // Reset temporarily
        binding.textSizeSeekBar.progress = currentSize // Restore

        // invalidate asks both views to redraw with the new alignment.
        binding.textPreview.invalidate()
        selectedTextView?.invalidate()
    }

    private var previewImage: AppCompatImageView? = null

    /**
     * Close handler of bir7: hides both icons and restores the placeholder.
     */
    private fun resetPanelOneImages(mainBinding: StoryPanelOneBinding, addButton: View) {
        mainBinding.pop5Close.visibility = View.INVISIBLE
        mainBinding.edit.visibility = View.INVISIBLE
        mainBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Image tap of bir8.
     */
    private fun showPanelTwoImageEdit(mainBinding: FourImageLayoutBinding, addButton: View) {
        // The close button is hidden while the slot still shows the add placeholder
        if (mainBinding.pop5Close.visibility != View.VISIBLE) {
            setImageViews(mainBinding.image1, mainBinding.pop5Close, mainBinding.edit)
        }
    }

    /**
     * Applies the Eraser font resource.
     */
    private fun applyEraserFont(addButton: View) {
        applyFont(selectedTextView, R.font.eraser_regular)
    }

    /**
     * Selects text1 of bir7.
     */
    private fun bindTextViewFromPanelOne(mainBinding: StoryPanelOneBinding, addButton: View) {
        selectedTextView = mainBinding.text1
        setupTextEditor()
    }

    /**
     * Selects text4 of cla10.
     */
    private fun bindTextViewFromMainN(mainBinding: StoryMainBinding, addButton: View) {
        selectedTextView = mainBinding.text4
        setupTextEditor()
    }


    /**
     * Close handler of bir8: hides both icons and restores the placeholder.
     */
    private fun resetPanelTwoImages(
        mainBinding: FourImageLayoutBinding,
        addButton: View
    ) {
        mainBinding.pop5Close.visibility = View.INVISIBLE
        mainBinding.edit.visibility = View.INVISIBLE
        mainBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Closes the text panel; through setPopupVisible(false) it also clears the selection.
     */
    private fun dismissTextPanel(addButton: View) {
        setPopupVisible(false)
    }

    /**
     * Image tap of bir7: opens the picker only while the slot is empty.
     */
    private fun showPanelOneImageEditControls(mainBinding: StoryPanelOneBinding, addButton: View) {
        if (mainBinding.pop5Close.visibility != View.VISIBLE) {

            setImageViews(mainBinding.image1, mainBinding.pop5Close, mainBinding.edit)
        }
    }

    /**
     * Selects text2 of bir8.
     */
    private fun bindTextViewFromPanelTwoK(
        mainBinding: FourImageLayoutBinding,
        addButton: View
    ) {
        selectedTextView = mainBinding.text2
        setupTextEditor()
    }

    /**
     * Applies the Edo font resource.
     */
    private fun applyEdoFont(addButton: View) {
        applyFont(selectedTextView, R.font.edo)
    }

    /**
     * Second-slot tap of bir6: opens the picker only while pop5Close2 is hidden.
     */
    private fun showPanelSixSecondImageEdit(mainBinding: StoryPanelSixBinding, addButton: View) {
        if (mainBinding.pop5Close2.visibility != View.VISIBLE) {
            setImageViews(mainBinding.image2, mainBinding.pop5Close2, mainBinding.edit2)
        }
    }

    /**
     * Edit icon of bir6's second slot: unconditional launch for image2.
     */
    private fun showPanelSixSecondImageEditFromClick(
        mainBinding: StoryPanelSixBinding,
        addButton: View
    ) {
        setImageViews(mainBinding.image2, mainBinding.pop5Close2, mainBinding.edit2)

    }

    /**
     * Builds the bir9 layout: one image slot and one label, using a local binding that the
     * listener lambdas capture.
     */
    private fun addPanelThree() {
        val panel = StoryPanelThreeBinding.inflate(layoutInflater, null, false)
        panel.edit.visibility = View.INVISIBLE
        panel.pop5Close.visibility = View.INVISIBLE
        panel.pop5Close.setOnClickListener {
            panel.pop5Close.visibility = View.INVISIBLE
            panel.edit.visibility = View.INVISIBLE
            panel.image1.setImageResource(R.drawable.story_art_lay_add)
        }
        // Opens the picker only while close is hidden.
        panel.image1.setOnClickListener {
            if (panel.pop5Close.visibility != View.VISIBLE) {
                setImageViews(panel.image1, panel.pop5Close, panel.edit)
            }
        }
        // Edit reopens the picker through selectImageOne regardless of fill state.
        panel.edit.setOnClickListener { selectImageOne(panel, it) }
        panel.editText1.setOnClickListener { selectTextLayerThree(panel, it) }
        // Done hides the label button and icons through hideGroupPanels, then saves.
        panel.editDone.setOnClickListener { hideGroupPanels(panel, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(panel.root)
        scaleToFitLayout(panel.parent, panel.storyFrameLay)
    }


    /**
     * Edit icon of bir8: unconditional launch for image1.
     */
    private fun showPanelTwoFirstImageEdit(mainBinding: FourImageLayoutBinding, addButton: View) {
        setImageViews(mainBinding.image1, mainBinding.pop5Close, mainBinding.edit)
    }

    /**
     * Selects text1 of cla10.
     */
    private fun bindTextViewFromMainK(mainBinding: StoryMainBinding, addButton: View) {
        selectedTextView = mainBinding.text1
        setupTextEditor()
    }

    /**
     * Applies the Baloo font resource.
     */
    private fun applyBalooFont(addButton: View) {
        applyFont(selectedTextView, R.font.baloo_regular)
    }

    /**
     * Edit icon of bir6's first slot: unconditional launch for image1.
     */
    private fun showPanelSixFirstImageEdit(mainBinding: StoryPanelSixBinding, addButton: View) {

        setImageViews(mainBinding.image1, mainBinding.pop5Close, mainBinding.edit)
    }

    /**
     * Done handler of bir2: hides the label button and both slots' icons, then saves.
     */
    private fun hideAllPanelFourViews(mainBinding: StoryPanelFourBinding, addButton: View) {
        mainBinding.editText1.visibility = View.INVISIBLE
        mainBinding.pop5Close.visibility = View.INVISIBLE
        mainBinding.edit.visibility = View.INVISIBLE
        mainBinding.pop5Close2.visibility = View.INVISIBLE
        mainBinding.edit2.visibility = View.INVISIBLE
        saveConstraintStory(mainBinding.storyFrameLay)
    }

    /**
     * Builds the cla1 layout: one image slot and three labels.
     */
    private fun addPanelEight() {
        val panel = StoryPanelEightBinding.inflate(layoutInflater, null, false)
        panel.edit.visibility = View.INVISIBLE
        panel.pop5Close.visibility = View.INVISIBLE
        panel.pop5Close.setOnClickListener {
            panel.pop5Close.visibility = View.INVISIBLE
            panel.edit.visibility = View.INVISIBLE
            panel.image1.setImageResource(R.drawable.story_art_lay_add)
        }
        panel.image1.setOnClickListener {
            if (panel.pop5Close.visibility != View.VISIBLE) {
                setImageViews(panel.image1, panel.pop5Close, panel.edit)
            }
        }
        // Edit calls setImageViews directly, with no fill check.
        panel.edit.setOnClickListener { setImageViews(panel.image1, panel.pop5Close, panel.edit) }
        // editText1 is handled inline; editText2 and editText3 select text2 and text3 through
        // helpers.
        panel.editText1.setOnClickListener {
            selectedTextView = panel.text1
            setupTextEditor()
        }
        panel.editText2.setOnClickListener { selectTextLayerTwo(panel, it) }
        panel.editText3.setOnClickListener { selectTextLayerFour(panel, it) }
        // Done hides the three text buttons and the slot icons, then saves.
        panel.editDone.setOnClickListener { hideAllPanels(panel, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(panel.root)
        scaleToFitLayout(panel.parent, panel.storyFrameLay)
    }

    /**
     * Builds the cla2 layout: one image slot and two labels.
     */
    private fun addPanelSeven() {
        val panel = StoryPanelSevenBinding.inflate(layoutInflater, null, false)
        panel.edit.visibility = View.INVISIBLE
        panel.pop5Close.visibility = View.INVISIBLE
        panel.pop5Close.setOnClickListener {
            panel.pop5Close.visibility = View.INVISIBLE
            panel.edit.visibility = View.INVISIBLE
            panel.image1.setImageResource(R.drawable.story_art_lay_add)
        }
        panel.image1.setOnClickListener {
            if (panel.pop5Close.visibility != View.VISIBLE) {
                setImageViews(panel.image1, panel.pop5Close, panel.edit)
            }
        }
        panel.edit.setOnClickListener { setImageViews(panel.image1, panel.pop5Close, panel.edit) }
        panel.editText1.setOnClickListener {
            selectedTextView = panel.text1
            setupTextEditor()
        }
        // editText2 selects text2 through selectTextLayerOne.
        panel.editText2.setOnClickListener { selectTextLayerOne(panel, it) }
        // Done hides both text buttons and the slot icons through hideStickerPanels.
        panel.editDone.setOnClickListener { hideStickerPanels(panel, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(panel.root)
        scaleToFitLayout(panel.parent, panel.storyFrameLay)
    }

    /**
     * Builds the cla3 layout with three image slots, each with its own close and edit pair, plus
     * one label. Every handler passes the trio of its own slot, so a pick always fills the slot
     * that was touched.
     */
    private fun addPanelFive() {
        val panel = StoryLayoutOneBinding.inflate(layoutInflater, null, false)
        panel.edit.visibility = View.INVISIBLE
        panel.pop5Close.visibility = View.INVISIBLE
        panel.edit2.visibility = View.INVISIBLE
        panel.pop5Close2.visibility = View.INVISIBLE
        panel.edit3.visibility = View.INVISIBLE
        panel.pop5Close3.visibility = View.INVISIBLE
        // Each close resets only its own slot through resetPanelOne, resetPanelTwo or
        // resetPanelThree.
        panel.pop5Close.setOnClickListener { resetPanelOne(panel, it) }
        panel.pop5Close2.setOnClickListener { resetPanelTwo(panel, it) }
        panel.pop5Close3.setOnClickListener { resetPanelThree(panel, it) }
        // Image taps test the close icon of the tapped slot before opening the picker.
        panel.image1.setOnClickListener { toggleImageTwo(panel, it) }
        panel.image2.setOnClickListener { toggleFrame2Controls(panel, this, it) }
        panel.image3.setOnClickListener { toggleFrame3Controls2(panel, this, it) }
        // Edit icons launch unconditionally for image1, image2 and image3.
        panel.edit.setOnClickListener { toggleFrame2ImageMain(this, panel, it) }
        panel.edit2.setOnClickListener { toggleImage2Main(this, panel, it) }
        panel.edit3.setOnClickListener { toggleImage3Main(this, panel, it) }
        panel.editText1.setOnClickListener { selectTextFromLayoutOne(panel, it) }
        // Done hides all six slot icons and the label button through showFrameOne, then saves.
        panel.editDone.setOnClickListener { showFrameOne(panel, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(panel.root)
        scaleToFitLayout(panel.parent, panel.storyFrameLay)
    }

    /**
     * Done handler of bir6: hides both slots' icons, then saves.
     */
    private fun hideAllPanelSixViews(mainBinding: StoryPanelSixBinding, addButton: View) {
        mainBinding.pop5Close.visibility = View.INVISIBLE
        mainBinding.edit.visibility = View.INVISIBLE
        mainBinding.pop5Close2.visibility = View.INVISIBLE
        mainBinding.edit2.visibility = View.INVISIBLE
        saveConstraintStory(mainBinding.storyFrameLay)
    }

    /**
     * Done handler of bir7: hides the label button and slot icons, then saves.
     */
    private fun hideAllPanelOneViews(mainBinding: StoryPanelOneBinding, view: View) {
        mainBinding.editText1.visibility = View.INVISIBLE
        mainBinding.pop5Close.visibility = View.INVISIBLE
        mainBinding.edit.visibility = View.INVISIBLE
        saveConstraintStory(mainBinding.storyFrameLay)
    }

    /**
     * Edit icon of bir7: unconditional launch for image1.
     */
    private fun showPanelOneFirstImageEdit(mainBinding: StoryPanelOneBinding, view: View) {
        setImageViews(mainBinding.image1, mainBinding.pop5Close, mainBinding.edit)
    }

    /**
     * Edit icon of cla10: unconditional launch for image1.
     */
    private fun showMainImageEditControls(mainBinding: StoryMainBinding, addButton: View) {
        setImageViews(mainBinding.image1, mainBinding.pop5Close, mainBinding.edit)
    }

    /**
     * Selects text3 of cla10.
     */
    private fun bindTextViewFromMainM(mainBinding: StoryMainBinding, baloo_regular: View) {
        selectedTextView = mainBinding.text3
        setupTextEditor()
    }


    /**
     * Selects text1 of bir2.
     */
    private fun bindTextViewFromPanelFour(
        mainBinding: StoryPanelFourBinding,
        view: View
    ) {
        selectedTextView = mainBinding.text1
        setupTextEditor()
    }

    /**
     * Selects text2 of cla10.
     */
    private fun bindTextViewFromMainL(mainBinding: StoryMainBinding, addButton: View) {
        selectedTextView = mainBinding.text2
        setupTextEditor()
    }

    /**
     * Selects text1 of bir8.
     */
    private fun bindTextViewFromPanelTwo(
        mainBinding: FourImageLayoutBinding,
        addButton: View
    ) {
        selectedTextView = mainBinding.text1
        setupTextEditor()
    }

    /**
     * Applies the Amatic SC font resource.
     */
    private fun applyAmaticFont(addButton: View) {
        applyFont(selectedTextView, R.font.amaticsc_regular)
    }

    /**
     * Builds the com10 layout: one image slot and five labels on a relative frame, hidden with
     * GONE, saved through saveRelativeStory and not scaled.
     */
    private fun addPhotoLayer() {
        val inflater = layoutInflater
        val frameLayout = TextEditBinding.inflate(inflater, null, false)

        frameLayout.edit.visibility = View.GONE
        frameLayout.pop5Close.visibility = View.GONE

        // Close resets the slot through hideFrame2Controls, which also uses GONE.
        frameLayout.pop5Close.setOnClickListener {
            hideFrame2Controls(frameLayout, it)
        }

        // Tap opens the picker only while close is not visible.
        frameLayout.image1.setOnClickListener {
            toggleFrame2Image(frameLayout, this@EditStoryMakeActivity, it)
        }

        frameLayout.edit.setOnClickListener {
            toggleFrame2ImageAlt(this@EditStoryMakeActivity, frameLayout, it)
        }

        // editText1 to editText5 select text1 to text5, split between activity-parameter helpers
        // and member helpers.
        frameLayout.editText1.setOnClickListener {
            bindStoryTextFrame2(this@EditStoryMakeActivity, frameLayout, it)
        }

        frameLayout.editText2.setOnClickListener {
            bindStoryTextFrame2Alt(this@EditStoryMakeActivity, frameLayout, it)
        }

        frameLayout.editText3.setOnClickListener {
            bindStoryTextFrame2Third(this@EditStoryMakeActivity, frameLayout, it)

        }
        frameLayout.editText4.setOnClickListener {
            selectTextFromTextEdit(frameLayout, it)
        }
        frameLayout.editText5.setOnClickListener {
            selectTextFromTextEditAlt(frameLayout, it)
        }
        // Done hides all five text buttons and both icons, then saves through saveRelativeStory.
        frameLayout.editDone.setOnClickListener {
            hideTextEditors(frameLayout, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(frameLayout.root)
    }

    /**
     * Builds the cla4 layout: one image slot and no labels.
     */
    private fun addTextLayer() {
        val inflater = layoutInflater
        val frameLayout = StoryImageLayoutBinding.inflate(inflater, null, false)

        frameLayout.edit.visibility = View.INVISIBLE
        frameLayout.pop5Close.visibility = View.INVISIBLE

        frameLayout.pop5Close.setOnClickListener {
            frameLayout.pop5Close.visibility = View.INVISIBLE
            frameLayout.edit.visibility = View.INVISIBLE
            frameLayout.image1.setImageResource(R.drawable.story_art_lay_add)
        }

        frameLayout.image1.setOnClickListener {
            // !isVisible is true for both INVISIBLE and GONE, so it is the same test as != VISIBLE
            // used elsewhere.
            if (!frameLayout.pop5Close.isVisible) {
                setImageViews(frameLayout.image1, frameLayout.pop5Close, frameLayout.edit)
            }
        }
        frameLayout.edit.setOnClickListener {
            setImageViews(frameLayout.image1, frameLayout.pop5Close, frameLayout.edit)
        }

        // Done hides the icons through hideFrameControls, then saves.
        frameLayout.editDone.setOnClickListener {
            hideFrameControls(frameLayout, this@EditStoryMakeActivity, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(frameLayout.root)

        scaleToFitLayout(frameLayout.parent, frameLayout.storyFrameLay)
    }

    /**
     * Builds the cla5 layout: one image slot and three labels.
     */
    private fun addShapeLayer() {
        val inflater = layoutInflater
        val frameLayout = StoryLayoutThreeBinding.inflate(inflater, null, false)

        frameLayout.edit.visibility = View.INVISIBLE
        frameLayout.pop5Close.visibility = View.INVISIBLE

        frameLayout.pop5Close.setOnClickListener {
            resetFrame3Image(frameLayout, it)
        }

        frameLayout.image1.setOnClickListener {
            toggleFrame3Image(frameLayout, this@EditStoryMakeActivity, it)
        }

        frameLayout.edit.setOnClickListener {
            toggleFrame3ImageAlt(this@EditStoryMakeActivity, frameLayout, it)
        }

        // editText1 and editText2 select text1 and text2; editText3 selects text3.
        frameLayout.editText1.setOnClickListener {
            bindStoryTextFrame3(this@EditStoryMakeActivity, frameLayout, it)
        }

        frameLayout.editText2.setOnClickListener {
            bindStoryTextFrame3Alt(this@EditStoryMakeActivity, frameLayout, it)
        }

        frameLayout.editText3.setOnClickListener {
            selectTextFromLayoutThree(frameLayout, it)
        }
        // Done hides the three text buttons and slot icons through showFrameThree.
        frameLayout.editDone.setOnClickListener {
            showFrameThree(frameLayout, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(frameLayout.root)

        scaleToFitLayout(frameLayout.parent, frameLayout.storyFrameLay)
    }

    /**
     * Builds the cla6 layout with two image slots and two labels; each slot has its own close and
     * edit pair.
     */
    private fun addStickerLayer() {
        val inflater = layoutInflater
        val frameLayout = StoryLayoutFiveBinding.inflate(inflater, null, false)

        frameLayout.edit.visibility = View.INVISIBLE
        frameLayout.pop5Close.visibility = View.INVISIBLE

        frameLayout.edit2.visibility = View.INVISIBLE
        frameLayout.pop5Close2.visibility = View.INVISIBLE

        // Close of the first slot resets image1 only.
        frameLayout.pop5Close.setOnClickListener {
            frameLayout.pop5Close.visibility = View.INVISIBLE
            frameLayout.edit.visibility = View.INVISIBLE
            frameLayout.image1.setImageResource(R.drawable.story_art_lay_add)
        }

        // Close of the second slot resets image2 only.
        frameLayout.pop5Close2.setOnClickListener {
            frameLayout.pop5Close2.visibility = View.INVISIBLE
            frameLayout.edit2.visibility = View.INVISIBLE
            frameLayout.image2.setImageResource(R.drawable.story_art_lay_add)
        }

        // Image taps check the tapped slot's own close icon.
        frameLayout.image1.setOnClickListener {
            toggleFrame3Controls(frameLayout, this@EditStoryMakeActivity, it)
        }

        frameLayout.image2.setOnClickListener {
            toggleFrame2ControlsAlt(frameLayout, this@EditStoryMakeActivity, it)
        }

        // Edit icons launch unconditionally for their own slot.
        frameLayout.edit.setOnClickListener {
            toggleFrame3ImageMain(this@EditStoryMakeActivity, frameLayout, it)
        }

        frameLayout.edit2.setOnClickListener {
            toggleImage2MainAlt(this@EditStoryMakeActivity, frameLayout, it)
        }

        frameLayout.editText1.setOnClickListener {
            bindStoryTextFrame2Main(this@EditStoryMakeActivity, frameLayout, it)
        }

        frameLayout.editText2.setOnClickListener {
            selectTextFromLayoutFive(frameLayout, it)
        }

        // Done hides both text buttons and all four icons through showFrameFive.
        frameLayout.editDone.setOnClickListener {
            showFrameFive(frameLayout, it)

        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(frameLayout.root)

        scaleToFitLayout(frameLayout.parent, frameLayout.storyFrameLay)
    }

    /**
     * Builds the cla7 layout: one image slot and two labels.
     */
    private fun addFrameLayer() {
        val inflater = layoutInflater
        val frameLayout = StoryFrameLayoutBinding.inflate(inflater, null, false)

        frameLayout.edit.visibility = View.INVISIBLE
        frameLayout.pop5Close.visibility = View.INVISIBLE

        frameLayout.pop5Close.setOnClickListener {
            frameLayout.pop5Close.visibility = View.INVISIBLE
            frameLayout.edit.visibility = View.INVISIBLE
            frameLayout.image1.setImageResource(R.drawable.story_art_lay_add)
        }

        frameLayout.image1.setOnClickListener {
            toggleFrame4Controls(frameLayout, this@EditStoryMakeActivity, it)
        }
        frameLayout.edit.setOnClickListener {
            toggleFrame4Image(this@EditStoryMakeActivity, frameLayout, it)
        }
        frameLayout.editText1.setOnClickListener {
            bindStoryTextFrame4(this@EditStoryMakeActivity, frameLayout, it)
        }

        frameLayout.editText2.setOnClickListener {
            bindStoryTextFrame4Alt(this@EditStoryMakeActivity, frameLayout, it)
        }

        // Done hides both text buttons and the slot icons through hideFrame4Controls.
        frameLayout.editDone.setOnClickListener {
            hideFrame4Controls(frameLayout, this@EditStoryMakeActivity, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(frameLayout.root)

        scaleToFitLayout(frameLayout.parent, frameLayout.storyFrameLay)
    }

    /**
     * Edit icon of bir9: unconditional launch for image1.
     */
    private fun selectImageOne(mainView: StoryPanelThreeBinding, view: View) {
        setImageViews(mainView.image1, mainView.pop5Close, mainView.edit)
    }

    /**
     * Selects text2 of cla2.
     */
    private fun selectTextLayerOne(mainView: StoryPanelSevenBinding, view: View) {
        selectedTextView = mainView.text2
        setupTextEditor()
    }

    /**
     * Selects text2 of cla1.
     */
    private fun selectTextLayerTwo(mainView: StoryPanelEightBinding, view: View) {
        selectedTextView = mainView.text2
        setupTextEditor()
    }

    /**
     * Selects text1 of bir9.
     */
    private fun selectTextLayerThree(mainView: StoryPanelThreeBinding, view: View) {
        selectedTextView = mainView.text1
        setupTextEditor()
    }

    /**
     * Selects text3 of cla1.
     */
    private fun selectTextLayerFour(mainView: StoryPanelEightBinding, view: View) {
        selectedTextView = mainView.text3
        setupTextEditor()
    }

    /**
     * Closes the text panel and clears the selection, like dismissTextPanel.
     */
    private fun hideEditPanel(view: View) {
        setPopupVisible(false)

    }

    /**
     * Done handler of bir9: hides the label button and slot icons, then saves.
     */
    private fun hideGroupPanels(mainView: StoryPanelThreeBinding, view: View) {
        mainView.editText1.visibility = View.INVISIBLE
        mainView.pop5Close.visibility = View.INVISIBLE
        mainView.edit.visibility = View.INVISIBLE
        saveConstraintStory(mainView.storyFrameLay)
    }

    /**
     * Done handler of cla1: hides three text buttons and the slot icons, then saves.
     */
    private fun hideAllPanels(mainView: StoryPanelEightBinding, view: View) {
        mainView.editText1.visibility = View.INVISIBLE
        mainView.editText2.visibility = View.INVISIBLE
        mainView.editText3.visibility = View.INVISIBLE
        mainView.pop5Close.visibility = View.INVISIBLE
        mainView.edit.visibility = View.INVISIBLE
        saveConstraintStory(mainView.storyFrameLay)
    }

    /**
     * Done handler of cla2: hides two text buttons and the slot icons, then saves.
     */
    private fun hideStickerPanels(mainView: StoryPanelSevenBinding, view: View) {
        mainView.editText1.visibility = View.INVISIBLE
        mainView.editText2.visibility = View.INVISIBLE
        mainView.pop5Close.visibility = View.INVISIBLE
        mainView.edit.visibility = View.INVISIBLE
        saveConstraintStory(mainView.storyFrameLay)
    }

    /**
     * First-slot tap of cla3: opens the picker for image1 only while pop5Close is hidden.
     */
    private fun toggleImageTwo(frameLayout: StoryLayoutOneBinding, view: View) {
        if (!frameLayout.pop5Close.isVisible) {
            setImageViews(frameLayout.image1, frameLayout.pop5Close, frameLayout.edit)
        }
    }

    /**
     * Resets cla3's first slot.
     */
    private fun resetPanelOne(frameLayout: StoryLayoutOneBinding, view: View) {
        frameLayout.pop5Close.visibility = View.INVISIBLE
        frameLayout.edit.visibility = View.INVISIBLE
        frameLayout.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Resets cla3's second slot.
     */
    private fun resetPanelTwo(frameLayout: StoryLayoutOneBinding, view: View) {
        frameLayout.pop5Close2.visibility = View.INVISIBLE
        frameLayout.edit2.visibility = View.INVISIBLE
        frameLayout.image2.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Resets cla3's third slot.
     */
    private fun resetPanelThree(frameLayout: StoryLayoutOneBinding, view: View) {
        frameLayout.pop5Close3.visibility = View.INVISIBLE
        frameLayout.edit3.visibility = View.INVISIBLE
        frameLayout.image3.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Done handler of cla10: hides four text buttons and both icons with GONE, then saves through
     * the relative-layout path.
     */
    private fun hideEditTextViews(mainView: StoryMainBinding, view: View) {
        mainView.editText1.visibility = View.GONE
        mainView.editText2.visibility = View.GONE
        mainView.editText3.visibility = View.GONE
        mainView.editText4.visibility = View.GONE
        mainView.pop5Close.visibility = View.GONE
        mainView.edit.visibility = View.GONE
        saveRelativeStory(mainView.storyFrameLay)
    }

    /**
     * Close handler of cla10: hides the icons with GONE and restores the placeholder.
     */
    private fun resetEditRow(mainView: StoryMainBinding, view: View) {
        mainView.pop5Close.visibility = View.GONE
        mainView.edit.visibility = View.GONE
        mainView.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Highlights the colour tab and shows only llFontColor; the three panel methods keep exactly
     * one of flowFont, llFontStyle and llFontColor visible.
     */
    private fun showColorPanel(view: View) {
        applyTextButtonStyles()
        styleButton(this, binding.btnTextColor)

        binding.flowFont.visibility = View.GONE
        binding.llFontStyle.visibility = View.GONE
        binding.llFontColor.visibility = View.VISIBLE

    }

    /**
     * Highlights the font tab and shows only the font list.
     */
    private fun showFontPanel(view: View) {
        applyTextButtonStyles()
        styleButton(this, binding.btnTextFont)

        binding.flowFont.visibility = View.VISIBLE
        binding.llFontStyle.visibility = View.GONE
        binding.llFontColor.visibility = View.GONE

    }

    /**
     * Highlights the style tab and shows only the style controls.
     */
    private fun showFontStylePanel(view: View) {
        applyTextButtonStyles()
        styleButton(this, binding.btnTextStyle)

        binding.flowFont.visibility = View.GONE
        binding.llFontStyle.visibility = View.VISIBLE
        binding.llFontColor.visibility = View.GONE

    }

    /**
     * Done handler of bir8: hides both text buttons and the slot icons, then saves.
     */
    private fun hideLayerPanels(frameLayout: FourImageLayoutBinding, view: View) {
        frameLayout.editText1.visibility = View.INVISIBLE
        frameLayout.editText2.visibility = View.INVISIBLE
        frameLayout.pop5Close.visibility = View.INVISIBLE
        frameLayout.edit.visibility = View.INVISIBLE
        saveConstraintStory(frameLayout.storyFrameLay)
    }

    /**
     * Builds the cla8 layout: one image slot and two labels. Here imageView1 holds the close icon
     * and imageView2 the edit icon.
     */
    private fun setupStoryLayout() {
        val storyLayoutBinding = StoryLayoutNineBinding.inflate(layoutInflater, null, false)
        val imageView = storyLayoutBinding.image1
        val imageView1 = storyLayoutBinding.pop5Close
        val imageView2 = storyLayoutBinding.edit
        imageView2.visibility = View.INVISIBLE
        imageView1.visibility = View.INVISIBLE
        // Close hides both icons and restores the placeholder on the image.
        imageView1.setOnClickListener {
            imageView1.visibility = View.INVISIBLE
            imageView2.visibility = View.INVISIBLE
            imageView.setImageResource(R.drawable.story_art_lay_add)
        }
        // Opens the picker only while the close icon is not visible.
        imageView.setOnClickListener {
            if (imageView1.visibility != View.VISIBLE) {
                setImageViews(imageView, imageView1, imageView2)
            }
        }
        imageView2.setOnClickListener { setImageViews(imageView, imageView1, imageView2) }
        // editText1 and editText2 select text1 and text2 inline.
        storyLayoutBinding.editText1.setOnClickListener {
            selectedTextView = storyLayoutBinding.text1
            setupTextEditor()
        }
        storyLayoutBinding.editText2.setOnClickListener {
            selectedTextView = storyLayoutBinding.text2
            setupTextEditor()
        }
        // Done hides both text buttons and icons through showFrameNine.
        storyLayoutBinding.editDone.setOnClickListener { showFrameNine(storyLayoutBinding, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(storyLayoutBinding.root)
        scaleToFitLayout(storyLayoutBinding.parent, storyLayoutBinding.storyFrameLay)
    }

    /**
     * Close handler of com10: uses GONE, matching that relative layout's initial state.
     */
    private fun hideFrame2Controls(binding: TextEditBinding, view: View) {
        binding.pop5Close.visibility = View.GONE
        binding.edit.visibility = View.GONE
        binding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    // Switches the text shadow on when it is not already at radius 5, otherwise removes it.
    private fun toggleTextShadow(activity: EditStoryMakeActivity, view: View) {
        // Resets all tab highlights, then marks the shadow tab as selected.
        activity.applyTextButtonStyles()
        activity.styleButton(activity, activity.binding.btnTextShadow)
        // The label's radius decides the direction. With no selection the safe call yields null,
        // which is not 5, so the shadow is switched on for the preview only.
        if (activity.selectedTextView?.shadowRadius != 5.0f) {
            // Radius 5, zero offset and black colour; this radius is what setupTextEditor and the
            // next toggle test for.
            activity.binding.textPreview.setShadowLayer(5.0f, 0.0f, 0.0f, Color.BLACK)
            activity.selectedTextView?.setShadowLayer(5.0f, 0.0f, 0.0f, Color.BLACK)
        } else {
            // Radius 0 with colour 0 removes the shadow.
            activity.binding.textPreview.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
            activity.selectedTextView?.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
        }
    }

    /**
     * Close handler of cla5: hides both icons and restores the placeholder.
     */
    private fun resetFrame3Image(binding: StoryLayoutThreeBinding, view: View) {
        binding.pop5Close.visibility = View.INVISIBLE
        binding.edit.visibility = View.INVISIBLE
        binding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Image tap of cla7: opens the picker only while the slot is empty.
     */
    private fun toggleFrame4Controls(binding: StoryFrameLayoutBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
        }
    }

    /**
     * Done handler of cla4: hides the icons, then saves.
     */
    private fun hideFrameControls(binding: StoryImageLayoutBinding, activity: EditStoryMakeActivity, view: View) {
        binding.pop5Close.visibility = View.INVISIBLE
        binding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(binding.storyFrameLay)
    }

    /**
     * Second-slot tap of cla3: guarded by pop5Close2 and passes the image2 trio.
     */
    private fun toggleFrame2Controls(binding: StoryLayoutOneBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image2, binding.pop5Close2, binding.edit2)
        }
    }

    /**
     * First-slot tap of cla6: guarded by pop5Close.
     */
    private fun toggleFrame3Controls(binding: StoryLayoutFiveBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
        }
    }

    /**
     * Image tap of com10: opens the picker only while the slot is empty.
     */
    private fun toggleFrame2Image(binding: TextEditBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
        }
    }

    /**
     * Applies the picked colour to the preview and the selected label.
     */
    private fun setStoryTextColor(activity: EditStoryMakeActivity, color: Int, isShadow: Boolean) {
        activity.binding.textPreview.setTextColor(color)
        activity.selectedTextView?.setTextColor(color)
    }

    /**
     * Image tap of cla5: opens the picker only while the slot is empty.
     */
    private fun toggleFrame3Image(binding: StoryLayoutThreeBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
        }
    }

    /**
     * Edit icon of cla7: unconditional launch for image1.
     */
    private fun toggleFrame4Image(activity: EditStoryMakeActivity, binding: StoryFrameLayoutBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    /**
     * Third-slot tap of cla3: guarded by pop5Close3 and passes the image3 trio.
     */
    private fun toggleFrame3Controls2(binding: StoryLayoutOneBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close3.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image3, binding.pop5Close3, binding.edit3)
        }
    }

    /**
     * Second-slot tap of cla6: guarded by pop5Close2.
     */
    private fun toggleFrame2ControlsAlt(binding: StoryLayoutFiveBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image2, binding.pop5Close2, binding.edit2)
        }
    }

    /**
     * Edit icon of com10: unconditional launch for image1.
     */
    private fun toggleFrame2ImageAlt(activity: EditStoryMakeActivity, binding: TextEditBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    /**
     * Passes 5 to applyTextAlignment; among the View textAlignment constants 5 is
     * TEXT_ALIGNMENT_VIEW_START.
     */
    private fun setStoryTextSize5(activity: EditStoryMakeActivity, view: View) {
        activity.applyTextAlignment(5)
    }

    /**
     * Edit icon of cla5: unconditional launch for image1.
     */
    private fun toggleFrame3ImageAlt(activity: EditStoryMakeActivity, binding: StoryLayoutThreeBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    /**
     * Selects text1 of cla7.
     */
    private fun bindStoryTextFrame4(activity: EditStoryMakeActivity, binding: StoryFrameLayoutBinding, view: View) {
        activity.selectedTextView = binding.text1
        activity.setupTextEditor()
    }

    /**
     * Edit icon of cla3's first slot.
     */
    private fun toggleFrame2ImageMain(activity: EditStoryMakeActivity, binding: StoryLayoutOneBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    /**
     * Edit icon of cla6's first slot.
     */
    private fun toggleFrame3ImageMain(activity: EditStoryMakeActivity, binding: StoryLayoutFiveBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    /**
     * Selects text1 of com10.
     */
    private fun bindStoryTextFrame2(activity: EditStoryMakeActivity, binding: TextEditBinding, view: View) {
        activity.selectedTextView = binding.text1
        activity.setupTextEditor()
    }

    /**
     * Passes 6 to applyTextAlignment; among the View textAlignment constants 6 is
     * TEXT_ALIGNMENT_VIEW_END.
     */
    private fun setStoryTextSize6(activity: EditStoryMakeActivity, view: View) {
        activity.applyTextAlignment(6)
    }

    /**
     * Selects text1 of cla5.
     */
    private fun bindStoryTextFrame3(activity: EditStoryMakeActivity, binding: StoryLayoutThreeBinding, view: View) {
        activity.selectedTextView = binding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text2 of cla7.
     */
    private fun bindStoryTextFrame4Alt(activity: EditStoryMakeActivity, binding: StoryFrameLayoutBinding, view: View) {
        activity.selectedTextView = binding.text2
        activity.setupTextEditor()
    }

    /**
     * Edit icon of cla3's second slot: the image2 trio.
     */
    private fun toggleImage2Main(activity: EditStoryMakeActivity, binding: StoryLayoutOneBinding, view: View) {
        activity.setImageViews(binding.image2, binding.pop5Close2, binding.edit2)
    }

    /**
     * Edit icon of cla6's second slot: the image2 trio.
     */
    private fun toggleImage2MainAlt(activity: EditStoryMakeActivity, binding: StoryLayoutFiveBinding, view: View) {
        activity.setImageViews(binding.image2, binding.pop5Close2, binding.edit2)
    }

    /**
     * Selects text2 of com10.
     */
    private fun bindStoryTextFrame2Alt(activity: EditStoryMakeActivity, binding: TextEditBinding, view: View) {
        activity.selectedTextView = binding.text2
        activity.setupTextEditor()
    }

    /**
     * Passes 4 to applyTextAlignment; among the View textAlignment constants 4 is
     * TEXT_ALIGNMENT_CENTER.
     */
    private fun setStoryTextSize4(activity: EditStoryMakeActivity, view: View) {
        activity.applyTextAlignment(4)
    }

    /**
     * Selects text2 of cla5.
     */
    private fun bindStoryTextFrame3Alt(activity: EditStoryMakeActivity, binding: StoryLayoutThreeBinding, view: View) {
        activity.selectedTextView = binding.text2
        activity.setupTextEditor()
    }

    /**
     * Done handler of cla7: hides both text buttons and the slot icons, then saves.
     */
    private fun hideFrame4Controls(binding: StoryFrameLayoutBinding, activity: EditStoryMakeActivity, view: View) {
        binding.editText1.visibility = View.INVISIBLE
        binding.editText2.visibility = View.INVISIBLE
        binding.pop5Close.visibility = View.INVISIBLE
        binding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(binding.storyFrameLay)
    }

    /**
     * Edit icon of cla3's third slot: the image3 trio.
     */
    private fun toggleImage3Main(activity: EditStoryMakeActivity, binding: StoryLayoutOneBinding, view: View) {
        activity.setImageViews(binding.image3, binding.pop5Close3, binding.edit3)
    }

    /**
     * Selects text1 of cla6.
     */
    private fun bindStoryTextFrame2Main(activity: EditStoryMakeActivity, binding: StoryLayoutFiveBinding, view: View) {
        activity.selectedTextView = binding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text3 of com10.
     */
    private fun bindStoryTextFrame2Third(activity: EditStoryMakeActivity, binding: TextEditBinding, view: View) {
        activity.selectedTextView = binding.text3
        activity.setupTextEditor()
    }

    /**
     * Builds the cla9 layout: one image slot and one label.
     */
    private fun addLayoutEight() {
        val mBinding: StoryLayoutEightBinding = StoryLayoutEightBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onEightDeleteClick(mBinding, it) }
        mBinding.image1.setOnClickListener { openImageEditorIfHiddenEight(mBinding, it) }
        mBinding.edit.setOnClickListener { onYEditClicked(this, mBinding, it) }
        mBinding.editText1.setOnClickListener { selectYLabel(this, mBinding, it) }
        mBinding.editDone.setOnClickListener { onYHideControls(mBinding, this, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Close handler of com2: hides both icons and restores the placeholder.
     */
    private fun onSevenDeleteClick(mBinding: StoryLayoutSevenBinding, view: View) {
        mBinding.pop5Close.setVisibility(View.INVISIBLE)
        mBinding.edit.setVisibility(View.INVISIBLE)
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Close handler of cla9.
     */
    private fun onEightDeleteClick(mBinding: StoryLayoutEightBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Close handler of com1.
     */
    private fun onFourDeleteClick(mBinding: StoryLayoutFourBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Close handler of com4.
     */
    private fun onTwoDeleteClick(mBinding: StoryLayoutTwoBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Close handler of com3.
     */
    private fun onSixDeleteClick(mBinding: StoryArtLayoutSimpleBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Done handler of cla6: hides two text buttons and both slots' icons, then saves.
     */
    private fun showFrameFive(mBinding: StoryLayoutFiveBinding, view: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Selects text5 of com10.
     */
    private fun selectTextFromTextEditAlt(mBinding: TextEditBinding, view: View) {
        selectedTextView = mBinding.text5
        setupTextEditor()
    }

    /**
     * Done handler of cla8: hides two text buttons and slot icons, then saves.
     */
    private fun showFrameNine(mBinding: StoryLayoutNineBinding, view: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Done handler of cla5: hides three text buttons and slot icons, then saves.
     */
    private fun showFrameThree(mBinding: StoryLayoutThreeBinding, view: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.editText3.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Image tap of com2: opens the picker only while the slot is empty.
     */
    private fun openImageEditorIfHiddenSeven(mBinding: StoryLayoutSevenBinding, view: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Selects text4 of com10.
     */
    private fun selectTextFromTextEdit(mBinding: TextEditBinding, view: View) {
        selectedTextView = mBinding.text4
        setupTextEditor()
    }

    /**
     * Builds the com1 layout: one image slot and one label.
     */
    private fun addLayoutFour() {
        val mBinding: StoryLayoutFourBinding = StoryLayoutFourBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onFourDeleteClick(mBinding, it) }
        mBinding.image1.setOnClickListener { onRImageTap(mBinding, this, it) }
        mBinding.edit.setOnClickListener { onREditClicked(this, mBinding, it) }
        mBinding.editText1.setOnClickListener { selectRLabel(this, mBinding, it) }
        mBinding.editDone.setOnClickListener { onRHideControls(mBinding, this, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Selects text3 of cla5.
     */
    private fun selectTextFromLayoutThree(mBinding: StoryLayoutThreeBinding, view: View) {
        selectedTextView = mBinding.text3
        setupTextEditor()
    }

    /**
     * Done handler of com10: hides five text buttons and both icons with GONE, then saves through
     * saveRelativeStory.
     */
    private fun hideTextEditors(mBinding: TextEditBinding, view: View) {
        mBinding.editText1.visibility = View.GONE
        mBinding.editText2.visibility = View.GONE
        mBinding.editText3.visibility = View.GONE
        mBinding.editText4.visibility = View.GONE
        mBinding.editText5.visibility = View.GONE
        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit.visibility = View.GONE
        saveRelativeStory(mBinding.storyFrameLay)
    }

    /**
     * Edit icon of com2: unconditional launch for image1.
     */
    private fun openImageEditor(mBinding: StoryLayoutSevenBinding, view: View) {
        setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Builds the com2 layout: one image slot and two labels.
     */
    private fun addLayoutSeven() {
        val mBinding: StoryLayoutSevenBinding = StoryLayoutSevenBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onSevenDeleteClick(mBinding, it) }
        mBinding.image1.setOnClickListener { openImageEditorIfHiddenSeven(mBinding, it) }
        mBinding.edit.setOnClickListener { openImageEditor(mBinding, it) }
        mBinding.editText1.setOnClickListener { selectWFirstLabel(this, mBinding, it) }
        mBinding.editText2.setOnClickListener { selectWSecondLabel(this, mBinding, it) }
        mBinding.editDone.setOnClickListener { onWHideControls(mBinding, this, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Selects text2 of cla6.
     */
    private fun selectTextFromLayoutFive(mBinding: StoryLayoutFiveBinding, view: View) {
        selectedTextView = mBinding.text2
        setupTextEditor()
    }

    /**
     * Toolbar navigation closes the activity directly, without the panel check of onBackPressed.
     */
    private fun closeScreen(view: View) {
        finish()
    }

    /**
     * Toggles bold on the preview while keeping italic. Style values are the Typeface constants
     * NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC 3, so 3 becomes ITALIC, 1 becomes NORMAL, 2
     * becomes BOLD_ITALIC and 0 becomes BOLD.
     */
    private fun toggleBoldStyle(view: View) {
        if (binding.textPreview.typeface != null) {
            when (binding.textPreview.typeface?.style) {
                3 -> binding.textPreview.typeface = Typeface.create(binding.textPreview.typeface, Typeface.ITALIC)
                1 -> binding.textPreview.typeface = Typeface.create(binding.textPreview.typeface, Typeface.NORMAL)
                2 -> binding.textPreview.typeface = Typeface.create(binding.textPreview.typeface, Typeface.BOLD_ITALIC)
                0 -> binding.textPreview.typeface = Typeface.create(binding.textPreview.typeface, Typeface.BOLD)
            }
        } else {
            // With no typeface yet, setTypeface(null, BOLD) lets the TextView derive a bold
            // variant of its default typeface.
            binding.textPreview.setTypeface(null, Typeface.BOLD)
        }
        // The result is copied to the label, then the tints are refreshed from the new style.
        selectedTextView?.typeface = binding.textPreview.typeface
        updateTextStyleButtons()
    }

    /**
     * true shows the text panel and hides the story area; false does the reverse and also drops
     * the selection.
     */
    private fun setPopupVisible(flag: Boolean) {
        if (flag) {
            binding.storyMainLay.visibility = View.GONE
            binding.clEditFont.visibility = View.VISIBLE
            return
        }
        // Clearing the selection stops later slider, watcher or colour callbacks from reaching the
        // label just edited.
        selectedTextView = null
        binding.storyMainLay.visibility = View.VISIBLE
        binding.clEditFont.visibility = View.GONE
    }

    /**
     * Image tap of cla9: opens the picker only while the slot is empty.
     */
    private fun openImageEditorIfHiddenEight(mBinding: StoryLayoutEightBinding, view: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Toggles italic while keeping bold: 3 becomes BOLD, 2 becomes NORMAL, 1 becomes BOLD_ITALIC
     * and 0 becomes ITALIC, using the same Typeface constants as toggleBoldStyle.
     */
    private fun toggleItalicStyle(view: View) {
        if (binding.textPreview.typeface != null) {
            when (binding.textPreview.typeface?.style) {
                3 -> binding.textPreview.typeface = Typeface.create(binding.textPreview.typeface, Typeface.BOLD)
                2 -> binding.textPreview.typeface = Typeface.create(binding.textPreview.typeface, Typeface.NORMAL)
                1 -> binding.textPreview.typeface = Typeface.create(binding.textPreview.typeface, Typeface.BOLD_ITALIC)
                0 -> binding.textPreview.typeface = Typeface.create(binding.textPreview.typeface, Typeface.ITALIC)
            }
        } else {
            // With no typeface yet, the TextView derives an italic variant of its default
            // typeface.
            binding.textPreview.setTypeface(null, Typeface.ITALIC)
        }
        selectedTextView?.typeface = binding.textPreview.typeface
        updateTextStyleButtons()
    }

    /**
     * Done handler of cla3: hides all three slots' icons and the label button, then saves.
     */
    private fun showFrameOne(mBinding: StoryLayoutOneBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        mBinding.pop5Close3.visibility = View.INVISIBLE
        mBinding.edit3.visibility = View.INVISIBLE
        mBinding.editText1.visibility = View.INVISIBLE
        saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Builds the com3 layout: one image slot and two labels.
     */
    private fun addLayoutSix() {
        val mBinding: StoryArtLayoutSimpleBinding = StoryArtLayoutSimpleBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onSixDeleteClick(mBinding, it) }
        mBinding.image1.setOnClickListener { onSimpleImageTap(mBinding, this, it) }
        mBinding.edit.setOnClickListener { onSimpleEditClicked(this, mBinding, it) }
        mBinding.editText1.setOnClickListener { selectSimpleFirstLabel(this, mBinding, it) }
        mBinding.editText2.setOnClickListener { selectSimpleSecondLabel(this, mBinding, it) }
        mBinding.editDone.setOnClickListener { clearSimpleFrame(mBinding, this, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Selects text1 of cla3.
     */
    private fun selectTextFromLayoutOne(mBinding: StoryLayoutOneBinding, view: View) {
        selectedTextView = mBinding.text1
        setupTextEditor()
    }

    /**
     * Builds the com4 layout: one image slot and one label.
     */
    private fun addLayoutTwo() {
        val mBinding: StoryLayoutTwoBinding = StoryLayoutTwoBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onTwoDeleteClick(mBinding, it) }
        mBinding.image1.setOnClickListener { onKImageTap(mBinding, this, it) }
        mBinding.edit.setOnClickListener { onKEditClicked(this, mBinding, it) }
        mBinding.editText1.setOnClickListener { selectKLabel(this, mBinding, it) }
        mBinding.editDone.setOnClickListener { onKHideControls(mBinding, this, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Builds the com5 layout: two image slots, each with its own close and edit pair, plus two
     * labels.
     */
    private fun addImageLayoutA() {
        val mBinding: StoryArtLayoutGBinding =
            StoryArtLayoutGBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE


        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        // Each close resets only its own slot.
        mBinding.pop5Close.setOnClickListener { onGSlotOneReset(mBinding,it) }
        mBinding.pop5Close2.setOnClickListener { onGSlotTwoReset(mBinding,it) }
        mBinding.image1.setOnClickListener {

            // First slot opens the picker only while pop5Close is hidden.
            onGImageTap(mBinding, this, it)
        }
        mBinding.image2.setOnClickListener {

            // Second slot opens the picker only while pop5Close2 is hidden.
            onGImageTapTwo(mBinding, this, it)
        }

        mBinding.edit.setOnClickListener { onFirstImageSlotClicked(this, mBinding, it) }
        mBinding.edit2.setOnClickListener { onSecondImageSlotClicked(this, mBinding, it) }
        mBinding.editText1.setOnClickListener { selectFirstLabel(this, mBinding, it) }
        mBinding.editText2.setOnClickListener { selectFifthLabel(this, mBinding, it) }
        // Done hides both text buttons and all four icons through clearDoubleFrame.
        mBinding.editDone.setOnClickListener { clearDoubleFrame(mBinding, this, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)



    }

    /**
     * Builds the com6 layout: one image slot, no labels, with icons hidden by GONE and the frame
     * saved through saveConstraintStory.
     */
    private fun addImageLayoutB() {
        val mBinding: StoryArtLayoutLBinding =
            StoryArtLayoutLBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.GONE
        mBinding.pop5Close.visibility = View.GONE
        mBinding.pop5Close.setOnClickListener { onLSlotReset(mBinding,it) }
        mBinding.image1.setOnClickListener {
            onLImageTap(mBinding, this, it)
        }
        mBinding.edit.setOnClickListener {
            onLImageTapB(this, mBinding, it)
        }
        mBinding.editDone.setOnClickListener { onLHideControls(mBinding, this, it) }


        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)

    }


    /**
     * Builds the com7 layout: one image slot and one label.
     */
    private fun addImageLayoutC() {
        val mBinding: StoryArtLayoutXBinding =
            StoryArtLayoutXBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE




        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onXSlotReset(mBinding,it) }
        mBinding.image1.setOnClickListener { onTripleLayoutSlotClicked(mBinding, this, it) }
        mBinding.edit.setOnClickListener { onTripleFirstSlotClicked(this, mBinding, it) }
        mBinding.editText1.setOnClickListener { selectSecondLabel(this, mBinding, it) }
        mBinding.editDone.setOnClickListener { clearTripleFrame(mBinding, this, it) }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)

    }

    /**
     * Builds the com8 layout: one image slot and two labels.
     */
    private fun addImageLayoutD() {
        val mBinding: StoryArtLayoutABinding =
            StoryArtLayoutABinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE



        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { resetFirstSlotImage(mBinding,it) }


        mBinding.image1.setOnClickListener { onFourSlotClicked(mBinding, this, it) }
        mBinding.edit.setOnClickListener { onFourFirstSlotClicked(this, mBinding, it) }
        mBinding.editText1.setOnClickListener { selectFourthLabel(this, mBinding, it) }
        mBinding.editText2.setOnClickListener { selectSixthLabel(this, mBinding, it) }
        mBinding.editDone.setOnClickListener { onHideEditorsLayoutA(mBinding, this, it) }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)

    }

    /**
     * Builds the pop10 layout: two image slots and two labels on a relative frame, saved through
     * saveRelativeStory, so no scaling listener is attached.
     */
    private fun addImageLayoutE() {
        val mBinding: StoryArtLayoutSBinding =
            StoryArtLayoutSBinding.inflate(layoutInflater, null, false)

        // Only the first edit icon starts INVISIBLE; the other three icons start GONE.
        mBinding.edit.visibility = View.INVISIBLE









        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit2.visibility = View.GONE
        mBinding.pop5Close2.visibility = View.GONE


        // Each close hides its slot's icons with GONE and restores that slot's placeholder.
        mBinding.pop5Close.setOnClickListener { hideFirstSlotControls(mBinding,it) }
        mBinding.pop5Close2.setOnClickListener { resetSecondImageSlot(mBinding,it) }
        // Image taps check the tapped slot's own close icon.
        mBinding.image1.setOnClickListener { onSecondLayoutFirstSlotClicked(mBinding, this, it) }
        mBinding.image2.setOnClickListener {onSecondLayoutSecondSlotClicked(mBinding, this, it) }
        mBinding.edit.setOnClickListener { onSecondLayoutImageClicked(this, mBinding, it) }
        mBinding.edit2.setOnClickListener { onImage2EditLayoutS(this, mBinding, it) }
        mBinding.editText1.setOnClickListener { onText1SelectedLayoutS(this, mBinding, it) }
        mBinding.editText2.setOnClickListener { onText2SelectedLayoutS(this, mBinding, it) }
        // Done hides every icon and text button through isVisible = false, which sets GONE, then
        // saves.
        mBinding.editDone.setOnClickListener { onHideEditorsLayoutS(mBinding, this, it) }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
    }

    /**
     * Close handler of com6: hides both icons with GONE and restores the placeholder.
     */
    private fun onLSlotReset(mBinding: StoryArtLayoutLBinding, it: View?) {
        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit.visibility = View.GONE
        mBinding.image1.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)

    }

    private fun onLImageTap(
        mBinding: StoryArtLayoutLBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        // только пока кнопка закрытия скрыта
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            // Passes the image1 trio so the pick result fills this slot.
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Edit icon of com6: unconditional launch for image1.
     */
    private fun onLImageTapB(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutLBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Done handler of com6: hides both icons with GONE, then saves.
     */
    private fun onLHideControls(
        mBinding: StoryArtLayoutLBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit.visibility = View.GONE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }


    /**
     * Close of com5's first slot.
     */
    private fun onGSlotOneReset(mBinding: StoryArtLayoutGBinding, it: View?) {
        mBinding.pop5Close.visibility = View.INVISIBLE    // Первый слот close
        mBinding.edit.visibility = View.INVISIBLE    // Первый слот edit


        mBinding.image1.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)
    }

    /**
     * Close of com5's second slot.
     */
    private fun onGSlotTwoReset(mBinding: StoryArtLayoutGBinding, it: View?) {
        mBinding.pop5Close2.visibility = View.INVISIBLE // Второй слот dismiss
        mBinding.edit2.visibility = View.INVISIBLE // Второй слот edit
        mBinding.image2.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)
    }

    private fun onGImageTap(
        mBinding: StoryArtLayoutGBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        // только пока кнопка закрытия скрыта
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            // Passes the first slot's trio to setImageViews.
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Second-slot tap of com5: guarded by pop5Close2 and passes the image2 trio.
     */
    private fun onGImageTapTwo(
        mBinding: StoryArtLayoutGBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        if (mBinding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
        }
    }

    /**
     * Close handler of com7.
     */
    private fun onXSlotReset(mBinding: StoryArtLayoutXBinding, it: View?) {
        mBinding.pop5Close.visibility = View.INVISIBLE // Layout close
        mBinding.edit.visibility = View.INVISIBLE // Layout edit
        mBinding.image1.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)
    }

    /**
     * Image tap of com1: opens the picker only while the slot is empty.
     */
    private fun onRImageTap(
        mBinding: StoryLayoutFourBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Edit icon of com1: unconditional launch for image1.
     */
    private fun onREditClicked(
        activity: EditStoryMakeActivity,
        mBinding: StoryLayoutFourBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Selects text1 of com1.
     */
    private fun selectRLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryLayoutFourBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Done handler of com1: hides the label button and both icons, then saves.
     */
    private fun onRHideControls(
        mBinding: StoryLayoutFourBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Selects text1 of com2.
     */
    private fun selectWFirstLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryLayoutSevenBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text2 of com2.
     */
    private fun selectWSecondLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryLayoutSevenBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    /**
     * Done handler of com2: hides two text buttons and both icons, then saves.
     */
    private fun onWHideControls(
        mBinding: StoryLayoutSevenBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Image tap of com4: opens the picker only while the slot is empty.
     */
    private fun onKImageTap(
        mBinding: StoryLayoutTwoBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Edit icon of com4: unconditional launch for image1.
     */
    private fun onKEditClicked(
        activity: EditStoryMakeActivity,
        mBinding: StoryLayoutTwoBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Selects text1 of com4.
     */
    private fun selectKLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryLayoutTwoBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Done handler of com4: hides both icons and the label button, then saves.
     */
    private fun onKHideControls(
        mBinding: StoryLayoutTwoBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.editText1.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Image tap of com3: opens the picker only while the slot is empty.
     */
    private fun onSimpleImageTap(
        mBinding: StoryArtLayoutSimpleBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Edit icon of com3: unconditional launch for image1.
     */
    private fun onSimpleEditClicked(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutSimpleBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Selects text1 of com3.
     */
    private fun selectSimpleFirstLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutSimpleBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text2 of com3.
     */
    private fun selectSimpleSecondLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutSimpleBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    /**
     * Edit icon of cla9: unconditional launch for image1.
     */
    private fun onYEditClicked(
        activity: EditStoryMakeActivity,
        mBinding: StoryLayoutEightBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Selects text1 of cla9.
     */
    private fun selectYLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryLayoutEightBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Done handler of cla9: hides the label button and both icons, then saves.
     */
    private fun onYHideControls(
        mBinding: StoryLayoutEightBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Builds the com9 layout: two image slots, each with its own close and edit pair, plus one
     * label.
     */
    private fun addDoubleImageLayout() {
        val mbinding = StoryArtLayoutDoubleBinding.inflate(layoutInflater, null, false)

        mbinding.edit.visibility = View.INVISIBLE
        mbinding.pop5Close.visibility = View.INVISIBLE
        mbinding.edit2.visibility = View.INVISIBLE
        mbinding.pop5Close2.visibility = View.INVISIBLE
        // Each close resets only its own slot.
        mbinding.pop5Close.setOnClickListener {
            resetTwoSlotFirstImage(mbinding, it)
        }
        mbinding.pop5Close2.setOnClickListener {
            resetTwoSlotSecondImage(mbinding, it)
        }
        // First-slot tap is guarded by pop5Close, the second by pop5Close2.
        mbinding.image1.setOnClickListener {
            onTwoSlotFirstClicked(mbinding, this, it)
        }
        mbinding.image2.setOnClickListener {
            onTwoSlotSecondClicked(mbinding, this, it)
        }

        // Edit icons launch unconditionally for their own slot.
        mbinding.edit.setOnClickListener {
            onImage1EditLayoutC(this, mbinding, it)
        }
        mbinding.edit2.setOnClickListener {
            onImage2EditLayoutC(this, mbinding, it)
        }
        mbinding.editText1.setOnClickListener {
            onTextSelectedLayoutC(this, mbinding, it)
        }
        // Done hides the label button and all four icons, then saves.
        mbinding.editDone.setOnClickListener {
            onHideEditorsLayoutC(mbinding, this, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mbinding.root)
        scaleToFitLayout(mbinding.parent, mbinding.storyFrameLay)
    }


    /**
     * Builds the pop1 layout with its own pair of launchers instead of the shared ones. A pick
     * loads into image1 and a blurred copy into imageBg; neither launcher uses the shared slot
     * fields.
     */
    private fun addImagePickerLayout() {
        val mBinding = StoryTextResultBinding.inflate(layoutInflater, null, false)
        val singlePopImageHandler = SinglePopImageHandler(mBinding, this)
        // The library picker path reports to a SinglePopImageHandler built with this binding.
        // Creating the launchers here works only because the builder runs from onCreate, before
        // the activity is STARTED.
        val singleImagePicker = registerImagePicker(callback = singlePopImageHandler)

        // The gallery path routes its result to onImagePicked, with this binding captured.
        val imagePickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePicked(mBinding, this, result)
        }

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        // Close resets image1 and hides the icons through resetPickerSlot.
        mBinding.pop5Close.setOnClickListener {
            resetPickerSlot(mBinding, it)
        }

        // Image tap passes this layout's own launchers to onPickerSlotClicked, which checks the
        // close icon first.
        mBinding.image1.setOnClickListener {
            onPickerSlotClicked(mBinding, imagePickLauncher, singleImagePicker, this, it)
        }

        // Edit reuses onPickImageClickOne, which launches without the filled check so a picture
        // can be replaced.
        mBinding.edit.setOnClickListener {
            onPickImageClickOne(imagePickLauncher, singleImagePicker, this, it)
        }


        // editText1 and editText2 select text1 and text2.
        mBinding.editText1.setOnClickListener {
            onText1SelectedTextResult(this, mBinding, it)
        }

        mBinding.editText2.setOnClickListener {
            onText2SelectedTextResult(this, mBinding, it)
        }

        // Done hides both text buttons and both icons, then saves.
        mBinding.editDone.setOnClickListener {
            onHideEditorsTextResult(mBinding, this, it)
        }

        binding.storyContainer.removeAllViews()

        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)

    }

    /**
     * Builds the pop2 layout: one image slot and no labels.
     */
    private fun addSingleImageLayout() {
        val mBinding = StoryArtLayoutSingleBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE

        mBinding.pop5Close.setOnClickListener {
            resetSingleSlotImage(mBinding, it)
        }

        mBinding.image1.setOnClickListener {
            onSingleSlotClicked(mBinding, this, it)
        }
        mBinding.edit.setOnClickListener {
            onSingleImageClicked(this, mBinding, it)
        }
        mBinding.editDone.setOnClickListener {
            // Done hides both icons through clearSingleFrame, then saves.
            clearSingleFrame(mBinding, this, it)
        }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Selects text2 of com8.
     */
    private fun selectSixthLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutABinding, it: View) {
        activity.selectedTextView = mbinding.text2
        activity.setupTextEditor()
    }

    /**
     * Selects text1 of com8.
     */
    private fun selectFourthLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutABinding, it: View) {
        activity.selectedTextView = mbinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text2 of com5.
     */
    private fun selectFifthLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutGBinding, it: View) {
        activity.selectedTextView = mbinding.text2
        activity.setupTextEditor()
    }

    /**
     * Selects text1 of com5.
     */
    private fun selectFirstLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutGBinding, it: View) {
        activity.selectedTextView = mbinding.text1
        activity.setupTextEditor()
    }

    /**
     * Edit icon of com5's second slot: the image2 trio.
     */
    private fun onSecondImageSlotClicked(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutGBinding, it: View) {
        activity.setImageViews(mbinding.image2, mbinding.pop5Close2, mbinding.edit2)
    }

    /**
     * Selects text1 of com7.
     */
    private fun selectSecondLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutXBinding, it: View) {
        activity.selectedTextView = mbinding.text1
        activity.setupTextEditor()
    }


    /**
     * Close of pop10's first slot: hides both icons with GONE and restores image1's placeholder.
     */
    private fun hideFirstSlotControls(mbinding: StoryArtLayoutSBinding, it: View) {
        mbinding.pop5Close.visibility = View.GONE
        mbinding.edit.visibility = View.GONE
        mbinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Close of pop10's second slot: hides both icons with GONE and restores image2's placeholder.
     */
    private fun resetSecondImageSlot(mbinding: StoryArtLayoutSBinding, it: View) {
        mbinding.edit2.visibility = View.GONE
        mbinding.pop5Close2.visibility = View.GONE
        mbinding.image2.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Close of com9's first slot.
     */
    private fun resetTwoSlotFirstImage(mbinding: StoryArtLayoutDoubleBinding, it: View) {
        mbinding.pop5Close.visibility = View.INVISIBLE
        mbinding.edit.visibility = View.INVISIBLE
        mbinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Close of com9's second slot.
     */
    private fun resetTwoSlotSecondImage(mbinding: StoryArtLayoutDoubleBinding, it: View) {

        mbinding.pop5Close2.visibility = View.INVISIBLE
        mbinding.edit2.visibility = View.INVISIBLE
        mbinding.image2.setImageResource(R.drawable.story_art_lay_add)
    }


    /**
     * Edit icon of pop2: unconditional launch for image1.
     */
    private fun onSingleImageClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSingleBinding, it: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Image tap of pop2: opens the picker only while the slot is empty.
     */
    private fun onSingleSlotClicked(mBinding: StoryArtLayoutSingleBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Done handler of pop2: hides both icons, then saves.
     */
    private fun clearSingleFrame(mBinding: StoryArtLayoutSingleBinding, activity: EditStoryMakeActivity, it: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Close handler of pop2.
     */
    private fun resetSingleSlotImage(mBinding: StoryArtLayoutSingleBinding, it: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    // Only an empty slot opens a picker: the activity result launcher or the image picker
    private fun onPickerSlotClicked(mBinding: StoryTextResultBinding, imagePickLauncher: ActivityResultLauncher<Intent>, singleImagePicker: ImagePickerLauncher, activity: EditStoryMakeActivity, it: View) {
        // The filled check uses this layout's own close icon; the chosen launcher then delivers to
        // this layout's handlers, not to the shared fields.
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            if (PermissionHelper.useSystemPicker()) {
                ViewUtils.launchGallery(imagePickLauncher)
            } else {
                singleImagePicker.launch(ViewUtils.imagePickerConfig(activity))
            }
        }
    }

    /**
     * Only RESULT_OK with a non-null data Uri fills the slot, so cancelling leaves the icons
     * hidden. The Uri is loaded twice: sharp into image1, and through BlurTransformation with
     * radius 7 into imageBg.
     */
    private fun onImagePicked(mBinding: StoryTextResultBinding, activity: EditStoryMakeActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImageUri: Uri? = result.data?.data
            selectedImageUri?.let { uri ->
                mBinding.pop5Close.visibility = View.VISIBLE
                // Revealing close and edit marks the slot as filled for onPickerSlotClicked.
                mBinding.edit.visibility = View.VISIBLE
                Glide.with(activity).load(uri.toString()).into(mBinding.image1)
                Glide.with(activity).load(uri.toString()).transform(BlurTransformation(7)).into(mBinding.imageBg)
            }
        }
    }

    /**
     * Close handler of pop1: restores image1's placeholder and hides the icons; imageBg keeps the
     * blurred copy of the last pick.
     */
    private fun resetPickerSlot(mBinding: StoryTextResultBinding, it: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * First-slot tap of com9: guarded by pop5Close.
     */
    private fun onTwoSlotFirstClicked(mBinding: StoryArtLayoutDoubleBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Second-slot tap of com9: guarded by pop5Close2 and passes the image2 trio.
     */
    private fun onTwoSlotSecondClicked(mBinding: StoryArtLayoutDoubleBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
        }
    }

    /**
     * Edit icon of pop10's first slot.
     */
    private fun onSecondLayoutImageClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSBinding, it: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }


    /**
     * Image tap of com7: opens the picker only while the slot is empty.
     */
    private fun onTripleLayoutSlotClicked(mBinding: StoryArtLayoutXBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * First-slot tap of pop10: guarded by pop5Close.
     */
    private fun onSecondLayoutFirstSlotClicked(mBinding: StoryArtLayoutSBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Second-slot tap of pop10: guarded by pop5Close2.
     */
    private fun onSecondLayoutSecondSlotClicked(mBinding: StoryArtLayoutSBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
        }
    }

    /**
     * Edit icon of com8: unconditional launch for image1.
     */
    private fun onFourFirstSlotClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutABinding, v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Done handler of com7: hides the label button and both icons, then saves.
     */
    private fun clearTripleFrame(mBinding: StoryArtLayoutXBinding, activity: EditStoryMakeActivity, it: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Image tap of com8: opens the picker only while the slot is empty.
     */
    private fun onFourSlotClicked(mBinding: StoryArtLayoutABinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Done handler of com5: hides two text buttons and all four icons, then saves.
     */
    private fun clearDoubleFrame(mBinding: StoryArtLayoutGBinding, activity: EditStoryMakeActivity, it: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Close handler of com8.
     */
    private fun resetFirstSlotImage(mbinding: StoryArtLayoutABinding, it: View) {
        mbinding.pop5Close.visibility = View.INVISIBLE
        mbinding.edit.visibility = View.INVISIBLE
        mbinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Done handler of com3: hides two text buttons and both icons, then saves.
     */
    private fun clearSimpleFrame(mBinding: StoryArtLayoutSimpleBinding, activity: EditStoryMakeActivity, it: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Edit icon of com5's first slot.
     */
    private fun onFirstImageSlotClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutGBinding, it: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Edit icon of com7: unconditional launch for image1.
     */
    private fun onTripleFirstSlotClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutXBinding, it: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    // --- Frames, Layers, and Selection Logic ---
    private fun addSingleFrameLayout() {
        // Builds the pop3 layout: one image slot and one label.
        val mBinding = FrameSetBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onClearImage1Clicked(mBinding,it) }
        mBinding.image1.setOnClickListener { onImage1ToggleA(mBinding,this,it) }
        mBinding.edit.setOnClickListener { onImage1EditA(this,mBinding,it) }
        mBinding.editText1.setOnClickListener { onTitleSelectedF(this,mBinding,it) }
        // Done hides the label button and icons through onFrameThreeTapped, then saves.
        mBinding.editDone.setOnClickListener {  onFrameThreeTapped(mBinding,this,it) }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)

        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }
    /**
     * Builds the pop4 layout: one image slot and no labels.
     */
    private fun addDoubleFrameLayoutA() {
        val mBinding = SingleFrameBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onClearImageA(mBinding,it) }
        mBinding.image1.setOnClickListener {  onImage1ToggleB(mBinding,this,it) }
        mBinding.edit.setOnClickListener { onImage1EditB(this,mBinding,it) }
        mBinding.editDone.setOnClickListener { onFrameOneTapped(mBinding,this,it) }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)

        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }
    /**
     * Builds the pop5 layout: one image slot and no labels.
     */
    private fun addDoubleFrameLayoutB() {
        val mBinding = ClearFrameBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onClearImageB(mBinding,it) }
        mBinding.image1.setOnClickListener {  onImage1ToggleC(mBinding,this,it) }
        mBinding.edit.setOnClickListener { onImage1EditC(this,mBinding,it) }
        mBinding.editDone.setOnClickListener { onFrameTwoTapped(mBinding,this,it) }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)

        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }
    /**
     * Builds the pop6 layout: one image slot and two labels. Edit opens the picker, while
     * editText1 and editText2 select text1 and text2.
     */
    private fun addDoubleFrameLayoutC() {
        val mBinding = StoryImageBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onClearImageDouble(mBinding,it) }
        mBinding.image1.setOnClickListener {  onImage1ToggleDouble(mBinding,this,it) }
        mBinding.edit.setOnClickListener { onImageOneTapped(this,mBinding,it) }
        mBinding.editText1.setOnClickListener { onImageTwoTapped(this,mBinding,it) }
        mBinding.editText2.setOnClickListener { onImageThreeTapped(this,mBinding,it) }
        mBinding.editDone.setOnClickListener { onFrameFiveTapped(mBinding,this,it) }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)

        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }
    /**
     * Builds the pop7 layout: one image slot and six labels, one text button each.
     */
    private fun addTripleFrameLayout() {
        val mBinding = StoryTextBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onClearImageTriple(mBinding,it) }
        mBinding.image1.setOnClickListener {  onImage1ToggleTriple(mBinding,this,it) }
        mBinding.edit.setOnClickListener { onImage1EditTriple(this,mBinding,it) }
        mBinding.editText1.setOnClickListener { onTextOneSelected(this,mBinding,it) }
        mBinding.editText2.setOnClickListener { onTextTwoSelected(this,mBinding,it) }
        mBinding.editText3.setOnClickListener { onTextThreeSelected(this,mBinding,it) }
        mBinding.editText4.setOnClickListener { onTextFourSelected(this,mBinding,it) }
        mBinding.editText5.setOnClickListener { onStoryTextSelected(this,mBinding,it) }
        mBinding.editText6.setOnClickListener { onStoryTextTwoSelected(this,mBinding,it) }
        // Done hides all six text buttons and both icons through hideStoryTextViews, then saves.
        mBinding.editDone.setOnClickListener { hideStoryTextViews(mBinding,this,it) }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)

        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Done handler of com8: hides two text buttons and both icons, then saves.
     */
    private fun onHideEditorsLayoutA(mBinding: StoryArtLayoutABinding, activity: EditStoryMakeActivity, v: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Edit icon of com9's first slot.
     */
    private fun onImage1EditLayoutC(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutDoubleBinding, v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Edit icon of com9's second slot: the image2 trio.
     */
    private fun onImage2EditLayoutC(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutDoubleBinding, v: View) {
        activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
    }

    /**
     * Selects text1 of com9.
     */
    private fun onTextSelectedLayoutC(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutDoubleBinding, v: View) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Done handler of com9: hides the label button and all four icons, then saves.
     */
    private fun onHideEditorsLayoutC(mBinding: StoryArtLayoutDoubleBinding, activity: EditStoryMakeActivity, v: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Edit icon of pop10's second slot.
     */
    private fun onImage2EditLayoutS(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSBinding, v: View) {
        activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
    }

    /**
     * Selects text1 of pop10.
     */
    private fun onText1SelectedLayoutS(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSBinding, v: View) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text2 of pop10.
     */
    private fun onText2SelectedLayoutS(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSBinding, v: View) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    /**
     * Done handler of pop10: isVisible = false sets GONE, and the frame goes to saveRelativeStory.
     */
    private fun onHideEditorsLayoutS(mBinding: StoryArtLayoutSBinding, activity: EditStoryMakeActivity, v: View) {
        mBinding.editText1.isVisible = false
        mBinding.editText2.isVisible = false
        mBinding.pop5Close.isVisible = false
        mBinding.edit.isVisible = false
        mBinding.pop5Close2.isVisible = false
        mBinding.edit2.isVisible = false
        activity.saveRelativeStory(mBinding.storyFrameLay)
    }

    /**
     * Selects text1 of pop1.
     */
    private fun onText1SelectedTextResult(activity: EditStoryMakeActivity, mBinding: StoryTextResultBinding, v: View) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text2 of pop1.
     */
    private fun onText2SelectedTextResult(activity: EditStoryMakeActivity, mBinding: StoryTextResultBinding, v: View) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    /**
     * Done handler of pop1: hides both text buttons and icons, then saves.
     */
    private fun onHideEditorsTextResult(mBinding: StoryTextResultBinding, activity: EditStoryMakeActivity, v: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Edit icon of pop7: unconditional launch for image1.
     */
    private fun onImage1EditTriple(activity: EditStoryMakeActivity, mBinding: StoryTextBinding,v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Image tap of pop7: opens the picker only while the slot is empty.
     */
    private fun onImage1ToggleTriple(mBinding: StoryTextBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Close handler of pop7.
     */
    private fun onClearImageTriple(mBinding: StoryTextBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }

    /**
     * Image tap of pop6: opens the picker only while the slot is empty.
     */
    private fun onImage1ToggleDouble(mBinding: StoryImageBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Edit icon of pop4.
     */
    private fun onImage1EditB(activity: EditStoryMakeActivity, mBinding: SingleFrameBinding,v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Edit icon of pop5.
     */
    private fun onImage1EditC(activity: EditStoryMakeActivity, mBinding: ClearFrameBinding,v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Edit icon of pop3.
     */
    private fun onImage1EditA(activity: EditStoryMakeActivity, mBinding: FrameSetBinding,v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Image tap of pop3: opens the picker only while the slot is empty.
     */
    private fun onImage1ToggleA(mBinding: FrameSetBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Selects text1 of pop3.
     */
    private fun onTitleSelectedF(activity: EditStoryMakeActivity, mBinding: FrameSetBinding,v: View) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Image tap of pop4: opens the picker only while the slot is empty.
     */
    private fun onImage1ToggleB(mBinding: SingleFrameBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Image tap of pop5: opens the picker only while the slot is empty.
     */
    private fun onImage1ToggleC(mBinding: ClearFrameBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Close handler of pop6.
     */
    private fun onClearImageDouble(mBinding: StoryImageBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }

    /**
     * Close handler of pop3.
     */
    private fun onClearImage1Clicked(mBinding: FrameSetBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }

    /**
     * Close handler of pop4.
     */
    private fun onClearImageA(mBinding: SingleFrameBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }
    /**
     * Close handler of pop5.
     */
    private fun onClearImageB(mBinding: ClearFrameBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }

    /**
     * Selects text1 of pop7.
     */
    private fun onTextOneSelected(activity: EditStoryMakeActivity, mBinding: StoryTextBinding, view: View) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text2 of pop7.
     */
    private fun onTextTwoSelected(activity: EditStoryMakeActivity, mBinding: StoryTextBinding, view: View) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    /**
     * Selects text3 of pop7.
     */
    private fun onTextThreeSelected(activity: EditStoryMakeActivity, mBinding: StoryTextBinding, view: View) {
        activity.selectedTextView = mBinding.text3
        activity.setupTextEditor()
    }

    /**
     * Selects text4 of pop7.
     */
    private fun onTextFourSelected(activity: EditStoryMakeActivity, mBinding: StoryTextBinding, view: View) {
        activity.selectedTextView = mBinding.text4
        activity.setupTextEditor()
    }

    /**
     * Builds the pop8 layout with its own launchers, like pop1: the library path reports to a
     * DualPopImageHandler, and the gallery path fills image1 plus a blurred imageBg. Creating them
     * works because the builder runs from onCreate.
     */
    private fun setupSingleFrameLayout() {
        val mBinding = OneFrameBinding.inflate(layoutInflater, null, false)
        val imagePicker = registerImagePicker(callback = DualPopImageHandler(mBinding, this))
        val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPickedImageResult(mBinding, this, result)
        }
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { view -> onOneFrameCleared(mBinding, view) }
        // Image tap passes this layout's launchers to onPickImageClicked, which checks the close
        // icon first.
        mBinding.image1.setOnClickListener { view -> onPickImageClicked(mBinding, resultLauncher, imagePicker, this, view) }
        // Edit launches unconditionally through onPickImageClickOne.
        mBinding.edit.setOnClickListener { view -> onPickImageClickOne(resultLauncher, imagePicker, this, view) }
        mBinding.editText1.setOnClickListener { view -> onOneFrameTextSelected(this, mBinding, view) }
        // Done hides the label button and icons, then saves.
        mBinding.editDone.setOnClickListener { view -> hideOneFrameViews(mBinding, this, view) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Done handler of pop5: hides both icons, then saves.
     */
    private fun onFrameTwoTapped(mBinding: ClearFrameBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Builds the pop9 layout: one image slot and no labels, with icons hidden by GONE, yet saved
     * through saveConstraintStory and scaled.
     */
    private fun setupTwoFrameLayout() {
        val mBinding = FourStoryBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.GONE
        mBinding.pop5Close.visibility = View.GONE
        mBinding.pop5Close.setOnClickListener { view -> onTwoFrameCleared(mBinding, view) }
        mBinding.image1.setOnClickListener { view -> onTwoFrameImageTapped(mBinding, this, view) }
        mBinding.edit.setOnClickListener { view -> onFourStoryImageClick(this, mBinding, view) }
        mBinding.editDone.setOnClickListener { view -> onFrameTwoReset(mBinding, this, view) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Builds the tra10 layout: one image slot and three labels on a relative frame, saved through
     * saveRelativeStory, so no scaling listener is attached.
     */
    private fun setupThreeFrameLayout() {
        val mBinding = FiveFrameBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.GONE
        mBinding.pop5Close.visibility = View.GONE
        mBinding.pop5Close.setOnClickListener { view -> onImageResetTapped(mBinding, view) }
        mBinding.image1.setOnClickListener { view -> onImageFourTapped(mBinding, this, view) }
        mBinding.edit.setOnClickListener { view -> onImageSixTapped(this, mBinding, view) }
        mBinding.editText1.setOnClickListener { view -> onFiveFrameTextSelected(this, mBinding, view) }
        mBinding.editText2.setOnClickListener { view -> onFiveFrameTextTwoSelected(this, mBinding, view) }
        mBinding.editText3.setOnClickListener { view -> onFiveFrameTextThreeSelected(this, mBinding, view) }
        mBinding.editDone.setOnClickListener { view -> hideFiveFrameTextViews(mBinding, this, view) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
    }

    /**
     * Builds the tra1 layout: one image slot and one label.
     */
    private fun setupFourFrameLayout() {
        val mBinding = FourFrameBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { view -> onFourFrameCleared(mBinding, view) }
        mBinding.image1.setOnClickListener { view1 -> onFourFrameImageTapped(mBinding, this, view1) }
        mBinding.edit.setOnClickListener { view -> onFourFrameImageClick(this, mBinding, view) }
        mBinding.editText1.setOnClickListener {  view-> onFourFrameTextSelected(this, mBinding, view) }
        mBinding.editDone.setOnClickListener { view -> hideFourFrameViews(mBinding, this, view) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Builds the tra2 layout: one image slot and no labels.
     */
    private fun setupFiveFrameLayout() {
        val mBinding = StoryPanelBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener{ view-> onFiveFrameCleared(mBinding, view) }
        mBinding.image1.setOnClickListener {view-> onFiveFrameImageTapped(mBinding, this, view) }
        mBinding.edit.setOnClickListener { view -> onStoryPanelImageClick(this, mBinding, view) }
        mBinding.editDone.setOnClickListener { view -> hideStoryPanelViews(mBinding, this, view) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Builds the tra3 layout: one image slot and one label.
     */
    private fun setupSixFrameLayout() {
        val mBinding = FourPanelStoryBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { view -> onSixFrameCleared(mBinding, view) }
        mBinding.image1.setOnClickListener { view -> onSixFrameImageTapped(mBinding, this, view) }
        mBinding.edit.setOnClickListener { view -> onFourPanelImageClick(this, mBinding, view) }
        mBinding.editText1.setOnClickListener { view -> onFourPanelTextSelected(this, mBinding, view) }
        mBinding.editDone.setOnClickListener { view -> hideFourPanelViews(mBinding, this, view) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Done handler of pop4: hides both icons, then saves.
     */
    private fun onFrameOneTapped(mBinding: SingleFrameBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Done handler of pop3: hides the label button and both icons, then saves.
     */
    private fun onFrameThreeTapped(mBinding: FrameSetBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Done handler of pop6: hides two text buttons and both icons, then saves.
     */
    private fun onFrameFiveTapped(mBinding: StoryImageBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Close handler of pop8: restores image1's placeholder; imageBg keeps its blurred copy.
     */
    private fun onOneFrameCleared(mBinding: OneFrameBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Edit icon of pop6: unconditional launch for image1.
     */
    private fun onImageOneTapped(activity: EditStoryMakeActivity, mBinding: StoryImageBinding, view: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Selects text1 of pop6.
     */
    private fun onImageTwoTapped(activity: EditStoryMakeActivity, mBinding: StoryImageBinding, view: View) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text2 of pop6.
     */
    private fun onImageThreeTapped(activity: EditStoryMakeActivity, mBinding: StoryImageBinding, view: View) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    private fun onTwoFrameImageTapped(mBinding: FourStoryBinding, activity: EditStoryMakeActivity, view: View) {
        // Early return is the same filled-slot guard written the other way round.
        if (mBinding.pop5Close.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Close handler of tra10: hides both icons with GONE and restores the placeholder.
     */
    private fun onImageResetTapped(mBinding: FiveFrameBinding, view: View) {
        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit.visibility = View.GONE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Image tap of tra10: does nothing while close is visible.
     */
    private fun onImageFourTapped(mBinding: FiveFrameBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.pop5Close.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Edit icon of tra10: unconditional launch for image1.
     */
    private fun onImageSixTapped(activity: EditStoryMakeActivity, mBinding: FiveFrameBinding, view: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Close handler of tra2.
     */
    private fun onFiveFrameCleared(mBinding: StoryPanelBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Image tap of tra2: does nothing while close is visible.
     */
    private fun onFiveFrameImageTapped(mBinding: StoryPanelBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.pop5Close.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Done handler of pop9: hides both icons with GONE, then saves.
     */
    private fun onFrameTwoReset(mBinding: FourStoryBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit.visibility = View.GONE
        activity.saveConstraintStory(mBinding.storyFrameLay)
    }

    /**
     * Close handler of tra3.
     */
    private fun onSixFrameCleared(mBinding: FourPanelStoryBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Image tap of tra3: does nothing while close is visible.
     */
    private fun onSixFrameImageTapped(mBinding: FourPanelStoryBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.pop5Close.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Gallery result of pop8: only RESULT_OK with a Uri fills the slot, loading it sharp into
     * image1 and blurred with radius 7 into imageBg.
     */
    private fun onPickedImageResult(mBinding: OneFrameBinding, activity: EditStoryMakeActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                mBinding.pop5Close.visibility = View.VISIBLE
                // Showing close and edit marks the slot filled for onPickImageClicked.
                mBinding.edit.visibility = View.VISIBLE
                Glide.with(activity).load(uri.toString()).into(mBinding.image1)
                Glide.with(activity).load(uri.toString()).transform(BlurTransformation(7)).into(mBinding.imageBg)
            }
        }
    }

    /**
     * Image tap of tra1: does nothing while close is visible.
     */
    private fun onFourFrameImageTapped(mBinding: FourFrameBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.pop5Close.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Close handler of tra1.
     */
    private fun onFourFrameCleared(mBinding: FourFrameBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Close handler of pop9: uses GONE, matching that layout's initial state.
     */
    private fun onTwoFrameCleared(mBinding: FourStoryBinding, view: View) {
        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit.visibility = View.GONE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    // Opens the image picker only while the slot is still empty
    private fun onPickImageClicked(
        mBinding: OneFrameBinding, resultLauncher: ActivityResultLauncher<Intent>, resultSelectImg: ImagePickerLauncher,
        activity: EditStoryMakeActivity, view: View
    ) {
        // A filled slot ignores taps; otherwise the same useSystemPicker split as setImageViews,
        // but with the launchers owned by pop8.
        if (mBinding.pop5Close.visibility == View.VISIBLE) return
        if (PermissionHelper.useSystemPicker())
            ViewUtils.launchGallery(resultLauncher)
        else
            resultSelectImg.launch(ViewUtils.imagePickerConfig(activity))
    }

    /**
     * Builds the tra4 layout on FontLayoutBinding: one image slot and three labels.
     */
    private fun addStoryFrameFiveLayout() {
        val frameFiveBinding =
            FontLayoutBinding.inflate(layoutInflater, null, false)

        frameFiveBinding.edit.visibility = View.INVISIBLE
        frameFiveBinding.pop5Close.visibility = View.INVISIBLE

        frameFiveBinding.pop5Close.setOnClickListener { resetStoryFrameFiveImage(frameFiveBinding, it) }

        frameFiveBinding.image1.setOnClickListener {
            // Image tap opens the picker only while the slot is empty.
            onImageFrameImageClick(frameFiveBinding, it)
        }

        frameFiveBinding.edit.setOnClickListener {
            onImageFrameEditClick(frameFiveBinding, it)
        }

        // editText1, editText2 and editText3 select text1, text2 and text3.
        frameFiveBinding.editText1.setOnClickListener {
            onLayoutOneTextClick(frameFiveBinding, it)
        }

        frameFiveBinding.editText2.setOnClickListener {
            onLayoutFourTextClick(frameFiveBinding, it)
        }

        frameFiveBinding.editText3.setOnClickListener {
            selectTextFromFrameFive(this, frameFiveBinding, it)
        }

        // Done hides the three text buttons and icons, then saves.
        frameFiveBinding.editDone.setOnClickListener {
            hideStoryFrameFiveViews(frameFiveBinding, this, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(frameFiveBinding.root)
        scaleToFitLayout(frameFiveBinding.parent, frameFiveBinding.storyFrameLay)
    }

    /**
     * Close handler of tra4.
     */
    private fun resetStoryFrameFiveImage(frameFiveBinding: FontLayoutBinding, view: View?) {
        frameFiveBinding.pop5Close.visibility = View.INVISIBLE
        frameFiveBinding.edit.visibility = View.INVISIBLE
        frameFiveBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Builds the tra5 layout: six image slots with no close or edit icons, using its own
     * launchers. A shared slot number records which image was tapped, and both result paths read
     * it to choose the image view.
     */
    private fun addSixStoryLayout() {
        val sixStoryBinding =
            SixStoryBinding.inflate(layoutInflater, null, false)

        // set default images
        sixStoryBinding.image1.setImageResource(R.drawable.story_art_lay_add)
        // Every slot starts with the placeholder drawable.
        sixStoryBinding.image2.setImageResource(R.drawable.story_art_lay_add)
        sixStoryBinding.image3.setImageResource(R.drawable.story_art_lay_add)
        sixStoryBinding.image4.setImageResource(R.drawable.story_art_lay_add)
        sixStoryBinding.image5.setImageResource(R.drawable.story_art_lay_add)
        sixStoryBinding.image6.setImageResource(R.drawable.story_art_lay_add)

        val activity = this
        // Holds the number of the last tapped slot, starting at 1, so a result that arrives before
        // any tap goes to image1.
        val selectedSlot = AtomicReference<Int?>(1)

        // GetContent delivers a nullable Uri straight to onSixStoryImagePicked; creating it here
        // works because the builder runs from onCreate.
        val launchResult =
            activity.registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
                onSixStoryImagePicked(selectedSlot, sixStoryBinding, result)
            }

        // The library picker path reports to a SlotImageHandler that receives the same slot
        // reference and binding.
        val resultLauncher =
            registerImagePicker(callback = SlotImageHandler(selectedSlot, activity, sixStoryBinding))

        // Each image sets its slot number, 1 to 6, before starting a picker.
        sixStoryBinding.image1.setOnClickListener {
            onSixStoryImage1Click(selectedSlot, launchResult, resultLauncher, it)
        }

        sixStoryBinding.image2.setOnClickListener {
            onPickImageClickTwo(selectedSlot, launchResult, resultLauncher, it)
        }

        sixStoryBinding.image3.setOnClickListener {
            onPickImageClickThree(selectedSlot, launchResult, resultLauncher, it)
        }

        sixStoryBinding.image4.setOnClickListener {
            pickImageForSlotFour(selectedSlot, launchResult, resultLauncher, activity, it)
        }

        sixStoryBinding.image5.setOnClickListener {
            pickImageForSlotFive(selectedSlot, launchResult, resultLauncher, activity, it)
        }

        sixStoryBinding.image6.setOnClickListener {
            pickImageForSlotSix(selectedSlot, launchResult, resultLauncher, activity, it)
        }

        // Done hides the icon views through hideSixStoryViews, then saves.
        sixStoryBinding.editDone.setOnClickListener {
            hideSixStoryViews(sixStoryBinding, this@EditStoryMakeActivity, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(sixStoryBinding.root)

        scaleToFitLayout(sixStoryBinding.parent, sixStoryBinding.storyFrameLay)
    }

    /**
     * Builds the tra7 layout: one image slot and two labels.
     */
    private fun addSingleStoryLayout() {
        val singleBinding =
            SingleStoryBinding.inflate(layoutInflater, null, false)

        singleBinding.edit.visibility = View.INVISIBLE
        singleBinding.pop5Close.visibility = View.INVISIBLE

        singleBinding.pop5Close.setOnClickListener { resetSingleStoryImage(singleBinding, it) }

        val activity = this

        singleBinding.image1.setOnClickListener {
            // Image tap opens the picker only while the slot is empty.
            onSingleStoryImageClick(singleBinding, activity, it)
        }

        singleBinding.edit.setOnClickListener {
            // Edit launches unconditionally.
            onSingleStoryImageTwoClick(activity, singleBinding, it)

        }

        singleBinding.editText1.setOnClickListener {
            onSingleStoryTextClick(singleBinding, it)
        }

        singleBinding.editText2.setOnClickListener {
            onSingleStorySecondTextClick(singleBinding, it)
        }

        // Done hides both text buttons and icons through onFrameOneSelected, then saves.
        singleBinding.editDone.setOnClickListener {
            onFrameOneSelected(singleBinding, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(singleBinding.root)
        scaleToFitLayout(singleBinding.parent, singleBinding.storyFrameLay)
    }

    /**
     * Close handler of tra7.
     */
    private fun resetSingleStoryImage(singleBinding: SingleStoryBinding, view: View?) {
        singleBinding.pop5Close.visibility = View.INVISIBLE
        singleBinding.edit.visibility = View.INVISIBLE
        singleBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Done handler of tra10: hides three text buttons and both icons with GONE, then saves through
     * the relative-layout path.
     */
    private fun hideFiveFrameTextViews(
        frameTextBinding: FiveFrameBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {

        frameTextBinding.editText1.visibility = View.GONE
        frameTextBinding.editText2.visibility = View.GONE
        frameTextBinding.editText3.visibility = View.GONE
        frameTextBinding.pop5Close.visibility = View.GONE
        frameTextBinding.edit.visibility = View.GONE

        activity.saveRelativeStory(frameTextBinding.storyFrameLay)

    }

    /**
     * Builds the tra8 layout: one image slot and three labels.
     */
    private fun addDoubleStoryLayout() {

        val doubleStoryBinding =
            DoubleStoryBinding.inflate(layoutInflater, null, false)

        doubleStoryBinding.edit.visibility = View.INVISIBLE
        doubleStoryBinding.pop5Close.visibility = View.INVISIBLE

        doubleStoryBinding.pop5Close.setOnClickListener { resetDoubleStoryImage(doubleStoryBinding, it) }

        val activity = this

        doubleStoryBinding.image1.setOnClickListener {
            // Image tap opens the picker only while the slot is empty.
            onDoubleStoryImageClick(doubleStoryBinding, activity, it)
        }

        doubleStoryBinding.edit.setOnClickListener {
            onDoubleStoryEditClick(doubleStoryBinding, it)
        }

        doubleStoryBinding.editText1.setOnClickListener {
            onDoubleStoryTextClick(doubleStoryBinding, it)
        }

        doubleStoryBinding.editText2.setOnClickListener {
            onLayoutThreeTextClick(doubleStoryBinding, it)
        }

        doubleStoryBinding.editText3.setOnClickListener {
            onLayoutFiveTextClick(doubleStoryBinding, it)
        }

        // Done saves through hideDoubleStoryLayout without hiding any icons.
        doubleStoryBinding.editDone.setOnClickListener {
            hideDoubleStoryLayout(this@EditStoryMakeActivity, doubleStoryBinding, it)
        }



        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(doubleStoryBinding.root)
        scaleToFitLayout(doubleStoryBinding.parent, doubleStoryBinding.storyFrameLay)

    }

    /**
     * Close handler of tra8.
     */
    private fun resetDoubleStoryImage(doubleStoryBinding: DoubleStoryBinding, view: View?) {
        doubleStoryBinding.pop5Close.visibility = View.INVISIBLE
        doubleStoryBinding.edit.visibility = View.INVISIBLE
        doubleStoryBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    /**
     * Selects text2 of tra10.
     */
    private fun onFiveFrameTextTwoSelected(
        activity: EditStoryMakeActivity,
        frameTextBinding: FiveFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameTextBinding.text2
        activity.setupTextEditor()
    }

    /**
     * Selects text3 of tra10.
     */
    private fun onFiveFrameTextThreeSelected(
        activity: EditStoryMakeActivity,
        frameTextBinding: FiveFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameTextBinding.text3
        activity.setupTextEditor()
    }

    /**
     * Builds the tra9 layout: one image slot and no labels.
     */
    private fun addOneFrameStoryLayout() {
        val storyFrameOneBinding =
            StoryFrameOneBinding.inflate(layoutInflater, null, false)

        storyFrameOneBinding.edit.visibility = View.INVISIBLE
        storyFrameOneBinding.pop5Close.visibility = View.INVISIBLE

        storyFrameOneBinding.pop5Close.setOnClickListener { onSingleImageFrameCloseClick(storyFrameOneBinding, it) }

        val activity = this

        storyFrameOneBinding.image1.setOnClickListener {
            // Image tap opens the picker only while the slot is empty.
            onSingleImageFrameImageClick(storyFrameOneBinding, it)
        }

        storyFrameOneBinding.edit.setOnClickListener {
            onLayoutOneImageClick(storyFrameOneBinding, it)
        }

        storyFrameOneBinding.editDone.setOnClickListener {
            // Done hides both icons through onFrameTwoSelected, then saves.
            onFrameTwoSelected(storyFrameOneBinding, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(storyFrameOneBinding.root)
        scaleToFitLayout(storyFrameOneBinding.parent, storyFrameOneBinding.storyFrameLay)

    }

    /**
     * Image tap of tra7: passes the image, close and edit views only while close is hidden.
     */
    private fun onSingleStoryImageClick(
        singleBinding: SingleStoryBinding,
        activity: EditStoryMakeActivity,
        view: View?,
    ) {
        if (singleBinding.pop5Close.visibility != View.VISIBLE) {

            val highResImage = singleBinding.image1
            val deleteBtnImg = singleBinding.pop5Close
            val previewImageView = singleBinding.edit

            activity.setImageViews(highResImage, deleteBtnImg, previewImageView)

        }

    }

    /**
     * Image tap of tra8: passes the slot trio only while close is hidden.
     */
    private fun onDoubleStoryImageClick(
        doubleStoryBinding: DoubleStoryBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {
        if (doubleStoryBinding.pop5Close.visibility != View.VISIBLE) {

            val highResImage = doubleStoryBinding.image1
            val deleteBtnImg = doubleStoryBinding.pop5Close
            val previewImageView = doubleStoryBinding.edit

            activity.setImageViews(highResImage, deleteBtnImg, previewImageView)

        }

    }

    /**
     * Edit icon of tra1: unconditional launch for image1.
     */
    private fun onFourFrameImageClick(
        activity: EditStoryMakeActivity,
        fourFrameBinding: FourFrameBinding,
        view: View?
    ) {
        val highResImage = fourFrameBinding.image1
        val deleteBtnImg = fourFrameBinding.pop5Close
        val previewImageView = fourFrameBinding.edit

        activity.setImageViews(highResImage, deleteBtnImg, previewImageView)
    }

    /**
     * Edit icon of tra2: unconditional launch for image1.
     */
    private fun onStoryPanelImageClick(
        activity: EditStoryMakeActivity,
        storyPanelBinding: StoryPanelBinding,
        view: View?
    ) {
        val highResImage = storyPanelBinding.image1
        val deleteBtnImg = storyPanelBinding.pop5Close
        val previewImageView = storyPanelBinding.edit

        activity.setImageViews(highResImage, deleteBtnImg, previewImageView)
    }

    /**
     * Done handler of tra1: hides both icons and the label button, then saves.
     */
    private fun hideFourFrameViews(
        frameTwoBinding: FourFrameBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {
        frameTwoBinding.pop5Close.visibility = View.INVISIBLE
        frameTwoBinding.edit.visibility = View.INVISIBLE
        frameTwoBinding.editText1.visibility = View.INVISIBLE

        activity.saveConstraintStory(frameTwoBinding.storyFrameLay)

    }

    /**
     * Done handler of pop8: hides the label button and both icons, then saves.
     */
    private fun hideOneFrameViews(
        frameOneBinding: OneFrameBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {
        frameOneBinding.editText1.visibility = View.INVISIBLE
        frameOneBinding.pop5Close.visibility = View.INVISIBLE
        frameOneBinding.edit.visibility = View.INVISIBLE

        activity.saveConstraintStory(frameOneBinding.storyFrameLay)

    }

    /**
     * Edit icon of tra3: unconditional launch for image1.
     */
    private fun onFourPanelImageClick(
        activity: EditStoryMakeActivity,
        fourPanelBinding: FourPanelStoryBinding,
        view: View?
    ) {
        val highResImage = fourPanelBinding.image1
        val deleteBtnImg = fourPanelBinding.pop5Close
        val previewImageView = fourPanelBinding.edit

        activity.setImageViews(highResImage, deleteBtnImg, previewImageView)
    }

    /**
     * Done handler of tra3: hides the label button and both icons, then saves.
     */
    private fun hideFourPanelViews(
        fourPanelBinding: FourPanelStoryBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {
        fourPanelBinding.editText1.visibility = View.INVISIBLE
        fourPanelBinding.pop5Close.visibility = View.INVISIBLE
        fourPanelBinding.edit.visibility = View.INVISIBLE

        activity.saveConstraintStory(fourPanelBinding.storyFrameLay)
    }

    /**
     * Done handler of pop7: hides all six text buttons and both icons, then saves.
     */
    private fun hideStoryTextViews(
        frameTextBinding: StoryTextBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {

        frameTextBinding.editText1.visibility = View.INVISIBLE
        frameTextBinding.editText2.visibility = View.INVISIBLE
        frameTextBinding.editText3.visibility = View.INVISIBLE
        frameTextBinding.editText4.visibility = View.INVISIBLE
        frameTextBinding.editText5.visibility = View.INVISIBLE
        frameTextBinding.editText6.visibility = View.INVISIBLE
        frameTextBinding.pop5Close.visibility = View.INVISIBLE
        frameTextBinding.edit.visibility = View.INVISIBLE

        activity.saveConstraintStory(frameTextBinding.storyFrameLay)

    }

    /**
     * Edit icon of pop9: unconditional launch for image1.
     */
    private fun onFourStoryImageClick(
        activity: EditStoryMakeActivity,
        fourStoryBinding: FourStoryBinding,
        view: View?
    ) {
        val highResImage = fourStoryBinding.image1
        val deleteBtnImg = fourStoryBinding.pop5Close
        val previewImageView = fourStoryBinding.edit

        activity.setImageViews(highResImage, deleteBtnImg, previewImageView)
    }

    /**
     * Selects text1 of pop8.
     */
    private fun onOneFrameTextSelected(
        activity: EditStoryMakeActivity,
        frameOneTextBinding: OneFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameOneTextBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text1 of tra10.
     */
    private fun onFiveFrameTextSelected(
        activity: EditStoryMakeActivity,
        frameOneTextBinding: FiveFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameOneTextBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text1 of tra1.
     */
    private fun onFourFrameTextSelected(
        activity: EditStoryMakeActivity,
        frameTwoTextBinding: FourFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameTwoTextBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text1 of tra3.
     */
    private fun onFourPanelTextSelected(
        activity: EditStoryMakeActivity,
        fourPanelTextBinding: FourPanelStoryBinding,
        view: View?
    ) {
        activity.selectedTextView = fourPanelTextBinding.text1
        activity.setupTextEditor()
    }

    /**
     * Selects text5 of pop7.
     */
    private fun onStoryTextSelected(
        activity: EditStoryMakeActivity,
        storyTextBinding: StoryTextBinding,
        view: View?
    ) {
        activity.selectedTextView = storyTextBinding.text5
        activity.setupTextEditor()
    }

    /**
     * Selects text6 of pop7.
     */
    private fun onStoryTextTwoSelected(
        activity: EditStoryMakeActivity,
        storyTextBinding: StoryTextBinding,
        view: View?
    ) {
        activity.selectedTextView = storyTextBinding.text6
        activity.setupTextEditor()
    }

    /**
     * Edit icon of tra7: unconditional launch for image1.
     */
    private fun onSingleStoryImageTwoClick(
        activity: EditStoryMakeActivity,
        singleBinding: SingleStoryBinding,
        view: View?,
    ) {

        val highResImage = singleBinding.image1
        val deleteBtnImg = singleBinding.pop5Close
        val previewImageView = singleBinding.edit

        activity.setImageViews(highResImage, deleteBtnImg, previewImageView)

    }

    /**
     * Unconditional launch used by the edit icons of pop1 and pop8, so a filled slot can be
     * replaced; the result goes to the launchers passed in, not to the shared ones.
     */
    private fun onPickImageClickOne(
        resultLauncher: ActivityResultLauncher<Intent>,
        launchResult: ImagePickerLauncher,
        activity: EditStoryMakeActivity,
        view: View?
    ) {
        if (PermissionHelper.useSystemPicker()) {
            ViewUtils.launchGallery(resultLauncher)
        } else {
            launchResult.launch(ViewUtils.imagePickerConfig(activity))

        }

    }

    /**
     * Builds a progress dialog titled with the wait string and the prepare-to-save message, then
     * launches SaveRelativeStoryTask in lifecycleScope with the dialog, context, activity and
     * layout. lifecycleScope is cancelled when the activity is destroyed; context defaults to this
     * activity.
     */
    internal fun saveRelativeStory(layout: RelativeLayout, context: Context = this) {
        val progressDialogBuilder = ProgressDialogBuilder(this)
        val title = getString(photo.video.instasaveapp.R.string.please_wait)
        val titledBuilder = progressDialogBuilder.setTitle(title)
        val message = getString(photo.video.instasaveapp.R.string.prepare_to_save)
        val dialog = titledBuilder.setMessage(message).build()
        lifecycleScope.launch(block = SaveRelativeStoryTask(dialog, context, this, layout))
    }

    /**
     * Done handler of tra2: hides both icons, then saves.
     */
    private fun hideStoryPanelViews(
        frameTextBinding: StoryPanelBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {

        frameTextBinding.pop5Close.visibility = View.INVISIBLE
        frameTextBinding.edit.visibility = View.INVISIBLE

        activity.saveConstraintStory(frameTextBinding.storyFrameLay)

    }

    /**
     * Builds the tra6 layout: one image slot and two labels.
     */
    private fun setupTra6Story() {
        val mBinding = StoryTra6Binding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { view -> onTra6CloseClick(mBinding, view) }
        // Image tap opens the picker only while the slot is empty.
        mBinding.image1.setOnClickListener { view -> onTra6ImageClick(mBinding, view) }
        mBinding.edit.setOnClickListener { view -> onLayoutTwoImageClick(mBinding, view) }
        mBinding.editText2.setOnClickListener { view -> onTra6SecondTextClick(mBinding, view) }
        mBinding.editText1.setOnClickListener { view -> onLayoutSixTextClick(mBinding, view) }
        // Done hides the icons, both text buttons and the done button itself, then saves.
        mBinding.editDone.setOnClickListener { view -> hideStoryFrameThreeViews(mBinding, this, view) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    /**
     * Close handler of tra9.
     */
    private fun onSingleImageFrameCloseClick(mBinding: StoryFrameOneBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)
    }

    /**
     * Image tap of tra4.
     */
    private fun onImageFrameImageClick(mBinding: FontLayoutBinding, view: View) {
        // Only pick a new image while no image is set yet
        if (!mBinding.pop5Close.isVisible) {
            setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Result of tra5's GetContent path. A null Uri, as when the user backs out, changes nothing.
     */
    private fun onSixStoryImagePicked(defSelImg: AtomicReference<Int?>, mBinding: SixStoryBinding, uri: Uri?) {
        if (uri != null) {
            // The selected slot decides which image view receives the picture
            when (defSelImg.get()) {
                // Slot 1, and a null slot value, fall to the else branch and load into image1.
                2 -> Glide.with(this).load(uri).into(mBinding.image2)
                3 -> Glide.with(this).load(uri).into(mBinding.image3)
                4 -> Glide.with(this).load(uri).into(mBinding.image4)
                5 -> Glide.with(this).load(uri).into(mBinding.image5)
                6 -> Glide.with(this).load(uri).into(mBinding.image6)
                else -> Glide.with(this).load(uri).into(mBinding.image1)
            }
        }
    }

    /**
     * Selects text1 of tra7.
     */
    private fun onSingleStoryTextClick(mBinding: SingleStoryBinding, view: View) {
        selectedTextView = mBinding.text1
        setupTextEditor()
    }

    /**
     * Edit icon of tra8: unconditional launch for image1.
     */
    private fun onDoubleStoryEditClick(mBinding: DoubleStoryBinding, view: View) {
        setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Result of the shared gallery launcher: only RESULT_OK with a non-null Uri reveals the stored
     * slot's icons and loads the picture into the stored image view.
     */
    private fun onStoryImageResultCallback(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data?.data
            if (data != null) {
                // isVisible = true sets VISIBLE, which the tap handlers read as a filled slot.
                editButton?.isVisible = true
                closeButton?.isVisible = true
                imagePreview?.let {
                    Glide.with(this).load(data.toString()).into(it)
                }
            }
        }
    }

    /**
     * Close handler of tra6.
     */
    private fun onTra6CloseClick(mBinding: StoryTra6Binding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)
    }

    /**
     * Image tap of tra9.
     */
    private fun onSingleImageFrameImageClick(mBinding: StoryFrameOneBinding, view: View) {
        // Only pick a new image while no image is set yet
        if (!mBinding.pop5Close.isVisible) {
            setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Edit icon of tra4: unconditional launch for image1.
     */
    private fun onImageFrameEditClick(mBinding: FontLayoutBinding, view: View) {
        setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    /**
     * Slot-1 handler of tra5: sets the slot number to 1, then starts GetContent or the library
     * picker.
     */
    private fun onSixStoryImage1Click(
        defSelImg: AtomicReference<Int?>,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        view: View
    ) {
        defSelImg.set(1)
        if (PermissionHelper.useSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.imagePickerConfig(this))
        }
    }

    /**
     * Selects text2 of tra7.
     */
    private fun onSingleStorySecondTextClick(mBinding: SingleStoryBinding, view: View) {
        selectedTextView = mBinding.text2
        setupTextEditor()
    }

    /**
     * Same flow as saveRelativeStory for constraint frames: builds the wait dialog, then launches
     * SaveConstraintStoryTask in lifecycleScope with dialog, context, activity and layout.
     */
    private fun saveConstraintStory(layout: ConstraintLayout, context: Context = this) {
        val dialog = ProgressDialogBuilder(this)
            .setTitle(getString(photo.video.instasaveapp.R.string.please_wait))
            .setMessage(getString(photo.video.instasaveapp.R.string.prepare_to_save))
            .build()
        lifecycleScope.launch(block = SaveConstraintStoryTask(dialog, context, this, layout))
    }

    /**
     * Selects text1 of tra8.
     */
    private fun onDoubleStoryTextClick(mBinding: DoubleStoryBinding, view: View) {
        selectedTextView = mBinding.text1
        setupTextEditor()
    }

    /**
     * Attaches a ScaleToFitLayoutListener to parent's ViewTreeObserver, passing the observer,
     * parent twice and the frame; it is invoked on global layout passes of parent.
     */
    private fun scaleToFitLayout(parent: FrameLayout, frame: ConstraintLayout) {
        val viewTreeObserver = parent.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(
            ScaleToFitLayoutListener(viewTreeObserver, parent, parent, frame)
        )
    }

    /**
     * Image tap of tra6.
     */
    private fun onTra6ImageClick(mBinding: StoryTra6Binding, view: View) {
        // Only pick a new image while no image is set yet
        if (!mBinding.pop5Close.isVisible) {
            setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    /**
     * Back first closes an open text panel. Unlike setPopupVisible(false) this keeps
     * selectedTextView, and only a second back press leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.clEditFont.isVisible) {
            binding.storyMainLay.visibility = View.VISIBLE
            binding.clEditFont.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Inflates the editor, builds the layout named by the storyType extra, then sets up the banner
     * and toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before any builder runs, because each builder adds its root to
        // binding.storyContainer.
        binding = EditStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fifty fixed keys map to builders; an unknown key matches no branch and leaves the
        // container empty.
        val storyType = intent?.getStringExtra("storyType")
        if (storyType != null) {
            when (storyType) {
                "bir1" -> addImageLayout()
                "bir2" -> addStickerLayout()
                "bir3" -> addFrameLayout()
                "bir4" -> addCollageLayout()
                "bir5" -> addOneImageLayout()
                "bir6" -> addThreeImageLayout()
                "bir7" -> addTwoImageLayout()
                "bir8" -> addFourImageLayout()
                "bir9" -> addPanelThree()
                "cla1" -> addPanelEight()
                "cla2" -> addPanelSeven()
                "cla3" -> addPanelFive()
                "cla4" -> addTextLayer()
                "cla5" -> addShapeLayer()
                "cla6" -> addStickerLayer()
                "cla7" -> addFrameLayer()
                "cla8" -> setupStoryLayout()
                "cla9" -> addLayoutEight()
                "com1" -> addLayoutFour()
                "com2" -> addLayoutSeven()
                "com3" -> addLayoutSix()
                "com4" -> addLayoutTwo()
                "com5" -> addImageLayoutA()
                "com6" -> addImageLayoutB()
                "com7" -> addImageLayoutC()
                "com8" -> addImageLayoutD()
                "com9" -> addDoubleImageLayout()
                "pop1" -> addImagePickerLayout()
                "pop2" -> addSingleImageLayout()
                "pop3" -> addSingleFrameLayout()
                "pop4" -> addDoubleFrameLayoutA()
                "pop5" -> addDoubleFrameLayoutB()
                "pop6" -> addDoubleFrameLayoutC()
                "pop7" -> addTripleFrameLayout()
                "pop8" -> setupSingleFrameLayout()
                "pop9" -> setupTwoFrameLayout()
                "tra1" -> setupFourFrameLayout()
                "tra2" -> setupFiveFrameLayout()
                "tra3" -> setupSixFrameLayout()
                "tra4" -> addStoryFrameFiveLayout()
                "tra5" -> addSixStoryLayout()
                "tra6" -> setupTra6Story()
                "tra7" -> addSingleStoryLayout()
                "tra8" -> addDoubleStoryLayout()
                "tra9" -> addOneFrameStoryLayout()
                "bir10" -> addStoryLayoutView()
                "cla10" -> addTextLayout()
                "com10" -> addPhotoLayer()
                "pop10" -> addImageLayoutE()
                "tra10" -> setupThreeFrameLayout()
            }
        } else {
            // Without a storyType the activity finishes, but the banner and toolbar lines below
            // still run, because finish() only schedules the close.
            finish()
        }
        // The banner helper is given the activity and the flBannerContainer frame.
        BannerHelper.bindBannerToFrameLayout(this, binding.flBannerContainer)
        setSupportActionBar(binding.toolbar)
        // Navigation icon closes the screen through closeScreen, bypassing the panel check of
        // onBackPressed.
        binding.toolbar.setNavigationOnClickListener { view -> closeScreen(view) }
    }

    /**
     * Tints a style button with the theme's primary colour to mark it as active.
     */
    private fun tintPrimary(view: AppCompatImageView) {
        view.setColorFilter(ViewUtils.getThemeColor(this, android.R.attr.colorPrimary))
    }

    /**
     * Tints a style button with the black/white colour to mark it as inactive.
     */
    private fun tintBlackWhite(view: AppCompatImageView) {
        view.setColorFilter(ViewUtils.getColorCompat(this, photo.video.instasaveapp.R.color.black_white))
    }
}
