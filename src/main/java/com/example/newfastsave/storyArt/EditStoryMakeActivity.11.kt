package com.example.newfastsave.storyArt

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import ci.ViewUtils
import dg.ImageTransform
import ff.PermissionHelper
import ic.ImagePickerFactory
import ic.ImagePickerLauncher
import p3.ClearFrameBinding
import p3.EditStoryBinding
import p3.FiveFrameBinding
import p3.FourFrameBinding
import p3.FourPanelStoryBinding
import p3.FourStoryBinding
import p3.FrameSetBinding
import p3.OneFrameBinding
import p3.SingleFrameBinding
import p3.StoryImageBinding
import p3.StoryPanelBinding
import p3.StoryTextBinding
import photo.video.instasaveapp.storyArt.R
import wh.BaseStoryActivity

class EditStoryMakeActivity : BaseStoryActivity() {

    private lateinit var binding: EditStoryBinding

    private var selectedTextView: MaterialTextView? = null

    private fun onTextOneSelected(activity: EditStoryMakeActivity, mBinding: StoryTextBinding, view: View) {
        activity.selectedTextView = mBinding.o
        activity.setupTextEditor()
    }

    private fun onTextTwoSelected(activity: EditStoryMakeActivity, mBinding: StoryTextBinding, view: View) {
        activity.selectedTextView = mBinding.p
        activity.setupTextEditor()
    }

    private fun onTextThreeSelected(activity: EditStoryMakeActivity, mBinding: StoryTextBinding, view: View) {
        activity.selectedTextView = mBinding.q
        activity.setupTextEditor()
    }

    private fun onTextFourSelected(activity: EditStoryMakeActivity, mBinding: StoryTextBinding, view: View) {
        activity.selectedTextView = mBinding.r
        activity.setupTextEditor()
    }

