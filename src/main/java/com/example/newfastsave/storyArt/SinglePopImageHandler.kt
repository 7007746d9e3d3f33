package com.example.newfastsave.storyArt

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.nguyenhoanglam.imagepicker.model.Image
import databinding.StoryTextResultBinding
import ads.InterstitialAdHelper
import jp.wasabeef.glide.transformations.BlurTransformation

// Handles image picking and UI updates for a single-image pop
class SinglePopImageHandler(
    private val binding: StoryTextResultBinding,
    private val activity: EditStoryMakeActivity
) : (ArrayList<Image>) -> Unit {

    /**
     * Lets this handler be passed directly as the picker result callback.
     */
    override fun invoke(images: ArrayList<Image>) {
        onImagesPicked(images)
    }

    fun onImagesPicked(images: ArrayList<Image>) {
        // A cancelled or empty pick leaves the screen unchanged and shows no ad, and any images
        // after the first are ignored.
        if (images.isNotEmpty()) {
            // Show close and edit buttons
            binding.pop5Close.isVisible = true
            binding.edit.isVisible = true

            // Load the first image onto the "imageOne"
            Glide.with(activity)
                .load(images[0].uri)
                .into(binding.image1)

            // Load the same first image onto "imageTwo" with a transformation
            Glide.with(activity)
                .load(images[0].uri)
                .transform(BlurTransformation(7))
                .into(binding.imageBg)

            // The interstitial appears only after an image has actually been applied.
            InterstitialAdHelper.showInterstitial(activity, null)
        }
    }
}
