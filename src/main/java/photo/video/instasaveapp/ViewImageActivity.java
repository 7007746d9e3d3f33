/*
 * Displays the pictures of the static DownloadsFragment.items list in a ViewPager2 with a plain
 * RecyclerView adapter. Each page is a full-size ImageView, loaded by Glide from the item's path.
 * The adapter reads the shared list on every bind and count, so the pages follow whatever it
 * holds. An optional slideshow advances through a main-thread Handler and is cancelled in
 * onDestroy.
 */
package photo.video.instasaveapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.io.File;

import app.video.fragment.DownloadsFragment;
import gallery.ImageItem;

// Shows the pictures of My Downloads (DownloadsFragment.items) one a page from the extra position; with the extra
// play it turns the pages by itself as a slideshow.
public class ViewImageActivity extends AppCompatActivity {
    private static final long SLIDE_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager2 pager;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            int count = DownloadsFragment.items.size();
            if (count > 0) {
                // Turns to the next page and wraps back to the first after the last. With 5 items,
                // page 4 goes to (4 + 1) % 5 = 0. An empty list turns no page, but the timer keeps
                // running.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            // The runnable posts itself again, so it repeats until removeCallbacks runs in
            // onDestroy.
            handler.postDelayed(this, SLIDE_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        pager = findViewById(R.id.view_image_pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each list entry is cast to ImageItem, and its path is loaded as a file.
                String path = ((ImageItem) DownloadsFragment.items.get(position)).path;
                Glide.with(ViewImageActivity.this).load(new File(path)).fitCenter().into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return DownloadsFragment.items.size();
            }
        });
        // Jumps without animation to the page the caller asked for, or to page 0 when the extra is
        // missing.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        if (getIntent().getBooleanExtra("play", false)) {
            handler.postDelayed(nextSlide, SLIDE_MS);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the self-reposting slide runnable so it stops turning the pager once the
        // activity is destroyed.
        handler.removeCallbacks(nextSlide);
        super.onDestroy();
    }
}
