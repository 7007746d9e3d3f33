package com.example.newfastsave.storyArt

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import base.BaseStoryActivity
import c.b_2
import com.google.android.material.textview.MaterialTextView
import databinding.DoubleStoryBinding
import databinding.EditStoryBinding
import databinding.FiveFrameBinding
import databinding.FontLayoutBinding
import databinding.FourFrameBinding
import databinding.FourPanelStoryBinding
import databinding.FourStoryBinding
import databinding.OneFrameBinding
import databinding.SingleStoryBinding
import databinding.SixStoryBinding
import databinding.StoryFrameOneBinding
import databinding.StoryPanelBinding
import databinding.StoryTextBinding
import helper.PermissionHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import photo.video.instasaveapp.storyArt.R
import picker.ImagePickerLauncher
import picker.registerImagePicker
import utils.ProgressDialogBuilder
import utils.ViewUtils

class EditStoryMakeActivity : BaseStoryActivity() {
    private lateinit var binding: EditStoryBinding
    private var selectedTextView: MaterialTextView? = null
    private var previewImage: AppCompatImageView? = null

    private fun addStoryFrameFiveLayout() {
        val frameFiveBinding =
            FontLayoutBinding.inflate(layoutInflater, null, false)

        frameFiveBinding.edit.visibility = View.INVISIBLE
        frameFiveBinding.pop5Close.visibility = View.INVISIBLE

        frameFiveBinding.pop5Close.setOnClickListener { resetStoryFrameFiveImage(frameFiveBinding, it) }

        frameFiveBinding.image1.setOnClickListener {
            onStoryFrameFiveClick(frameFiveBinding, this, it)
        }

        frameFiveBinding.edit.setOnClickListener {
            onStoryFrameFiveTextClick(this, frameFiveBinding, it)
        }

        frameFiveBinding.editText1.setOnClickListener {
            onLayoutTwoTextClick(this, frameFiveBinding, it)
        }

        frameFiveBinding.editText2.setOnClickListener {
            onLayoutFourTextClick(this, frameFiveBinding, it)
        }

        frameFiveBinding.editText3.setOnClickListener {
            selectPrimaryTextView(this, frameFiveBinding, it)
        }

        frameFiveBinding.save.setOnClickListener {
            clearStoryLayoutC(frameFiveBinding, this, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(frameFiveBinding.root)
        attachStoryLayout(frameFiveBinding.parent, frameFiveBinding.storyFrameLay)
    }

    private fun resetStoryFrameFiveImage(frameFiveBinding: FontLayoutBinding, view: View?) {
        frameFiveBinding.pop5Close.visibility = View.INVISIBLE
        frameFiveBinding.edit.visibility = View.INVISIBLE
        frameFiveBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun addSixStoryLayout() {
        val sixStoryBinding =
            SixStoryBinding.inflate(layoutInflater, null, false)

        // set default images
        sixStoryBinding.image1.setImageResource(R.drawable.story_art_lay_add)
        sixStoryBinding.image2.setImageResource(R.drawable.story_art_lay_add)
        sixStoryBinding.image3.setImageResource(R.drawable.story_art_lay_add)
        sixStoryBinding.image4.setImageResource(R.drawable.story_art_lay_add)
        sixStoryBinding.image5.setImageResource(R.drawable.story_art_lay_add)
        sixStoryBinding.image6.setImageResource(R.drawable.story_art_lay_add)

        val activity = this
        val selectedSlot = AtomicReference<Int?>(1)

        val launchResult =
            activity.registerForActivityResult(b_2()) { result ->
                onLayoutSixImageResult(
                    selectedSlot,
                    activity,
                    sixStoryBinding,
                    result
                )
            }

        val resultLauncher =
            registerImagePicker(onResult = SlotImageHandler(selectedSlot, activity, sixStoryBinding))

        sixStoryBinding.image1.setOnClickListener {
            onPickImageClick(selectedSlot, launchResult, resultLauncher, activity, it)
        }

        sixStoryBinding.image2.setOnClickListener {
            onPickImageClickTwo(selectedSlot, launchResult, resultLauncher, activity, it)
        }

        sixStoryBinding.image3.setOnClickListener {
            onPickImageClickThree(selectedSlot, launchResult, resultLauncher, activity, it)
        }

        sixStoryBinding.image4.setOnClickListener {
            pickImageSlot4(selectedSlot, launchResult, resultLauncher, activity, it)
        }

        sixStoryBinding.image5.setOnClickListener {
            pickImageSlot5(selectedSlot, launchResult, resultLauncher, activity, it)
        }

        sixStoryBinding.image6.setOnClickListener {
            pickImageSlot6(selectedSlot, launchResult, resultLauncher, activity, it)
        }

        sixStoryBinding.save.setOnClickListener {
            clearStoryLayoutD(activity, sixStoryBinding, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(sixStoryBinding.root)

        attachStoryLayout(sixStoryBinding.parent, sixStoryBinding.storyFrameLay)
    }

    private fun addSingleStoryLayout() {
        val singleBinding =
            SingleStoryBinding.inflate(layoutInflater, null, false)

        singleBinding.edit.visibility = View.INVISIBLE
        singleBinding.pop5Close.visibility = View.INVISIBLE

        singleBinding.pop5Close.setOnClickListener { resetSingleStoryImage(singleBinding, it) }

        val activity = this

        singleBinding.image1.setOnClickListener {
            onSingleStoryImageClick(singleBinding, activity, it)
        }

        singleBinding.edit.setOnClickListener {
            onSingleStoryImageTwoClick(activity, singleBinding, it)

        }

        singleBinding.editText1.setOnClickListener {
            onSingleStoryTextClick(activity, singleBinding, it)
        }

        singleBinding.editText2.setOnClickListener {
            onTextPanelTwoClick(activity, singleBinding, it)
        }

        singleBinding.save.setOnClickListener {
            onFrameOneSelected(singleBinding, activity, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(singleBinding.root)
        attachStoryLayout(singleBinding.parent, singleBinding.storyFrameLay)
    }

    private fun resetSingleStoryImage(singleBinding: SingleStoryBinding, view: View?) {
        singleBinding.pop5Close.visibility = View.INVISIBLE
        singleBinding.edit.visibility = View.INVISIBLE
        singleBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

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

    private fun addDoubleStoryLayout() {

        val doubleStoryBinding =
            DoubleStoryBinding.inflate(layoutInflater, null, false)

        doubleStoryBinding.edit.visibility = View.INVISIBLE
        doubleStoryBinding.pop5Close.visibility = View.INVISIBLE

        doubleStoryBinding.pop5Close.setOnClickListener { resetDoubleStoryImage(doubleStoryBinding, it) }

        val activity = this

        doubleStoryBinding.image1.setOnClickListener {
            onDoubleStoryImageClick(doubleStoryBinding, activity, it)
        }

        doubleStoryBinding.edit.setOnClickListener {
            onDoubleStoryEditClick(activity, doubleStoryBinding, it)
        }

        doubleStoryBinding.editText1.setOnClickListener {
            onDoubleStoryTextClick(activity, doubleStoryBinding, it)
        }

        doubleStoryBinding.editText2.setOnClickListener {
            onLayoutThreeTextClick(activity, doubleStoryBinding, it)
        }

        doubleStoryBinding.editText3.setOnClickListener {
            onLayoutFiveTextClick(activity, doubleStoryBinding, it)
        }

        doubleStoryBinding.save.setOnClickListener {
            clearStoryLayoutA(doubleStoryBinding, activity, it)
        }



        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(doubleStoryBinding.root)
        attachStoryLayout(doubleStoryBinding.parent, doubleStoryBinding.storyFrameLay)

    }

    private fun resetDoubleStoryImage(doubleStoryBinding: DoubleStoryBinding, view: View?) {
        doubleStoryBinding.pop5Close.visibility = View.INVISIBLE
        doubleStoryBinding.edit.visibility = View.INVISIBLE
        doubleStoryBinding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onFiveFrameTextTwoSelected(
        activity: EditStoryMakeActivity,
        frameTextBinding: FiveFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameTextBinding.text2
        activity.setupTextEditor()
    }

    private fun onFiveFrameTextThreeSelected(
        activity: EditStoryMakeActivity,
        frameTextBinding: FiveFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameTextBinding.text3
        activity.setupTextEditor()
    }

    private fun addOneFrameStoryLayout() {
        val storyFrameOneBinding =
            StoryFrameOneBinding.inflate(layoutInflater, null, false)

        storyFrameOneBinding.edit.visibility = View.INVISIBLE
        storyFrameOneBinding.pop5Close.visibility = View.INVISIBLE

        storyFrameOneBinding.pop5Close.setOnClickListener { clearFrameOne(storyFrameOneBinding, it) }

        val activity = this

        storyFrameOneBinding.image1.setOnClickListener {
            onFrameOneTextClick(storyFrameOneBinding, activity, it)
        }

        storyFrameOneBinding.edit.setOnClickListener {
            onLayoutOneImageClick(activity, storyFrameOneBinding, it)
        }

        storyFrameOneBinding.save.setOnClickListener {
            onFrameTwoSelected(storyFrameOneBinding, activity, it)
        }

        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(storyFrameOneBinding.root)
        attachStoryLayout(storyFrameOneBinding.parent, storyFrameOneBinding.storyFrameLay)

    }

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

    private fun hideFourFrameViews(
        frameTwoBinding: FourFrameBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {
        frameTwoBinding.pop5Close.visibility = View.INVISIBLE
        frameTwoBinding.edit.visibility = View.INVISIBLE
        frameTwoBinding.editText1.visibility = View.INVISIBLE

        activity.saveStory(frameTwoBinding.storyFrameLay)

    }

    private fun hideOneFrameViews(
        frameOneBinding: OneFrameBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {
        frameOneBinding.editText1.visibility = View.INVISIBLE
        frameOneBinding.pop5Close.visibility = View.INVISIBLE
        frameOneBinding.edit.visibility = View.INVISIBLE

        activity.saveStory(frameOneBinding.storyFrameLay)

    }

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

    private fun hideFourPanelViews(
        fourPanelBinding: FourPanelStoryBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {
        fourPanelBinding.editText1.visibility = View.INVISIBLE
        fourPanelBinding.pop5Close.visibility = View.INVISIBLE
        fourPanelBinding.edit.visibility = View.INVISIBLE

        activity.saveStory(fourPanelBinding.storyFrameLay)
    }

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

        activity.saveStory(frameTextBinding.storyFrameLay)

    }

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

    private fun onOneFrameTextSelected(
        activity: EditStoryMakeActivity,
        frameOneTextBinding: OneFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameOneTextBinding.text1
        activity.setupTextEditor()
    }

    private fun onFiveFrameTextSelected(
        activity: EditStoryMakeActivity,
        frameOneTextBinding: FiveFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameOneTextBinding.text1
        activity.setupTextEditor()
    }

    private fun onFourFrameTextSelected(
        activity: EditStoryMakeActivity,
        frameTwoTextBinding: FourFrameBinding,
        view: View?
    ) {
        activity.selectedTextView = frameTwoTextBinding.text1
        activity.setupTextEditor()
    }

    private fun onFourPanelTextSelected(
        activity: EditStoryMakeActivity,
        fourPanelTextBinding: FourPanelStoryBinding,
        view: View?
    ) {
        activity.selectedTextView = fourPanelTextBinding.text1
        activity.setupTextEditor()
    }

    private fun onStoryTextSelected(
        activity: EditStoryMakeActivity,
        storyTextBinding: StoryTextBinding,
        view: View?
    ) {
        activity.selectedTextView = storyTextBinding.text5
        activity.setupTextEditor()
    }

    private fun onStoryTextTwoSelected(
        activity: EditStoryMakeActivity,
        storyTextBinding: StoryTextBinding,
        view: View?
    ) {
        activity.selectedTextView = storyTextBinding.text6
        activity.setupTextEditor()
    }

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

    private fun onPickImageClickOne(
        resultLauncher: ActivityResultLauncher<Intent>,
        launchResult: ImagePickerLauncher,
        activity: EditStoryMakeActivity,
        view: View?
    ) {
        if (PermissionHelper.hasPermission()) {
            ViewUtils.launchPicker(resultLauncher)
        } else {
            launchResult.launch(ViewUtils.imagePickerRequest(activity))

        }

    }

    internal fun saveRelativeStory(layout: RelativeLayout, context: Context = this) {
        val progressDialogBuilder = ProgressDialogBuilder(this)
        val title = getString(photo.video.instasaveapp.R.string.please_wait)
        val titledBuilder = progressDialogBuilder.setTitle(title)
        val message = getString(photo.video.instasaveapp.R.string.prepare_to_save)
        val dialog = titledBuilder.setMessage(message).build()
        lifecycleScope.launch(block = SaveRelativeStoryTask(dialog, context, this, layout))
    }

    private fun hideStoryPanelViews(
        frameTextBinding: StoryPanelBinding,
        activity: EditStoryMakeActivity,
        view: View?
    ) {

        frameTextBinding.pop5Close.visibility = View.INVISIBLE
        frameTextBinding.edit.visibility = View.INVISIBLE

        activity.saveStory(frameTextBinding.storyFrameLay)

    }

}
