package com.example.newfastsave.storyArt

import android.graphics.Color
import android.view.View
import com.google.android.material.textview.MaterialTextView
import p3.EditStoryBinding
import p3.StoryLayoutEightBinding
import p3.StoryLayoutFiveBinding
import p3.StoryLayoutFourBinding
import p3.StoryLayoutNineBinding
import p3.StoryLayoutOneBinding
import p3.StoryLayoutThreeBinding
import p3.TextEditBinding
import photo.video.instasaveapp.storyArt.R
import wh.BaseStoryActivity

class EditStoryMakeActivity : BaseStoryActivity() {
    private lateinit var binding: EditStoryBinding
    private var selectedTextView: MaterialTextView? = null

    private fun setupStoryLayout() {
        val storyLayoutBinding = StoryLayoutNineBinding.inflate(layoutInflater, null, false)
        val imageView = storyLayoutBinding.image1
        val imageView1 = storyLayoutBinding.pop5Close
        val imageView2 = storyLayoutBinding.edit
        imageView2.visibility = View.INVISIBLE
        imageView1.visibility = View.INVISIBLE
        imageView1.setOnClickListener {
            imageView1.visibility = View.INVISIBLE
            imageView2.visibility = View.INVISIBLE
            imageView.setImageResource(R.drawable.story_art_lay_add)
        }
        imageView.setOnClickListener {
            if (imageView1.visibility != View.VISIBLE) {
                setImageViews(imageView, imageView1, imageView2)
            }
        }
        imageView2.setOnClickListener { setImageViews(imageView, imageView1, imageView2) }
        storyLayoutBinding.textEdit1.setOnClickListener {
            selectedTextView = storyLayoutBinding.text1
            setupTextEditor()
        }
        storyLayoutBinding.textEdit2.setOnClickListener {
            selectedTextView = storyLayoutBinding.text2
            setupTextEditor()
        }
        storyLayoutBinding.doneButton.setOnClickListener { showFrameNine(storyLayoutBinding, this, it) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(storyLayoutBinding.root)
        fitStoryFrame(storyLayoutBinding.parent, storyLayoutBinding.storyFrameLay)
    }

    private fun hideFrame2Controls(binding: TextEditBinding, view: View) {
        binding.pop5Close.visibility = View.GONE
        binding.edit.visibility = View.GONE
        binding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    // Switches the text shadow on when it is not already at radius 5, otherwise removes it.
    private fun toggleTextShadow(activity: EditStoryMakeActivity, view: View) {
        activity.applyTextButtonStyles()
        activity.styleButton(activity, activity.binding.btnTextShadow)
        if (activity.selectedTextView?.shadowRadius != 5.0f) {
            activity.binding.textPreview.setShadowLayer(5.0f, 0.0f, 0.0f, Color.BLACK)
            activity.selectedTextView?.setShadowLayer(5.0f, 0.0f, 0.0f, Color.BLACK)
        } else {
            activity.binding.textPreview.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
            activity.selectedTextView?.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
        }
    }

    private fun resetFrame3Image(binding: StoryLayoutThreeBinding, view: View) {
        binding.pop5Close.visibility = View.INVISIBLE
        binding.edit.visibility = View.INVISIBLE
        binding.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun toggleFrame4Controls(binding: StoryLayoutEightBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
        }
    }

    private fun hideFrameControls(binding: StoryLayoutFourBinding, activity: EditStoryMakeActivity, view: View) {
        binding.pop5Close.visibility = View.INVISIBLE
        binding.edit.visibility = View.INVISIBLE
        activity.resetStoryLayout(binding.storyFrameLay)
    }

    private fun toggleFrame2Controls(binding: StoryLayoutOneBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image2, binding.pop5Close2, binding.edit2)
        }
    }

