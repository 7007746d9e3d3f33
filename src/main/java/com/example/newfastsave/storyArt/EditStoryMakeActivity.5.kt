package com.example.newfastsave.storyArt

import android.view.View
import androidx.core.view.isVisible
import base.BaseStoryActivity
import com.google.android.material.textview.MaterialTextView
import databinding.EditStoryBinding
import databinding.FourImageLayoutBinding
import databinding.StoryFrameLayoutBinding
import databinding.StoryImageLayoutBinding
import databinding.StoryLayoutFiveBinding
import databinding.StoryLayoutOneBinding
import databinding.StoryLayoutThreeBinding
import databinding.StoryMainBinding
import databinding.StoryPanelEightBinding
import databinding.StoryPanelSevenBinding
import databinding.StoryPanelThreeBinding
import databinding.TextEditBinding
import photo.video.instasaveapp.storyArt.R

class EditStoryMakeActivity : BaseStoryActivity() {

    private lateinit var binding: EditStoryBinding
    private var selectedTextView: MaterialTextView? = null

    private fun addPhotoLayer() {
        val inflater = layoutInflater
        val frameLayout = TextEditBinding.inflate(inflater, null, false)

        frameLayout.edit.visibility = View.GONE
        frameLayout.pop5Close.visibility = View.GONE

        frameLayout.pop5Close.setOnClickListener {
            hideFrame2Controls(frameLayout, it)
        }

        frameLayout.image1.setOnClickListener {
            toggleFrame2Image(frameLayout, it)
        }

        frameLayout.edit.setOnClickListener {
            toggleFrame2ImageAlt(frameLayout, it)
        }

        frameLayout.editText1.setOnClickListener {
            bindStoryTextFrame2(frameLayout, it)
        }

        frameLayout.editText2.setOnClickListener {
            bindStoryTextFrame2Alt(frameLayout, it)
        }

        frameLayout.editText3.setOnClickListener {
            bindStoryTextFrame2Third(frameLayout, it)

        }
        frameLayout.editText4.setOnClickListener {
            selectTextFromTextEdit(frameLayout, it)
        }
        frameLayout.editText5.setOnClickListener {
            selectTextFromTextEditAlt(frameLayout, it)
        }
        frameLayout.editDone.setOnClickListener {
            hideTextEditors(frameLayout, it)
        }

        binding.container.removeAllViews()
        binding.container.addView(frameLayout.root)
    }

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
            if (!frameLayout.pop5Close.isVisible) {
                setImageViews(frameLayout.image1, frameLayout.pop5Close, frameLayout.edit)
            }
        }
        frameLayout.edit.setOnClickListener {
            setImageViews(frameLayout.image1, frameLayout.pop5Close, frameLayout.edit)
        }

        frameLayout.editDone.setOnClickListener {
            hideFrameControls(frameLayout, it)
        }

        binding.container.removeAllViews()
        binding.container.addView(frameLayout.root)

        setupLayerFrame(frameLayout.parent, frameLayout.storyFrameLay)
    }

    private fun addShapeLayer() {
        val inflater = layoutInflater
        val frameLayout = StoryLayoutThreeBinding.inflate(inflater, null, false)

        frameLayout.edit.visibility = View.INVISIBLE
        frameLayout.pop5Close.visibility = View.INVISIBLE

        frameLayout.pop5Close.setOnClickListener {
            resetFrame3Image(frameLayout, it)
        }

        frameLayout.image1.setOnClickListener {
            toggleFrame3Image(frameLayout, it)
        }

        frameLayout.edit.setOnClickListener {
            toggleFrame3ImageAlt(frameLayout, it)
        }

        frameLayout.editText1.setOnClickListener {
            bindStoryTextFrame3(frameLayout, it)
        }

        frameLayout.editText2.setOnClickListener {
            bindStoryTextFrame3Alt(frameLayout, it)
        }

        frameLayout.editText3.setOnClickListener {
            selectTextFromLayoutThree(frameLayout, it)
        }
        frameLayout.editDone.setOnClickListener {
            showFrameThree(frameLayout, it)
        }

        binding.container.removeAllViews()
        binding.container.addView(frameLayout.root)

        setupLayerFrame(frameLayout.parent, frameLayout.storyFrameLay)
    }

    private fun addStickerLayer() {
        val inflater = layoutInflater
        val frameLayout = StoryLayoutFiveBinding.inflate(inflater, null, false)

        frameLayout.edit.visibility = View.INVISIBLE
        frameLayout.pop5Close.visibility = View.INVISIBLE

        frameLayout.edit2.visibility = View.INVISIBLE
        frameLayout.pop5Close2.visibility = View.INVISIBLE

        frameLayout.pop5Close.setOnClickListener {
            frameLayout.pop5Close.visibility = View.INVISIBLE
            frameLayout.edit.visibility = View.INVISIBLE
            frameLayout.image1.setImageResource(R.drawable.story_art_lay_add)
        }

        frameLayout.pop5Close2.setOnClickListener {
            frameLayout.pop5Close2.visibility = View.INVISIBLE
            frameLayout.edit2.visibility = View.INVISIBLE
            frameLayout.image2.setImageResource(R.drawable.story_art_lay_add)
        }

        frameLayout.image1.setOnClickListener {
            toggleFrame3Controls(frameLayout, it)
        }

        frameLayout.image2.setOnClickListener {
            toggleFrame2ControlsAlt(frameLayout, it)
        }

        frameLayout.edit.setOnClickListener {
            toggleFrame3ImageMain(frameLayout, it)
        }

        frameLayout.edit2.setOnClickListener {
            toggleImage2MainAlt(frameLayout, it)
        }

        frameLayout.editText1.setOnClickListener {
            bindStoryTextFrame2Main(frameLayout, it)
        }

        frameLayout.editText2.setOnClickListener {
            selectTextFromLayoutFive(frameLayout, it)
        }

        frameLayout.editDone.setOnClickListener {
            showFrameFive(frameLayout, it)

        }

        binding.container.removeAllViews()
        binding.container.addView(frameLayout.root)

        setupLayerFrame(frameLayout.parent, frameLayout.storyFrameLay)
    }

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
            toggleFrame4Controls(frameLayout,  it)
        }
        frameLayout.edit.setOnClickListener {
            toggleFrame4Image(frameLayout, it)
        }
        frameLayout.editText1.setOnClickListener {
            bindStoryTextFrame4(frameLayout, it)
        }

        frameLayout.editText2.setOnClickListener {
            bindStoryTextFrame4Alt(frameLayout, it)
        }

        frameLayout.editDone.setOnClickListener {
            hideFrame4Controls(frameLayout, it)
        }

        binding.container.removeAllViews()
        binding.container.addView(frameLayout.root)

        setupLayerFrame(frameLayout.parent, frameLayout.storyFrameLay)
    }

    private fun selectImageOne(mainView: StoryPanelThreeBinding, view: View) {
        setImageViews(mainView.image1, mainView.pop5Close, mainView.edit)
    }

    private fun selectTextLayerOne(mainView: StoryPanelSevenBinding, view: View) {
        selectedTextView = mainView.text2
        setupTextEditor()
    }

    private fun selectTextLayerTwo(mainView: StoryPanelEightBinding, view: View) {
        selectedTextView = mainView.text2
        setupTextEditor()
    }

    private fun selectTextLayerThree(mainView: StoryPanelThreeBinding, view: View) {
        selectedTextView = mainView.text1
        setupTextEditor()
    }

    private fun selectTextLayerFour(mainView: StoryPanelEightBinding, view: View) {
        selectedTextView = mainView.text3
        setupTextEditor()
    }

    private fun hideEditPanel(view: View) {
        setPopupVisible(false)

    }

    private fun hideGroupPanels(mainView: StoryPanelThreeBinding, view: View) {
        mainView.editText1.visibility = View.INVISIBLE
        mainView.pop5Close.visibility = View.INVISIBLE
        mainView.edit.visibility = View.INVISIBLE
        hideLayerFrame(mainView.storyFrameLay)
    }

    private fun hideAllPanels(mainView: StoryPanelEightBinding, view: View) {
        mainView.editText1.visibility = View.INVISIBLE
        mainView.editText2.visibility = View.INVISIBLE
        mainView.editText3.visibility = View.INVISIBLE
        mainView.pop5Close.visibility = View.INVISIBLE
        mainView.edit.visibility = View.INVISIBLE
        hideLayerFrame(mainView.storyFrameLay)
    }

    private fun hideStickerPanels(mainView: StoryPanelSevenBinding, view: View) {
        mainView.editText1.visibility = View.INVISIBLE
        mainView.editText2.visibility = View.INVISIBLE
        mainView.pop5Close.visibility = View.INVISIBLE
        mainView.edit.visibility = View.INVISIBLE
        hideLayerFrame(mainView.storyFrameLay)
    }

    private fun toggleImageTwo(frameLayout: StoryLayoutOneBinding, view: View) {
        if (!frameLayout.pop5Close.isVisible) {
            setImageViews(frameLayout.image1, frameLayout.pop5Close, frameLayout.edit)
        }
    }

    private fun resetPanelOne(frameLayout: StoryLayoutOneBinding, view: View) {
        frameLayout.pop5Close.visibility = View.INVISIBLE
        frameLayout.edit.visibility = View.INVISIBLE
        frameLayout.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun resetPanelTwo(frameLayout: StoryLayoutOneBinding, view: View) {
        frameLayout.pop5Close2.visibility = View.INVISIBLE
        frameLayout.edit2.visibility = View.INVISIBLE
        frameLayout.image2.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun resetPanelThree(frameLayout: StoryLayoutOneBinding, view: View) {
        frameLayout.pop5Close3.visibility = View.INVISIBLE
        frameLayout.edit3.visibility = View.INVISIBLE
        frameLayout.image3.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun hideEditTextViews(mainView: StoryMainBinding, view: View) {
        mainView.editText1.visibility = View.GONE
        mainView.editText2.visibility = View.GONE
        mainView.editText3.visibility = View.GONE
        mainView.editText4.visibility = View.GONE
        mainView.pop5Close.visibility = View.GONE
        mainView.edit.visibility = View.GONE
        hideTextFrame(mainView.storyFrameLay)
    }

    private fun resetEditRow(mainView: StoryMainBinding, view: View) {
        mainView.pop5Close.visibility = View.GONE
        mainView.edit.visibility = View.GONE
        mainView.image1.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun showColorPanel(view: View) {
        applyTextButtonStyles()
        styleButton(this, binding.btnTextColor)

        binding.flowFont.visibility = View.GONE
        binding.llFontStyle.visibility = View.GONE
        binding.llFontColor.visibility = View.VISIBLE

    }

    private fun showFontPanel(view: View) {
        applyTextButtonStyles()
        styleButton(this, binding.btnTextFont)

        binding.flowFont.visibility = View.VISIBLE
        binding.llFontStyle.visibility = View.GONE
        binding.llFontColor.visibility = View.GONE

    }

    private fun showFontStylePanel(view: View) {
        applyTextButtonStyles()
        styleButton(this, binding.btnTextStyle)

        binding.flowFont.visibility = View.GONE
        binding.llFontStyle.visibility = View.VISIBLE
        binding.llFontColor.visibility = View.GONE

    }

    private fun hideLayerPanels(frameLayout: FourImageLayoutBinding, view: View) {
        frameLayout.editText1.visibility = View.INVISIBLE
        frameLayout.editText2.visibility = View.INVISIBLE
        frameLayout.pop5Close.visibility = View.INVISIBLE
        frameLayout.edit.visibility = View.INVISIBLE
        hideLayerFrame(frameLayout.storyFrameLay)
    }
}
