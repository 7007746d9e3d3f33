package com.example.newfastsave.storyArt

import android.graphics.Typeface
import android.view.View
import com.google.android.material.textview.MaterialTextView
import p3.EditStoryBinding
import p3.StoryArtLayoutSimpleBinding
import p3.StoryLayoutEightBinding
import p3.StoryLayoutFiveBinding
import p3.StoryLayoutFourBinding
import p3.StoryLayoutNineBinding
import p3.StoryLayoutOneBinding
import p3.StoryLayoutSevenBinding
import p3.StoryLayoutThreeBinding
import p3.StoryLayoutTwoBinding
import p3.TextEditBinding
import photo.video.instasaveapp.storyArt.R
import wh.BaseStoryActivity

class EditStoryMakeActivity : BaseStoryActivity() {
    private lateinit var binding: EditStoryBinding
    private var selectedTextView: MaterialTextView? = null

    private fun addLayoutEight() {
        val mBinding: StoryLayoutEightBinding = StoryLayoutEightBinding.inflate(layoutInflater, null, false)
        mBinding.c.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.h.setOnClickListener { onEightDeleteClick(mBinding, it) }
        mBinding.f.setOnClickListener { openImageEditorIfHiddenEight(mBinding, it) }
        mBinding.c.setOnClickListener { onEightImageClick(mBinding, it) }
        mBinding.e.setOnClickListener { onEightSelectText(mBinding, it) }
        mBinding.d.setOnClickListener { onEightHideControls(mBinding, it) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.g, mBinding.i)
    }

