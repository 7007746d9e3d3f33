/*
 * Caches the child views of one row by id, so each findViewById runs once per holder. Its setters
 * return the holder so a ChangeObserver binder can chain them, and every setter goes through
 * getView.
 */
package adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of {@link ChangeObserver}: looks views up by id and sets them in chains. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // SparseArray returns null both for an absent id and for a stored null. A lookup that
        // found nothing is therefore searched again on each call, and the setters then call a
        // method on null.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException at
        // the caller's assignment, not here.
        return (T) view;
    }

    public View findView(int id) {
        return getView(id);
    }

    public ItemViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ItemViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public ItemViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public ItemViewHolder setOnClick(int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }

    public ItemViewHolder setOnLongClickListener(int id, View.OnLongClickListener listener) {
        getView(id).setOnLongClickListener(listener);
        return this;
    }

    public ItemViewHolder setBackground(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }
}
