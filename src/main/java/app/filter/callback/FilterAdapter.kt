/*
 * Feeds a RecyclerView with the filter list of a filter sheet and turns the user's choices into
 * updated filters. submitFilters fills displayedFilters in one of two ways: each filter expanded,
 * or a collapsed header copy placed before each collapsed filter. getItemViewType picks one of
 * seven row types from isFilterName, key and isExpanded, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder fills radio groups, price fields or star ratings and attaches
 * click and text listeners. Those listeners report through FilterValueSelectListener, which writes
 * the changed filter back into displayedFilters at the bound position and calls
 * filterChangeListener with it and the list from getFilters.
 */
package app.filter.callback

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EmptyViewHolder
import app.filter.FilterExpandToggle
import app.databinding2.IconTextBinding6
import app.databinding2.RadioFieldsBinding
import app.databinding2.RadioGroupBinding2
import app.databinding2.StarRatingBinding
import app.filter.FilterItemViewHolder
import app.filter.FilterOptionViewHolder
import app.filter.FilterTitleViewHolder
import app.filter.PriceFilterViewHolder
import app.filter.PriceRangeClickListener
import app.filter.PriceTextWatcher
import app.filter.RatingClickListener
import app.filter.filterValues
import app.filter.etPriceFrom
import app.filter.etPriceTo
import app.filter.rgPriceFilters
import app.filter.rating
import app.filter.radioButton
import app.util.UiFactory
import app.util.applyIconFont
import app.util.applyIconFontToHint
import app.util.formatCurrency
import app.util.isRtlLanguage
import androidx.databinding.DataBindingUtil
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import language.LanguageWordResolver
import app.filter.FilterValueClickListener
import resources.DrawableResolver
import app.filter.FilterHeaderClickListener
import com.elmerio.R
import java.util.Locale

