/*
 * Shows one profile's posts in a three-column grid and lets the user pick posts and queue all of
 * their media for download. When a profile is chosen through MediaUtils.overlayListener, the
 * shared dataSet list is cleared and viewModel.loadPage is called. Each Loaded state appends a
 * page to that list and stores the paging keys, and scrolling to the bottom asks for the next
 * page. Selection mode is tracked only by tvCancel's visibility, and the chosen posts sit in
 * selectedItems. A download-history subscription refills downloadProgress, and payload rebinds
 * then show a percentage or a downloaded mark on each card.
 */
package photo.video.instasaveapp.bulkDownload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.AuthUtils
import app.binding.CheckableCardBinding
import app.binding.ListScreenBinding
import model.DownloadItem
import model.DownloadRecord
import app.instagram.api.InstagramFetcher.MediaItem as BulkPostData
import app.instagram.api.ItemListAdapter
import io.reactivex.disposables.Disposable
import listener.ProfileListener
import media.MediaType
import app.user.UserProfile
import app.util.AppPrefs
import app.util.BrowserUtils
import com.bumptech.glide.Glide
import com.google.common.collect.Lists
import kotlinx.coroutines.launch
import photo.video.instasaveapp.R
import photo.video.instasaveapp.bulkDownload.bulkViewModels.MediaPageState
import photo.video.instasaveapp.bulkDownload.bulkViewModels.MediaPageViewModel
import photo.video.instasaveapp.purchase.PurchaseActivity
import photo.video.instasaveapp.tools.extra.MediaUtils

class BulkDownloadFragment : Fragment() {
    private lateinit var binding: ListScreenBinding

    private var adapter: ItemListAdapter? = null
    /**
     * Subscription returned by MediaUtils.subscribeDownloadHistory; it is released in
     * onDestroyView.
     */
    private var adHandle: Disposable? = null
    private val viewModel by viewModels<MediaPageViewModel>()

    /**
     * Next page key taken from state.nextKey; while it is empty, onScrollLoadMore requests
     * nothing.
     */
    private var nextMaxId: String = ""
    /**
     * Taken from state.requestType and passed back as the last argument of loadPage along with
     * nextMaxId.
     */
    private var nextCursor: String = ""

