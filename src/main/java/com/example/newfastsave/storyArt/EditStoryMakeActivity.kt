package com.example.newfastsave.storyArt

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import base.BaseStoryActivity
import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.nguyenhoanglam.imagepicker.model.Image
import databinding.DoubleStoryBinding
import databinding.EditStoryBinding
import databinding.SingleStoryBinding
import databinding.StoryFrameFiveBinding
import databinding.StoryFrameOneBinding
import databinding.StoryFrameThreeBinding
import databinding.StoryItemBinding
import helper.PermissionHelper
import ic.h
import ic.o_2
import kotlin.jvm.internal.Ref
import photo.video.instasaveapp.R
import utils.ViewUtils

class EditStoryMakeActivity : BaseStoryActivity() {
    private lateinit var binding: EditStoryBinding
    private val imagePickerLauncher: o_2
    private var imagePreview: GestureImageView? = null
    private var closeButton: AppCompatImageView? = null
    private var editButton: AppCompatImageView? = null
    private val settingsLauncher: ActivityResultLauncher<Intent>
    private var selectedTextView: MaterialTextView? = null

    init {
        imagePickerLauncher = h { images: ArrayList<Image> ->
            if (images.isNotEmpty()) {
                editButton?.visibility = View.VISIBLE
                closeButton?.visibility = View.VISIBLE
                imagePreview?.let { preview ->
                    Glide.with(this)
                        .load(images.first().d())
                        .into(preview)
                }
                de.b_2.i(this, null)
            }
        }
        
        settingsLauncher = registerForActivityResult(
            c.e_2()
        ) { result ->
            onMadeResult(result)
        }
    }

    private fun setImageViews(
        preview: GestureImageView,
        close: AppCompatImageView,
        edit: AppCompatImageView
    ) {
        imagePreview = preview
        closeButton = close
        editButton = edit

        if (PermissionHelper.useSystemPicker()) {
            ViewUtils.launchSettings(settingsLauncher)
        } else {
            imagePickerLauncher.a(ViewUtils.imagePickerConfig(this))
        }
    }

    private fun onLayoutOneImageClick(layout: StoryFrameOneBinding, view: View) {
        setImageViews(layout.image1, layout.pop5Close, layout.edit)
    }
    private fun onLayoutOneTextClick(layout: StoryFrameFiveBinding, view: View) {
        selectedTextView = layout.firstText
        setupTextEditor()
    }
    private fun onPickImageClickTwo(
        defSelImg: Ref.IntRef,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: o_2,
        view: View
    ) {
        defSelImg.element = 2

        if (PermissionHelper.useSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.a(ViewUtils.imagePickerConfig(this))
        }
    }

    private fun onFrameOneSelected(layout: SingleStoryBinding, view: View) {
        layout.topControl.visibility = View.INVISIBLE
        layout.bottomControl.visibility = View.INVISIBLE
        layout.closeControl.visibility = View.INVISIBLE
        layout.editControl.visibility = View.INVISIBLE
        showStoryLayout(layout.storyFrameLay)
    }

    private fun onLayoutThreeTextClick(layout: DoubleStoryBinding, view: View) {
        selectedTextView = layout.firstText
        setupTextEditor()
    }

    private fun onLayoutTwoImageClick(layout: StoryFrameThreeBinding, view: View) {
        setImageViews(layout.image1, layout.pop5Close, layout.edit)
    }

    private fun onFrameTwoSelected(layout: StoryFrameOneBinding, view: View) {
        layout.pop5Close.visibility = View.INVISIBLE
        layout.edit.visibility = View.INVISIBLE
        showStoryLayout(layout.storyFrameLay)
    }

    private fun onLayoutFourTextClick(layout: StoryFrameFiveBinding, view: View) {
        selectedTextView = layout.secondText
        setupTextEditor()
    }

    private fun onPickImageClickThree(
        defSelImg: Ref.IntRef,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: o_2,
        view: View
    ) {
        defSelImg.element = 3

        if (PermissionHelper.useSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.a(ViewUtils.imagePickerConfig(this))
        }
    }

    private fun addStoryLayoutView() {
        val inflater = layoutInflater
        val item = StoryItemBinding.inflate(inflater, null, false).apply {
            // Edit and close icons stay hidden until an image is picked
            edit.visibility = View.GONE
            pop5Close.visibility = View.GONE
            pop5Close.setOnClickListener { view ->
                resetImageSlot5(this@apply, view)
            }
            imageFrame.setOnClickListener { view ->
                toggleImageEditor5(this@apply, view)
            }
            edit.setOnClickListener { view ->
                openImageEditor5(this@apply, view)
            }
            secondaryText.setOnClickListener { view ->
                selectSecondaryTextView(this@apply, view)
            }
            text1.setOnClickListener { view ->
                selectTextFromEditor1(this@apply, view)
            }
            text2.setOnClickListener { view ->
                selectTextFromEditor2(this@apply, view)
            }
            doneButton.setOnClickListener { view ->
                hideAllTextEditors(this@apply, view)
            }
        }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(item.root)
    }

