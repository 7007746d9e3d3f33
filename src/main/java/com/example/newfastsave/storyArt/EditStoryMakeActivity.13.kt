package com.example.newfastsave.storyArt

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import ci.ProgressDialogBuilder
import ci.ViewUtils
import fast.browser.ads.BannerHelper
import ff.PermissionHelper
import ic.ImagePickerLauncher
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import p3.DoubleStoryBinding
import p3.EditStoryBinding
import p3.ImageFrameBinding
import p3.SingleImageFrameBinding
import p3.SingleStoryBinding
import p3.SixStoryBinding
import p3.StoryTra6Binding
import wh.BaseStoryActivity

class EditStoryMakeActivity : BaseStoryActivity() {

    internal lateinit var binding: EditStoryBinding

    internal var editButton: AppCompatImageView? = null
    internal var closeButton: AppCompatImageView? = null
    internal var imagePreview: GestureImageView? = null

    internal var selectedTextView: MaterialTextView? = null

    private fun setupTra6Story() {
        val mBinding = StoryTra6Binding.inflate(layoutInflater, null, false)
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.pop5Close.setOnClickListener { view -> onTra6CloseClick(mBinding, view) }
        mBinding.image1.setOnClickListener { view -> onTra6ImageClick(mBinding, view) }
        mBinding.edit.setOnClickListener { view -> onTra6EditClick(mBinding, view) }
        mBinding.frameText2.setOnClickListener { view -> onTra6SecondTextClick(mBinding, view) }
        mBinding.frameText1.setOnClickListener { view -> onTra6FirstTextClick(mBinding, view) }
        binding.storyContainer.removeAllViews()
        binding.storyContainer.addView(mBinding.root)
        scaleToFitLayout(mBinding.parent, mBinding.storyFrameLay)
    }