class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, header copies included; an adapter position indexes straight into
     * this list, and FilterValueSelectListener replaces entries in it by position.
     */
    val displayedFilters: ArrayList<BaseModel.Filter> = ArrayList()
    /**
     * Appended to by onBindViewHolder, one entry per distinct holder instance.
     */
    val boundHolders: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    /**
     * Called by FilterValueSelectListener with the filter just changed and the getFilters list
     * taken after that change; while null, changes are still stored but reported to no one.
     */
    var filterChangeListener: ((Pair<BaseModel.Filter, ArrayList<BaseModel.Filter>>) -> Unit)? = null
    /**
     * Set by submitFilters and copied into each price holder at bind, where it feeds the field
     * hints and the range labels.
     */
    var userCurrency: String = ""
    var languageWords: LanguageWords = LanguageWords()

    // Unless everything is expanded, each filter is preceded by a collapsed copy that serves as its header row.
    fun submitFilters(filters: ArrayList<BaseModel.Filter>, expandAll: Boolean, currency: String, words: LanguageWords) {
        // Stored before notifyDataSetChanged so that price rows bound by the refresh read the new
        // currency and words.
        userCurrency = currency
        languageWords = words
        displayedFilters.clear()
        for (filter in filters) {
            // With expandAll each filter yields one row, so no header rows (type 0) appear;
            // filters A and B give [A, B].
            if (expandAll) {
                filter.isExpanded = true
                displayedFilters.add(filter)
            } else {
                // Otherwise there are two rows per filter: A and B give [A header, A, B header,
                // B], four rows, where each header is a copy marked isFilterName so it binds as
                // type 0.
                val header = filter.copy()
                header.isFilterName = true
                header.isExpanded = false
                displayedFilters.add(header)
                // Unless it is itself marked isFilterName, the real filter stays collapsed, so
                // getItemViewType gives it type 6, an empty View, until isExpanded is set again.
                filter.isExpanded = false
                displayedFilters.add(filter)
            }
        }
        // The whole list was replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    /** The filters shown (header rows left out), with what is chosen in them. */
    fun getFilters(): ArrayList<BaseModel.Filter> = displayedFilters.filterTo(ArrayList()) { !it.isFilterName }

    /** The filters given a value (a choice, a price or a rating), which the sheet applies. */
    fun getCurrentFilters(): ArrayList<BaseModel.Filter> =
        getFilters().filterTo(ArrayList()) { it.selectedValueKey != null || it.selectedPrice != null || it.selectedRating > 0 }

    /**
     * Checks run in order: a header copy is type 0 whatever its key or isExpanded; an expanded
     * filter is 1 to 4 by key (Category, Brand, Price, Rating) or 5 for any other key; a collapsed
     * one is 6. An expanded Price filter gives 3, and the same filter collapsed gives 6.
     */
    override fun getItemViewType(position: Int): Int {
        val filter = displayedFilters[position]
        return when {
            filter.isFilterName                                                        -> 0
            filter.key == BaseModel.Filter.FilterKey.Category && filter.isExpanded    -> 1
            filter.key == BaseModel.Filter.FilterKey.Brand    && filter.isExpanded    -> 2
            filter.key == BaseModel.Filter.FilterKey.Price    && filter.isExpanded    -> 3
            filter.key == BaseModel.Filter.FilterKey.Rating   && filter.isExpanded    -> 4
            filter.isExpanded                                                          -> 5
            else                                                                       -> 6
        }
    }

    /**
     * Int.hashCode() returns the value itself, so the id equals the position.
     */
    override fun getItemId(position: Int): Long = position.hashCode().toLong()

    override fun getItemCount(): Int = displayedFilters.size

    /**
     * Types 1, 2 and 5 share the radio group holder; type 6 and any unknown type get an
     * EmptyViewHolder around a bare View, which onBindViewHolder leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> FilterOptionViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.icon_text, parent, false) as IconTextBinding6
            )
            1, 2, 5 -> FilterItemViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.radio_group3, parent, false) as RadioGroupBinding2
            )
            3 -> PriceFilterViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.radio_field, parent, false) as RadioFieldsBinding
            )
            4 -> FilterTitleViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), 2131558487, parent, false) as StarRatingBinding
            )
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * boundHolders is never cleared. A recycled holder is bound again whenever it is reused at a
     * new position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder is recorded only once.
        if (!boundHolders.contains(holder)) boundHolders.add(holder)

        val item = displayedFilters[position]

        // Holders are matched by class, so an EmptyViewHolder falls through every branch and its
        // row shows nothing.
        when (holder) {

            is FilterOptionViewHolder -> {
                // A new toggle wrapping this adapter is made on every bind and handed, with this
                // row's item, to the header's click listener.
                val toggleExpanded = FilterExpandToggle(this)
                val b = holder.binding
                b.text.text = item.label
                // The glyph depends on isExpanded.
                b.icon.text = if (item.isExpanded) "\uea56" else "\uea50"
                b.root.setOnClickListener(FilterHeaderClickListener(toggleExpanded, item))
            }

            is FilterItemViewHolder -> {
                // Captures the position of this bind; a chosen value is written back to
                // displayedFilters at that index.
                val onChanged = FilterValueSelectListener(this, position, 0)
                val rg = holder.binding.radioGroup

                // A recycled holder may still hold the buttons of the filter it showed before;
                // without this the new buttons would be appended after them.
                if (rg.childCount > 0) rg.removeAllViews()

                // One radio button per value, checked only when its key equals selectedValueKey,
                // so a null key leaves all unchecked; each button gets a fresh id from
                // View.generateViewId.
                item.filterValues.forEach { value ->
                    rg.addView(UiFactory.createRadioButton(
                        rg.context,
                        View.generateViewId(),
                        value.value,
                        item.selectedValueKey == value.key,
                        DrawableResolver.getDrawable(rg.context, R.drawable.filter_radio),
                        FilterValueClickListener(item, value, onChanged),
                    ))
                }
            }

            is PriceFilterViewHolder -> {
                val currency = userCurrency
                val words = languageWords
                val onChanged = FilterValueSelectListener(this, position, 1)
                // The holder keeps its own copies, which the range labels below and the listeners
                // built from the holder read.
                holder.userCurrency = currency
                holder.languageWords = words

                // The hint is 0 followed by the currency, formatted with Locale.ENGLISH, and
                // wrapped in Unicode embedding marks: right-to-left embedding (U+202B) for
                // right-to-left languages, else left-to-right embedding (U+202A), each closed by
                // pop directional formatting (U+202C), so amount and currency keep their order
                // beside text of the other direction.
                val placeholder = String.format(
                    Locale.ENGLISH,
                    if (isRtlLanguage()) "\u202b%d %s\u202c" else "\u202a%d %s\u202c",
                    0, currency,
                )
                val b = holder.binding
                b.etPriceFrom.hint = placeholder
                applyIconFontToHint(b.etPriceFrom, b.etPriceFrom.context)
                b.etPriceTo.hint = placeholder
                applyIconFontToHint(b.etPriceTo, b.etPriceTo.context)

                // When min equals max the filter has a single price, so the preset ranges are
                // hidden while the two typed fields stay in place.
                if (item.min == item.max) {
                    b.rgPriceFilters.visibility = View.GONE
                } else {
                    b.rgPriceFilters.visibility = View.VISIBLE
                    val rg = b.rgPriceFilters
                    // Cleared for the same reason as the value radio group: a recycled holder
                    // keeps its old range buttons.
                    if (rg.childCount > 0) rg.removeAllViews()

                    // A range from 0 with an upper bound other than "undefined" or "*" reads
                    // less_than and that bound, e.g. 0 to "100" gives the less_than word then 100
                    // formatted. A range from above 0 with an upper bound other than "*" reads
                    // from, to and both bounds. Any other range reads more_than and its lower
                    // bound.
                    item.filterValues.forEachIndexed { index, range ->
                        val label = when {
                            range.from == 0 && range.to != null && range.to != "undefined" && range.to != "*" ->
                                "${LanguageWordResolver.getWord(holder.languageWords, "less_than")} ${range.to?.let { formatCurrency(it.toDouble(), holder.userCurrency, 6) }}"
                            range.from != 0 && range.to != null && range.to != "*" ->
                                "${LanguageWordResolver.getWord(holder.languageWords, "from")} ${range.from?.let { formatCurrency(it, holder.userCurrency, 2) }} ${LanguageWordResolver.getWord(holder.languageWords, "to")} ${range.to?.let { formatCurrency(it.toDouble(), holder.userCurrency, 6) }}"
                            range.to == "undefined" ->
                                "${LanguageWordResolver.getWord(holder.languageWords, "more_than")} ${range.from?.let { formatCurrency(it, holder.userCurrency, 6) }}"
                            else ->
                                "${LanguageWordResolver.getWord(holder.languageWords, "more_than")} ${range.from?.let { formatCurrency(it, holder.userCurrency, 6) }}"
                        }
                        // A preset is checked only when both bounds match selectedPrice and the
                        // price was not typed by hand, so a typed price equal to a preset leaves
                        // every preset unchecked.
                        val isChecked = item.selectedPrice?.first == range.from
                                && item.selectedPrice?.second == range.to
                                && !item.isManualPrice

                        rg.addView(UiFactory.createRadioButton(
                            rg.context,
                            index,
                            label,
                            isChecked,
                            DrawableResolver.getDrawable(rg.context, R.drawable.filter_radio),
                            PriceRangeClickListener(item, range, onChanged, holder),
                        ))
                    }
                }

                (b.etPriceFrom.tag as? TextWatcher)?.let { b.etPriceFrom.removeTextChangedListener(it) }
                (b.etPriceTo.tag as? TextWatcher)?.let { b.etPriceTo.removeTextChangedListener(it) }
                // The previous bind's watchers were removed just above and the new ones are added
                // only below, so these setText calls fire neither set.
                if (item.isManualPrice) {
                    // The upper bound is already text; the lower bound is converted with toString
                    // before being set.
                    item.selectedPrice?.second?.let {
                        b.etPriceTo.setText(it)
                        applyIconFont(b.etPriceTo, b.etPriceTo.context)
                    }
                    item.selectedPrice?.first?.let {
                        b.etPriceFrom.setText(it.toString())
                        applyIconFont(b.etPriceFrom, b.etPriceFrom.context)
                    }
                }

                // These watchers replace the ones from the previous bind of this holder.
                val fromWatcher = PriceTextWatcher(holder, b, item, onChanged, 0)
                val toWatcher = PriceTextWatcher(holder, b, item, onChanged, 1)
                b.etPriceFrom.addTextChangedListener(fromWatcher)
                b.etPriceTo.addTextChangedListener(toWatcher)
                // Keeping each watcher in its field's tag lets the next bind of this holder find
                // and remove it before adding new ones.
                b.etPriceFrom.tag = fromWatcher
                b.etPriceTo.tag = toWatcher
            }

            is FilterTitleViewHolder -> {
                val onSelect = FilterValueSelectListener(this, position, 2)
                val b = holder.binding
                // Listed five stars first, so index i stands for rating 5 - i: index 0 is
                // starFive, and index 3 is starTwo with rating 2.
                val ratings = listOf(b.starFive, b.starFour, b.starThree, b.starTwo, b.starOne)

                ratings.forEachIndexed { index, starBinding ->
                    val ratingValue = 5 - index
                    starBinding.rating = ratingValue
                    // The selected key is parsed as an Int and compared to this star's rating,
                    // e.g. key "4" checks only starFour; a null key checks none.
                    starBinding.radioButton.isChecked = ratingValue == item.selectedValueKey?.toInt()
                    // Each star's listener gets all five bindings, the item and this star's index.
                    starBinding.radioButton.setOnClickListener(
                        RatingClickListener(ratings, item, index, onSelect)
                    )
                }
            }
        }
    }
}
