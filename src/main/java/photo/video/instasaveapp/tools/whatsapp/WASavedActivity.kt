/*
 * Shows saved status media in a three-column grid, with two tabs that switch between the two lists
 * of a loaded state. The ViewModel's state LiveData drives the grid: each Loaded state picks one
 * list by the isImage flag, and an empty list swaps the grid for the list view. Tapping an item
 * opens WAMediaActivity with the item and an isSaved flag, and a refresh is requested when that
 * screen returns result code 123.
 */
package photo.video.instasaveapp.tools.whatsapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePairBinding
import app.binding.PlaylistBinding
import com.bumptech.glide.Glide
import photo.video.instasaveapp.tools.extra.MediaUtils
import photo.video.instasaveapp.tools.whatsapp.other.ImageViewModel
import photo.video.instasaveapp.tools.whatsapp.other.MediaAdapter
import photo.video.instasaveapp.tools.whatsapp.other.MediaItem

class WASavedActivity : AppCompatActivity() {

    private val viewModel: ImageViewModel by viewModels()
    private lateinit var binding: PlaylistBinding
    /**
     * Chooses which list of a Loaded state is shown, and is read in updateStatusList, so it is set
     * before the refresh it triggers.
     */
    private var isImage = true
    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; any other result code, such as a cancel, leaves the list unchanged.
     */
    private val statusLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 123)
            viewModel.refresh()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.image.setOnClickListener { f -> onBackClicked(f) }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        binding.primaryButton.setOnClickListener { f -> onImagesTabClick(f) }
        binding.secondaryButton.setOnClickListener { f -> onVideosTabClick(f) }

        // The binder casts each item to MediaItem, so the adapter must only ever hold MediaItem
        // values.
        val adapter = MediaAdapter.create(2131558531) { h, i -> bindStatusItem(h, i as MediaItem) }
        binding.recyclerView.adapter = adapter

        viewModel.state.observe(this) { s -> updateStatusList(adapter, s) }

    }

    private fun onBackClicked(f: View) {
        finish()
    }

    private fun onImagesTabClick(f: View) {
        binding.primaryButton.setBackgroundColor(MediaUtils.getThemeColor(this, 2131100544))
        binding.secondaryButton.setBackgroundColor(MediaUtils.getThemeColor(this, 2131100543))
        // Refreshes only on a real tab change, so tapping the active tab just repaints both
        // buttons.
        if (!isImage) {
            isImage = true; viewModel.refresh()
        }
    }

    private fun onVideosTabClick(f: View) {
        binding.secondaryButton.setBackgroundColor(MediaUtils.getThemeColor(this, 2131100544))
        binding.primaryButton.setBackgroundColor(MediaUtils.getThemeColor(this, 2131100543))

        if (isImage) {
            isImage = false; viewModel.refresh()
        }
    }

    private fun bindStatusItem(h: RecyclerView.ViewHolder, i: MediaItem) {
        val b = ImagePairBinding.bind(h.itemView)
        Glide.with(this).load(i.path).into(b.avatarImage)
        b.imageView.visibility = if (i.isVideo) View.VISIBLE else View.GONE

        b.root.setOnClickListener { f -> openStatus(i,f) }
    }

    private fun openStatus(i: MediaItem,f: View) {
        val it = Intent(this, WAMediaActivity::class.java)
        it.putExtra("status", i)
        it.putExtra("isSaved", true)
        statusLauncher.launch(it)
    }

    private fun updateStatusList(a: MediaAdapter, s: StatusLoadState) {
        // Loading and NoPermission return early and leave the current views untouched.
        when(s) {
            is StatusLoadState.Loading, is StatusLoadState.NoPermission -> return
            is StatusLoadState.Loaded -> {
                // When isImage is true the second list of the pair is used, otherwise the first.
                val l = (if (isImage) s.second else s.first) as MutableList<MediaItem>
                val empty = l.isEmpty()
                binding.list.visibility = if (empty) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (l.isEmpty()) View.GONE else View.VISIBLE
                // An empty list is never submitted, so the adapter keeps its previous items behind
                // the empty view.
                if (l.isNotEmpty()) {
                    a.submitList(l as List<Any>)
                }
            }
        }
    }
}
