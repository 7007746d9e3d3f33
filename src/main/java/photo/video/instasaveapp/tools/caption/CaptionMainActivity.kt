/*
 * Lets the user build a comma-separated list of hashtag categories, either by typing or by
 * toggling ten chip buttons, and then opens CaptionDetailsActivity with that list. A list of
 * picture cards also opens the same screen for a single category. A chip tap goes through
 * appendTag, which toggles that chip's "Name," token in searchView, and then updateButtonColors
 * repaints every chip from the resulting text. Typed text passes through a TextWatcher that turns
 * spaces into commas. The search tap and card taps both show an interstitial and start the details
 * screen from its callback.
 */
package photo.video.instasaveapp.tools.caption

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fast.browser.ads.BannerHelper
import ads.InterstitialAdHelper
import app.binding.ChooserPanelBinding
import app.binding.ImageCardBinding
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.caption.extra.HashtagCategory
import photo.video.instasaveapp.tools.extra.MediaUtils

class CaptionMainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and read by every other method, so no listener or helper may run before
     * onCreate has inflated it.
     */
    private lateinit var binding: ChooserPanelBinding

    /**
     * Resolves colorPrimary from the current theme through MediaUtils; it is used as the
     * background of a selected chip.
     */
    private fun getPrimaryColor(): Int = MediaUtils.resolveThemeAttr(this, android.R.attr.colorPrimary)

    /**
     * Derives every chip's look from the text alone, so the chips match the text no matter what
     * changed it. A chip counts as selected when its name appears anywhere in the text,
     * case-sensitively and without needing the trailing comma.
     */
    private fun updateButtonColors() {
        // buttonTen is the Wedding chip, as wired in onCreate. Selected chips get the primary
        // background and white text; all others get the chip_unselected colours.
        if (binding.searchView.text.toString().contains("Wedding")) {
            binding.buttonTen.setBackgroundColor(getPrimaryColor())
            binding.buttonTen.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonTen.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonTen.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }

        if (binding.searchView.text.toString().contains("Summer")) {
            binding.buttonEight.setBackgroundColor(getPrimaryColor())
            binding.buttonEight.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonEight.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonEight.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }

        if (binding.searchView.text.toString().contains("Photography")) {
            binding.buttonSeven.setBackgroundColor(getPrimaryColor())
            binding.buttonSeven.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonSeven.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonSeven.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }

        if (binding.searchView.text.toString().contains("Travel")) {
            binding.buttonNine.setBackgroundColor(getPrimaryColor())
            binding.buttonNine.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonNine.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonNine.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }

        if (binding.searchView.text.toString().contains("Mountain")) {
            binding.buttonFive.setBackgroundColor(getPrimaryColor())
            binding.buttonFive.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonFive.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonFive.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }

        if (binding.searchView.text.toString().contains("Food")) {
            binding.buttonFour.setBackgroundColor(getPrimaryColor())
            binding.buttonFour.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonFour.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonFour.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }

        if (binding.searchView.text.toString().contains("Nature")) {
            binding.buttonSix.setBackgroundColor(getPrimaryColor())
            binding.buttonSix.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonSix.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonSix.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }

        if (binding.searchView.text.toString().contains("Family")) {
            binding.buttonTwo.setBackgroundColor(getPrimaryColor())
            binding.buttonTwo.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonTwo.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonTwo.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }

        if (binding.searchView.text.toString().contains("Fitness")) {
            binding.buttonThree.setBackgroundColor(getPrimaryColor())
            binding.buttonThree.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonThree.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonThree.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }

        if (binding.searchView.text.toString().contains("Beard")) {
            binding.buttonOne.setBackgroundColor(getPrimaryColor())
            binding.buttonOne.setTextColor(MediaUtils.getThemeColor(this, R.color.white))
        } else {
            binding.buttonOne.setBackgroundColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_bg))
            binding.buttonOne.setTextColor(MediaUtils.getThemeColor(this, R.color.chip_unselected_text))
        }
    }

    /**
     * An inner class so it can use the activity as the inflation context. It binds the fixed
     * category list and hands each tapped category to onItemClick.
     */
    inner class CategoryAdapter(
        private val categories: List<HashtagCategory>,
        private val onItemClick: (HashtagCategory) -> Unit
    ) : androidx.recyclerview.widget.RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

        /**
         * The tapped view is not used; only the category is forwarded.
         */
        private fun onItemClicked(
            category: HashtagCategory,
            view: View
        ) {
            onItemClick.invoke(category)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CategoryViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = ImageCardBinding
                .inflate(android.view.LayoutInflater
                    .from(this@CaptionMainActivity), parent, false)
            return CategoryViewHolder(binding)
        }

        override fun getItemCount(): Int = categories.size

        override fun onBindViewHolder(
            holder: CategoryViewHolder,
            position: Int
        ) {
            val category = categories[position]
            holder.binding.imageView.setImageResource(category.image)
            holder.binding.textView.setText(category.name)
            // The listener is reset on every bind, so a recycled holder reports the category at
            // its current position rather than an old one.
            holder.itemView.setOnClickListener { view -> onItemClicked(category, view) }
        }

        inner class CategoryViewHolder(val binding: ImageCardBinding)
            : RecyclerView.ViewHolder(binding.root)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onWeddingClicked(view: View) {
        appendTag("Wedding,")
    }

    private fun onBeardClicked(view: View) {
        appendTag("Beard,")
    }

    /**
     * Rejects empty text with a toast. Otherwise it trims at most one comma from each end:
     * ",Food,Travel," becomes "Food,Travel", while ",,Food" becomes ",Food".
     */
    private fun onSearchClicked(view: View) {
        var title = binding.searchView.text.toString()

        if (title == "") {
            MediaUtils.showToast(this, R.string.app_caption_error)
            return
        }

        // Strip a leading and a trailing separator
        if (title[0].toString() == ",") {
            title = title.substring(1, title.length)
        }

        // The isNotEmpty guard matters because input "," is empty after the leading strip, and
        // indexing it would throw.
        if (title.isNotEmpty() && title[title.length - 1].toString() == ",") {
            title = title.substring(0, title.length - 1)
        }

        // The details screen opens only inside the callback, so it starts after the ad helper is
        // done; the callback's argument is ignored.
        InterstitialAdHelper.showInterstitial(this) { _ ->
            openCaptionDetails(title)
        }

    }

    /**
     * Uses the same "category" key as openCategoryDetails, so the details screen reads either the
     * joined list or a single name from one extra.
     */
    private fun openCaptionDetails(title: String) {
        val intent = Intent(applicationContext, CaptionDetailsActivity::class.java)
        intent.putExtra("category", title)
        startActivity(intent)
    }

    /**
     * Returns Unit to fit the (HashtagCategory) -> Unit lambda given to the adapter; the ad
     * callback's argument is not used.
     */
    private fun onHashtagCategoryClicked(category: HashtagCategory): Unit {

        InterstitialAdHelper.showInterstitial(this) { ok ->
            openCategoryDetails(category)
        }


        return Unit
    }

    private fun openCategoryDetails(category: HashtagCategory) {
        // The intent is built with applicationContext but started from this activity.
        val intent = Intent(applicationContext, CaptionDetailsActivity::class.java)
        intent.putExtra("category", category.name)
        startActivity(intent)
    }

    private fun onSummerClicked(view: View) {
        appendTag("Summer,")
    }

    private fun onPhotographyClicked(view: View) {
        appendTag("Photography,")
    }

    private fun onTravelClicked(view: View) {
        appendTag("Travel,")
    }

    private fun onMountainClicked(view: View) {
        appendTag("Mountain,")
    }

    private fun onFoodClicked(view: View) {
        appendTag("Food,")
    }

    private fun onNatureClicked(view: View) {
        appendTag("Nature,")
    }

    private fun onFamilyClicked(view: View) {
        appendTag("Family,")
    }

    private fun onFitnessClicked(view: View) {
        appendTag("Fitness,")
    }

    // Toggles the tag: removes it when present, appends it otherwise
    private fun appendTag(s: String) {
        // For example, text "Food," with s "Food," becomes "", and text "" with "Travel," becomes
        // "Travel,". String.replace removes every occurrence of s. setText also fires the
        // TextWatcher's afterTextChanged.
        val data = binding.searchView.text.toString()
        if (data.contains(s)) {
            binding.searchView.setText(data.replace(s, ""))
        } else {
            binding.searchView.setText(data + s)
        }
        // Recolours the chips after each toggle so the one just tapped shows its new state.
        updateButtonColors()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooserPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar acts as the action bar; its navigation icon finishes the activity.
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { view -> onBackClicked(view) }

        // Places a banner inside flBannerContainer through BannerHelper.
        BannerHelper.bindBannerToFrameLayout(this, binding.flBannerContainer)



        // The list's size never changes after the adapter is set, which allows setHasFixedSize.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Each chip button is tied to one tag name here; updateButtonColors relies on the same
        // pairing.
        binding.buttonTen.setOnClickListener { view -> onWeddingClicked(view) }

        binding.buttonEight.setOnClickListener { view -> onSummerClicked(view) }

        binding.buttonSeven.setOnClickListener { view -> onPhotographyClicked(view) }

        binding.buttonNine.setOnClickListener { view -> onTravelClicked(view) }

        binding.buttonFive.setOnClickListener { view -> onMountainClicked(view) }

        binding.buttonFour.setOnClickListener { view -> onFoodClicked(view) }

        binding.buttonSix.setOnClickListener { view -> onNatureClicked(view) }

        binding.buttonTwo.setOnClickListener { view -> onFamilyClicked(view) }

        binding.buttonThree.setOnClickListener { view -> onFitnessClicked(view) }

        binding.buttonOne.setOnClickListener { view -> onBeardClicked(view) }

        binding.searchView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.searchView.text.toString() == "") {


                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Only the blank branch recolours the chips, so clearing the field deselects them
                // all. For non-blank text, recolouring comes from appendTag.
                if (s != null && !s.isBlank()) {
                    // Spaces separate tags, so they are turned into commas
                    val str = s.toString()
                    val l = str.length
                    // s.replace edits the Editable in place, which makes the framework call
                    // afterTextChanged again with the new text. Spaces left over are handled in
                    // those nested calls, so "Food Travel" ends up as "Food,Travel".
                    for (i in 0 until l) {
                        if (str.contains(" ")) {
                            val indexOfSpace = str.indexOf(" ")
                            s.replace(
                                indexOfSpace,
                                indexOfSpace + 1,
                                ","
                            )
                        }
                    }
                    // Moves the cursor to the end after the rewrite so typing continues after the
                    // converted text; the !! assumes the field's text is non-null.
                    binding.searchView.setSelection(binding.searchView.text!!.length)
                } else {
                    updateButtonColors()
                }
            }
        })
        // The panel's imageView acts as the search trigger.
        binding.imageView.setOnClickListener { view -> onSearchClicked(view) }



        // Holds 18 entries shown in this order. Each entry's name is the exact string sent as the
        // "category" extra when its card is tapped.
        val categories = listOf<HashtagCategory>(
            HashtagCategory(R.drawable.family, "Family"),
            HashtagCategory(R.drawable.insta2, "Love"),
            HashtagCategory(R.drawable.hair, "Hair"),
            HashtagCategory(R.drawable.night3, "Night"),
            HashtagCategory(R.drawable.insta3, "Attitude"),
            HashtagCategory(R.drawable.inspiration, "Inspiration"),
            HashtagCategory(R.drawable.beach, "Beach"),
            HashtagCategory(R.drawable.beard, "Beard"),
            HashtagCategory(R.drawable.friends, "Friends"),
            HashtagCategory(R.drawable.cool, "Cool"),
            HashtagCategory(R.drawable.couple, "Couple"),
            HashtagCategory(R.drawable.fitness, "Fitness"),
            HashtagCategory(R.drawable.food, "Food"),
            HashtagCategory(R.drawable.mountain, "Mountain"),
            HashtagCategory(R.drawable.nature, "Nature"),
            HashtagCategory(R.drawable.photography, "Photography"),
            HashtagCategory(R.drawable.road, "Road"),
            HashtagCategory(R.drawable.wedding, "Wedding")
        )
        // Card taps are routed to onHashtagCategoryClicked, which shows the interstitial before
        // opening details.
        val adapter = CategoryAdapter(categories) { category ->
            onHashtagCategoryClicked(category)
        }
        binding.recyclerView.adapter = adapter
    }
}
