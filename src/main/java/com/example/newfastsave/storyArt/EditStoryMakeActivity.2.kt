package com.example.newfastsave.storyArt

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ci.ViewUtils
import ff.PermissionHelper
import ic.ImagePickerLauncher
import kotlin.jvm.internal.Ref
import p3.CollageLayoutBinding
import p3.DoubleStoryBinding
import p3.EditStoryBinding
import p3.ImageLayoutBinding
import p3.ImageTwoLayoutBinding
import p3.SixStoryBinding
import p3.StoryFrameFiveBinding
import p3.StoryFrameThreeBinding
import p3.StoryItemBinding
import p3.StoryPanelFourBinding
import photo.video.instasaveapp.storyArt.R
import wh.BaseStoryActivity

class EditStoryMakeActivity : BaseStoryActivity() {

    private var selectedImageView: AppCompatImageView? = null
    private lateinit var binding: EditStoryBinding
    private var selectedTextView: MaterialTextView? = null

    private fun addImageLayout() {
        val mBinding = ImageLayoutBinding.inflate(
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
            edit.setOnClickListener {
                setImageViews(image1, pop5Close, edit)
            }
            outsideArea.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                hideStoryLayout(storyFrameLay)
            }
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        attachStoryLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    private fun selectTextFromFrameFive(activity: EditStoryMakeActivity, mBinding: StoryFrameFiveBinding, view: View) {
        activity.selectedTextView = mBinding.storyText
        activity.setupTextEditor()
    }

    private fun pickImageForSlotFour(
        defSelImg: Ref.IntRef,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        defSelImg.element = 4
        if (PermissionHelper.shouldUseSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.createPickImageRequest(activity))
        }
    }

    private fun resetStoryItemImage(mBinding: StoryItemBinding, view: View) {
        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit.visibility = View.GONE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun setFontAllerRegular(activity: EditStoryMakeActivity, view: View) {
        activity.applyFont(activity.selectedTextView, R.font.aller_rg)
    }

    private fun hideStoryFrameThreeViews(mBinding: StoryFrameThreeBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        mBinding.edit3.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        activity.hideStoryLayout(mBinding.storyFrameLay)
    }

    // Highlights the bold and italic buttons to match the preview text's current style.
    private fun updateTextStyleButtons() {
        when (binding.textPreview.typeface?.style) {
            Typeface.BOLD_ITALIC -> {
                markActive(binding.ivTextBold)
                markActive(binding.ivTextItalic)
            }

            Typeface.BOLD -> {
                markInactive(binding.ivTextItalic)
                markActive(binding.ivTextBold)
            }

            Typeface.ITALIC -> {
                markInactive(binding.ivTextBold)
                markActive(binding.ivTextItalic)
            }

            else -> {
                markInactive(binding.ivTextBold)
                markInactive(binding.ivTextItalic)
            }
        }
    }

    private fun hideSixStoryViews(mBinding: SixStoryBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        activity.hideStoryLayout(mBinding.storyFrameLay)
    }

    private fun hideStoryFrameFiveViews(mBinding: StoryFrameFiveBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        mBinding.edit3.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        activity.hideStoryLayout(mBinding.storyFrameLay)
    }

    private fun pickImageForSlotFive(
        defSelImg: Ref.IntRef,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        defSelImg.element = 5
        if (PermissionHelper.shouldUseSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.createPickImageRequest(activity))
        }
    }

    private fun toggleStoryItemEditor(mBinding: StoryItemBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun setFontOswald(activity: EditStoryMakeActivity, view: View) {
        activity.applyFont(activity.selectedTextView, R.font.oswald_regular)
    }

    private fun addStickerLayout() {
        val mBinding = StoryPanelFourBinding.inflate(
            layoutInflater,
            null,
            false
        )
        mBinding.apply {
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE
            edit2.visibility = View.INVISIBLE
            pop5Close2.visibility = View.INVISIBLE
            pop5Close.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                image1.setImageResource(R.drawable.story_art_lay_add)
            }
            pop5Close2.setOnClickListener {
                pop5Close2.visibility = View.INVISIBLE
                edit2.visibility = View.INVISIBLE
                image2.setImageResource(R.drawable.story_art_lay_add)
            }
            image1.setOnClickListener { toggleTwoImageEditor1(this, this@EditStoryMakeActivity, it) }
            image2.setOnClickListener { toggleTwoImageEditor2(this, this@EditStoryMakeActivity, it) }
            edit.setOnClickListener { showImageEditor1(this@EditStoryMakeActivity, this, it) }
            edit2.setOnClickListener { showImageEditor2(this@EditStoryMakeActivity, this, it) }
            storyText.setOnClickListener { bindTextViewFromPanelFour(this@EditStoryMakeActivity, this, it) }
            outsideArea.setOnClickListener { hideAllPanelFourViews(this, this@EditStoryMakeActivity, it) }
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        attachStoryLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    private fun styleUnselectedButton(button: MaterialButton, context: Context) {
        button.setBackgroundColor(
            ViewUtils.getColorCompat(context, photo.video.instasaveapp.R.color.line_bg_color)
        )
        button.setTextColor(
            ViewUtils.getColorCompat(context, photo.video.instasaveapp.R.color.black_white)
        )
        ViewUtils.applyButtonTint(button, photo.video.instasaveapp.R.color.black_white)
    }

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
            image1.setOnClickListener {
                if (pop5Close.visibility != View.VISIBLE) {
                    setImageViews(image1, pop5Close, edit)
                }
            }
            edit.setOnClickListener { showImageTools1(this@EditStoryMakeActivity, this, it) }
            storyText.setOnClickListener { selectTextFromEditor3(this@EditStoryMakeActivity, this, it) }
            outsideArea.setOnClickListener {
               hideImageTwoLayout(this, this@EditStoryMakeActivity, it)
            }
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        attachStoryLayout(mBinding.parent, mBinding.storyFrameLay)
    }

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
            edit.setOnClickListener { showImageTools2(this@EditStoryMakeActivity, this, it) }
            storyText.setOnClickListener { selectTextFromEditor4(this@EditStoryMakeActivity, this, it) }
            outsideArea.setOnClickListener { hideImageOneLayout(this, this@EditStoryMakeActivity, it) }
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        attachStoryLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    private fun pickImageForSlotSix(
        defSelImg: Ref.IntRef,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        defSelImg.element = 6
        if (PermissionHelper.shouldUseSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.createPickImageRequest(activity))
        }
    }

    private fun showStoryItemEditor(activity: EditStoryMakeActivity, mBinding: StoryItemBinding, view: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun setFontPacifico(activity: EditStoryMakeActivity, view: View) {
        activity.applyFont(activity.selectedTextView, R.font.pacifico)
    }

    private fun hideDoubleStoryLayout(activity: EditStoryMakeActivity, mBinding: DoubleStoryBinding, view: View) {
        activity.hideStoryLayout(mBinding.storyFrameLay)
    }

    private fun selectTextFromStoryItem(activity: EditStoryMakeActivity, mBinding: StoryItemBinding, view: View) {
        activity.selectedTextView = mBinding.storyText
        activity.setupTextEditor()
    }

    private fun setFontCaviarDreams(activity: EditStoryMakeActivity, view: View) {
        activity.applyFont(activity.selectedTextView, R.font.caviar_dreams)
    }

    private fun applyFont(view: AppCompatTextView?, fontRes: Int) {
        binding.textPreview.typeface = ResourcesCompat.getFont(this, fontRes)
        view?.typeface = ResourcesCompat.getFont(this, fontRes)
    }

}
