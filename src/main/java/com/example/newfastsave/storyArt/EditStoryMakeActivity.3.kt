package com.example.newfastsave.storyArt

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textview.MaterialTextView
import p3.CollageLayoutBinding
import p3.EditStoryBinding
import p3.FourImageLayoutBinding
import p3.ImageTwoLayoutBinding
import p3.OneImageLayoutBinding
import p3.StoryItemBinding
import p3.StoryMainBinding
import p3.StoryPanelFourBinding
import p3.StoryPanelOneBinding
import p3.StoryPanelSixBinding
import photo.video.instasaveapp.storyArt.R
import wh.BaseStoryActivity

class EditStoryMakeActivity : BaseStoryActivity() {
    private lateinit var binding: EditStoryBinding
    private var selectedTextView: MaterialTextView? = null
    private var selectedImageView: AppCompatImageView? = null

    private fun applyTextButtonStyles() {
        applyButtonStyle(binding.btnTextFont)
        applyButtonStyle(binding.btnTextStyle)
        applyButtonStyle(binding.btnTextColor)
        applyButtonStyle(binding.btnTextShadow)
    }



    // ============ Layout Management ============
    private fun addOneImageLayout() {
        val layoutBinding = OneImageLayoutBinding.inflate(layoutInflater, null, false).apply {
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
            background.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                hideStoryFrame(storyFrameLay)
            }

        }

