/*
 * Shows the open tabs from MainActivity as a list where the user picks a tab, closes one or adds a
 * new one. setTabs must supply the list before the view is created. onViewCreated then binds each
 * BrowserFragment to a row through ChangeObserver, highlighting the current tab. Swiping a row or
 * pressing its close button calls the activity's closeTab and refreshes the rows. The fragment
 * removes itself after a selection, after an add, or when closing leaves only one tab. It
 * registers with EventBus in onAttach, unregisters in onDetach, and repaints when a NightModeEvent
 * arrives.
 */
package fast.browser.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemViewHolder;
import adapter.ChangeObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.NightModeEvent;

import fast.browser.R;
import fast.browser.activity.MainActivity;
import org.greenrobot.eventbus.ThreadMode;

import com.labo.kaji.fragmentanimations.MoveAnimation;

import com.github.florent37.viewanimator.ViewAnimator;

import java.util.List;

import app.util.AppPrefs;
import app.util.BrowserUtils;

public class TabListFragment extends Fragment implements View.OnClickListener {
    //Variables
    private boolean nightMode;
    private LinearLayout rootLayout;
    private ChangeObserver adapter;
    /**
     * Raw list given to setTabs; the adapter shows it, and the swipe handler casts the item at a
     * row position to BrowserFragment.
     */
    private List tabs;
    /**
     * The tab whose icon row gets the highlight background; it is read again from the activity
     * after each close.
     */
    private BrowserFragment selectedTab;
    private MainActivity activity;

    private ItemTouchHelper.SimpleCallback createSwipeCallback() {
        // 12 combines ItemTouchHelper.LEFT (4) and RIGHT (8), so rows are swiped sideways; drag
        // flags are 0 and onMove returns false, so rows never reorder.
        return new ItemTouchHelper.SimpleCallback(0, 12) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getBindingAdapterPosition();
                // A negative position means the row is no longer bound to adapter data, so the
                // swipe is ignored.
                if (position < 0) return;
                ((BrowserFragment) tabs.get(position)).viewCreated = false;
                activity.closeTab(position);

                selectedTab = activity.getCurrentTab();

                try {
                    if (activity.tabs.size() > 1) {
                        // With several tabs left, only the removed row animates out, and the row
                        // of the tab that is now current is rebound to pick up the highlight;
                        // exceptions from these calls are swallowed.
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemChanged(activity.tabs.indexOf(selectedTab));//notify the next selected item to repaint
                    }
                } catch (Exception ignored) {
                }

                // Once a single tab remains, the list closes itself; for example, swiping away one
                // of two tabs returns straight to the other.
                if (activity.tabs.size() == 1) BrowserUtils.removeFragment(activity, TabListFragment.this);
            }
        };
    }

    private void onCloseClicked(ItemViewHolder h, BrowserFragment tab, View view) {
        if (h.getPosition() >= 0) {
            tab.viewCreated = false;
            activity.closeTab(h.getPosition());
            // Unlike a swipe, the close button rebinds every row; because rebinding happens on the
            // next layout pass, the selectedTab set just after still drives the highlight.
            adapter.notifyDataSetChanged();
            selectedTab = activity.getCurrentTab();
        }

        // Checked even when the position was invalid, so the list still closes if only one tab
        // remains.
        if (activity.tabs.size() == 1) BrowserUtils.removeFragment(activity, this);
    }

    private void onTabSelected(ItemViewHolder h, View view) {
        BrowserUtils.removeFragment(activity, this);
        // The row's current position picks the tab in the activity.
        activity.selectTab(h.getPosition());
    }

    private void bindTab(BrowserFragment tab, ItemViewHolder h) {
        ImageView imageView = (ImageView) h.getView(R.id.icon);
        Bitmap favicon = tab.favicon;
        // Tabs without a favicon show the bundled default icon, which is decoded again on each
        // bind.
        imageView.setImageBitmap(favicon == null ? BitmapFactory.decodeResource(getResources(), R.drawable.default_favicon) : favicon);

        // An empty title, or a tab showing its home view, is labelled with the new-tab string.
        String title = TextUtils.isEmpty(tab.pageTitle) || tab.isHomeVisible() ? getString(R.string.new_tab) : tab.pageTitle;
        h.setText(R.id.title, title).setOnClick(R.id.close, v -> onCloseClicked(h, tab, v)).setOnClick(R.id.tab_layout, v -> onTabSelected(h, v))
                .setBackground(R.id.icon_bg, selectedTab == tab ? nightMode ? R.drawable.page_item_bg_dark : R.drawable.page_item_bg_light : 0);
    }

    private void applyNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        rootLayout.setBackgroundResource(nightMode ? R.drawable.endless_constellation_dark : R.drawable.endless_constellation_light);
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!enter) {//only the exit is animated here
            Animation animation = MoveAnimation.create(MoveAnimation.RIGHT, false, 250L);
            // On exit, the root layout runs a right-moving animation while the returned slide-out
            // animation is applied to the fragment.
            rootLayout.startAnimation(animation);
            return AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
        }
        return super.onCreateAnimation(transit, true, nextAnim);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_list_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register in onAttach, so each attach is matched by one unregister.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Components
        rootLayout = view.findViewById(R.id.tabListFragment);
        view.findViewById(R.id.add_tab).setOnClickListener(this);
        view.findViewById(R.id.icon_bg).setOnClickListener(this);

        //Variables
        nightMode = AppPrefs.isNightMode();
        adapter = ChangeObserver.create();
        RecyclerView recyclerView = view.findViewById(R.id.tab_list);
        // reverseLayout is true, so items stack from the bottom and the first tab in the list sits
        // lowest.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
        // Requires activity from onAttach; a host that is not a MainActivity leaves it null.
        selectedTab = activity.getCurrentTab();

        //Adapter
        adapter.register(R.layout.item_tab_list, BrowserFragment.class, (tab, h) -> bindTab((BrowserFragment) tab, h))
                .attachTo(recyclerView)
                .updateData(tabs);

        ItemTouchHelper.SimpleCallback callback = createSwipeCallback();
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        applyNightMode(nightMode);

        //Animation
        ViewAnimator.animate(rootLayout).fadeIn().duration(200L).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNightMode(NightModeEvent event) {
        applyNightMode(event.nightMode);
        // Rebinding every row lets the icon highlights switch to the new mode's drawable.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Every click closes the list; only add_tab also opens a new tab, while icon_bg just
        // closes it.
        BrowserUtils.removeFragment(activity, this);
        if (v.getId() == R.id.add_tab) activity.addTab(null, false, null, false, false, null);
    }

    //Setters
    public void setTabs(List tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (context instanceof MainActivity) activity = (MainActivity) context;
        super.onAttach(context);
        // Registered after super.onAttach, once per attach, so night-mode events can reach the
        // fragment.
        EventBus.getDefault().register(this);
    }
}
