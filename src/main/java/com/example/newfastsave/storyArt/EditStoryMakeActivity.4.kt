package com.example.newfastsave.storyArt

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import base.BaseStoryActivity
import com.google.android.material.textview.MaterialTextView
import databinding.EditStoryBinding
import databinding.FourImageLayoutBinding
import databinding.StickerLayoutBinding
import databinding.StoryLayoutOneBinding
import databinding.StoryMainBinding
import databinding.StoryPanelEightBinding
import databinding.StoryPanelOneBinding
import databinding.StoryPanelSevenBinding
import databinding.StoryPanelSixBinding
import databinding.StoryPanelThreeBinding
import photo.video.instasaveapp.storyArt.R

class EditStoryMakeActivity : BaseStoryActivity() {
    private var selectedTextView: MaterialTextView? = null
    private var previewImage: AppCompatImageView? = null
    private lateinit var binding: EditStoryBinding

    private fun resetPanelOneImages(mainBinding: StoryPanelOneBinding, addButton: View) {
        mainBinding.g.visibility = View.INVISIBLE
        mainBinding.b.visibility = View.INVISIBLE
        mainBinding.e.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun showPanelTwoImageEdit(mainBinding: FourImageLayoutBinding, addButton: View) {
        // The close button is hidden while the slot still shows the add placeholder
        if (mainBinding.h.visibility != View.VISIBLE) {
            setImageViews(mainBinding.f, mainBinding.h, mainBinding.b)
        }
    }

    private fun applyEraserFont(addButton: View) {
        applyFontToTextView(selectedTextView, R.font.eraser_regular)
    }

    private fun bindTextViewFromPanelOne(mainBinding: StoryPanelOneBinding, addButton: View) {
        selectedTextView = mainBinding.i
        setupTextEditor()
    }

    private fun bindTextViewFromMainN(mainBinding: StoryMainBinding, addButton: View) {
        selectedTextView = mainBinding.n
        setupTextEditor()
    }


    private fun resetPanelTwoImages(
        mainBinding: FourImageLayoutBinding,
        addButton: View
    ) {
        mainBinding.h.visibility = View.INVISIBLE
        mainBinding.b.visibility = View.INVISIBLE
        mainBinding.f.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun dismissTextPanel(addButton: View) {
        setPopupVisible(false)
    }

    private fun showPanelOneImageEditControls(mainBinding: StoryPanelOneBinding, addButton: View) {
        if (mainBinding.g.visibility != View.VISIBLE) {

            setImageViews(mainBinding.e, mainBinding.g, mainBinding.b)
        }
    }

    private fun bindTextViewFromPanelTwoK(
        mainBinding: FourImageLayoutBinding,
        addButton: View
    ) {
        selectedTextView = mainBinding.k
        setupTextEditor()
    }

    private fun applyEdoFont(addButton: View) {
        applyFontToTextView(selectedTextView, R.font.edo)
    }

    private fun showPanelSixSecondImageEdit(mainBinding: StoryPanelSixBinding, addButton: View) {
        if (mainBinding.j.visibility != View.VISIBLE) {
            setImageViews(mainBinding.g, mainBinding.j, mainBinding.d)
        }
    }

    private fun showPanelSixSecondImageEditFromClick(
        mainBinding: StoryPanelSixBinding,
        addButton: View
    ) {
        setImageViews(mainBinding.g, mainBinding.j, mainBinding.d)

    }

    private fun addPanelThree() {
        val panel = StoryPanelThreeBinding.inflate(layoutInflater, null, false)
        panel.b.visibility = View.INVISIBLE
        panel.g.visibility = View.INVISIBLE
        panel.g.setOnClickListener {
            panel.g.visibility = View.INVISIBLE
            panel.b.visibility = View.INVISIBLE
            panel.e.setImageResource(R.drawable.story_art_lay_add)
        }
        panel.e.setOnClickListener {
            if (panel.g.visibility != View.VISIBLE) {
                setImageViews(panel.e, panel.g, panel.b)
            }
        }
        panel.b.setOnClickListener { selectImageOne(panel, it) }
        panel.d.setOnClickListener { selectTextLayerThree(panel, it) }
        panel.c.setOnClickListener { hideGroupPanels(panel, it) }
        binding.l.removeAllViews()
        binding.l.addView(panel.root)
        bindStoryFrame(panel.f, panel.h)
    }


    private fun showPanelTwoFirstImageEdit(mainBinding: FourImageLayoutBinding, addButton: View) {
        setImageViews(mainBinding.f, mainBinding.h, mainBinding.b)
    }

    private fun bindTextViewFromMainK(mainBinding: StoryMainBinding, addButton: View) {
        selectedTextView = mainBinding.k
        setupTextEditor()
    }

    private fun applyBalooFont(addButton: View) {
        applyFontToTextView(selectedTextView, R.font.baloo_regular)
    }

    private fun showPanelSixFirstImageEdit(mainBinding: StoryPanelSixBinding, addButton: View) {

        setImageViews(mainBinding.f, mainBinding.i, mainBinding.c)
    }

    private fun hideAllPanelFourViews(mainBinding: StickerLayoutBinding, addButton: View) {
        mainBinding.f.visibility = View.INVISIBLE
        mainBinding.j.visibility = View.INVISIBLE
        mainBinding.c.visibility = View.INVISIBLE
        mainBinding.k.visibility = View.INVISIBLE
        mainBinding.d.visibility = View.INVISIBLE
        refreshStoryFrame(mainBinding.l)
    }

    private fun addPanelEight() {
        val panel = StoryPanelEightBinding.inflate(layoutInflater, null, false)
        panel.c.visibility = View.INVISIBLE
        panel.j.visibility = View.INVISIBLE
        panel.j.setOnClickListener {
            panel.j.visibility = View.INVISIBLE
            panel.c.visibility = View.INVISIBLE
            panel.h.setImageResource(R.drawable.story_art_lay_add)
        }
        panel.h.setOnClickListener {
            if (panel.j.visibility != View.VISIBLE) {
                setImageViews(panel.h, panel.j, panel.c)
            }
        }
        panel.c.setOnClickListener { setImageViews(panel.h, panel.j, panel.c) }
        panel.e.setOnClickListener {
            selectedTextView = panel.l
            setupTextEditor()
        }
        panel.f.setOnClickListener { selectTextLayerTwo(panel, it) }
        panel.g.setOnClickListener { selectTextLayerFour(panel, it) }
        panel.d.setOnClickListener { hideAllPanels(panel, it) }
        binding.l.removeAllViews()
        binding.l.addView(panel.root)
        bindStoryFrame(panel.i, panel.k)
    }

    private fun addPanelSeven() {
        val panel = StoryPanelSevenBinding.inflate(layoutInflater, null, false)
        panel.c.visibility = View.INVISIBLE
        panel.i.visibility = View.INVISIBLE
        panel.i.setOnClickListener {
            panel.i.visibility = View.INVISIBLE
            panel.c.visibility = View.INVISIBLE
            panel.g.setImageResource(R.drawable.story_art_lay_add)
        }
        panel.g.setOnClickListener {
            if (panel.i.visibility != View.VISIBLE) {
                setImageViews(panel.g, panel.i, panel.c)
            }
        }
        panel.c.setOnClickListener { setImageViews(panel.g, panel.i, panel.c) }
        panel.e.setOnClickListener {
            selectedTextView = panel.k
            setupTextEditor()
        }
        panel.f.setOnClickListener { selectTextLayerOne(panel, it) }
        panel.d.setOnClickListener { hideStickerPanels(panel, it) }
        binding.l.removeAllViews()
        binding.l.addView(panel.root)
        bindStoryFrame(panel.h, panel.j)
    }

    private fun addPanelFive() {
        val panel = StoryLayoutOneBinding.inflate(layoutInflater, null, false)
        panel.c.visibility = View.INVISIBLE
        panel.l.visibility = View.INVISIBLE
        panel.d.visibility = View.INVISIBLE
        panel.m.visibility = View.INVISIBLE
        panel.e.visibility = View.INVISIBLE
        panel.n.visibility = View.INVISIBLE
        panel.l.setOnClickListener { resetPanelOne(panel, it) }
        panel.m.setOnClickListener { resetPanelTwo(panel, it) }
        panel.n.setOnClickListener { resetPanelThree(panel, it) }
        panel.h.setOnClickListener { toggleImageTwo(panel, it) }
        panel.i.setOnClickListener { toggleFrame2Controls(panel, it) }
        panel.j.setOnClickListener { toggleFrame3Controls2(panel, it) }
        panel.c.setOnClickListener { toggleFrame2ImageMain(panel, it) }
        panel.d.setOnClickListener { toggleImage2Main(panel, it) }
        panel.e.setOnClickListener { toggleImage3Main(panel, it) }
        panel.g.setOnClickListener { selectTextFromLayoutOne(panel, it) }
        panel.f.setOnClickListener { showFrameOne(panel, it) }
        binding.l.removeAllViews()
        binding.l.addView(panel.root)
        bindStoryFrame(panel.k, panel.o)
    }

    private fun hideAllPanelSixViews(mainBinding: StoryPanelSixBinding, addButton: View) {
        mainBinding.i.visibility = View.INVISIBLE
        mainBinding.c.visibility = View.INVISIBLE
        mainBinding.j.visibility = View.INVISIBLE
        mainBinding.d.visibility = View.INVISIBLE
        refreshStoryFrame(mainBinding.k)
    }

    private fun hideAllPanelOneViews(mainBinding: StoryPanelOneBinding, view: View) {
        mainBinding.d.visibility = View.INVISIBLE
        mainBinding.g.visibility = View.INVISIBLE
        mainBinding.b.visibility = View.INVISIBLE
        refreshStoryFrame(mainBinding.h)
    }

    private fun showPanelOneFirstImageEdit(mainBinding: StoryPanelOneBinding, view: View) {
        setImageViews(mainBinding.e, mainBinding.g, mainBinding.b)
    }

    private fun showMainImageEditControls(mainBinding: StoryMainBinding, addButton: View) {
        setImageViews(mainBinding.h, mainBinding.i, mainBinding.b)
    }

    private fun bindTextViewFromMainM(mainBinding: StoryMainBinding, baloo_regular: View) {
        selectedTextView = mainBinding.m
        setupTextEditor()
    }


    private fun bindTextViewFromPanelFour(
        mainBinding: StickerLayoutBinding,
        view: View
    ) {
        selectedTextView = mainBinding.m
        setupTextEditor()
    }

    private fun bindTextViewFromMainL(mainBinding: StoryMainBinding, addButton: View) {
        selectedTextView = mainBinding.l
        setupTextEditor()
    }

    private fun bindTextViewFromPanelTwo(
        mainBinding: FourImageLayoutBinding,
        addButton: View
    ) {
        selectedTextView = mainBinding.j
        setupTextEditor()
    }

    private fun applyAmaticFont(addButton: View) {
        applyFontToTextView(selectedTextView, R.font.amaticsc_regular)
    }

}
