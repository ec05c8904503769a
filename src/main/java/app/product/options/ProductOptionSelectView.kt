/*
 * Shows one product option as a title above a horizontal row of selectable values backed by
 * SelectOptionAdapter. The view builds its title and list once in init, and bind can be called
 * many times to show a different option. Each bind rebuilds the title, with a red asterisk if the
 * option is required. It also sets whether actions are shown and replaces all items in the
 * adapter. A tap on a value reaches onItemClick with the tapped value and the earlier selection,
 * which may be null. Unlike the choice view, this one has no availability notice and uses the same
 * 8dp spacing on both sides.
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
import app.callbacks3.SelectOptionAdapter
import app.util.SizeMode
import app.util.createFrameLayoutParams
import app.util.createLinearLayoutParams
import app.util.dpToPx
import app.util.setFontTypeface
import androidx.core.content.ContextCompat
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.elmerio.prime.R
import com.elmerio.views.widgets.ElmerioTextView
import decorations.SpacingDecoration

class ProductOptionSelectView(context: Context) :
    LinearLayoutCompat(context) {

    val titleView = ElmerioTextView(context).apply {
        setFontTypeface(FontTypeface.MEDIUM)
        setTextColor(ContextCompat.getColor(context, R.color.HeaderTextColor))
        textSize = 16f

    }

    val adapter = SelectOptionAdapter().apply {
        // Stable ids let RecyclerView keep and reuse item views when bind forces a full data
        // refresh.
        setHasStableIds(true)
    }

    internal var onItemClick: ((possibleOption: ProductOption.OptionValue, selectedOption: ProductOption.OptionValue?) -> Unit)? =
        null

    init {
        orientation = VERTICAL

        val container =
            RecyclerView(context).apply {
                setHasFixedSize(true)
                setItemViewCacheSize(20)
                this.adapter = this@ProductOptionSelectView.adapter
                layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

                val params = createFrameLayoutParams(
                    SizeMode.FILL,
                    SizeMode.WRAP
                )
                val spacingBetweenOptions = 8f.dpToPx()
                // Adds an 8dp gap between the title and the row of values.
                params.setMargins(0, 8f.dpToPx(), 0, 0)
                addItemDecoration(
                    SpacingDecoration(
                        0,
                        spacingBetweenOptions,
                        spacingBetweenOptions,
                        0
                    )
                )
                layoutParams = params
            }

        addView(titleView)

        addView(container)

        layoutParams = createLinearLayoutParams(
            SizeMode.FILL,
            SizeMode.WRAP
        )
    }


    /** Shows the option's title and values; a tap on a value is reported through onItemClick. */
    fun bind(item: ProductOption, isShowAction: Boolean) {
        titleView.text = buildRequiredTitle(item)
        adapter.isShowAction = isShowAction
        // The adapter's callback looks up this view's onItemClick only when a tap happens, so
        // assigning it after bind still works.
        adapter.onItemClick = { value, previous -> onItemClick?.invoke(value, previous) }
        adapter.items.clear()
        // A null optionValues list gives an empty row.
        adapter.items.addAll(item.optionValues ?: arrayListOf())
        adapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * @return String where * will be red if [ProductOption.required] is true
         */
        fun buildRequiredTitle(option: ProductOption) = SpannableStringBuilder().apply {
            // Example: a required option "Color" becomes "Color *", and only " *" at indices 5 to
            // 7 is painted red.
            append(option.name)
            if (option.required == true) {
                val stringStart = length
                append(" *")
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
