/*
 * Generic RecyclerView adapter that inflates one layout for every row and leaves binding to caller
 * lambdas. Full binds go to callBack with the row view, item and position. Partial binds with
 * payloads go to payloadCallBack. DiffUtil compares submitted lists by hash code for identity and
 * by equals for content.
 */
package app.instagram.api

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter(
    private val layoutResId: Int,
    private val callBack: (View, Any, Int) -> Unit,
    private val payloadCallBack: ((ItemViewHolder, Any, Any) -> Unit)?,
) : ListAdapter<Any, ItemListAdapter.ItemViewHolder>(LOCALE_CHANGE_CALLBACK) {

    /**
     * Ids are positions, so an item that moves gets a new id.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int) = position

    fun refresh() = notifyDataSetChanged()

    fun bindItem(holder: ItemViewHolder, position: Int) {
        callBack.invoke(holder.itemView, getItem(position), position)
    }

    // With payloads only the first one is passed on; without any, a full bind is done.
    fun bindItemWithPayloads(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            // The base class then calls the two-argument onBindViewHolder, which runs bindItem.
            super.onBindViewHolder(holder, position, payloads)
        else
            payloadCallBack?.invoke(holder, getItem(position), payloads.first())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = bindItem(holder, position)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) =
        bindItemWithPayloads(holder, position, payloads)

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        val LOCALE_CHANGE_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            // Two different items with equal hash codes count as the same item.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
