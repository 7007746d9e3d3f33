package com.example.newfastsave.storyArt

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.nguyenhoanglam.imagepicker.model.Image
import databinding.OneFrameBinding
import ads.InterstitialAdHelper
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Picker callback for the one-frame layout, so an instance can be passed wherever an
 * (ArrayList<Image>) -> Unit is expected.
 */
class DualPopImageHandler(
    private val binding: OneFrameBinding,
    private val activity: EditStoryMakeActivity
) : (ArrayList<Image>) -> Unit {

    override fun invoke(images: ArrayList<Image>) {
        onImagesPicked(images)
    }

    fun onImagesPicked(images: ArrayList<Image>) {
        // An empty pick changes no views and shows no ad; only the first image is used.
        if (images.isNotEmpty()) {
            // Show the close and edit buttons
            binding.pop5Close.isVisible = true
            binding.edit.isVisible = true

            // Load the first image into the ImageView with id imageOne
            Glide.with(activity)
                .load(images[0].uri)
                .into(binding.image1)

            // Load the first image into the second ImageView with id imageTwo
            Glide.with(activity)
                .load(images[0].uri)
                .transform(BlurTransformation(7))
                .into(binding.imageBg)

            // The ad is shown only after a non-empty pick.
            InterstitialAdHelper.showInterstitial(activity, null)
        }
    }
}
