package com.example.newfastsave.storyArt

import android.view.View
import com.google.android.material.textview.MaterialTextView
import p3.EditStoryBinding
import p3.StoryArtLayoutABinding
import p3.StoryArtLayoutGBinding
import p3.StoryArtLayoutKBinding
import p3.StoryArtLayoutLBinding
import p3.StoryArtLayoutRBinding
import p3.StoryArtLayoutSBinding
import p3.StoryArtLayoutSimpleBinding
import p3.StoryArtLayoutWBinding
import p3.StoryArtLayoutXBinding
import p3.StoryArtLayoutYBinding
import wh.BaseStoryActivity

class EditStoryMakeActivity : BaseStoryActivity() {

    private lateinit var binding: EditStoryBinding

    private var selectedTextView: MaterialTextView? = null

    private fun addImageLayoutA() {
        val mBinding: StoryArtLayoutGBinding =
            StoryArtLayoutGBinding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE


        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        mBinding.pop5Close2.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onGSlotOneReset(mBinding,it) }
        mBinding.pop5Close2.setOnClickListener { onGSlotTwoReset(mBinding,it) }
        mBinding.image1.setOnClickListener {

            onGImageTap(mBinding, this, it)
        }
        mBinding.image2.setOnClickListener {

            onGImageTapTwo(mBinding, this, it)
        }