        binding.layoutContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)
            setupStoryFrame(layoutBinding.parent, layoutBinding.storyFrameLay)

        }
    }

    private fun addThreeImageLayout() {
        val layoutBinding = StoryPanelSixBinding.inflate(layoutInflater, null, false).apply {
            // Initialize visibility states
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE
            edit2.visibility = View.INVISIBLE
            pop5Close2.visibility = View.INVISIBLE

            // Set click listeners
            pop5Close.setOnClickListener {
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE
                image1.setImageResource(R.drawable.story_art_lay_add)

            }
            pop5Close2.setOnClickListener { resetPanelSixImages(this, it) }

            image1.setOnClickListener {
                if (pop5Close.visibility != View.VISIBLE) {
                    setImageViews(image1, pop5Close, edit)
                }
            }
            image2.setOnClickListener { showPanelSixSecondImageEdit(this, this@EditStoryMakeActivity, it) }
            edit.setOnClickListener { showPanelSixFirstImageEdit(this@EditStoryMakeActivity, this, it) }
            edit2.setOnClickListener { showPanelSixSecondImageEditFromClick(this@EditStoryMakeActivity, this, it) }
            background.setOnClickListener { hideAllPanelSixViews(this, this@EditStoryMakeActivity, it) }
        }

        binding.layoutContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)
            setupStoryFrame(layoutBinding.parent, layoutBinding.storyFrameLay)

        }
    }

    private fun addTwoImageLayout() {
        val layoutBinding = StoryPanelOneBinding.inflate(layoutInflater, null, false).apply {
            // Initialize visibility states
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE

            // Set click listeners
            pop5Close.setOnClickListener { resetPanelOneImages(this, it) }

            image1.setOnClickListener { showPanelOneImageEditControls(this, this@EditStoryMakeActivity, it) }
            edit.setOnClickListener { showPanelOneFirstImageEdit(this@EditStoryMakeActivity, this, it) }
            textView.setOnClickListener { bindTextViewFromPanelOne(this@EditStoryMakeActivity, this, it) }
            background.setOnClickListener { hideAllPanelOneViews(this, this@EditStoryMakeActivity, it) }


        }

        // Reset the root container and add the new layout
        binding.layoutContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)
            setupStoryFrame(layoutBinding.parent, layoutBinding.storyFrameLay)

        }
    }

    private fun addFourImageLayout() {
        val layoutBinding = FourImageLayoutBinding.inflate(layoutInflater, null, false).apply {
            // Initialize visibility states
            edit.visibility = View.INVISIBLE
            pop5Close.visibility = View.INVISIBLE

            // Set click listeners
            pop5Close.setOnClickListener { resetPanelTwoImages(this, it) }

            image1.setOnClickListener { showPanelTwoImageEdit(this, this@EditStoryMakeActivity, it) }
            edit.setOnClickListener { showPanelTwoFirstImageEdit(this@EditStoryMakeActivity, this, it) }
            textView1.setOnClickListener { bindTextViewFromPanelTwo(this@EditStoryMakeActivity, this, it) }
            textView2.setOnClickListener { bindTextViewFromPanelTwoK(this@EditStoryMakeActivity, this, it) }
            background.setOnClickListener { hideLayerPanels(this, this@EditStoryMakeActivity, it) }
        }

        // Reset the root container and add the new layout
        binding.layoutContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)
            setupStoryFrame(layoutBinding.parent, layoutBinding.storyFrameLay)

        }
    }

    private fun addTextLayout() {
        val layoutBinding = StoryMainBinding.inflate(layoutInflater, null, false).apply {
            // Initialize visibility states
            edit.visibility = View.GONE
            pop5Close.visibility = View.GONE

            // Set click listeners
            pop5Close.setOnClickListener { resetEditRow(this, it) }

            image1.setOnClickListener {
                if (pop5Close.visibility != View.VISIBLE) {
                    setImageViews(image1, pop5Close, edit)
                }
            }

            edit.setOnClickListener { showMainImageEditControls(this@EditStoryMakeActivity, this, it) }
            textView1.setOnClickListener { bindTextViewFromMainK(this@EditStoryMakeActivity, this, it) }
            textView2.setOnClickListener { bindTextViewFromMainL(this@EditStoryMakeActivity, this, it) }
            textView3.setOnClickListener { bindTextViewFromMainM(this@EditStoryMakeActivity, this, it) }
            textView4.setOnClickListener { bindTextViewFromMainN(this@EditStoryMakeActivity, this, it) }
            background.setOnClickListener { hideEditTextViews(this, this@EditStoryMakeActivity, it) }

        }

        // Reset the root container and add the new layout
        binding.layoutContainer.apply {
            removeAllViews()
            addView(layoutBinding.root)

        }
    }


    private companion object {
        fun toggleTwoImageEditor1(viewBinding: StoryPanelFourBinding, activity: EditStoryMakeActivity, view: View) {
            if (viewBinding.pop5Close.visibility != View.VISIBLE) {
                activity.setImageViews(viewBinding.image1, viewBinding.pop5Close, viewBinding.edit)
            }
        }

        fun showImageEditor1(activity: EditStoryMakeActivity, viewBinding: StoryPanelFourBinding, view: View) {
            activity.setImageViews(viewBinding.image1, viewBinding.pop5Close, viewBinding.edit)
        }

        fun toggleTwoImageEditor2(viewBinding: StoryPanelFourBinding, activity: EditStoryMakeActivity, view: View) {
            if (viewBinding.pop5Close2.visibility != View.VISIBLE) {
                activity.setImageViews(viewBinding.image2, viewBinding.pop5Close2, viewBinding.edit2)
            }
        }

        fun showImageEditor2(activity: EditStoryMakeActivity, viewBinding: StoryPanelFourBinding, view: View) {
            activity.setImageViews(viewBinding.image2, viewBinding.pop5Close2, viewBinding.edit2)
        }

        fun showImageTwoEditor(activity: EditStoryMakeActivity, viewBinding: ImageTwoLayoutBinding, view: View) {
            activity.setImageViews(viewBinding.image1, viewBinding.pop5Close, viewBinding.edit)
        }

        fun showCollageImageEditor(activity: EditStoryMakeActivity, viewBinding: CollageLayoutBinding, view: View) {
            activity.setImageViews(viewBinding.image1, viewBinding.pop5Close, viewBinding.edit)
        }

        fun resetPanelSixImages(viewBinding: StoryPanelSixBinding, view: View) {
            with(viewBinding) {
                pop5Close2.visibility = View.INVISIBLE
                edit2.visibility = View.INVISIBLE
                image2.setImageResource(R.drawable.story_art_lay_add)
            }
        }

        fun hideImageOneLayout(viewBinding: CollageLayoutBinding, activity: EditStoryMakeActivity, view: View) {
            with(viewBinding) {
                editText.visibility = View.INVISIBLE
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE

            }
            activity.hideStoryFrame(viewBinding.storyFrameLay)
        }

        fun selectTextFromEditor1(activity: EditStoryMakeActivity, viewBinding: StoryItemBinding, view: View) {
            activity.selectedTextView = viewBinding.textView1
            activity.setupTextEditor()
        }

        fun selectTextFromEditor2(activity: EditStoryMakeActivity, viewBinding: StoryItemBinding, view: View) {
            activity.selectedTextView = viewBinding.textView2
            activity.setupTextEditor()
        }

        fun selectTextFromEditor3(activity: EditStoryMakeActivity, viewBinding: ImageTwoLayoutBinding, view: View) {
            activity.selectedTextView = viewBinding.textView
            activity.setupTextEditor()
        }

        fun selectTextFromEditor4(activity: EditStoryMakeActivity, viewBinding: CollageLayoutBinding, view: View) {
            activity.selectedTextView = viewBinding.textView
            activity.setupTextEditor()
        }

        fun hideImageTwoLayout(viewBinding: ImageTwoLayoutBinding, activity: EditStoryMakeActivity, view: View) {
            with(viewBinding) {
                editText.visibility = View.INVISIBLE
                pop5Close.visibility = View.INVISIBLE
                edit.visibility = View.INVISIBLE

            }
            activity.hideStoryFrame(viewBinding.storyFrameLay)
        }

        fun hideAllTextEditors(viewBinding: StoryItemBinding, activity: EditStoryMakeActivity, view: View) {
            with(viewBinding) {
                editText1.visibility = View.GONE
                editText2.visibility = View.GONE
                editText3.visibility = View.GONE
                pop5Close.visibility = View.GONE
                edit.visibility = View.GONE
            }
        activity.hideRelativeStoryFrame(viewBinding.storyFrameLay)
        }

        // Font application methods
        fun setPressStartFont(activity: EditStoryMakeActivity, view: View) {
            activity.applyFontToTextView(activity.selectedTextView, R.font.pressstart_regular)
        }

        fun setSeasrnFont(activity: EditStoryMakeActivity, view: View) {
            activity.applyFontToTextView(activity.selectedTextView, R.font.seasrn__)
        }

        fun setWindsongFont(activity: EditStoryMakeActivity, view: View) {
            activity.applyFontToTextView(activity.selectedTextView, R.font.windsong)
        }

        fun setWalkwayBlackFont(activity: EditStoryMakeActivity, view: View) {
            activity.applyFontToTextView(activity.selectedTextView, R.font.walkway_black)
        }
    }
    // ============ Text Alignment Methods ============
    private fun applyTextAlignment(alignment: Int) {
        binding.textPreview.apply {
            textAlignment = alignment
        }
        selectedTextView?.textAlignment = binding.textPreview.textAlignment

        val currentSize = binding.seekBar.progress
        binding.seekBar.progress = 0 // Reset temporarily
        binding.seekBar.progress = currentSize // Restore

        binding.textPreview.invalidate()
        selectedTextView?.invalidate()
    }
}