    private fun toggleFrame3Controls(binding: StoryLayoutFiveBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
        }
    }

    private fun toggleFrame2Image(binding: TextEditBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
        }
    }

    private fun setStoryTextColor(activity: EditStoryMakeActivity, color: Int, isShadow: Boolean) {
        activity.binding.textPreview.setTextColor(color)
        activity.selectedTextView?.setTextColor(color)
    }

    private fun toggleFrame3Image(binding: StoryLayoutThreeBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
        }
    }

    private fun toggleFrame4Image(activity: EditStoryMakeActivity, binding: StoryLayoutEightBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    private fun toggleFrame3Controls2(binding: StoryLayoutOneBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close3.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image3, binding.pop5Close3, binding.edit3)
        }
    }

    private fun toggleFrame2ControlsAlt(binding: StoryLayoutFiveBinding, activity: EditStoryMakeActivity, view: View) {
        if (binding.pop5Close2.visibility != View.VISIBLE) {
            activity.setImageViews(binding.image2, binding.pop5Close2, binding.edit2)
        }
    }

    private fun toggleFrame2ImageAlt(activity: EditStoryMakeActivity, binding: TextEditBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    private fun setStoryTextSize5(activity: EditStoryMakeActivity, view: View) {
        activity.applyTextAlignment(5)
    }

    private fun toggleFrame3ImageAlt(activity: EditStoryMakeActivity, binding: StoryLayoutThreeBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    private fun bindStoryTextFrame4(activity: EditStoryMakeActivity, binding: StoryLayoutEightBinding, view: View) {
        activity.selectedTextView = binding.text1
        activity.setupTextEditor()
    }

    private fun toggleFrame2ImageMain(activity: EditStoryMakeActivity, binding: StoryLayoutOneBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    private fun toggleFrame3ImageMain(activity: EditStoryMakeActivity, binding: StoryLayoutFiveBinding, view: View) {
        activity.setImageViews(binding.image1, binding.pop5Close, binding.edit)
    }

    private fun bindStoryTextFrame2(activity: EditStoryMakeActivity, binding: TextEditBinding, view: View) {
        activity.selectedTextView = binding.text1
        activity.setupTextEditor()
    }

    private fun setStoryTextSize6(activity: EditStoryMakeActivity, view: View) {
        activity.applyTextAlignment(6)
    }

    private fun bindStoryTextFrame3(activity: EditStoryMakeActivity, binding: StoryLayoutThreeBinding, view: View) {
        activity.selectedTextView = binding.text1
        activity.setupTextEditor()
    }

    private fun bindStoryTextFrame4Alt(activity: EditStoryMakeActivity, binding: StoryLayoutEightBinding, view: View) {
        activity.selectedTextView = binding.text2
        activity.setupTextEditor()
    }

    private fun toggleImage2Main(activity: EditStoryMakeActivity, binding: StoryLayoutOneBinding, view: View) {
        activity.setImageViews(binding.image2, binding.pop5Close2, binding.edit2)
    }

    private fun toggleImage2MainAlt(activity: EditStoryMakeActivity, binding: StoryLayoutFiveBinding, view: View) {
        activity.setImageViews(binding.image2, binding.pop5Close2, binding.edit2)
    }

    private fun bindStoryTextFrame2Alt(activity: EditStoryMakeActivity, binding: TextEditBinding, view: View) {
        activity.selectedTextView = binding.text2
        activity.setupTextEditor()
    }

    private fun setStoryTextSize4(activity: EditStoryMakeActivity, view: View) {
        activity.applyTextAlignment(4)
    }

    private fun bindStoryTextFrame3Alt(activity: EditStoryMakeActivity, binding: StoryLayoutThreeBinding, view: View) {
        activity.selectedTextView = binding.text2
        activity.setupTextEditor()
    }

    private fun hideFrame4Controls(binding: StoryLayoutEightBinding, activity: EditStoryMakeActivity, view: View) {
        binding.textEdit1.visibility = View.INVISIBLE
        binding.textEdit2.visibility = View.INVISIBLE
        binding.pop5Close.visibility = View.INVISIBLE
        binding.edit.visibility = View.INVISIBLE
        activity.resetStoryLayout(binding.storyFrameLay)
    }

    private fun toggleImage3Main(activity: EditStoryMakeActivity, binding: StoryLayoutOneBinding, view: View) {
        activity.setImageViews(binding.image3, binding.pop5Close3, binding.edit3)
    }

    private fun bindStoryTextFrame2Main(activity: EditStoryMakeActivity, binding: StoryLayoutFiveBinding, view: View) {
        activity.selectedTextView = binding.text1
        activity.setupTextEditor()
    }

    private fun bindStoryTextFrame2Third(activity: EditStoryMakeActivity, binding: TextEditBinding, view: View) {
        activity.selectedTextView = binding.text3
        activity.setupTextEditor()
    }
}