        mBinding.edit.setOnClickListener { onFirstSlotEditClicked(this, mBinding, it) }
        mBinding.edit2.setOnClickListener { onSecondImageSlotClicked(this, mBinding, it) }
        mBinding.text1.setOnClickListener { selectFirstLabel(this, mBinding, it) }
        mBinding.text2.setOnClickListener { selectFifthLabel(this, mBinding, it) }
        mBinding.doneButton.setOnClickListener { clearDoubleFrame(mBinding, this, it) }
        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)
        setupStoryFrame(mBinding.parent, mBinding.storyFrameLay)



    }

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
        mBinding.doneButton.setOnClickListener { onLHideControls(mBinding, this, it) }


        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)
        setupStoryFrame(mBinding.parent, mBinding.storyFrameLay)

    }


    private fun addImageLayoutC() {
        val mBinding: StoryArtLayoutXBinding =
            StoryArtLayoutXBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE




        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { onXSlotReset(mBinding,it) }
        mBinding.image1.setOnClickListener { onTripleLayoutSlotClicked(mBinding, this, it) }
        mBinding.edit.setOnClickListener { onTripleFirstSlotClicked(this, mBinding, it) }
        mBinding.text.setOnClickListener { selectTripleLabel(this, mBinding, it) }
        mBinding.doneButton.setOnClickListener { clearTripleFrame(mBinding, this, it) }

        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)
        setupStoryFrame(mBinding.parent, mBinding.storyFrameLay)

    }

    private fun addImageLayoutD() {
        val mBinding: StoryArtLayoutABinding =
            StoryArtLayoutABinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE



        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { resetFirstSlotImage(mBinding,it) }


        mBinding.image1.setOnClickListener { onFourSlotClicked(mBinding, this, it) }
        mBinding.edit.setOnClickListener { onFourFirstSlotClicked(this, mBinding, it) }
        mBinding.text1.setOnClickListener { selectFourthLabel(this, mBinding, it) }
        mBinding.text2.setOnClickListener { selectSixthLabel(this, mBinding, it) }
        mBinding.doneButton.setOnClickListener { onRemoveFrameA(mBinding, this, it) }

        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)
        setupStoryFrame(mBinding.parent, mBinding.storyFrameLay)

    }

    private fun addImageLayoutE() {
        val mBinding: StoryArtLayoutSBinding =
            StoryArtLayoutSBinding.inflate(layoutInflater, null, false)

        mBinding.edit.visibility = View.INVISIBLE









        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit2.visibility = View.GONE
        mBinding.pop5Close2.visibility = View.GONE


        mBinding.pop5Close.setOnClickListener { hideFirstSlotControls(mBinding,it) }
        mBinding.pop5Close2.setOnClickListener { resetSecondImageSlot(mBinding,it) }
        mBinding.image1.setOnClickListener { onSecondLayoutFirstSlotClicked(mBinding, this, it) }
        mBinding.image2.setOnClickListener {onSecondLayoutSecondSlotClicked(mBinding, this, it) }
        mBinding.edit.setOnClickListener { onSecondLayoutImageClicked(this, mBinding, it) }
        mBinding.edit2.setOnClickListener { onImage2ClickedA(this, mBinding, it) }
        mBinding.text1.setOnClickListener { onTitleSelectedB(this, mBinding, it) }
        mBinding.text2.setOnClickListener { onTitleSelectedE(this, mBinding, it) }
        mBinding.doneButton.setOnClickListener { onHideEditorsClicked(mBinding, this, it) }

        binding.layoutContainer.removeAllViews()
        binding.layoutContainer.addView(mBinding.root)
    }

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
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onLImageTapB(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutLBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onLHideControls(
        mBinding: StoryArtLayoutLBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.pop5Close.visibility = View.GONE
        mBinding.edit.visibility = View.GONE
        activity.hideControls(mBinding.storyFrameLay)
    }


    private fun onGSlotOneReset(mBinding: StoryArtLayoutGBinding, it: View?) {
        mBinding.pop5Close.visibility = View.INVISIBLE    // Первый слот close
        mBinding.edit.visibility = View.INVISIBLE    // Первый слот edit


        mBinding.image1.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)
    }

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
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onGImageTapTwo(
        mBinding: StoryArtLayoutGBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        if (mBinding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image2, mBinding.pop5Close2, mBinding.edit2)
        }
    }

    private fun onXSlotReset(mBinding: StoryArtLayoutXBinding, it: View?) {
        mBinding.pop5Close.visibility = View.INVISIBLE // Layout close
        mBinding.edit.visibility = View.INVISIBLE // Layout edit
        mBinding.image1.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)
    }

    private fun onRImageTap(
        mBinding: StoryArtLayoutRBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onREditClicked(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutRBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun selectRLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutRBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text
        activity.setupTextEditor()
    }

    private fun onRHideControls(
        mBinding: StoryArtLayoutRBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.doneButton.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.hideControls(mBinding.storyFrameLay)
    }

    private fun selectWFirstLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutWBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    private fun selectWSecondLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutWBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    private fun onWHideControls(
        mBinding: StoryArtLayoutWBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.doneButton.visibility = View.INVISIBLE
        mBinding.edit2.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.hideControls(mBinding.storyFrameLay)
    }

    private fun onKImageTap(
        mBinding: StoryArtLayoutKBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onKEditClicked(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutKBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun selectKLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutKBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text
        activity.setupTextEditor()
    }

    private fun onKHideControls(
        mBinding: StoryArtLayoutKBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.doneButton.visibility = View.INVISIBLE
        activity.hideControls(mBinding.storyFrameLay)
    }

    private fun onSimpleImageTap(
        mBinding: StoryArtLayoutSimpleBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        if (mBinding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onSimpleEditClicked(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutSimpleBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun selectSimpleFirstLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutSimpleBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text1
        activity.setupTextEditor()
    }

    private fun selectSimpleSecondLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutSimpleBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text2
        activity.setupTextEditor()
    }

    private fun onYEditClicked(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutYBinding,
        view: View
    ) {
        activity.setImageViews(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun selectYLabel(
        activity: EditStoryMakeActivity,
        mBinding: StoryArtLayoutYBinding,
        view: View
    ) {
        activity.selectedTextView = mBinding.text
        activity.setupTextEditor()
    }

    private fun onYHideControls(
        mBinding: StoryArtLayoutYBinding,
        activity: EditStoryMakeActivity,
        view: View
    ) {
        mBinding.doneButton.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        activity.hideControls(mBinding.storyFrameLay)
    }



}