    private fun onSingleImageFrameCloseClick(mBinding: SingleImageFrameBinding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)
    }

    private fun onImageFrameImageClick(mBinding: ImageFrameBinding, view: View) {
        // Only pick a new image while no image is set yet
        if (!mBinding.pop5Close.isVisible) {
            pickStoryImage(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onSixStoryImagePicked(defSelImg: AtomicReference<Int?>, mBinding: SixStoryBinding, uri: Uri?) {
        if (uri != null) {
            // The selected slot decides which image view receives the picture
            when (defSelImg.get()) {
                2 -> Glide.with(this).load(uri).into(mBinding.image2)
                3 -> Glide.with(this).load(uri).into(mBinding.image3)
                4 -> Glide.with(this).load(uri).into(mBinding.image4)
                5 -> Glide.with(this).load(uri).into(mBinding.image5)
                6 -> Glide.with(this).load(uri).into(mBinding.image6)
                else -> Glide.with(this).load(uri).into(mBinding.image1)
            }
        }
    }

    private fun onSingleStoryTextClick(mBinding: SingleStoryBinding, view: View) {
        selectedTextView = mBinding.tvText1
        setupTextEditor()
    }

    private fun onDoubleStoryEditClick(mBinding: DoubleStoryBinding, view: View) {
        pickStoryImage(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onStoryImageResultCallback(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data?.data
            if (data != null) {
                editButton?.isVisible = true
                closeButton?.isVisible = true
                imagePreview?.let {
                    Glide.with(this).load(data.toString()).into(it)
                }
            }
        }
    }

    private fun onTra6CloseClick(mBinding: StoryTra6Binding, view: View) {
        mBinding.pop5Close.visibility = View.INVISIBLE
        mBinding.edit.visibility = View.INVISIBLE
        mBinding.image1.setImageResource(photo.video.instasaveapp.storyArt.R.drawable.story_art_lay_add)
    }

    private fun onSingleImageFrameImageClick(mBinding: SingleImageFrameBinding, view: View) {
        // Only pick a new image while no image is set yet
        if (!mBinding.pop5Close.isVisible) {
            pickStoryImage(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    private fun onImageFrameEditClick(mBinding: ImageFrameBinding, view: View) {
        pickStoryImage(mBinding.image1, mBinding.pop5Close, mBinding.edit)
    }

    private fun onSixStoryImage1Click(
        defSelImg: AtomicReference<Int?>,
        mGetContent: ActivityResultLauncher<String>,
        resultSelectImg: ImagePickerLauncher,
        view: View
    ) {
        defSelImg.set(1)
        if (PermissionHelper.useSystemPicker()) {
            mGetContent.launch("image/*")
        } else {
            resultSelectImg.launch(ViewUtils.getImagePickerIntent(this))
        }
    }

    private fun onSingleStorySecondTextClick(mBinding: SingleStoryBinding, view: View) {
        selectedTextView = mBinding.tvText2
        setupTextEditor()
    }

    private fun saveConstraintStory(layout: ConstraintLayout, context: Context = this) {
        val dialog = ProgressDialogBuilder(this)
            .setTitle(getString(photo.video.instasaveapp.R.string.please_wait))
            .setMessage(getString(photo.video.instasaveapp.R.string.prepare_to_save))
            .create()
        lifecycleScope.launch(block = SaveConstraintStoryTask(dialog, context, this, layout))
    }

    private fun onDoubleStoryTextClick(mBinding: DoubleStoryBinding, view: View) {
        selectedTextView = mBinding.tvText
        setupTextEditor()
    }

    private fun scaleToFitLayout(parent: FrameLayout, frame: ConstraintLayout) {
        val viewTreeObserver = parent.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(
            ScaleToFitLayoutListener(viewTreeObserver, parent, parent, frame)
        )
    }

    private fun onTra6ImageClick(mBinding: StoryTra6Binding, view: View) {
        // Only pick a new image while no image is set yet
        if (!mBinding.pop5Close.isVisible) {
            pickStoryImage(mBinding.image1, mBinding.pop5Close, mBinding.edit)
        }
    }

    override fun onBackPressed() {
        if (binding.clEditFont.isVisible) {
            binding.storyMainLay.visibility = View.VISIBLE
            binding.clEditFont.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val storyType = intent?.getStringExtra("storyType")
        if (storyType != null) {
            when (storyType) {
                "bir1" -> setupBir1Story()
                "bir2" -> setupBir2Story()
                "bir3" -> setupBir3Story()
                "bir4" -> setupBir4Story()
                "bir5" -> setupBir5Story()
                "bir6" -> setupBir6Story()
                "bir7" -> setupBir7Story()
                "bir8" -> setupBir8Story()
                "bir9" -> setupBir9Story()
                "cla1" -> setupCla1Story()
                "cla2" -> setupCla2Story()
                "cla3" -> setupCla3Story()
                "cla4" -> setupCla4Story()
                "cla5" -> setupCla5Story()
                "cla6" -> setupCla6Story()
                "cla7" -> setupCla7Story()
                "cla8" -> setupCla8Story()
                "cla9" -> setupCla9Story()
                "com1" -> setupCom1Story()
                "com2" -> setupCom2Story()
                "com3" -> setupCom3Story()
                "com4" -> setupCom4Story()
                "com5" -> setupCom5Story()
                "com6" -> setupCom6Story()
                "com7" -> setupCom7Story()
                "com8" -> setupCom8Story()
                "com9" -> setupCom9Story()
                "pop1" -> setupPop1Story()
                "pop2" -> setupPop2Story()
                "pop3" -> setupPop3Story()
                "pop4" -> setupPop4Story()
                "pop5" -> setupPop5Story()
                "pop6" -> setupPop6Story()
                "pop7" -> setupPop7Story()
                "pop8" -> setupPop8Story()
                "pop9" -> setupPop9Story()
                "tra1" -> setupTra1Story()
                "tra2" -> setupTra2Story()
                "tra3" -> setupTra3Story()
                "tra4" -> setupTra4Story()
                "tra5" -> setupTra5Story()
                "tra6" -> setupTra6Story()
                "tra7" -> setupTra7Story()
                "tra8" -> setupTra8Story()
                "tra9" -> setupTra9Story()
                "bir10" -> setupBir10Story()
                "cla10" -> setupCla10Story()
                "com10" -> setupCom10Story()
                "pop10" -> setupPop10Story()
                "tra10" -> setupTra10Story()
            }
        } else {
            finish()
        }
        BannerHelper.loadBanner(this, binding.flBannerContainer)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
    }

    private fun tintPrimary(view: AppCompatImageView) {
        view.setColorFilter(ViewUtils.getAttrColor(this, android.R.attr.colorPrimary))
    }

    private fun tintBlackWhite(view: AppCompatImageView) {
        view.setColorFilter(ViewUtils.getResColor(this, photo.video.instasaveapp.R.color.black_white))
    }
}
