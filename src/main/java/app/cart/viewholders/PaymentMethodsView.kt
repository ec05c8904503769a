/*
 * Lays out payment method entries as a centred, wrapping row inside a full-width frame. Init
 * builds a RecyclerView with a Flexbox layout manager and adds it as the frame's only child, fed
 * by one GenericAdapter. setData replaces that adapter's items and redraws them all.
 */
package app.cart.viewholders

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericAdapter
import decoration.SpacingDecoration
import app.util.LayoutSize
import app.util.createFrameLayoutParams
import app.util.dpToPx
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

// Custom view class for payment methods
class PaymentMethodsView(context: Context) : FrameLayout(context) {

    /**
     * Stable ids are set in the property initializer, which runs before init attaches this adapter
     * to the RecyclerView.
     */
    private val adapter = GenericAdapter(5).apply {
        setHasStableIds(true)
    }

    init {
        RecyclerView(context, null).apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
            }

            addItemDecoration(SpacingDecoration(5f.dpToPx()))
            this.adapter = this@PaymentMethodsView.adapter
            this@PaymentMethodsView.addView(this)
        }
        layoutParams = createFrameLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
    }

    // Function to set data for the RecyclerView
    internal fun setData(paymentMethods: ArrayList<String>) {
        adapter.items.run {
            clear()
            addAll(paymentMethods)
        }
        adapter.notifyDataSetChanged()
    }
}
