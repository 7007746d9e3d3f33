/*
 * Shows one caption with its hashtags as a tag cloud and, unless type is 3, a checklist of those
 * hashtags. onCreate reads the "caption", "hashtag" and "type" extras, normalizes the hashtag
 * string and parses it once for both the cloud and the checklist. tagText is the state shared by
 * the checklist, renderTagCloud and the copy button.
 */
package photo.video.instasaveapp.tools.caption

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxRowBinding
import app.binding.TagCaptionBinding
import photo.video.instasaveapp.tools.extra.MediaUtils
import hashtag.HashtagChip
import androidx.core.content.ContextCompat as ColorHelper

class CaptionEditActivity : AppCompatActivity() {

    private var hashtag: String = ""
    internal var tagText: String = ""
    lateinit var binding: TagCaptionBinding

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * type follows the list screen's modes: 2 copies tagText, 3 the caption text, anything else
     * both separated by blank lines.
     */
    private fun onCopyClick(type: Int, view: View) {

        val myClipboard: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val copyText = when (type) {
            2 -> tagText
            3 -> binding.captionTxt.text.toString()
            else -> binding.captionTxt.text.toString() + " \n \n " + tagText
        }

        // ContextCompat.getSystemService looks the clipboard up by its class and may return null,
        // hence the safe call below.
        val clipboard = ColorHelper.getSystemService(this, myClipboard.javaClass)

        val myClip = ClipData.newPlainText("Hashtag", copyText)

        clipboard?.setPrimaryClip(myClip)

        MediaUtils.showToast(this, 2131951727)
    }

    // Splits the text into single-space separated tags that start with '#' (or '+')
    private fun parseHashtags(s: String): List<String> {

        var currentText = s

        // Input with no '#' yields an empty list even if it holds a '+' entry, and no '#' is
        // prepended.
        if (!s.contains("#")) return ArrayList()

        val hashtagList = ArrayList<String>()

        // Repeated replacement removes every space that follows a '#', e.g. "#  a" becomes "#a"
        // after two passes.
        for (i in s.indices) {
            if (currentText.contains("# "))
                currentText = currentText.replace("# ", "#")
        }

        currentText = currentText.replace("  ", " ")

        if (currentText[0].toString() == " ")
            currentText = currentText.substring(1, currentText.length)

        if (currentText[currentText.length - 1].toString() == " ") {
            val lastIndexOfSpace = currentText.lastIndexOf(" ")
            currentText = currentText.substring(0, lastIndexOfSpace)
        }

        // Each pass takes the tag up to the first space and moves to the next " #" (or " +");
        // example: " #a #b" after trimming gives "#a", then "#b" is found alone and returned.
        for (i in 0 until currentText.length) {

            // An exception leaves currentText unchanged, so later passes hit the same case and the
            // tags gathered so far are returned after the loop.
            try {

                if ((currentText == "" || !currentText.contains("#")) && !currentText.contains("+"))
                    return hashtagList

                if (!currentText.contains(" ")) {

                    if (currentText.contains("#")) {

                        val hashtag = currentText.substring(
                            currentText.indexOf("#"), currentText.length
                        )

                        hashtagList.add(hashtag)
                        return hashtagList
                    }

                    val hashtag = currentText.substring(
                        currentText.indexOf("+"), currentText.length
                    )

                    hashtagList.add(hashtag)
                    return hashtagList
                }

                val hashtag = currentText.substring(
                    currentText.indexOf("#"), currentText.indexOf(" ")
                )

                hashtagList.add(hashtag)

                currentText = if (currentText.contains(" #"))
                    currentText.substring(currentText.indexOf(" #") + 1, currentText.length)
                else
                    currentText.substring(currentText.indexOf(" +") + 1, currentText.length)

            } catch (e: Exception) {
                // Ignore exception
            }
        }

        return hashtagList
    }

    internal fun renderTagCloud(hashtagText: String) {

        binding.hashtag.clearTags(0)

        val hashtags = parseHashtags(hashtagText)

        for (i in hashtags.indices)
            binding.hashtag.addTag(HashtagChip(1, hashtags[i]))

        binding.hashtag.populateTags()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = TagCaptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val caption = intent.getStringExtra("caption")
        hashtag = intent.getStringExtra("hashtag").toString()
        val type = intent.getIntExtra("type", 0)

        // An empty hashtag extra closes the screen before any view is filled.
        if (hashtag == "") {
            finish()
            return
        }

        // All spaces are removed and one is put before each '#', e.g. "#a #b" becomes " #a #b", so
        // tags are single-space separated for parsing and for the checklist's split.
        hashtag = hashtag.replace(" ", "").replace("#", " #")
        tagText = hashtag

        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }

        binding.captionTxt.setText(caption)

        binding.hashtag.clearTags(0)

        // The same parsed list feeds the cloud and the checklist, so the checklist keeps offering
        // the original tags after some are unchecked.
        val hashtags = parseHashtags(tagText)

        for (i in hashtags.indices) {
            binding.hashtag.addTag(HashtagChip(1, hashtags[i]))
        }

        binding.hashtag.populateTags()

        // Type 3 hides the checklist and its description and sets no adapter; type 2 hides the
        // caption and type 3 the cloud.
        if (type != 3)
            binding.recyclerView.adapter = HashtagAdapter(hashtags)
        else {
            binding.cvRvHashtag.visibility = View.GONE
            binding.tvSelectHashDes.visibility = View.GONE
        }

        if (type == 2)
            binding.captionTxt.visibility = View.GONE
        else if (type == 3)
            binding.hashtag.visibility = View.GONE

        binding.button.setOnClickListener { onCopyClick(type, it) }
    }

    inner class HashtagAdapter(private val items: List<String>) : RecyclerView.Adapter<HashtagAdapter.HashtagViewHolder>() {

        fun bindItem(holder: HashtagViewHolder, i: Int) {

            val item = this.items[i]
            holder.binding.labelText.text = item
            // A row starts checked when its tag is one of tagText's space-separated words, and at
            // first tagText holds every tag.
            holder.binding.checkBox.isChecked = tagText.split(" ").contains(item)

            holder.binding.checkBox.setOnCheckedChangeListener { button, isChecked ->

                val shortHash = item

                // A trailing space is ensured first so that removing "tag " also matches the last
                // tag. Example: unchecking "#b" turns " #a #b" into " #a #b " and then " #a ";
                // checking it again gives " #a #b ".
                tagText = if (tagText[tagText.length - 1].toString() != " ") "$tagText " else tagText

                if (!isChecked)
                    tagText = tagText.replace(
                        "$shortHash ", ""
                    ).replace("  ", " ")
                else
                    tagText = "$tagText $shortHash ".replace("  ", " ")

                renderTagCloud(tagText)
            }
        }

        /**
         * Returning the position gives each row its own view type, so a recycled holder is only
         * rebound to the same row.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HashtagViewHolder {

            val itemBinding = CheckBoxRowBinding.inflate(
                LayoutInflater.from(this@CaptionEditActivity),
                parent,
                false
            )
            return HashtagViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            return this.items.size
        }

        override fun onBindViewHolder(holder: HashtagAdapter.HashtagViewHolder, position: Int) {
            bindItem(holder, position)
        }

        inner class HashtagViewHolder(itemView: CheckBoxRowBinding) : RecyclerView.ViewHolder(itemView.root) {

            val binding = itemView
        }
    }

}
