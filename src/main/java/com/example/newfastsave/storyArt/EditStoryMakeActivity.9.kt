package com.example.newfastsave.storyArt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView

import base.BaseStoryActivity
import permission.PermissionHelper
import photo.video.instasaveapp.storyArt.R
import picker.ImagePickerLauncher
import picker.registerImagePicker
import transform.ImageTransformation
import utils.ViewUtils

import databinding.EditStoryBinding
import databinding.StoryArtLayoutABinding
import databinding.StoryArtLayoutDoubleBinding
import databinding.StoryArtLayoutGBinding
import databinding.StoryArtLayoutSBinding
import databinding.StoryArtLayoutSimpleBinding
import databinding.StoryArtLayoutSingleBinding
import databinding.StoryArtLayoutXBinding
import databinding.StoryTextResultBinding

// Story art editor: inflates story layouts, wires their image slots and labels,
// and clears or resets their frames.
class EditStoryMakeActivity  : BaseStoryActivity() {

    private lateinit var binding: EditStoryBinding
    private var selectedTextView: MaterialTextView? = null



    private fun addDoubleImageLayout() {
        val mbinding = StoryArtLayoutDoubleBinding.inflate(layoutInflater, null, false)

        mbinding.edit.visibility = View.INVISIBLE
        mbinding.pop5Close.visibility = View.INVISIBLE
        mbinding.edit2.visibility = View.INVISIBLE
        mbinding.pop5Close2.visibility = View.INVISIBLE
        mbinding.pop5Close.setOnClickListener {
            resetTwoSlotFirstImage(mbinding, it)
        }
        mbinding.pop5Close2.setOnClickListener {
            resetTwoSlotSecondImage(mbinding, it)
        }
        mbinding.image1.setOnClickListener {
            onTwoSlotFirstClicked(mbinding, this, it)
        }
        mbinding.image2.setOnClickListener {
            onTwoSlotSecondClicked(mbinding, this, it)
        }

        mbinding.edit.setOnClickListener {
            onImage1ClickedA(this, mbinding, it)
        }
        mbinding.edit2.setOnClickListener {
            onImage2ClickedB(this, mbinding, it)
        }
        mbinding.title1.setOnClickListener {
            onTitleSelectedD(this, mbinding, it)
        }
        mbinding.clearFrame.setOnClickListener {
            onRemoveFrameC(mbinding, this, it)
        }

        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mbinding.root)
        attachStoryLayout(mbinding.parent, mbinding.storyFrameLay)
    }


    private fun addImagePickerLayout() {
        val mBinding = StoryTextResultBinding.inflate(layoutInflater, null, false)
        val singlePopImageHandler = SinglePopImageHandler(mBinding, this)
        val singleImagePicker = registerImagePicker(callback = singlePopImageHandler)

        val imagePickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePicked(mBinding, this, result)
        }

        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener {
            resetPickerSlot(mBinding, it)
        }

        mBinding.image1.setOnClickListener {
            onPickerSlotClicked(mBinding, imagePickLauncher, singleImagePicker, this, it)
        }

        mBinding.edit.setOnClickListener {
            onPickImageClicked(imagePickLauncher, singleImagePicker, this, it)
        }


        mBinding.title1.setOnClickListener {
            onTitleSelectedA(this, mBinding, it)
        }

        mBinding.title2.setOnClickListener {
            onTitleSelectedC(this, mBinding, it)
        }

        mBinding.clearFrame.setOnClickListener {
            onRemoveFrameB(mBinding, this, it)
        }

        binding.layoutContainer.removeAllViews()

        binding.layoutContainer.addView(mBinding.root)
        attachStoryLayout(mBinding.parent, mBinding.storyFrameLay)

    }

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
        mBinding.clearFrame.setOnClickListener {
            clearSingleFrame(mBinding, this, it)
        }
        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)
        attachStoryLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    private fun selectSixthLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutABinding, it: View) {
        activity.selectedTextView = mbinding.text2
        activity.setupTextEditor()
    }

    private fun selectFourthLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutABinding, it: View) {
        activity.selectedTextView = mbinding.text1
        activity.setupTextEditor()
    }

    private fun selectFifthLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutGBinding, it: View) {
        activity.selectedTextView = mbinding.text2
        activity.setupTextEditor()
    }

    private fun selectFirstLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutGBinding, it: View) {
        activity.selectedTextView = mbinding.text1
        activity.setupTextEditor()
    }

    private fun onSecondImageSlotClicked(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutGBinding, it: View) {
        activity.setImageViews(mbinding.image2, mbinding.pop5Close2, mbinding.edit2)
    }

    private fun selectSecondLabel(activity: EditStoryMakeActivity, mbinding: StoryArtLayoutXBinding, it: View) {
        activity.selectedTextView = mbinding.text1
        activity.setupTextEditor()
    }


    private fun hideFirstSlotControls(mbinding: StoryArtLayoutSBinding, it: View) {
        mbinding.pop5Close.visibility = View.GONE
        mbinding.edit.visibility = View.GONE
        mbinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun resetSecondImageSlot(mbinding: StoryArtLayoutSBinding, it: View) {
        mbinding.edit2.visibility = View.GONE
        mbinding.pop5Close2.visibility = View.GONE
        mbinding.image2.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun resetTwoSlotFirstImage(mbinding: StoryArtLayoutDoubleBinding, it: View) {
        mbinding.pop5Close.visibility = View.INVISIBLE
        mbinding.edit.visibility = View.INVISIBLE
        mbinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun resetTwoSlotSecondImage(mbinding: StoryArtLayoutDoubleBinding, it: View) {

        mbinding.pop5Close2.visibility = View.INVISIBLE
        mbinding.edit2.visibility = View.INVISIBLE
        mbinding.image2.setImageResource(R.drawable.story_art_lay_add)
    }


    private fun onSingleImageClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSingleBinding, it: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onSingleSlotClicked(mBinding: StoryArtLayoutSingleBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun clearSingleFrame(mBinding: StoryArtLayoutSingleBinding, activity: EditStoryMakeActivity, it: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.resetStoryFrame(mBinding.storyFrameLay)
    }

    private fun resetSingleSlotImage(mBinding: StoryArtLayoutSingleBinding, it: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    // Only an empty slot opens a picker: the activity result launcher or the image picker
    private fun onPickerSlotClicked(mBinding: StoryTextResultBinding, imagePickLauncher: ActivityResultLauncher<Intent>, singleImagePicker: ImagePickerLauncher, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            if (PermissionHelper.useActivityLauncher()) {
                ViewUtils.openImagePicker(imagePickLauncher)
            } else {
                singleImagePicker.launch(ViewUtils.createPickerInput(activity))
            }
        }
    }

    private fun onImagePicked(mBinding: StoryTextResultBinding, activity: EditStoryMakeActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImageUri: Uri? = result.data?.data
            selectedImageUri?.let { uri ->
                mBinding.pop5Close.visibility = View.VISIBLE
                mBinding.edit.visibility = View.VISIBLE
                Glide.with(activity).load(uri.toString()).into(mBinding.image1)
                Glide.with(activity).load(uri.toString()).transform(ImageTransformation(7)).into(mBinding.backgroundImage)
            }
        }
    }

    private fun resetPickerSlot(mBinding: StoryTextResultBinding, it: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onTwoSlotFirstClicked(mBinding: StoryArtLayoutDoubleBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onTwoSlotSecondClicked(mBinding: StoryArtLayoutDoubleBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
        }
    }

    private fun onSecondLayoutImageClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutSBinding, it: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }


    private fun onTripleLayoutSlotClicked(mBinding: StoryArtLayoutXBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onSecondLayoutFirstSlotClicked(mBinding: StoryArtLayoutSBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onSecondLayoutSecondSlotClicked(mBinding: StoryArtLayoutSBinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
        }
    }

    private fun onFourFirstSlotClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutABinding, v: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun clearTripleFrame(mBinding: StoryArtLayoutXBinding, activity: EditStoryMakeActivity, it: View) {
        mBinding.overlay.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.resetStoryFrame(mBinding.storyFrameLay)
    }

    private fun onFourSlotClicked(mBinding: StoryArtLayoutABinding, activity: EditStoryMakeActivity, it: View) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun clearDoubleFrame(mBinding: StoryArtLayoutGBinding, activity: EditStoryMakeActivity, it: View) {
        mBinding.overlay1.visibility = View.INVISIBLE
        mBinding.overlay2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        activity.resetStoryFrame(mBinding.storyFrameLay)
    }

    private fun resetFirstSlotImage(mbinding: StoryArtLayoutABinding, it: View) {
        mbinding.pop5Close.visibility = View.INVISIBLE
        mbinding.edit.visibility = View.INVISIBLE
        mbinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun clearSimpleFrame(mBinding: StoryArtLayoutSimpleBinding, activity: EditStoryMakeActivity, it: View) {
        mBinding.overlay1.visibility = View.INVISIBLE
        mBinding.overlay2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.resetStoryFrame(mBinding.storyFrameLay)
    }

    private fun onFirstImageSlotClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutGBinding, it: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onTripleFirstSlotClicked(activity: EditStoryMakeActivity, mBinding: StoryArtLayoutXBinding, it: View) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }


}
