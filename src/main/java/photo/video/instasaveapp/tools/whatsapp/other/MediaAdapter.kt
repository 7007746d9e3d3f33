/*
 * A generic RecyclerView list adapter that inflates the same layout for every row and hands each
 * item to a caller-supplied ItemBinder to fill in the views. Items count as the same row when
 * their hash codes match and as unchanged when equals holds.
 */
package photo.video.instasaveapp.tools.whatsapp.other

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class MediaAdapter(
    private val layoutId: Int,
    private var callBack: ItemBinder
) : ListAdapter<Any, MediaAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Any>() {
        /**
         * MediaItem does not override hashCode or equals, so for those items both checks fall back
         * to object identity.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        bindItem(holder, position)

    fun bindItem(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            callBack.bind(holder, it)
        }
    }

    // Each position gets its own view type, so RecyclerView never reuses a holder made for another
    // position.
    override fun getItemViewType(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun interface ItemBinder {
        fun bind(holder: RecyclerView.ViewHolder, item: Any)
    }

    companion object {
        @JvmStatic
        fun create(layoutId: Int, callBack: ItemBinder): MediaAdapter =
            MediaAdapter(layoutId, callBack)
    }
}
