/*
 * Glide target that shows a loaded GIF in an optional image view, makes the view visible and plays
 * a fixed four loops.
 */
package photo.video.instasaveapp.tools.extra

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class DrawableImageTarget(private val imageView: AppCompatImageView?) :
    SimpleTarget<GifDrawable>() {

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        // The loop count is set before start, so the limit covers the first run.
        resource.setLoopCount(4)
        imageView?.setImageDrawable(resource)
        imageView?.isVisible = true
        resource.start()
    }

}
