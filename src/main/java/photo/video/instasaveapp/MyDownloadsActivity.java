/*
 * Shows saved media in a two-page ViewPager2, with tab titles set by TabLayoutMediator and the
 * toolbar's up arrow closing the screen. The static instance points at the most recently created
 * activity so that other code can reach it. It is set in onCreate and never cleared here.
 */
package photo.video.instasaveapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.video.fragment.DownloadsFragment;
import app.video.fragment.VideoListFragment;

// My Downloads: the saved pictures (DownloadsFragment) and videos (VideoListFragment) in two tabs; the extra
// isVideo opens the videos tab.
public class MyDownloadsActivity extends AppCompatActivity {
    public static MyDownloadsActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_my_downloads);
        Toolbar toolbar = findViewById(R.id.my_downloads_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager2 pager = findViewById(R.id.my_downloads_pager);
        // FragmentStateAdapter creates a new fragment each time a page is needed. Position 0 gives
        // pictures and any other position gives videos, so getItemCount has to stay in step with
        // the two tab titles below.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new DownloadsFragment() : new VideoListFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        TabLayout tabs = findViewById(R.id.my_downloads_tabs);
        // attach links the tabs to the pager, which only works once the pager already has its
        // adapter, so it must come after setAdapter.
        new TabLayoutMediator(tabs, pager, (tab, position) ->
                tab.setText(position == 0 ? R.string.tab_images : R.string.tab_videos)).attach();
        if (getIntent().getBooleanExtra("isVideo", false)) {
            // Passing false skips the scroll animation, so the videos page shows at once.
            pager.setCurrentItem(1, false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