    private fun onSevenDeleteClick(mBinding: StoryLayoutSevenBinding, view: View) {
        mBinding.h.setVisibility(View.INVISIBLE)
        mBinding.b.setVisibility(View.INVISIBLE)
        mBinding.f.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onEightDeleteClick(mBinding: StoryLayoutEightBinding, view: View) {
        mBinding.h.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        mBinding.f.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onFourDeleteClick(mBinding: StoryLayoutFourBinding, view: View) {
        mBinding.h.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        mBinding.f.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onTwoDeleteClick(mBinding: StoryLayoutTwoBinding, view: View) {
        mBinding.h.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        mBinding.f.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun onSixDeleteClick(mBinding: StoryArtLayoutSimpleBinding, view: View) {
        mBinding.h.visibility = View.INVISIBLE
        mBinding.b.visibility = View.INVISIBLE
        mBinding.f.setImageResource(R.drawable.story_art_lay_add)
    }

    private fun showFrameFive(mBinding: StoryLayoutFiveBinding, view: View) {
        mBinding.f.visibility = View.INVISIBLE
        mBinding.g.visibility = View.INVISIBLE
        mBinding.k.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        mBinding.l.visibility = View.INVISIBLE
        mBinding.d.visibility = View.INVISIBLE
        hideStoryFrame(mBinding.m)
    }

    private fun selectTextFromTextEditAlt(mBinding: TextEditBinding, view: View) {
        selectedTextView = mBinding.p
        setupTextEditor()
    }

    private fun showFrameNine(mBinding: StoryLayoutNineBinding, view: View) {
        mBinding.e.visibility = View.INVISIBLE
        mBinding.f.visibility = View.INVISIBLE
        mBinding.i.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        hideStoryFrame(mBinding.j)
    }

    private fun showFrameThree(mBinding: StoryLayoutThreeBinding, view: View) {
        mBinding.e.visibility = View.INVISIBLE
        mBinding.f.visibility = View.INVISIBLE
        mBinding.g.visibility = View.INVISIBLE
        mBinding.k.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        hideStoryFrame(mBinding.l)
    }

    private fun openImageEditorIfHiddenSeven(mBinding: StoryLayoutSevenBinding, view: View) {
        if (mBinding.h.visibility != View.VISIBLE) setImageViews(mBinding.f, mBinding.h, mBinding.b)
    }

    private fun selectTextFromTextEdit(mBinding: TextEditBinding, view: View) {
        selectedTextView = mBinding.o
        setupTextEditor()
    }

    private fun addLayoutFour() {
        val mBinding: StoryLayoutFourBinding = StoryLayoutFourBinding.inflate(layoutInflater, null, false)
        mBinding.c.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.h.setOnClickListener { onFourDeleteClick(mBinding, it) }
        mBinding.f.setOnClickListener { onFourImageEditClick(mBinding, it) }
        mBinding.c.setOnClickListener { onFourImageClick(mBinding, it) }
        mBinding.e.setOnClickListener { onFourSelectText(mBinding, it) }
        mBinding.d.setOnClickListener { onFourHideControls(mBinding, it) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.g, mBinding.i)
    }

    private fun selectTextFromLayoutThree(mBinding: StoryLayoutThreeBinding, view: View) {
        selectedTextView = mBinding.o
        setupTextEditor()
    }

    private fun hideTextEditors(mBinding: TextEditBinding, view: View) {
        mBinding.d.visibility = View.GONE
        mBinding.e.visibility = View.GONE
        mBinding.f.visibility = View.GONE
        mBinding.g.visibility = View.GONE
        mBinding.h.visibility = View.GONE
        mBinding.j.visibility = View.GONE
        mBinding.b.visibility = View.GONE
        hideRelativeStoryFrame(mBinding.k)
    }

    private fun openImageEditor(mBinding: StoryLayoutSevenBinding, view: View) {
        setImageViews(mBinding.f, mBinding.h, mBinding.b)
    }

    private fun addLayoutSeven() {
        val mBinding: StoryLayoutSevenBinding = StoryLayoutSevenBinding.inflate(layoutInflater, null, false)
        mBinding.b.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.h.setOnClickListener { onSevenDeleteClick(mBinding, it) }
        mBinding.f.setOnClickListener { openImageEditorIfHiddenSeven(mBinding, it) }
        mBinding.b.setOnClickListener { openImageEditor(mBinding, it) }
        mBinding.d.setOnClickListener { onSevenSelectTextClick(mBinding, it) }
        mBinding.e.setOnClickListener { onSevenSelectTextB(mBinding, it) }
        mBinding.c.setOnClickListener { onSevenHideControls(mBinding, it) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.g, mBinding.i)
    }

    private fun selectTextFromLayoutFive(mBinding: StoryLayoutFiveBinding, view: View) {
        selectedTextView = mBinding.o
        setupTextEditor()
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun toggleBoldStyle(view: View) {
        if (binding.j.typeface != null) {
            when (binding.j.typeface?.style) {
                3 -> binding.j.setTypeface(null, Typeface.ITALIC)
                1 -> binding.j.setTypeface(null, Typeface.NORMAL)
                2 -> binding.j.setTypeface(null, Typeface.BOLD_ITALIC)
                0 -> binding.j.setTypeface(null, Typeface.BOLD)
            }
        } else {
            binding.j.setTypeface(null, Typeface.BOLD)
        }
        selectedTextView?.typeface = binding.j.typeface
        updateTextStyleButtons()
    }

    private fun setPopupVisible(flag: Boolean) {
        if (flag) {
            binding.y.visibility = View.GONE
            binding.h.visibility = View.VISIBLE
            return
        }
        selectedTextView = null
        binding.y.visibility = View.VISIBLE
        binding.h.visibility = View.GONE
    }

    private fun openImageEditorIfHiddenEight(mBinding: StoryLayoutEightBinding, view: View) {
        if (mBinding.h.visibility != View.VISIBLE) setImageViews(mBinding.f, mBinding.h, mBinding.c)
    }

    private fun toggleItalicStyle(view: View) {
        if (binding.j.typeface != null) {
            when (binding.j.typeface?.style) {
                3 -> binding.j.setTypeface(null, Typeface.BOLD)
                2 -> binding.j.setTypeface(null, Typeface.NORMAL)
                1 -> binding.j.setTypeface(null, Typeface.BOLD_ITALIC)
                0 -> binding.j.setTypeface(null, Typeface.ITALIC)
            }
        } else {
            binding.j.setTypeface(null, Typeface.ITALIC)
        }
        selectedTextView?.typeface = binding.j.typeface
        updateTextStyleButtons()
    }

    private fun showFrameOne(mBinding: StoryLayoutOneBinding, view: View) {
        mBinding.l.visibility = View.INVISIBLE
        mBinding.c.visibility = View.INVISIBLE
        mBinding.m.visibility = View.INVISIBLE
        mBinding.d.visibility = View.INVISIBLE
        mBinding.n.visibility = View.INVISIBLE
        mBinding.e.visibility = View.INVISIBLE
        mBinding.g.visibility = View.INVISIBLE
        hideStoryFrame(mBinding.o)
    }

    private fun addLayoutSix() {
        val mBinding: StoryArtLayoutSimpleBinding = StoryArtLayoutSimpleBinding.inflate(layoutInflater, null, false)
        mBinding.b.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.h.setOnClickListener { onSixDeleteClick(mBinding, it) }
        mBinding.f.setOnClickListener { onSixImageClick(mBinding, it) }
        mBinding.b.setOnClickListener { onSixImageTap(mBinding, it) }
        mBinding.d.setOnClickListener { onSixSelectText(mBinding, it) }
        mBinding.e.setOnClickListener { onSixSelectTextB(mBinding, it) }
        mBinding.c.setOnClickListener { onClearStoryFrameClicked(mBinding, it) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.g, mBinding.i)
    }

    private fun selectTextFromLayoutOne(mBinding: StoryLayoutOneBinding, view: View) {
        selectedTextView = mBinding.p
        setupTextEditor()
    }

    private fun addLayoutTwo() {
        val mBinding: StoryLayoutTwoBinding = StoryLayoutTwoBinding.inflate(layoutInflater, null, false)
        mBinding.c.visibility = View.INVISIBLE
        mBinding.h.visibility = View.INVISIBLE
        mBinding.h.setOnClickListener { onTwoDeleteClick(mBinding, it) }
        mBinding.f.setOnClickListener { onTwoImageClick(mBinding, it) }
        mBinding.c.setOnClickListener { onTwoImageTap(mBinding, it) }
        mBinding.e.setOnClickListener { onTwoSelectText(mBinding, it) }
        mBinding.d.setOnClickListener { onTwoHideControls(mBinding, it) }
        binding.l.removeAllViews()
        binding.l.addView(mBinding.root)
        attachStoryFrame(mBinding.g, mBinding.i)
    }
}
