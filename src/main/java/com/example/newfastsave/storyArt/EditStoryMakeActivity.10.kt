package com.example.newfastsave.storyArt

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.view.isVisible
import com.google.android.material.textview.MaterialTextView
import ci.ImagePickHelper
import ff.PermissionHelper
import ic.ImagePickerLauncher
import p3.ClearFrameBinding
import p3.EditStoryBinding
import p3.FrameSetBinding
import p3.SingleFrameBinding
import p3.StoryArtLayoutABinding
import p3.StoryArtLayoutCBinding
import p3.StoryArtLayoutSBinding
import p3.StoryImageBinding
import p3.StoryTextBinding
import p3.StoryTextResultBinding
import photo.video.instasaveapp.storyArt.R
import wh.BaseStoryActivity

class EditStoryMakeActivity : BaseStoryActivity() {

    private lateinit var binding: EditStoryBinding
    private lateinit var selectedTextView: MaterialTextView

    // --- Frames, Layers, and Selection Logic ---
    private fun addSingleFrameLayout() {
        val mBinding = FrameSetBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onClearImage1Clicked(mBinding,it) }
        mBinding.image1.setOnClickListener { onImage1ToggleA(mBinding,this,it) }
        mBinding.edit.setOnClickListener { onImage1EditA(this,mBinding,it) }
        mBinding.editTitle.setOnClickListener { onTitleSelectedF(this,mBinding,it) }
        mBinding.saveButton.setOnClickListener {  onFrameThreeTapped(mBinding,this,it) }

        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)

        setupFrameLayout(mBinding.parent, mBinding.storyFrameLay)
    }
    private fun addDoubleFrameLayoutA() {
        val mBinding = SingleFrameBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onClearImageA(mBinding,it) }
        mBinding.image1.setOnClickListener {  onImage1ToggleB(mBinding,this,it) }
        mBinding.edit.setOnClickListener { onImage1EditB(this,mBinding,it) }
        mBinding.saveButton.setOnClickListener { onFrameOneTapped(mBinding,this,it) }

        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)

        setupFrameLayout(mBinding.parent, mBinding.storyFrameLay)
    }
    private fun addDoubleFrameLayoutB() {
        val mBinding = ClearFrameBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onClearImageB(mBinding,it) }
        mBinding.image1.setOnClickListener {  onImage1ToggleC(mBinding,this,it) }
        mBinding.edit.setOnClickListener { onImage1EditC(this,mBinding,it) }
        mBinding.saveButton.setOnClickListener { onFrameTwoTapped(mBinding,this,it) }

        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)

        setupFrameLayout(mBinding.parent, mBinding.storyFrameLay)
    }
    private fun addDoubleFrameLayoutC() {
        val mBinding = StoryImageBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onClearImageDouble(mBinding,it) }
        mBinding.image1.setOnClickListener {  onImage1ToggleDouble(mBinding,this,it) }
        mBinding.edit.setOnClickListener { onImageOneTapped(this,mBinding,it) }
        mBinding.editText1.setOnClickListener { onImageTwoTapped(this,mBinding,it) }
        mBinding.editText2.setOnClickListener { onImageThreeTapped(this,mBinding,it) }
        mBinding.saveButton.setOnClickListener { onFrameFiveTapped(mBinding,this,it) }

        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)

        setupFrameLayout(mBinding.parent, mBinding.storyFrameLay)
    }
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
        mBinding.editText5.setOnClickListener { onTextFiveSelected(this,mBinding,it) }
        mBinding.editText6.setOnClickListener { onTextSixSelected(this,mBinding,it) }
        mBinding.saveButton.setOnClickListener { onHideEditorsTriple(mBinding,this,it) }

        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)

        setupFrameLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    // Uses the photo picker where available, otherwise a pick-image intent.
    private fun onSelectImageClicked(resultLauncher: ActivityResultLauncher<PickVisualMediaRequest>, resultSelectImg: ImagePickerLauncher, activity: EditStoryMakeActivity, v: View) {
        if (PermissionHelper.usePhotoPicker()) {
            ImagePickHelper.launchPhotoPicker(resultLauncher)
        } else {
            resultSelectImg.launch(ImagePickHelper.createPickImageIntent(activity))
        }
    }

    private fun onHideEditorsLayoutA(mBinding: StoryArtLayoutABinding, activity: EditStoryMakeActivity, v: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.hideConstraintLayout(mBinding.storyFrameLay)
    }

    private fun onImage1EditLayoutC(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutCBinding, v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onImage2EditLayoutC(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutCBinding, v: View) {
        activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
    }

    private fun onTextSelectedLayoutC(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutCBinding, v: View) {
        activity.selectedTextView = mBinding.storyText
        activity.setupTextEditor()
    }

    private fun onHideEditorsLayoutC(mBinding: StoryArtLayoutCBinding, activity: EditStoryMakeActivity, v: View) {
        mBinding.editText.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        activity.hideConstraintLayout(mBinding.storyFrameLay)
    }

    private fun onImage2EditLayoutS(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSBinding, v: View) {
        activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
    }

    private fun onText1SelectedLayoutS(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSBinding, v: View) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    private fun onText2SelectedLayoutS(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSBinding, v: View) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    private fun onHideEditorsLayoutS(mBinding: StoryArtLayoutSBinding, activity: EditStoryMakeActivity, v: View) {
        mBinding.editText1.isVisible = false
        mBinding.editText2.isVisible = false
        mBinding.pop5Close.isVisible = false
        mBinding.edit.isVisible = false
        mBinding.pop5Close2.isVisible = false
        mBinding.edit2.isVisible = false
        activity.hideRelativeLayout(mBinding.storyFrameLay)
    }

    private fun onText1SelectedTextResult(activity: EditStoryMakeActivity, mBinding: StoryTextResultBinding, v: View) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    private fun onText2SelectedTextResult(activity: EditStoryMakeActivity, mBinding: StoryTextResultBinding, v: View) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    private fun onHideEditorsTextResult(mBinding: StoryTextResultBinding, activity: EditStoryMakeActivity, v: View) {
        mBinding.editText1.visibility = View.INVISIBLE
        mBinding.editText2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.hideConstraintLayout(mBinding.storyFrameLay)
    }

    private fun onImage1EditTriple(activity: EditStoryMakeActivity, mBinding: StoryTextBinding,v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onImage1ToggleTriple(mBinding: StoryTextBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onClearImageTriple(mBinding: StoryTextBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }

    private fun onImage1ToggleDouble(mBinding: StoryImageBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onImage1EditB(activity: EditStoryMakeActivity, mBinding: SingleFrameBinding,v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onImage1EditC(activity: EditStoryMakeActivity, mBinding: ClearFrameBinding,v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onImage1EditA(activity: EditStoryMakeActivity, mBinding: FrameSetBinding,v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onImage1ToggleA(mBinding: FrameSetBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onTitleSelectedF(activity: EditStoryMakeActivity, mBinding: FrameSetBinding,v: View) {
        activity.selectedTextView = mBinding.title
        activity.setupTextEditor()
    }

    private fun onImage1ToggleB(mBinding: SingleFrameBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onImage1ToggleC(mBinding: ClearFrameBinding, activity: EditStoryMakeActivity,v: View) {
        if (!mBinding.pop5Close.isVisible) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onClearImageDouble(mBinding: StoryImageBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }

    private fun onClearImage1Clicked(mBinding: FrameSetBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }

    private fun onClearImageA(mBinding: SingleFrameBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }
    private fun onClearImageB(mBinding: ClearFrameBinding,v: View) {
        with(mBinding) {
            pop5Close.visibility = View.INVISIBLE
            edit.visibility = View.INVISIBLE
            image1.setImageResource(R.drawable.story_art_lay_add)
        }
    }
}
