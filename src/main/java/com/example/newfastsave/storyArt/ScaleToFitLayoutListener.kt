package com.example.newfastsave.storyArt

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

class ScaleToFitLayoutListener(
    private val observer: ViewTreeObserver,
    private val view: View,
    private val frame: FrameLayout,
    private val content: ConstraintLayout
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * This runs once, because the listener removes itself, so later frame size changes do not
     * rescale the content.
     */
    override fun onGlobalLayout() {
        // Cleanup and remove the listener based on ViewTreeObserver status
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(this)
        } else {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        val frameHeight = frame.height.toFloat()
        val frameWidth = frame.width
        // Fit a 720x1280 design into the frame
        val horizontalScale = frameWidth / 720.0f
        val verticalScale = frameHeight / 1280.0f
        // The smaller factor keeps the whole design inside the frame. For example, a 1080x1600
        // frame gives 1.5 and 1.25, so 1.25 is used.
        val scaleFactor = minOf(horizontalScale, verticalScale)

        // Apply the calculated scaling to the content
        content.scaleX = scaleFactor
        content.scaleY = scaleFactor
    }
}