    private fun setupSingleFrameLayout() {
        val mBinding = OneFrameBinding.inflate(layoutInflater, null, false)
        val imagePicker = ImagePickerFactory.create(this, DualPopImageHandler(mBinding, this))
        val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPickedImageResult(mBinding, this, result)
        }
        mBinding.b.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.h.setOnClickListener { view -> onOneFrameCleared(mBinding, view) }
        mBinding.e.setOnClickListener { view -> onPickImageClicked(mBinding, resultLauncher, imagePicker, this, view) }
        mBinding.b.setOnClickListener { view -> onOneFramePickTapped(resultLauncher, imagePicker, this, view) }
        mBinding.d.setOnClickListener { view -> onOneFrameCropTapped(this, mBinding, view) }
        mBinding.c.setOnClickListener { view -> onOneFrameShareTapped(mBinding, this, view) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.g, mBinding.i)
    }

    private fun onFrameTwoTapped(mBinding: ClearFrameBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.f.visibility = View.INVISIBLE
        mBinding.b.visibility = View.INVISIBLE
        activity.resetStoryFrame(mBinding.g)
    }

    private fun setupTwoFrameLayout() {
        val mBinding = FourStoryBinding.inflate(layoutInflater, null, false)
        mBinding.b.visibility = View.GONE
        mBinding.f.visibility = View.GONE
        mBinding.f.setOnClickListener { view -> onTwoFrameCleared(mBinding, view) }
        mBinding.d.setOnClickListener { view -> onTwoFrameImageTapped(mBinding, this, view) }
        mBinding.b.setOnClickListener { view -> onTwoFrameEditTapped(this, mBinding, view) }
        mBinding.c.setOnClickListener { view -> onFrameTwoReset(mBinding, this, view) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.e, mBinding.g)
    }

    private fun setupThreeFrameLayout() {
        val mBinding = FiveFrameBinding.inflate(layoutInflater, null, false)
        mBinding.b.visibility = View.GONE
        mBinding.h.visibility = View.GONE
        mBinding.h.setOnClickListener { view -> onImageResetTapped(mBinding, view) }
        mBinding.g.setOnClickListener { view -> onImageFourTapped(mBinding, this, view) }
        mBinding.b.setOnClickListener { view -> onImageSixTapped(this, mBinding, view) }
        mBinding.d.setOnClickListener { view -> onThreeFrameFilterTapped(this, mBinding, view) }
        mBinding.e.setOnClickListener { view -> onThreeFrameTextTapped(this, mBinding, view) }
        mBinding.f.setOnClickListener { view -> onThreeFrameStickerTapped(this, mBinding, view) }
        mBinding.c.setOnClickListener { view -> onThreeFrameEditTapped(mBinding, this, view) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
    }

    private fun setupFourFrameLayout() {
        val mBinding = FourFrameBinding.inflate(layoutInflater, null, false)
        mBinding.c.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.h.setOnClickListener { view -> onFourFrameCleared(mBinding, view) }
        mBinding.f.setOnClickListener { view1 -> onFourFrameImageTapped(mBinding, this, view1) }
        mBinding.c.setOnClickListener { view -> onFourFrameEditTapped(this, mBinding, view) }
        mBinding.e.setOnClickListener {  view-> onFourFrameTextTapped(this, mBinding, view) }
        mBinding.d.setOnClickListener { view -> onFourFrameFilterTapped(mBinding, this, view) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.g, mBinding.i)
    }

    private fun setupFiveFrameLayout() {
        val mBinding = StoryPanelBinding.inflate(layoutInflater, null, false)
        mBinding.b.visibility = View.INVISIBLE
        mBinding.f.visibility = View.INVISIBLE
        mBinding.f.setOnClickListener{ view-> onFiveFrameCleared(mBinding, view) }
        mBinding.d.setOnClickListener {view-> onFiveFrameImageTapped(mBinding, this, view) }
        mBinding.b.setOnClickListener { view -> onFiveFrameEditTapped(this, mBinding, view) }
        mBinding.c.setOnClickListener { view -> onFiveFrameTextTapped(mBinding, this, view) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.e, mBinding.g)
    }

    private fun setupSixFrameLayout() {
        val mBinding = FourPanelStoryBinding.inflate(layoutInflater, null, false)
        mBinding.c.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.h.setOnClickListener { view -> onSixFrameCleared(mBinding, view) }
        mBinding.f.setOnClickListener { view -> onSixFrameImageTapped(mBinding, this, view) }
        mBinding.c.setOnClickListener { view -> onSixFrameEditTapped(this, mBinding, view) }
        mBinding.e.setOnClickListener { view -> onSixFrameFilterTapped(this, mBinding, view) }
        mBinding.d.setOnClickListener { view -> onSixFrameShareTapped(mBinding, this, view) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.g, mBinding.i)
    }

    private fun onFrameOneTapped(mBinding: SingleFrameBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.f.visibility = View.INVISIBLE
        mBinding.b.visibility = View.INVISIBLE
        activity.resetStoryFrame(mBinding.g)
    }

    private fun onFrameThreeTapped(mBinding: FrameSetBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.e.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        activity.resetStoryFrame(mBinding.i)
    }

    private fun onFrameFiveTapped(mBinding: StoryImageBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.d.visibility = View.INVISIBLE
        mBinding.e.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.b.visibility = View.INVISIBLE
        activity.resetStoryFrame(mBinding.i)
    }

    private fun onOneFrameCleared(mBinding: OneFrameBinding, view: View) {
        mBinding.h.visibility = View.INVISIBLE
        mBinding.b.visibility = View.INVISIBLE
        mBinding.e.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onImageOneTapped(activity: EditStoryMakeActivity, mBinding: StoryImageBinding, view: View) {
        activity.setImageViews(mBinding.f, mBinding.h, mBinding.b)
    }

    private fun onImageTwoTapped(activity: EditStoryMakeActivity, mBinding: StoryImageBinding, view: View) {
        activity.selectedTextView = mBinding.j
        activity.setupTextEditor()
    }

    private fun onImageThreeTapped(activity: EditStoryMakeActivity, mBinding: StoryImageBinding, view: View) {
        activity.selectedTextView = mBinding.k
        activity.setupTextEditor()
    }

    private fun onTwoFrameImageTapped(mBinding: FourStoryBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.f.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.d, mBinding.f, mBinding.b)
    }

    private fun onImageResetTapped(mBinding: FiveFrameBinding, view: View) {
        mBinding.h.visibility = View.GONE
        mBinding.b.visibility = View.GONE
        mBinding.g.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onImageFourTapped(mBinding: FiveFrameBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.h.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.g, mBinding.h, mBinding.b)
    }

    private fun onImageSixTapped(activity: EditStoryMakeActivity, mBinding: FiveFrameBinding, view: View) {
        activity.setImageViews(mBinding.g, mBinding.h, mBinding.b)
    }

    private fun onFiveFrameCleared(mBinding: StoryPanelBinding, view: View) {
        mBinding.f.visibility = View.INVISIBLE
        mBinding.b.visibility = View.INVISIBLE
        mBinding.d.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onFiveFrameImageTapped(mBinding: StoryPanelBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.f.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.d, mBinding.f, mBinding.b)
    }

    private fun onFrameTwoReset(mBinding: FourStoryBinding, activity: EditStoryMakeActivity, view: View) {
        mBinding.f.visibility = View.GONE
        mBinding.b.visibility = View.GONE
        activity.resetStoryFrame(mBinding.g)
    }

    private fun onSixFrameCleared(mBinding: FourPanelStoryBinding, view: View) {
        mBinding.h.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        mBinding.f.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onSixFrameImageTapped(mBinding: FourPanelStoryBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.h.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.f, mBinding.h, mBinding.c)
    }

    private fun onPickedImageResult(mBinding: OneFrameBinding, activity: EditStoryMakeActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                mBinding.h.visibility = View.VISIBLE
                mBinding.b.visibility = View.VISIBLE
                Glide.with(activity).load(uri.toString()).into(mBinding.e)
                Glide.with(activity).load(uri.toString()).transform(ImageTransform(7)).into(mBinding.f)
            }
        }
    }

    private fun onFourFrameImageTapped(mBinding: FourFrameBinding, activity: EditStoryMakeActivity, view: View) {
        if (mBinding.h.visibility == View.VISIBLE) return
        activity.setImageViews(mBinding.f, mBinding.h, mBinding.c)
    }

    private fun onFourFrameCleared(mBinding: FourFrameBinding, view: View) {
        mBinding.h.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        mBinding.f.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onTwoFrameCleared(mBinding: FourStoryBinding, view: View) {
        mBinding.f.visibility = View.GONE
        mBinding.b.visibility = View.GONE
        mBinding.d.setImageResource(R.drawable.story_art_lay_add)
    }

    // Opens the image picker only while the slot is still empty
    private fun onPickImageClicked(
        mBinding: OneFrameBinding, resultLauncher: ActivityResultLauncher<Intent>, resultSelectImg: ImagePickerLauncher,
        activity: EditStoryMakeActivity, view: View
    ) {
        if (mBinding.h.visibility == View.VISIBLE) return
        if (PermissionHelper.hasPermission())
            ViewUtils.openGallery(resultLauncher)
        else
            resultSelectImg.launch(ViewUtils.createPickIntent(activity))
    }

}
