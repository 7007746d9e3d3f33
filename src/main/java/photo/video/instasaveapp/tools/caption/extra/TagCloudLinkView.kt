/*
 * Shows a list of HashtagChip labels as inflated tag views inside a FlowLayout, styled from XML
 * attributes and from a theme index that every instance shares. Construction runs readAttributes,
 * which resolves the colors, sizes and backgrounds. Call setTheme before the view is inflated, or
 * the theme will not pick the tag background. Callers add chips with addTag and then call
 * populateTags, which removes and rebuilds all child views. A tap on a tag passes the chip and its
 * list index to the select listener, if one is set.
 */
package photo.video.instasaveapp.tools.caption.extra

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.styles.StyleableAttrs
import androidx.core.content.ContextCompat as ColorHelper
import hashtag.HashtagChip
import com.google.android.material.internal.FlowLayout
import photo.video.instasaveapp.R

class TagCloudLinkView(
    ctx: Context,
    attrs: AttributeSet
) : FlowLayout(
    ctx, attrs
) {

    private var width = 0
    private var height = 0
    private var showDelete = false
    private var deleteTextSize = 0f
    private var textSize = 0f
    /**
     * Makes readAttributes call populateTags at most once per instance.
     */
    private var initialized = false

    @ColorInt
    private var deleteColor = 0

    @ColorInt
    private var textColor = 0

    @DrawableRes
    private var tagBackgroundRes = 0

    @DrawableRes
    private var deleteBackgroundRes = 0

    private var inflater: LayoutInflater? = null
    private var display: Display? = null
    private var viewTreeObserver: ViewTreeObserver? = null
    private var selectListener: OnTagSelectListener? = null

    /**
     * Backing list exposed through tags; its order sets each view's id and the position reported
     * on a tap.
     */
    val mTags: ArrayList<HashtagChip> = ArrayList()

    val tags: List<HashtagChip>
        get() = mTags

    /**
     * The same defStyleAttr value is passed as both the default style attribute and the default
     * style resource, so the 0 from init supplies no default style.
     */
    private fun readAttributes(context: Context, attributes: AttributeSet, defStyleAttr: Int) {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as (WindowManager)

        this.display = wm.defaultDisplay

        this.viewTreeObserver = this.getViewTreeObserver()

        // Runs before any of the styling below is read; at construction mTags is still empty, so
        // this only removes children.
        if (!initialized) {
            initialized = true
            populateTags()
        }

        val typedArray =
            context.obtainStyledAttributes(attributes, StyleableAttrs.attrs, defStyleAttr, defStyleAttr)

        // styleable indices: 0 delete background, 1 delete color, 2 delete text size,
        // 3 show delete, 4 tag background, 5 text color, 6 text size
        tagBackgroundRes = when (theme){
            0 -> typedArray.getResourceId(
                4,
                R.drawable.default_tag_background
            )
            1 -> typedArray.getResourceId(
                4,
                R.drawable.tag_background
            )
            2 -> typedArray.getResourceId(
                4,
                R.drawable.tag_background_2
            )
            3 -> typedArray.getResourceId(
                4,
                R.drawable.tag_background_3
            )
            4 -> typedArray.getResourceId(
                4,
                R.drawable.tag_background_4
            )
            5 -> typedArray.getResourceId(
                4,
                R.drawable.tag_background_5
            )
            6 -> typedArray.getResourceId(
                4,
                R.drawable.tag_background_6
            )
            7 -> typedArray.getResourceId(
                4,
                R.drawable.tag_background_7
            )
            8 -> typedArray.getResourceId(
                4,
                R.drawable.tag_background_8
            )
            9 -> typedArray.getResourceId(
                4,
                R.drawable.tag_background_9
            )
            else -> typedArray.getResourceId(
                4,
                R.drawable.default_tag_background
            )
        }

        deleteBackgroundRes = typedArray.getResourceId(
            0,
            R.drawable.default_close_background
        )

        textColor = typedArray.getColor(5, defaultTextColor)

        // The local value 10 is the fallback for both the text size and the delete text size, so
        // an XML text size does not carry over to the delete label.
        val textSize: Int = defaultTextSize

        this.textSize = typedArray.getDimension(6, textSize.toFloat())

        showDelete = typedArray.getBoolean(3, false)

        deleteColor = typedArray.getColor(1, defaultBackgroundColor)

        deleteTextSize = typedArray.getDimension(2, textSize.toFloat())

        typedArray.recycle()
    }

    /**
     * Only appends to the list; no view appears until populateTags runs.
     */
    fun addTag(tag: HashtagChip) {
        mTags.add(tag)
    }

    @SuppressLint("InflateParams")
    fun populateTags() {

        // Views are rebuilt from scratch, so repeated calls do not stack duplicates.
        removeAllViews()

        for ((index, tag) in mTags.withIndex()) {
            val view = inflater?.inflate(R.layout.element_tag, null) as View
            // Ids run from 1 in list order; for example, the third chip gets id 3.
            view.id= index + 1
            view.background = ColorHelper.getDrawable(context, tagBackgroundRes)
            val mTagTextView = view.findViewById<View>(R.id.cloud_link_tag_text) as TextView
            mTagTextView.text = tag.label
            mTagTextView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding)
            mTagTextView.setTextColor(textColor)
            mTagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

            // The lambda captures tag and index as of this rebuild, so if mTags changes without
            // another populateTags call, the reported position can be stale.
            view.setOnClickListener{onTagItemClick(this, tag, index, it)}

            val mTagDeleteTextView = view.findViewById<View>(R.id.cloud_link_tag_delete) as TextView
            if (showDelete) {
                mTagDeleteTextView.visibility = View.VISIBLE
                mTagDeleteTextView.text = closeSymbol
                mTagDeleteTextView.setTextColor(deleteColor)
                mTagDeleteTextView.background = ColorHelper.getDrawable(context, deleteBackgroundRes)
                mTagDeleteTextView.textSize = deleteTextSize

                mTagDeleteTextView.setOnClickListener { onDeleteClick(this, index, tag, it) }
            } else {
                mTagDeleteTextView.visibility = View.GONE
            }

            // wrapSize is -2, the value of WRAP_CONTENT, so each tag is sized to its content.
            addView(view, ViewGroup.LayoutParams(wrapSize, wrapSize))
        }
    }

    /**
     * Empties the list and rebuilds, which leaves the layout with no tag views.
     */
    fun clearTags(delay: Int) {
        mTags.clear()
        populateTags()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        width = w
        height = h
    }

    /**
     * Holds a single listener; a later call replaces it.
     */
    fun setOnTagSelectListener(selectListener: OnTagSelectListener) {
        this.selectListener = selectListener
    }

    fun setOnTagDeleteListener(deleteListener: OnTagDeleteListener) {
    }

    interface OnTagDeleteListener

    /**
     * Receives the tapped chip and its index in mTags as of the last populateTags call.
     */
    interface OnTagSelectListener {
        fun onTagSelected(tag: HashtagChip, position: Int)
    }

    companion object {
        private const val wrapSize = -2
        private const val tagPadding = 10
        private const val defaultTextSize = 10

        private val defaultTextColor = Color.parseColor("#1a1a1a")

        private val defaultBackgroundColor = Color.parseColor("#FFFFFF")
        private const val closeSymbol = "\u00d7"
        /**
         * Shared by all instances and read only in readAttributes, so a change affects only views
         * constructed afterwards.
         */
        private var theme = 0

        fun setTheme(theme: Int) {
            TagCloudLinkView.theme = theme}

        /**
         * Takes the view as a parameter because it lives in the companion; a tap with no listener
         * set is ignored.
         */
        private fun onTagItemClick(`object`: TagCloudLinkView, tag: HashtagChip, position: Int, v: View?) {
            if (`object`.selectListener != null && `object`.selectListener!=null) {
                `object`.selectListener!!.onTagSelected(tag, position)
            }
        }

        private fun onDeleteClick(`object`: TagCloudLinkView, position: Int, tag: HashtagChip, v: View) {
        }
    }

    /**
     * Placed after every property initializer, so mTags and the default values already exist when
     * readAttributes runs.
     */
    init {
        readAttributes(ctx, attrs, 0)
    }
}
