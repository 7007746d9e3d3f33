/*
 * Shows the captions and hashtags downloaded for a category as a list of cards, with three tabs
 * that switch every card between caption plus hashtags, hashtags only and caption only. onCreate
 * puts the category extra into the search field, builds the adapter with an empty list and calls
 * loadCaptions, which runs loadCaptionList on the IO dispatcher and hands the parsed list back on
 * the main dispatcher. The adapter's mode is shared by the tabs, each card's copy button and the
 * edit screen, which receives it as the "type" extra.
 */
package photo.video.instasaveapp.tools.caption

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchScreenBinding
import app.binding.TagCardBinding
import app.util.ServerHost
import model.CaptionHashtag
import hashtag.HashtagChip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.caption.extra.TagCloudLinkView
import photo.video.instasaveapp.tools.extra.MediaUtils
import java.util.Locale
import org.jsoup.Jsoup as HttpClient
import kotlinx.coroutines.withContext
import org.json.JSONArray

class CaptionDetailsActivity : AppCompatActivity() {
    lateinit var binding : SearchScreenBinding;

    lateinit var adapter : CaptionHashtagAdapter

    /**
     * Renders each CaptionHashtag as a card: mode 1 shows caption and hashtags, 2 hashtags only
     * and 3 caption only, and the same value decides what the card's copy button copies.
     */
    inner class CaptionHashtagAdapter(captionHashtagList : ArrayList<CaptionHashtag>, mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds the list that was passed in, not a copy, so setCaptionHashtags swaps the reference
         * and then rebinds all rows.
         */
        private var captionHashtags : ArrayList<CaptionHashtag> = captionHashtagList
        private var mode : Int = mode

        inner class CaptionHashtagViewHolder(val binding : TagCardBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = captionHashtags.size

        /**
         * Fills one card: visibility from mode, a shortened tag cloud from buildTagCloud, and
         * click handlers that capture this row's CaptionHashtag. A mode outside 1 to 3 leaves both
         * views as the recycled card had them.
         */
        fun bindItem(holder: CaptionHashtagViewHolder, position: Int) {
            val captionHashtag = captionHashtags[position]
            holder.binding.captionTxt.text = captionHashtag.caption
            when (mode) {
                1 -> {
                    holder.binding.captionTxt.visibility = View.VISIBLE
                    holder.binding.hashtag.visibility = View.VISIBLE
                }
                2 -> {
                    holder.binding.captionTxt.visibility = View.GONE
                    holder.binding.hashtag.visibility = View.VISIBLE
                }
                3 -> {
                    holder.binding.captionTxt.visibility = View.VISIBLE
                    holder.binding.hashtag.visibility = View.GONE
                }
            }
            // buildTagCloud sets the cloud theme from the row position before this card's tags are
            // added and populated.
            val tags = buildTagCloud(captionHashtag.hashtag, position)
            holder.binding.hashtag.clearTags(0)
            tags.forEach { tag -> run {
                holder.binding.hashtag.addTag(HashtagChip(1,tag))
            }
            }
            holder.binding.hashtag.populateTags()
            // The listener's tag and position arguments are ignored; any tap refills this card
            // from the full hashtag string, so the +N-more entry is gone until the card is bound
            // again.
            holder.binding.hashtag.setOnTagSelectListener(object : TagCloudLinkView.OnTagSelectListener {
                override fun onTagSelected(tag: HashtagChip, position: Int) {
                    // Selecting a tag expands the list to every hashtag of the item
                    holder.binding.hashtag.clearTags(0);
                    parseHashtags(captionHashtag.hashtag).forEach { tag ->  run {
                        holder.binding.hashtag.addTag(HashtagChip(1,tag))
                    }
                    }
                    holder.binding.hashtag.populateTags()
                }
            })
            // CaptionEditActivity reads these three extras, and the current mode becomes its type.
            holder.binding.secondaryButton.setOnClickListener {
                val intent = Intent(this@CaptionDetailsActivity, CaptionEditActivity::class.java)
                intent.putExtra("hashtag", captionHashtag.hashtag);
                intent.putExtra("caption", captionHashtag.caption);
                intent.putExtra("type", mode);
                startActivity(intent)
            }
            // The mode is read at click time: hashtags for 2, caption for 3, otherwise caption and
            // hashtags separated by blank lines.
            holder.binding.primaryButton.setOnClickListener {
                var text = ""
                when (mode) {
                    2 -> {
                        text = captionHashtag.hashtag
                    }
                    3 -> {
                        text = captionHashtag.caption
                    }
                    else -> {
                        text = captionHashtag.caption + " \n \n " + captionHashtag.hashtag;
                    }
                }
                val clipboard = this@CaptionDetailsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Hashtag", text)
                clipboard.setPrimaryClip(clip)
                MediaUtils.showToast(this@CaptionDetailsActivity, R.string.clipboard_copy_text)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): CaptionHashtagViewHolder {
            val binding = TagCardBinding.inflate(LayoutInflater.from(this@CaptionDetailsActivity), parent, false)
            return CaptionHashtagViewHolder(binding)
        }

        // Shows at most the first ten hashtags, followed by a "+N-more..." entry
        private fun buildTagCloud(text: String, position: Int) :  java.util.ArrayList<String> {
            // The theme index is the last decimal digit of the position, e.g. position 23 gives 3,
            // so rows cycle through themes 0 to 9.
            var theme = position;
            if (theme > 9) {
                theme = theme.toString().substring(theme.toString().length-1, theme.toString().length).toInt()
            }
            TagCloudLinkView.setTheme(theme)
            var num = text.length;
            var limit = 0;
            for (i in 0..<num) {
                if (text[i].toString() == "#") {
                    ++limit
                }
            }
            // Above ten '#' the text is cut at its tenth space. Example: "#a #b ... #l" (12 tags)
            // is cut to "#a ... #j", shownCount is 10, and " +2-more..." is appended, giving ten
            // chips plus "+2-more...".
            if (limit > 10) {
                // Double spaces are collapsed and one leading space dropped so that each space
                // counts one gap between words.
                var completeText = text.replace("  "," ");
                if (completeText[0].toString() == " ") {
                    completeText = completeText.substring(1,completeText.length)
                }
                var replacedText = ""
                var spaceCount = 0
                for (i in 0..< completeText.length) {
                    if (completeText[i].toString() == " ") {
                        ++spaceCount
                    }
                    if (spaceCount == 10) {
                        replacedText = completeText.substring(0,i);
                        break
                    }
                }
                var shownCount = 0
                num = replacedText.length;
                for (i in 0..<num) {
                    if (replacedText[i].toString() == "#") {
                        ++shownCount
                    }
                }
                var remaining = 0
                remaining = limit - shownCount
                replacedText += " +"+remaining +"-more..."
                return parseHashtags(replacedText);
            }
            return parseHashtags(text);
        }

        /**
         * Works on a normalized copy: spaces after '#' removed, double spaces collapsed, one
         * leading and one trailing space trimmed, and '#' prepended when the text starts
         * otherwise. It then peels one tag per step from the front, e.g. "#a #b +3-more..." gives
         * "#a", "#b", "+3-more...".
         */
        internal fun parseHashtags(hashtags: String): java.util.ArrayList<String> {
            var hashtagList: ArrayList<String> = ArrayList()
            try {
            var text = hashtags;
            var num = text.length;

            // Repeating the replacement collapses runs of spaces after '#': "#  x" becomes "# x"
            // on one pass and "#x" on the next.
            for (i in 0 until num) {
                if (text.contains("# ") == true) {
                    text = text.replace("# ", "#")
                }
            }

            text = text.replace("  ", " ")

            // An empty input throws here, and the catch returns the empty list.
            if (text.get(0).toString() == " ") {
                text = text.substring(1, text.length)
            }

            if (text.get(text.length - 1).toString() == " ") {
                text = text.substring(0, text.lastIndexOf(" "))
            }

            if (text != "" && text.first().toString() != "#") {
                text = "#" + text
            }

            num = text.length
            var tag : String
            for (i in 0 until num) {
                // Because && binds tighter than ||, a step runs when the text is non-empty and has
                // a '#', or has a '+' at all; each step consumes one tag, and the text length only
                // caps the number of steps.
                if (text != "" && text.contains("#") == true || text.contains("+") == true) {
                    if (text.contains(" ") == true) {
                        tag = text.substring(text.indexOf("#"), text.indexOf(" "))
                        hashtagList.add(tag)
                        // After a tag, the text moves to the next " #"; when none is left it moves
                        // to the " +" entry built by buildTagCloud.
                        if (text.contains(" #") == true) {
                            text = text.substring((text.indexOf(" #") + 1),text.length)
                        } else {
                            text = text.substring((text.indexOf(" +") + 1),text.length)
                        }
                    } else if (text.contains("#") == true) {
                        tag = text.substring(text.indexOf("#"), text.length)
                        hashtagList.add(tag)
                        break
                    } else {
                        tag = text.substring(text.indexOf("+"), text.length)
                        hashtagList.add(tag)
                        break
                    }
                }
            }
            } catch (ex : Exception) {
            }
            // Any exception during parsing ends the work and returns the tags collected so far.
            return hashtagList
        }

        /**
         * Changing mode rebinds every row, so all cards switch visibility and copy content at
         * once.
         */
        fun setMode(mode : Int) {
            this.mode = mode;
            refresh()
        }

        fun refresh() {
            notifyDataSetChanged()
        }

        fun setCaptionHashtags(captionHashtagList : ArrayList<CaptionHashtag>) {
            this.captionHashtags = captionHashtagList
            refresh()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as CaptionHashtagViewHolder, position)
        }
    }
    /**
     * Shows the progress text and hides the no-data text, then starts the request on the IO
     * dispatcher in lifecycleScope, so the request is cancelled when the activity is destroyed.
     */
    private fun loadCaptions(getCaptionsText: String) {
        binding.tvNoData.visibility = View.GONE
        binding.tvProgress.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            loadCaptionList(getCaptionsText)
        }
    }