    /**
     * Keyed by adapter position, not by post, so a position stays selected only while the list
     * order holds. Its size drives the button label and the pro-only check for two or more posts.
     */
    private var selectedItems: HashMap<Int, BulkPostData> = HashMap()
    /**
     * userId, username and sessionKey are set when a profile is selected and reused for paging and
     * for the reload after login.
     */
    private var userId: String = ""
    private var username: String = ""
    private var sessionKey: String = ""
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onLoginResult(result)
    }
    /**
     * Maps a post shortcode to its running download; each history result replaces the whole map.
     */
    private var downloadProgress: HashMap<String, DownloadRecord> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before any listener below is set, since they all read binding.
        binding = ListScreenBinding.inflate(inflater, container, false)

        // Initialize the adapter
        adapter = ItemListAdapter(
            R.layout.checkable_card,
            { item, post, i -> bindPostItem(item, post, i) },
            { item, post, payloads -> bindDownloadStatus(item as RecyclerView.ViewHolder, post, payloads) }
        )


        binding.tvCancel.setOnClickListener { v -> onClearClick(v) }

        binding.primaryButton.setOnClickListener { v -> onActionButtonClick(v) }

        // Subscribe to download progress updates
        adHandle = MediaUtils.subscribeDownloadHistory(
            requireContext(),
            object : BrowserUtils.ValueCallback {
                override fun onError() {
                    refreshDownloadButton()
                }

                @Suppress("UNCHECKED_CAST")
                override fun onResult(value: Any?) {
                    val downloadModals = value as HashMap<String, DownloadRecord>
                    downloadProgress = downloadModals

                    adapter?.let {
                        // Rebinds every card with a payload, which matches the payload callback
                        // (bindDownloadStatus) given to the adapter, so progress text updates.
                        it.notifyItemRangeChanged(0, it.itemCount, Unit)
                    }
                    if (downloadModals.isEmpty()) {
                        // An empty history map is taken to mean nothing is downloading. The
                        // delayed refresh runs in lifecycleScope, so it stops with the fragment.
                        lifecycleScope.launch(block = RefreshDelayCoroutine(this@BulkDownloadFragment))
                    }
                }
            })

        // Initialize RecyclerView with GridLayoutManager
        val spanCount = 3
        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.listView.let {
            it.layoutManager = gridLayoutManager
            it.adapter = adapter
        }
        // Set click listeners
        binding.secondaryButton.setOnClickListener { v -> onLoginClick(v) }
        // One list captured by both the state observer and the profile listener; it grows page by
        // page until a new profile clears it.
        val dataSet: ArrayList<BulkPostData> = ArrayList()
        // Observe ViewModel updates
        viewModel.state.observe(viewLifecycleOwner) { state: MediaPageState ->
            handleBulkState(dataSet, state)
        }
        // Reload the posts when a profile is selected
        MediaUtils.overlayListener = object : ProfileListener {
            override fun onProfileSelected(profile: UserProfile?) {
                binding.mainProgress.visibility = View.VISIBLE
                // Cleared first so the new profile's first page is not appended to the old one's
                // posts. With a null profile the list is still cleared and the spinner shown, but
                // no load starts.
                dataSet.clear()
                if (profile != null) {
                    userId = profile.userId
                    username = profile.userName
                    sessionKey = profile.appId
                    // Empty keys ask for the first page.
                    viewModel.loadPage(userId, username, sessionKey, "", "")
                }
            }
        }
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldX, oldY ->
                onScrollLoadMore(
                    scrollView, scrollX, scrollY, oldX, oldY
                )
            })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops history callbacks from touching views after they are gone.
        adHandle?.let { BrowserUtils.disposeAll(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleBulkState(dataSet: ArrayList<BulkPostData>, state: MediaPageState) {
        when (state) {
            is MediaPageState.Loading -> {
                // The small progressBar shows only when the full-screen mainProgress of a first
                // load is not already up. Its visibility also gates paging in onScrollLoadMore.
                if (binding.mainProgress.visibility != View.VISIBLE) {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }

            is MediaPageState.Loaded -> {
                // Pages accumulate: the new page is added to the earlier ones and the whole list
                // is submitted again.
                dataSet.addAll(state.list as List<BulkPostData>)
                adapter?.let {
                    it.submitList(dataSet as List<Any>)
                    it.refresh()
                }
                // An empty nextKey marks the last page.
                nextMaxId = state.nextKey
                nextCursor = state.requestType
                // Update UI visibility
                binding.progressBar.visibility = View.GONE
                binding.tvNoData.visibility =
                    if (dataSet.isEmpty()) View.VISIBLE else View.GONE
                binding.clBulkDownloadView.visibility =
                    if (dataSet.isEmpty()) View.GONE else View.VISIBLE
                binding.mainProgress.visibility = View.GONE
                binding.ivLogin.visibility = View.GONE
            }

            is MediaPageState.Error -> {
                binding.mainProgress.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                // The login prompt appears only when not logged in, and the subtitle then names
                // the profile that failed.
                binding.ivLogin.visibility = if (AuthUtils.isLoggedIn()) View.GONE else View.VISIBLE
                if (binding.ivLogin.visibility == View.VISIBLE)
                    binding.subtitleText.text = getString(R.string.try_logging_in) + " \"" + username + "\""
                // If posts are already on screen, for example when a later page fails, the grid
                // and its visibilities are left as they are.
                if (dataSet.isNotEmpty()) {
                    for (item in dataSet) {
                        if (item.ownerId == userId) return
                    }
                    return
                }
                // tvNoData is hidden while the login prompt shows, so only one message appears.
                adapter?.submitList(ArrayList())
                binding.tvNoData.visibility =
                    if (binding.ivLogin.visibility == View.VISIBLE) View.GONE else if (dataSet.isEmpty()) View.VISIBLE else View.GONE
                binding.clBulkDownloadView.visibility =
                    if (dataSet.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun onScrollLoadMore(
        sv: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // True only when the scroll reaches the exact bottom. For example, with content 3000 px
        // tall and a 1800 px viewport, it fires at scrollY 1200.
        if (scrollY == sv.getChildAt(0).measuredHeight - sv.measuredHeight) {
            if (nextMaxId == "") return
            // A visible progressBar means a page is still loading, so the same key is not
            // requested twice.
            if (binding.progressBar.visibility == View.GONE) {
                viewModel.loadPage(userId, username, sessionKey, nextMaxId, nextCursor)
            }
        }
    }

    private fun bindPostItem(holder: Any, item: Any, position: Int) {
        // The adapter passes the card's root View, which is bound here to the card layout.
        val bindHolder = CheckableCardBinding.bind(holder as View)
        val post = item as BulkPostData

        Glide.with(bindHolder.iconOne).load(post.thumbnailSrc)
            .placeholder(R.color.black).error(R.drawable.ic_broken_image)
            .into(bindHolder.iconOne)

        // Video takes precedence over the album icon; the album icon needs more than one sub-post.
        when {
            post.isVideo -> bindHolder.iconTwo.setImageResource(R.drawable.ic_film_alt)
            post.subPostList.size > 1 -> bindHolder.iconTwo.setImageResource(R.drawable.ic_albums)
        }

        // The listener is removed first so that restoring the checked state does not call
        // onItemCheckedChanged and change selectedItems.
        bindHolder.checkbox.setOnCheckedChangeListener(null)
        bindHolder.checkbox.isChecked = selectedItems[position] != null
        bindHolder.checkbox.setOnCheckedChangeListener { button, isChecked ->
            onItemCheckedChanged(position, post, button, isChecked)
        }
        // Set click listeners
        bindHolder.root.setOnClickListener { view ->
            onItemClick(bindHolder, post, view)
        }

        // Checkboxes show only in selection mode and only on posts not yet downloaded.
        bindHolder.checkbox.visibility =
            if (!post.downloaded && binding.tvCancel.visibility == View.VISIBLE) {
                View.VISIBLE
            } else View.GONE

        // A hidden checkbox is forced off. The listener is attached by now, so unchecking a
        // selected box here also removes its position from selectedItems.
        bindHolder.checkbox.isChecked =
            if (bindHolder.checkbox.visibility == View.VISIBLE) {
                selectedItems[position] != null
            } else false


        bindHolder.tvPostDownProgress.visibility =
            if (bindHolder.checkbox.isChecked) View.VISIBLE else View.GONE

        bindHolder.llDownloaded.visibility =
            if (post.downloaded) View.VISIBLE else View.GONE
    }

    private fun onItemCheckedChanged(
        position: Int, item: BulkPostData, button: CompoundButton, isChecked: Boolean,
    ) {
        if (button.isChecked) {
            selectedItems[position] = item
        } else {
            selectedItems.remove(position)
        }

        // For example, with three selected posts the label reads "Download now (3)", using the
        // download_now string.
        if (selectedItems.isNotEmpty()) {
            binding.primaryButton.text =
                "${getString(R.string.download_now)} (${selectedItems.size})"
        } else {
            binding.primaryButton.text = getString(R.string.selection_mode)
        }
    }

    private fun onItemClick(bindHolder: CheckableCardBinding, item: BulkPostData, holder: View) {
        // In selection mode, tapping the card toggles the checkbox, and that goes through the
        // checkbox listener.
        if (bindHolder.checkbox.visibility == View.VISIBLE) {
            bindHolder.checkbox.isChecked =
                !bindHolder.checkbox.isChecked
        } else if (item.downloaded) {
            BrowserUtils.showToast(
                requireContext(),
                getString(R.string.download_quality_desc)
            )
        } else {
            BrowserUtils.showToast(
                requireContext(), getString(R.string.file_does_not_exists)
            )
        }
    }

    /**
     * Payload rebind: it shows live progress when a download for this shortcode is running, and
     * otherwise shows whether the file is on disk.
     */
    private fun bindDownloadStatus(holder: RecyclerView.ViewHolder, item: Any, payloads: Any) {

        // Set download progress on cards
        val recyclerItem = CheckableCardBinding.bind(holder.itemView)
        val post = item as BulkPostData
        // Handle downloads in progress
        val info = downloadProgress[post.shortcode]
        if (info != null) {
            recyclerItem.tvPostDownProgress.text = "${info.progress}%"
            recyclerItem.llDownloaded.visibility = View.GONE
            recyclerItem.tvPostDownProgress.visibility = View.VISIBLE
            return  // Skip further processing for downloads in progress
        }
        // Only the first sub-post's saved path is checked, even for albums.
        val exists = MediaUtils.fileExistsNonEmpty(
            post.subPostList.first().savedToPath
        )
        recyclerItem.llDownloaded.visibility = if (exists) View.VISIBLE else View.GONE
        // Only sets downloaded from false to true; it is never reset here.
        if (!post.downloaded) post.downloaded = exists
        recyclerItem.tvPostDownProgress.visibility = View.GONE
        if (exists) recyclerItem.checkbox.visibility = View.GONE
    }

    /**
     * Runs on a history error, and also leaves selection mode, because clicking tvCancel runs
     * onClearClick.
     */
    internal fun refreshDownloadButton() {
        binding.primaryButton.text = getString(R.string.download_now)
        binding.primaryButton.isEnabled = true
        binding.tvCancel.callOnClick()
    }
    /**
     * Leaves selection mode: it clears the selection and known progress, resets and re-enables the
     * button, and hides tvCancel.
     */
    private fun onClearClick(view: View?) {
        selectedItems.clear()
        downloadProgress.clear() // Clear any downloads in progress
        binding.primaryButton.text = getString(R.string.download_now)
        binding.primaryButton.isEnabled = true
        binding.tvCancel.visibility = View.GONE
        adapter?.refresh()
    }

    private fun onActionButtonClick(view: View?) {
        // tvCancel's visibility doubles as the selection-mode flag.
        if (binding.tvCancel.visibility == View.VISIBLE) {
            if (selectedItems.isEmpty()) {
                BrowserUtils.showToast(
                    requireContext(),
                    getString(R.string.select_items)
                )
            } else if (selectedItems.size >= 2 && !AppPrefs.isUserPro()) {
                MediaUtils.showCallbackDialog(requireContext()) {
                    openPurchase()
                }
            } else {
                startDownloadFlow()
            }
        } else {
            // Enters selection mode with nothing selected; refresh lets cards show their
            // checkboxes.
            selectedItems.clear()
            adapter?.refresh()
            binding.primaryButton.text = getString(R.string.selection_mode)
            binding.tvCancel.visibility = View.VISIBLE
        }
    }

    private fun openPurchase() {
        val purchaseIntent = Intent(requireActivity(), PurchaseActivity::class.java)
        startActivity(purchaseIntent)
    }

    private fun onLoginClick(view: View?) {
        // Launch the login activity and wait for the result

        val loginIntent = Intent(requireContext(), InstaLoginActivity::class.java)
        loginLauncher.launch(loginIntent)
    }

    private fun onLoginResult(result: ActivityResult) {
        // Process the result of the login
        if (result.resultCode == Activity.RESULT_OK && AuthUtils.isLoggedIn()) {
            // Successful login, notify the profile listener and reload the posts
            val builder = UserProfile().apply {
                // Rebuilds the current profile from the stored fields. The listener call then
                // clears dataSet and shows mainProgress before the first page is requested again.
                userId = this@BulkDownloadFragment.userId
                userName = username
                appId = sessionKey
            }
            MediaUtils.overlayListener?.onProfileSelected(builder)

            viewModel.loadPage(userId, username, sessionKey, "", "")
        }
    }

    private fun startDownloadFlow() {
        MediaUtils.animateIcon(requireActivity())
        // Stays disabled until refreshDownloadButton or onClearClick enables it again.
        binding.primaryButton.isEnabled = false
        adapter?.refresh()
        startBulkDownload()
    }

    private fun startBulkDownload() {
        val downloads: ArrayList<DownloadItem> = Lists.newArrayList()
        // Each sub-post of each selected post becomes one DownloadItem, so two posts with 3 and 1
        // sub-posts give 4 items.
        for ((_, post) in selectedItems.toList()) {
            for (child in post.subPostList) {
                // The media type comes only from whether the saved path contains "mp4".
                val fileType =
                    if (child.savedToPath.contains("mp4")) MediaType.VIDEO else MediaType.IMAGE
                downloads.add(
                    DownloadItem(
                        child.mediaUrl, child.thumbnailSrc, child.savedToPath,
                        null, null, fileType, child.shortcode
                    )
                )
            }
        }
        if (downloads.isNotEmpty()) {
            // The downloading toast shows only when enqueueDownloads returns true.
            val status = BrowserUtils.enqueueDownloads(requireContext(), downloads)
            if (status) {
                // Show "Downloading" message
                MediaUtils.showToast(
                    requireContext(),
                    getString(R.string.file_downloading)
                )
            }
        } else {
            // Reached when the selected posts have no sub-posts at all.
            BrowserUtils.showToast(
                requireContext(),
                getString(R.string.no_media_found)
            )
        }
    }
}
