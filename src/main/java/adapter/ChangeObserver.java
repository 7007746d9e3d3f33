/*
 * A RecyclerView adapter for several row kinds. Callers chain register calls that pair an item
 * class with a layout and a binder, then pass the rows to setItems. The lists classes, layouts and
 * binders are kept parallel, so the index of a registration doubles as the view type.
 * getItemViewType finds that index from the first registered class the item is an instance of.
 * onCreateViewHolder inflates the layout at that index, and onBindViewHolder hands the item to the
 * binder at the same index. Every class that can appear in the list must be registered before the
 * list is laid out.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A RecyclerView adapter of several row kinds: each item class is bound to a layout by a registered binder. */
public class ChangeObserver extends RecyclerView.Adapter<ItemViewHolder> {

    public interface Binder {
        void bind(Object item, ItemViewHolder holder);
    }

    /**
     * Parallel to layouts and binders: index i of each list belongs to the same register call, and
     * that index is the view type.
     */
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<Binder> binders = new ArrayList<>();
    private List<?> items = new ArrayList<>();
    private boolean diffChanges;

    public static ChangeObserver create() {
        return new ChangeObserver();
    }

    /**
     * Order matters because typeOf takes the first match. A superclass registered before a
     * subclass hides the subclass's layout. Registering the same class twice adds a second entry
     * that is never reached.
     */
    public ChangeObserver register(int layout, Class<?> itemClass, Binder binder) {
        classes.add(itemClass);
        layouts.add(layout);
        binders.add(binder);
        return this;
    }

    public ChangeObserver attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    /** From now on a new list is compared with the shown one and only the changed rows are redrawn. */
    public ChangeObserver observeChanges() {
        diffChanges = true;
        return this;
    }

    public ChangeObserver setItems(List<?> newItems) {
        final List<?> old = items;
        items = newItems == null ? new ArrayList<>() : newItems;
        // Diffing runs only after observeChanges, and only when a different list object is passed.
        // Passing the same list again, even if it was changed in place, falls back to a full
        // redraw.
        if (diffChanges && old != items) {
            final List<?> now = items;
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                public int getOldListSize() { return old.size(); }
                public int getNewListSize() { return now.size(); }
                // Rows count as the same item only when they are the same object. An item edited
                // in place is that same object in both lists, so its contents compare equal and
                // its row is not rebound.
                public boolean areItemsTheSame(int o, int n) { return old.get(o) == now.get(n); }
                public boolean areContentsTheSame(int o, int n) { return Objects.equals(old.get(o), now.get(n)); }
            }).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
        return this;
    }

    public ChangeObserver updateData(List<?> newItems) {
        return setItems(newItems);
    }

    public ChangeObserver submitList(List<?> newItems) {
        return setItems(newItems);
    }

    public List<?> getItems() {
        return items;
    }

    private int typeOf(Object item) {
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isInstance(item)) return i;
        }
        // Also reached from getItemViewType, so an unregistered item fails when its row is laid
        // out, not when setItems is called.
        throw new IllegalStateException("No layout registered for " + item.getClass());
    }

    @Override
    public int getItemViewType(int position) {
        return typeOf(items.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the registration index from typeOf, so it picks the layout registered for
        // this item's class.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Object item = items.get(position);
        binders.get(typeOf(item)).bind(item, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
