package com.elmerio.views.arrangeSort

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.brand.details.BrandProductClickAction
import app.databinding2.ArrangeTabBinding
import app.datastore.ListType
import app.datastore.VerticalFlagProvider
import app.views.InjectableConstraintLayout
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The bar above a product or comment list: a sort button (title and icon) and a list/grid
 * arrangement switch. Tab 0 of the switch is the list, tab 1 the grid.
 */
class ArrangeSortView(context: Context, attrs: AttributeSet?) :
    InjectableConstraintLayout(context, attrs, 8) {

    lateinit var languageWords: LanguageWords
    lateinit var listTypeDataStore: VerticalFlagProvider

    val binding: ArrangeTabBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.arrange_sort_item, this, true)

    private var onSortClick: ((ArrangeSortView) -> Unit)? = null
    private var onSortSelected: ((Any?) -> Unit)? = null
    private var onArrangeChanged: ((Boolean) -> Unit)? = null

    init {
        binding.titleText.text = languageWords.pages.categories["sorting"]
        binding.tabLayout.setOnClickListener { onSortClick?.invoke(this) }
        binding.arrangeTabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val listener = onArrangeChanged ?: return
                // A pick is kept for every product list (setSelectedArrangement, which restores it, is not stored again).
                MainScope().launch { listTypeDataStore.saveListType(if (tab.position == 1) ListType.Horizontal else ListType.Vertical) }
                listener(tab.position == 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** Hides the sort button, e.g. when the list has no sort options. */
    fun hideSort(hide: Boolean) {
        binding.tabLayout.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun setSort(hide: Boolean) = hideSort(hide)

    fun setSortEnabled(enabled: Boolean) {
        binding.tabLayout.isEnabled = enabled
        hideSort(!enabled)
    }

    fun setArrangeEnabled(enabled: Boolean) {
        binding.arrangeTabView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** Selects tab [position] of the switch (0 list, 1 grid) without telling the listener. */
    fun setSelectedArrangement(position: Int) {
        val listener = onArrangeChanged
        onArrangeChanged = null
        binding.arrangeTabView.selectTab(binding.arrangeTabView.items[position])
        onArrangeChanged = listener
    }

    fun setSortMode(position: Int) = setSelectedArrangement(position)

    fun setSelectedPosition(position: Int) = setSelectedArrangement(position)

    fun setOnSortClick(listener: (ArrangeSortView) -> Unit) {
        onSortClick = listener
    }

    /** The listener gets the chosen sort; [selectSort] reports a choice made in the sort sheet. */
    fun setOnSortSelected(listener: (Any?) -> Unit) {
        onSortSelected = listener
    }

    fun selectSort(sort: Any?) {
        onSortSelected?.invoke(sort)
    }

    /** The listener gets true when the grid is chosen. */
    fun setOnArrangeChanged(listener: (Boolean) -> Unit) {
        onArrangeChanged = listener
    }

    /** The brand's products take the pick as a code: 0 the grid, 1 the list. */
    fun setOnArrangeChanged(listener: BrandProductClickAction) {
        onArrangeChanged = { isGrid -> listener(if (isGrid) 0 else 1) }
    }

    /** The listener gets true when the list is chosen. */
    fun setOnLayoutClick(listener: (Boolean) -> Unit) {
        onArrangeChanged = { isGrid -> listener(!isGrid) }
    }
}
