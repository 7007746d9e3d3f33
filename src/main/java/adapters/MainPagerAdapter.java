/*
 * Feeds a ViewPager2 with one MenuPage fragment per layout in PAGES. The layout id travels in the
 * fragment's arguments, so the page can be rebuilt when the framework re-creates it. Each page
 * makes the hosting MainActivity the click listener of every direct child of its root. While its
 * view exists, the page listens on the default EventBus for ToolbarIconEvent and dims or re-icons
 * the matching button.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import fast.browser.activity.MainActivity;
import photo.video.instasaveapp.R;
import toolbar.ToolbarIconEvent;

/** The two pages of the browser's bottom-sheet menu; each button goes to MainActivity.onClick. */
public class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Page count and order come from this array, and position indexes it directly.
     */
    private static final int[] PAGES = {R.layout.page_menu_one, R.layout.page_menu_two};

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        MenuPage page = new MenuPage();
        Bundle args = new Bundle();
        // Passed as an argument rather than through a constructor, because the fragment framework
        // re-creates fragments with the no-argument constructor and keeps their arguments.
        args.putInt("layout", PAGES[position]);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    /** One page of menu buttons; shows the icons the browser posts as {@link ToolbarIconEvent}s. */
    public static class MenuPage extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(requireArguments().getInt("layout"), container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The cast means these pages only work inside MainActivity; any other host throws
            // ClassCastException.
            MainActivity activity = (MainActivity) requireActivity();
            // Only direct children get the listener, so each page layout's root must hold the
            // buttons as its immediate children.
            ViewGroup grid = (ViewGroup) view;
            for (int i = 0; i < grid.getChildCount(); i++) {
                grid.getChildAt(i).setOnClickListener(activity);
            }
            // Paired with unregister in onDestroyView, so events arrive only while this page's
            // view exists.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onDestroyView() {
            EventBus.getDefault().unregister(this);
            super.onDestroyView();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onToolbarIcon(ToolbarIconEvent event) {
            // An id that is not on this page yields null and the event is ignored, so both pages
            // can receive every event.
            View button = getView() == null ? null : getView().findViewById(event.viewId);
            if (button == null) return;
            // A disabled button is drawn at half opacity but keeps its click listener.
            button.setAlpha(event.enabled ? 1f : 0.5f);
            ImageView icon = button.findViewById(R.id.menu_icon);
            if (icon != null) icon.setImageResource(event.iconRes);
        }
    }
}
