/*
 * Shows a filter bar: an action button with a badge counting the active filters, above a list of
 * filter sections, and passes taps on to the owner's two callbacks. The owner stores the full list
 * with setFilters. It then calls applySelection, which marks the selected filters, styles the
 * button and badge, and hands the list to the adapter. A tapped list item reports a new list of
 * the adapter's filters together with that filter. The action button and the adapter's general
 * click report only the list.
 */
package com.elmerio.views

import app.filter.callback.FilterSectionAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.views.InjectableConstraintLayout
import com.elmerio.R
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import databinding.ViewFiltersBinding
import decoration.SpacingDecoration
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.lightenColor
import ui.primaryColor

class FiltersView constructor(
    context: Context, attrs: AttributeSet?
) : InjectableConstraintLayout(context, attrs, 5) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: ViewFiltersBinding =
        ViewFiltersBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter: FilterSectionAdapter = FilterSectionAdapter().apply { setHasStableIds(true) }
    /**
     * Full filter list stored by setFilters; applySelection changes its selection flags and hands
     * it to the adapter.
     */
    private var filters: ArrayList<BaseModel.Filter> = ArrayList()
    internal var onFilterClick: ((ArrayList<BaseModel.Filter>, BaseModel.Filter)->Unit)? = null
    internal var onFiltersClick: ((ArrayList<BaseModel.Filter>)->Unit)? = null
    private val selectedBackground = UiFactory.createRoundedDrawable(
        1f.dpToPx(),
        primaryColor, 50f.applyDimensionUnit(DimensionUnit.DP), primaryColor.lightenColor(0.9f)
    )
    private val unselectedBackground = UiFactory.createRoundedDrawable(
        fillColor = context.getColor(R.color.onSurface),
        radius = 50f.applyDimensionUnit(DimensionUnit.DP)
    )
    lateinit var languageWords: LanguageWords

    init {
        // The container stays hidden until setFiltersVisible(true) is called.
        binding.container.isVisible = false
        binding.actionText.apply {
            setTitle(languageWords.common.filters["filter"])
            setIcon("\uec9d")

            setOnClickListener {
                onFiltersClick?.invoke(ArrayList(adapter.filters))
            }
        }
        val drawableParams = UiFactory.createRoundedDrawable(
            radius = 50f.applyDimensionUnit(DimensionUnit.DP),
            fillColor = primaryColor
        )
        binding.title.background = drawableParams

        adapter.apply {
            // A null filter from the adapter is ignored; otherwise the owner gets a new list built
            // from the adapter's filters along with the tapped one.
            filterListener = { filter ->
                filter?.let {
                    (adapter.filters).let { list ->
                        onFilterClick?.invoke(ArrayList(list), filter)
                    }
                }
            }
            clickListener = {
                onFiltersClick?.invoke(ArrayList(adapter.filters))
            }
        }
        binding.recyclerView.apply {
            adapter = this@FiltersView.adapter
            addItemDecoration(SpacingDecoration(9f.dpToPx()))
        }
    }

    /**
     * With hasFiltered true, the badge shows filterCount and the button uses the primary color on
     * the lightened rounded background; otherwise the badge is gone and the button uses
     * textPrimary on the onSurface background.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applySelection(
        filters: ArrayList<BaseModel.Filter>?,
        hasFiltered: Boolean,
        updateResourcesSelection: Boolean,
        filterCount: Int
    ) {
        binding.title.text = "$filterCount"
        binding.title.visibility = if (hasFiltered) VISIBLE else GONE
        binding.actionText.setTitleColor(
            if (hasFiltered) primaryColor else binding.actionText.context.getColor(R.color.textPrimary)
        )
        binding.actionText.setIconColor(
            if (hasFiltered) primaryColor else binding.actionText.context.getColor(R.color.textPrimary)
        )
        binding.actionText.background = if (hasFiltered) selectedBackground else unselectedBackground

        // A null list leaves the stored selection and the adapter untouched.
        filters?.let {
            // Every stored filter is cleared first, so a filter missing from the new list ends up
            // unselected.
            this.filters.forEach {
                it.isSelected = false
            }
            // Matching is by label, and only the first stored filter with that label changes.
            // Example: with stored A, B, C and a new list holding only B, updateResourcesSelection
            // true leaves only B selected; false leaves none selected.
            filters.forEach { new ->
                this.filters.find { old -> old.label == new.label }?.isSelected =
                    updateResourcesSelection
            }
            adapter.setFilteredProducts(this.filters)
        }
    }

    fun setFiltersVisible(visible: Boolean) {
        binding.container.isVisible = visible
    }

    /**
     * Pushes the list straight to the adapter, without changing the stored filters or their
     * selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFilteredProducts(filters: ArrayList<BaseModel.Filter>) {
        adapter.setFilteredProducts(filters)
    }

    fun setFilters (filters: ArrayList<BaseModel.Filter>) {
        // The category filter's label is replaced by the "categories" entry of the blog category
        // words, which is null when that key is absent.
        filters.find { it.key == BaseModel.Filter.FilterKey.Category }?.apply {
            var categories: String? = null
            (languageWords.pages.blogCategories as HashMap<String, String>).let {
                categories = it.get("categories")
            }
           label = categories
        }
        // The given list itself is stored, not a copy, and the adapter doesn't show it until
        // applySelection runs.
        this@FiltersView.filters = filters
    }

}
