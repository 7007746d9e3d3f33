/*
 * Adapts a caller-owned list of ImageItem to a RecyclerView grid, with thumbnails loaded by Glide.
 * It keeps a list of ticked items and a selection-mode flag. Together these decide how the
 * ViewHolder's tap and long press behave: in selection mode a tap toggles a tick, and otherwise it
 * goes to the registered listeners. startSelection enters the mode and clearSelection leaves it.
 * selectAll, getSelectedItems and getSelectedPaths act on the ticked list, and the remove methods
 * edit both lists so that ticks never outlive their items.
 */
package gallery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import photo.video.instasaveapp.R;

// The grid of My Downloads (pictures and videos): a tap opens the item, a long press asks what to do with it;
// in selection mode a tap ticks or unticks the item instead.
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    private final Activity activity;
    /**
     * Held by reference, so removals here also change the caller's list; every element is cast to
     * ImageItem when it is read.
     */
    private final ArrayList items;
    /**
     * ImageItem does not override equals, so contains and remove match the very same objects taken
     * from items.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private boolean selectionMode;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public GalleryAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    // Enters selection mode, ticking the item at position (none when -1); the callers pass 0 as second value.
    public void startSelection(int position, int unused) {
        // Any earlier ticks are cleared first, so startSelection(3, 0) leaves only item 3 ticked;
        // a full refresh redraws every check mark.
        selectionMode = true;
        selected.clear();
        if (position >= 0) {
            selected.add((ImageItem) items.get(position));
        }
        notifyDataSetChanged();
    }

    // Ticks every item, or unticks them all when all are ticked already.
    public void selectAll() {
        // With 5 items, 5 ticked clears all ticks, while 3 ticked selects all 5.
        boolean all = selected.size() == items.size();
        selected.clear();
        if (!all) {
            selected.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectionMode = false;
        selected.clear();
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getSelectedItems() {
        // A copy, so a caller changing it leaves the adapter's ticks alone.
        return new ArrayList<>(selected);
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : selected) {
            paths.add(item.path);
        }
        return paths;
    }

    public void removeItem(int position) {
        // items.remove returns the removed item, which is dropped from the ticks in the same step;
        // only that cell is animated out.
        selected.remove(items.remove(position));
        notifyItemRemoved(position);
    }

    public void removeItems(ArrayList removed) {
        items.removeAll(removed);
        selected.removeAll(removed);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = (ImageItem) items.get(position);
        Glide.with(activity).load(new File(item.path)).centerCrop().into(holder.image);
        // The play badge marks files whose path ends in ".mp4", compared case-sensitively.
        holder.play.setVisibility(item.path.endsWith(".mp4") ? View.VISIBLE : View.GONE);
        // Check marks show only in selection mode, so ticks kept after leaving it stay hidden.
        holder.check.setVisibility(selectionMode && selected.contains(item) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onClick(int position) {
        // getBindingAdapterPosition gives -1 when the holder is no longer bound, e.g. during a
        // removal animation, and such taps are ignored.
        if (position < 0) {
            return;
        }
        if (selectionMode) {
            ImageItem item = (ImageItem) items.get(position);
            // remove returns false when the item was not ticked, which turns the call into a
            // toggle.
            if (!selected.remove(item)) {
                selected.add(item);
            }
            notifyItemChanged(position);
        } else if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    private boolean onLongClick(int position) {
        // Returning false leaves the long press unconsumed in selection mode or when no listener
        // is set.
        if (position < 0 || selectionMode || onItemLongClickListener == null) {
            return false;
        }
        onItemLongClickListener.onItemLongClick(position);
        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View play;
        final View check;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.gallery_image);
            play = view.findViewById(R.id.gallery_play);
            check = view.findViewById(R.id.gallery_check);
            // The position is read at tap time, so a recycled holder reports the row it currently
            // shows.
            view.setOnClickListener(v -> onClick(getBindingAdapterPosition()));
            view.setOnLongClickListener(v -> onLongClick(getBindingAdapterPosition()));
        }
    }
}
