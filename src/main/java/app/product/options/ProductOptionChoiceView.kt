/*
 * Shows one product option as a title above a horizontally scrolling list of its values. The title
 * and the list are built once in init. bind can then be called again and again to swap in a new
 * option. On each bind the title is rebuilt, with a red asterisk when the option is required. The
 * adapter's flags are set, and its item list is replaced in full. A tap on a value goes from
 * OptionsAdapter through this view's onItemClick. The callback passes both the tapped value and
 * the value that was selected before, which may be null. The callback is read at tap time, so it
 * can be assigned before or after bind.
 */
package app.product.options

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.OptionsAdapter
import app.util.SizeMode
import app.util.createFrameLayoutParams
import app.util.createLinearLayoutParams
import app.util.dpToPx
import app.util.getThemeColor
import app.util.setFontTypeface
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.elmerio.prime.R
import com.elmerio.views.widgets.ElmerioTextView
import decorations.SpacingDecoration

class ProductOptionChoiceView(context: Context) :
    LinearLayoutCompat(context) {

    val titleView = ElmerioTextView(context).apply {
        setFontTypeface(FontTypeface.MEDIUM)
        setTextColor(getThemeColor(R.color.HeaderTextColor))
        textSize = 16f

    }

    val adapter = OptionsAdapter().apply {
        // Stable ids let the RecyclerView keep each item view across the full refreshes that bind
        // triggers.
        setHasStableIds(true)
    }

    internal var onItemClick: ((possibleOption: ProductOption.OptionValue, selectedOption: ProductOption.OptionValue?) -> Unit)? =
        null

    init {
        orientation = VERTICAL

        val recyclerView = RecyclerView(context).apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            this.adapter = this@ProductOptionChoiceView.adapter
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

            val params = createFrameLayoutParams(
                SizeMode.FILL,
                SizeMode.WRAP
            )
            val horizontalSpace = 12f.dpToPx()
            // Without this, items drawn in the padding area would be cut off at the list's edges
            // while scrolling.
            clipToPadding = false
            params.setMargins(0, 8f.dpToPx(), 0, 0)
            addItemDecoration(
                SpacingDecoration(
                    0,
                    horizontalSpace,
                    8f.dpToPx(),
                    0
                )
            )
            layoutParams = params
        }

        addView(titleView)

        addView(recyclerView)

        layoutParams = createLinearLayoutParams(
            SizeMode.FILL,
            SizeMode.WRAP
        )
    }


    /** Shows the option's title and values; a tap on a value is reported through onItemClick. */
    fun bind(item: ProductOption, availabilityNotify: com.elmerio.models.BaseProduct.AvailabilityNotify?, isShowAction: Boolean) {
        titleView.text = buildRequiredTitle(item)
        adapter.isShowAction = isShowAction
        adapter.availabilityNotify = availabilityNotify
        // The lambda is created on every bind and looks up onItemClick only when it is invoked, so
        // a later change to onItemClick still takes effect.
        adapter.onItemClick = { value, previous -> onItemClick?.invoke(value, previous) }
        adapter.items.clear()
        // A null optionValues list leaves the adapter empty rather than failing.
        adapter.items.addAll(item.optionValues ?: arrayListOf())
        // The whole list is replaced, so every item is redrawn rather than animated one by one.
        adapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * @return String where * will be red if [ProductOption.required] is true
         */
        fun buildRequiredTitle(option: ProductOption) = SpannableStringBuilder().apply {
            // Example: an option named "Size" that is required gives "Size *", and only the two
            // characters at indices 4 to 6 are red.
            append(option.name)
            if (option.required == true) {
                val stringStart = length
                append(" *")
                // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span turns red, but
                // text added after it does not.
                setSpan(
                    ForegroundColorSpan(Color.RED),
                    stringStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

    }

}
