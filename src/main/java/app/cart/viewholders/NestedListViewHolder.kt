/*
 * Shows the cart's order options as a titled card with an edit action and a nested list. The
 * holder owns one ProductOptionsAdapter, set up empty in init, and bind refills it each time. It
 * first marks each option value as picked from the saved choices, then swaps in the options,
 * choices, words and currency and redraws the whole list. Taps on the edit action go to
 * headerAdapter.
 */
package app.cart.viewholders

import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import helpers.getWord
import app.databinding2.RecyclerTextBinding5
import decorations.SpacingDecoration
import app.cart2.ProductOptionsAdapter
import app.util.LayoutSize
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.toSizeSpecWithDefaults
import androidx.recyclerview.widget.RecyclerView

class NestedListViewHolder(val binding: RecyclerTextBinding5) : RecyclerView.ViewHolder(binding.root) {
    val adapter = ProductOptionsAdapter()
    var itemAdapter: ((Any?) -> Unit)? = null
    var headerAdapter: (() -> Unit)? = null

    init {
        adapter.apply {
            options.clear()
            selectedOptions = arrayListOf()
            userCurrencySymbol = ""
            // Stable ids are set here, before the RecyclerView below receives the adapter, because
            // RecyclerView refuses this change once the adapter has observers.
            setHasStableIds(true)
        }
        binding.root.apply {
            layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
        }
        binding.firstTextWithIcon.apply {
            setTitleColor(getPrimaryColor())
            setIconColor(getPrimaryColor())
        }
        binding.recyclerView.apply {
            this.adapter = this@NestedListViewHolder.adapter
            addItemDecoration(SpacingDecoration(bottom = 12f.dpToPx()))

        }

    }

    /** The cart's order options with the values chosen so far; the header opens them to change ([headerAdapter]). */
    fun bind(options: ArrayList<ProductOption>?, selected: ArrayList<SelectedOption>?, languageWords: LanguageWords, currency: String) {
        binding.titleText.text = languageWords.pages.orders["order_options"] as? String ?: ""
        binding.firstTextWithIcon.setTitle(languageWords.getWord("edit"))
        binding.firstTextWithIcon.setOnClickListener { headerAdapter?.invoke() }
        adapter.languageWords = languageWords
        adapter.userCurrencySymbol = currency
        // The saved choices show as picked, as the order options sheet marks them (a value id, or a list of them).
        options?.forEach { option ->
            val saved = selected?.firstOrNull { it.id == option.id }?.value
            // Ids are compared as Doubles: a saved value 3.0 marks the value with id 3, and a
            // saved list [2.0, 5.0] marks ids 2 and 5. With no saved entry for the option, every
            // value with a non-null id ends up unpicked. This writes into the given option objects
            // themselves.
            option.optionValues?.forEach { it.isSelected = saved == it.id?.toDouble() || (saved as? List<*>)?.contains(it.id?.toDouble()) == true }
        }
        adapter.options.clear()
        adapter.options.addAll(options.orEmpty())
        adapter.selectedOptions = selected ?: arrayListOf()
        adapter.notifyDataSetChanged()
    }
}