    private fun setupTextEditor() {
        setPopupVisible(true)
        selectedTextView?.currentTextColor?.let { color ->
            binding.editText.setTextColor(color)
        }

        binding.editText.setText(selectedTextView?.text)
        binding.editText.typeface = selectedTextView?.typeface
        updateTextStyleButtons()
        // Mirror the selected text's shadow in the editor
        if (selectedTextView?.shadowRadius == 5f) {
            binding.editText.setShadowLayer(5f, 0f, 0f, Color.BLACK)
        } else {
            binding.editText.setShadowLayer(0f, 0f, 0f, 0)
        }
        binding.editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                selectedTextView?.text = binding.editText.text
            }
        })
        binding.fontAller.setOnClickListener { applyAllerFont(it) }
        binding.fontOswald.setOnClickListener { applyOswaldFont(it) }
        binding.fontPacifico.setOnClickListener { applyPacificoFont(it) }
        binding.fontCaviar.setOnClickListener { applyCaviarFont(it) }
        binding.fontWindsong.setOnClickListener { setWindsongFont(it) }
        binding.fontPressStart.setOnClickListener { setPressStartFont(it) }
        binding.fontSeasrn.setOnClickListener { setSeasrnFont(it) }
        binding.fontWalkwayBlack.setOnClickListener { setWalkwayBlackFont(it) }
        binding.fontBaloo.setOnClickListener { applyBalooFont(it) }
        binding.fontEdo.setOnClickListener { applyEdoFont(it) }
        binding.fontAmatic.setOnClickListener { applyAmaticFont(it) }
        binding.fontEraser.setOnClickListener { applyEraserFont(it) }
        binding.dismissButton.setOnClickListener { dismissTextPanel(it) }
        binding.hideEditButton.setOnClickListener { hideEditPanel(it) }
        binding.fontTab.setOnClickListener { showFontPanel(it) }
        binding.fontStyleTab.setOnClickListener { showFontStylePanel(it) }
        binding.colorTab.setOnClickListener { showColorPanel(it) }
        binding.shadowButton.setOnClickListener { toggleTextShadow(it) }
        binding.colorPicker.setInitialColor(binding.editText.textColors.defaultColor)
        binding.colorPicker.setColorListener(sc.a_2 { color: Int, fromUser: Boolean ->
            setStoryTextColor(color, fromUser)
        })
        binding.textSize5Button.setOnClickListener { setStoryTextSize5(it) }
        binding.textSize6Button.setOnClickListener { setStoryTextSize6(it) }
        binding.textSize4Button.setOnClickListener { setStoryTextSize4(it) }
        binding.boldButton.setOnClickListener { toggleBoldStyle(it) }
        binding.italicButton.setOnClickListener { toggleItalicStyle(it) }
        binding.textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                selectedTextView?.textSize = (progress + 1) * 5.toFloat()
                binding.editText.textSize = (progress + 1) * 5.toFloat()
                binding.textSizeLabel.text = progress.toString()
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}

            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
        binding.letterSpacingSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                val letterSpacing = progress.toFloat() / 3
                selectedTextView?.letterSpacing = letterSpacing
                binding.editText.letterSpacing = letterSpacing
                binding.letterSpacingLabel.text = progress.toString()
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}

            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
        binding.lineSpacingSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                val lineSpacing = progress.toFloat() / 3
                selectedTextView?.setLineSpacing(lineSpacing, lineSpacing)
                binding.editText.setLineSpacing(lineSpacing, lineSpacing)
                binding.lineSpacingLabel.text = progress.toString()
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}

            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
    }

    private fun onLayoutFiveTextClick(layout: DoubleStoryBinding, view: View) {
        selectedTextView = layout.secondText
        setupTextEditor()
    }

    private fun styleButton(context: Context, button: MaterialButton) {
        ViewUtils.apply {
            button.setBackgroundColor(resolveThemeColor(context, android.R.attr.colorPrimary))
            button.setTextColor(getColorCompat(context, R.color.black_white_inv))
            applyButtonColor(button, R.color.black_white_inv)
        }
    }

    private fun onLayoutSixTextClick(layout: StoryFrameThreeBinding, view: View) {
        selectedTextView = layout.storyText
        setupTextEditor()
    }
}
