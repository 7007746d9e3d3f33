/*
 * Loads the first picked image into whichever of six image views the shared slot reference
 * selects, then shows an interstitial. The slot is read only when images arrive, so it must be set
 * before this handler is invoked.
 */
package com.example.newfastsave.storyArt

import com.bumptech.glide.Glide
import com.nguyenhoanglam.imagepicker.model.Image
import databinding.SixStoryBinding
import ads.InterstitialAdHelper
import java.util.concurrent.atomic.AtomicReference

class SlotImageHandler(
    private val slot: AtomicReference<Int?>,
    private val activity: EditStoryMakeActivity,
    private val binding: SixStoryBinding
) : (ArrayList<Image>) -> Unit {

    override fun invoke(images: ArrayList<Image>) {
        onImagesPicked(images)
    }

    fun onImagesPicked(images: ArrayList<Image>) {
        if (images.isNotEmpty()) {
            // Pick the target view for the currently selected slot
            val imageView = when (slot.get()) {
                2 -> binding.image2
                3 -> binding.image3
                4 -> binding.image4
                5 -> binding.image5
                6 -> binding.image6
                else -> binding.image1
            }
            Glide.with(activity)
                .load(images[0].uri)
                .into(imageView)

            InterstitialAdHelper.showInterstitial(activity, null)
        }
    }
}
