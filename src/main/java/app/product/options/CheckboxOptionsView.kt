/*
 * Builds, in code, a vertical block for one product option: a medium-weight title over a
 * horizontal RecyclerView of values backed by an OptionValueCheckAdapter. bind sets the title,
 * replaces the adapter's items and relays the adapter's clicks out through onItemClick. Each click
 * carries a value and a previous value. buildTitle makes the title text and appends a red " *" for
 * required options.
 */
package app.product.options

import app.callbacks3.OptionValueCheckAdapter
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.LinearLayoutCompat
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

class CheckboxOptionsView(context: Context) : LinearLayoutCompat(context, null) {
    val titleView = ElmerioTextView(context, null)
    val adapter = OptionValueCheckAdapter()
    private val recyclerView = RecyclerView(context, null)

    /**
     * Set by the owner; bind forwards each adapter click to it, and clicks are dropped while it is
     * null.
     */
    internal var onItemClick: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null

    init {
        titleView.setFontTypeface(FontTypeface.MEDIUM)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        titleView.setTextSize(16f)
        // Stable ids are turned on before the adapter is attached to the RecyclerView below, which
        // setHasStableIds requires.
        adapter.setHasStableIds(true)

        // Setup RecyclerView
        with(recyclerView) {
            setHasFixedSize(true)
            // Up to 20 item views scrolled off screen are kept ready for reuse without rebinding.
            setItemViewCacheSize(20)
            clipToPadding = false
            adapter = this@CheckboxOptionsView.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Values run left to right, and the decoration gets 12 dp and 8 dp in two of its four
            // slots.
            addItemDecoration(
                SpacingDecoration(0, dpToPx(12f), dpToPx(8f), 0)
            )
            layoutParams = createFrameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        }

        orientation = VERTICAL
        addView(titleView)
        addView(recyclerView)
        // The block fills the parent's width and wraps its height.
        layoutParams = createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /** Shows the option's title and values; a tap on a value is reported through onItemClick. */
    fun bind(item: ProductOption) {
        titleView.text = buildTitle(item)
        // The adapter's callback reads onItemClick only when a click happens, so a later change to
        // onItemClick still takes effect.
        adapter.onItemClick = { value, previous -> onItemClick?.invoke(value, previous) }
        adapter.items.clear()
        adapter.items.addAll(item.optionValues ?: arrayListOf())
        // The whole list is replaced and redrawn at once, with no per-item change animations; a
        // null optionValues leaves it empty.
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Starts from the option name; when required is true it appends " *" and colours only
         * those two characters red. For example, "Size" gives "Size *" with the span covering 4 to
         * 6.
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
