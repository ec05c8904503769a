/*
 * Builds, in code, a vertical block for one product option: a title over a horizontal list of its
 * values backed by an OptionValueDropdownAdapter. bind hides the whole block when the option's
 * value list is empty. Otherwise it shows the block, sets the title and passes the action flag,
 * the currency symbol and the values to the adapter. Clicks on values are relayed through
 * onItemClick with the value and a previous value.
 */
package app.product.options

import app.callbacks3.OptionValueDropdownAdapter
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import androidx.core.content.ContextCompat
import decoration.SpacingDecoration
import app.util.LayoutSize
import app.util.createFrameLayoutParams
import app.util.createLinearLayoutParams
import app.util.dpToPx
import app.util.setFontTypeface

class OptionListView(context: Context) : LinearLayoutCompat(context, null) {
    val titleView = ElmerioTextView(context, null)
    val adapter = OptionValueDropdownAdapter()
    private val recyclerView = RecyclerView(context, null)

    /**
     * Read at click time by the adapter callback set in bind; while it is null, clicks go nowhere.
     */
    internal var onItemClick: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null

    init {
        titleView.setFontTypeface(FontTypeface.MEDIUM)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        titleView.setTextSize(16f)
        // Stable ids are enabled before the adapter is attached below, which RecyclerView
        // requires.
        adapter.setHasStableIds(true)

        // Setup RecyclerView
        with(recyclerView) {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            clipToPadding = false
            adapter = this@OptionListView.adapter
            // Values are laid out in one horizontal row, not stacked.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingDecoration(0, dpToPx(12f), dpToPx(8f), 0)
            )
            layoutParams = createFrameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        }

        orientation = VERTICAL
        addView(titleView)
        addView(recyclerView)
        layoutParams = createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * A null optionValues skips the whole body, so the view keeps the visibility, title and items
     * of any earlier bind; an empty list hides the view.
     */
    fun bind(item: ProductOption, isShowAction: Boolean, userCurrencySymbol: String) {
        item.optionValues?.let { optionValues->
            if (optionValues.isEmpty()) {
                isVisible = false
                return
            }
            isVisible = true

            optionValues[0].name
            // The title is the option name, plus a red " *" when required is true.
            titleView.text = buildTitle(item)

            adapter.onItemClick = { value, previous -> onItemClick?.invoke(value, previous) }
            // The flag and the currency symbol are stored on the adapter before the items change,
            // so the refresh below renders with them.
            adapter.isShowAction = isShowAction
            adapter.currencySymbol = userCurrencySymbol
            adapter.items.clear()
            adapter.items.addAll(optionValues)
            // Every row is rebound, because the whole list was replaced.
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * For a required option named "Color", this gives "Color *" with red on indices 5 to 7;
         * when required is false or null, only the name is shown.
         */
        fun buildTitle(option: ProductOption): SpannableStringBuilder {
            return SpannableStringBuilder().apply {
                append(option.name)
                if (option.required == true) {
                    val start = length
                    append(" *")
                    setSpan(
                        ForegroundColorSpan(Color.RED),
                        start,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
