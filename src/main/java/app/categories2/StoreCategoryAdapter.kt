/*
 * Shows a tree of store categories. Each row shows a name, and a category with sub-items also gets
 * an arrow glyph and a nested StoreCategoryAdapter built on every bind. model.isOpen decides
 * whether the nested list is shown or collapsed to zero height, and StoreCategoryRowClick handles
 * row taps with the model and holder. The click listener travels through each holder's
 * clickCallback into nested adapters, so taps at any depth reach the same callback. languageWords
 * supplies the label of a "display all" entry inserted at the head of each child list.
 */
package app.categories2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.categories.StoreCategoryRowClick
import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import app.databinding2.IconRecyclerBinding
import app.decoration.DividerItemDecoration
import app.util.dpToPx
import app.util.getThemeColor
import app.util.setOnClick
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import ui.categories.StoreCategoryViewHolder

/**
 * When nested is true, rows use smaller text and wider side padding. Nested adapters are always
 * created with nested = true.
 */
class StoreCategoryAdapter(val nested: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var languageWords: LanguageWords = LanguageWords()
    val items = ArrayList<StoreCategory>()

    var clickListener: ((StoreCategory) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /** Shows [categories] (with [languageWords] for the "display all" rows) in place of the current list. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(categories: List<StoreCategory>, languageWords: LanguageWords) {
        this.languageWords = languageWords
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Ids are string hashes, so distinct ids can collide; a category without an id maps to a
        // position-based value outside the hash range.
        return items[position].id?.hashCode()?.toLong() ?: (Long.MIN_VALUE + position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as StoreCategoryViewHolder) {
            val model = items[position]
            val languageWords = languageWords
            // Stored on the holder so the nested adapter built below can pass the same listener
            // down.
            clickCallback = clickListener
            binding.apply {
                // Icon font glyphs for the expanded and collapsed states
                ivArrow.text = if (model.isOpen) "\uea78"
                else "\uea4e"
                // A closed row sets the nested list's height to 0 and hides it together with the
                // divider. An open row restores wrap-content height.
                if (model.isOpen) {
                    rvSubCategory.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    divider.visibility = View.VISIBLE
                    rvSubCategory.visibility = View.VISIBLE
                } else {
                    rvSubCategory.layoutParams.height = 0
                    divider.visibility = View.GONE
                    rvSubCategory.visibility = View.GONE
                }
                // Values in dp: general 12, small 16, medium 24. Nested rows get 24 on each side,
                // 16 on top and 12 at the bottom; top-level rows get 12 on every side.
                val paddingGeneralPadding = 12f.dpToPx()
                val paddingSmallPadding = 16f.dpToPx()
                val paddingMediumPadding = 24f.dpToPx()

                if (nested) {
                    tvName.textSize = 14f
                    tvName.setPadding(
                        paddingMediumPadding,
                        paddingSmallPadding,
                        paddingMediumPadding,
                        paddingGeneralPadding
                    )
                } else {
                    tvName.textSize = 16f
                    tvName.setPadding(
                        paddingGeneralPadding,
                        paddingGeneralPadding,
                        paddingGeneralPadding,
                        paddingGeneralPadding
                    )
                }
                tvName.text = model.name
                // Only the category with id "offers" gets the alternate theme colour. All others
                // use the default text colour.
                if (model.id == "offers") {
                    tvName.setTextColor(tvName.getThemeColor(2131100935))
                } else {
                    tvName.setTextColor(tvName.getThemeColor(2131099754))
                }
                // A null or empty item list hides the arrow and builds no nested adapter.
                if (model.items.isNullOrEmpty()) {
                    ivArrow.visibility = View.GONE
                } else {
                    ivArrow.visibility = View.VISIBLE
                    // Prepend a "display all" entry pointing at the parent category
                    val displayCategory = StoreCategory(
                        id = model.id,
                        numId = model.numId,
                        name = languageWords.blocks.home["display_all"]
                    )
                    // The check relies on StoreCategory's equals. When an equal entry is already
                    // present, a rebind does not insert another one. The insertion mutates
                    // model.items itself, so the entry stays in the caller's data.
                    if (model.items?.contains(displayCategory) == false) {
                        model.items?.add(0, displayCategory)
                    }
                    // A fresh adapter is built on every bind. setHasStableIds must run before the
                    // adapter is attached to rvSubCategory, because RecyclerView rejects the
                    // change once observers are registered.
                    StoreCategoryAdapter(nested = true).apply {
                        setHasStableIds(true)
                        val subItems = model.items
                        this.languageWords = languageWords
                        // When subItems is null, the nested list stays empty.
                        if (subItems != null) {
                            this.items.clear()
                            this.items.addAll(subItems)
                            notifyDataSetChanged()
                        }
                        // Reads the holder's callback copied from clickListener above, so every
                        // level shares the top-level listener.
                        this.clickListener = this@with.clickCallback
                        rvSubCategory.setItemViewCacheSize(30)
                        rvSubCategory.adapter = this
                        // A divider decoration is added only once per nested list.
                        if (rvSubCategory.itemDecorationCount == 0) {
                            rvSubCategory.addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(rvSubCategory.context, R.drawable.line_sep_gray_c)!!))
                        }
                    }
                }
                // The row click gets both the model and the holder.
                root.setOnClick(StoreCategoryRowClick(model, holder))

            }
        }

    }

    /**
     * Inflated without a parent, so the root's XML layout params are not applied. RecyclerView
     * assigns its layout manager's default params when the view is added.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StoreCategoryViewHolder(
            IconRecyclerBinding.inflate(LayoutInflater.from(parent.context)),
        )
}
