/*
 * Hides the card by setting it GONE when the animation it listens to ends; the start, cancel and
 * repeat callbacks do nothing.
 */
package photo.video.instasaveapp.bulkDownload.floatingDownload

import android.animation.Animator
import android.view.View
import com.google.android.material.card.MaterialCardView

class HideOnAnimationEndListener(
    private val cardView: MaterialCardView
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        cardView.visibility = View.GONE
    }
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