    /**
     * Each tab listener calls this first to put all three tab buttons in the unselected colours
     * and then highlights itself.
     */
    private fun resetTabColors() {
        binding.primaryButton.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.themeColorSecondary))
        binding.tertiaryButton.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.themeColorSecondary))
        binding.secondaryButton.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.themeColorSecondary))
        binding.primaryButton.setTextColor(MediaUtils.getThemeColor(this, R.color.themeColorPrimary))
        binding.tertiaryButton.setTextColor(MediaUtils.getThemeColor(this, R.color.themeColorPrimary))
        binding.secondaryButton.setTextColor(MediaUtils.getThemeColor(this, R.color.themeColorPrimary))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchScreenBinding.inflate(layoutInflater);
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Lowercasing with Locale.ROOT keeps the result independent of the device language.
        var category = intent.getStringExtra("category");
        var getCaptionsText : String? = null;
        if (category != null) {
            getCaptionsText = category.lowercase(Locale.ROOT);
        }
        binding.searchView1.setText(getCaptionsText);
        // The adapter starts empty in mode 1 and must exist before loadCaptions and before
        // primaryButton.callOnClick, which calls setMode on it.
        adapter = CaptionHashtagAdapter(ArrayList(), 1)
        binding.rvData.adapter = adapter
        // This first load runs before the TextWatcher below is registered, so spaces in the
        // category are not turned into commas here.
        loadCaptions(binding.searchView1.text.toString())

        // The top-level tabs map to modes: primaryButton 1 (caption and hashtags), tertiaryButton
        // 2 (hashtags), secondaryButton 3 (caption).
        binding.primaryButton.setOnClickListener {
            resetTabColors()
            binding.primaryButton.setBackgroundColor(MediaUtils.resolveThemeAttr(this, android.R.attr.colorPrimary))
            binding.primaryButton.setTextColor(MediaUtils.getThemeColor(this, R.color.themeColorOnPrimary))
            adapter.setMode(1)
        }
        // A simulated tap so that the first tab starts highlighted with mode 1 applied.
        binding.primaryButton.callOnClick()

        binding.tertiaryButton.setOnClickListener {
            resetTabColors()
            binding.tertiaryButton.setBackgroundColor(MediaUtils.resolveThemeAttr(this, android.R.attr.colorPrimary))
            binding.tertiaryButton.setTextColor(MediaUtils.getThemeColor(this, R.color.themeColorOnPrimary))
            adapter.setMode(2)
        }

        binding.secondaryButton.setOnClickListener {
            resetTabColors()
            binding.secondaryButton.setBackgroundColor(MediaUtils.resolveThemeAttr(this, android.R.attr.colorPrimary))
            binding.secondaryButton.setTextColor(MediaUtils.getThemeColor(this, R.color.themeColorOnPrimary))
            adapter.setMode(3)
        }
        binding.searchView1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // This function is called to notify you that, within `s`,
                // the `count` characters beginning at `start`
                // are about to be replaced by new text with length `after`.
                // It is an error to attempt to make changes to `s` from
                // this callback.
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                // This function is called to notify you that, within `s`,
                // the `count` characters beginning at `start`
                // have just replaced old text that had length `before`.
                // It is an error to attempt to make changes to `s` from
                // this callback.
            }

            override fun afterTextChanged(s: Editable?) {
                // Check if the EditText is empty
                if (s == null || s.isBlank()) {

                } else {
                    // Spaces are turned into commas as the user types
                    var text = s.toString()
                    // Each s.replace notifies this watcher again, so a nested call converts the
                    // next space and the field ends with no spaces, e.g. "travel food" becomes
                    // "travel,food".
                    val length = text.length
                    for (i in 0 until length) {
                        if (text.contains(" ") == true) {
                            val replace = text.indexOf(" ")
                            s.replace(replace, replace + 1, ",");
                        }
                    }
                    text = binding.searchView1.text.toString()
                    binding.searchView1.setSelection(text.length);
                }
            }
        })

        // Trims one leading and one trailing comma, e.g. ",travel,food," becomes "travel,food",
        // before loading; an empty field only shows a warning. setText runs the TextWatcher again
        // before the load starts.
        binding.iconImage.setOnClickListener {
            var text = binding.searchView1.text.toString();
            if (text == "") {
                MediaUtils.showToast(this, R.string.search_field_warning)
            } else {
                if (text.get(0).toString() == ",") {
                    text = text.substring(1, text.length)
                }
                if (text.isNotEmpty() && text.get(text.length - 1).toString() == ",") {
                    text = text.substring(0, text.length-1)
                }
                binding.searchView1.setText(text)
                loadCaptions(binding.searchView1.text.toString())
            }
        }

        // Enter and D-pad center are consumed on both key down and key up, but the search runs
        // only on ACTION_UP, so one press searches once.
        binding.searchView1.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    binding.iconImage.callOnClick()
                }
                true
            } else {
                false
            }
        }

        binding.toolbar.setOnClickListener {
            finish();
        }
    }

    // Downloads the captions of the selected category and hands them to the main thread
    private suspend fun loadCaptionList(sel: String) {
        try {
            // ignoreContentType lets Jsoup accept a JSON response, and ignoreHttpErrors returns
            // error pages instead of throwing; such a body then fails JSON parsing and takes the
            // catch path.
            val response = HttpClient.connect(ServerHost.url("https://hashtag-service.example/get_hashtag.php?cat=$sel"))
                .ignoreContentType(true)
                .ignoreHttpErrors(true)
                .get()

            // The body must be a JSON array of objects with string fields "caption" and "hashtag";
            // a missing field makes getString throw, so the whole list is dropped and the no-data
            // path runs.
            val jarray = JSONArray(response.body().text())
            val list = ArrayList<CaptionHashtag>()

            for (i in 0 until jarray.length()) {
                val jsonObject = jarray.getJSONObject(i)
                val caption = jsonObject.getString("caption")
                val hashtag = jsonObject.getString("hashtag")
                list.add(CaptionHashtag(caption, hashtag))
            }

            withContext(Dispatchers.Main, LoadCaptionsCoroutine(this@CaptionDetailsActivity, list))

        } catch (e: Exception) {
            withContext(Dispatchers.Main, ShowNoDataCoroutine(this@CaptionDetailsActivity))
        }
    }
}
