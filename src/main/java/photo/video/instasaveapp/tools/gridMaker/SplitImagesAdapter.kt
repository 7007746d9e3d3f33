/*
 * Binds a fixed array of tile bitmaps to ImageViews, one per array slot and in array order. How
 * many tiles share a row is decided by the layout manager. A null slot shows no image.
 */
package photo.video.instasaveapp.tools.gridMaker

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

// Shows the grid tiles, three to a row, in posting order
class SplitImagesAdapter(private val bitmaps: Array<Bitmap?>, private val context: Context) :
    RecyclerView.Adapter<SplitImagesAdapter.TileHolder>() {

    class TileHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder {
        val imageView = ImageView(context)
        /**
         * Setting the width to the full cell, together with adjustViewBounds, makes each tile keep
         * its aspect ratio as it scales. The 2 px padding leaves a thin gap between neighbouring
         * tiles.
         */
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.adjustViewBounds = true
        imageView.setPadding(2, 2, 2, 2)
        return TileHolder(imageView)
    }

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        holder.imageView.setImageBitmap(bitmaps[position])
    }

    override fun getItemCount() = bitmaps.size
}
