/*
 * Binds paged orders to list rows. onCreateViewHolder inflates a row binding, and onBindViewHolder
 * fills it from getItem: labels from languageWords, the reference number, a payment-timeout or
 * status action, the total in currencySymbol, and thumbnails in the holder's nested adapter. A tap
 * passes the row's Order to onItemClick.
 */
package orders

import androidx.paging.PagingDataAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elmerio.models.LanguageWords
import com.elmerio.models.Order
import databinding.ItemOrderBinding
import holders.OrderViewHolder
import java.util.Locale
import app.util.getOrderStatusColor
import app.util.getThemeColor
import app.util.setOnClick

/**
 * The paging base class compares incoming pages using OrderDiffCallback, and userCurrencySymbol is
 * kept for formatting every total.
 */
class OrderAdapter(private val  languageWords: LanguageWords, userCurrencySymbol: String) :
    PagingDataAdapter<Order, OrderViewHolder>(OrderDiffCallback) {

    var onItemClick: ((Any?) -> Unit)? = null
    val currencySymbol = userCurrencySymbol

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOrderBinding.inflate(inflater,parent,false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position)!!
        with(holder.binding) {

            headerText.text = languageWords.pages.thankYou["order_id"]
            priceText.text = languageWords.pages.orders["final_total"]

                order.referenceId?.let {
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so
                    // reference 1234 shows as ": 1234" after the order-id header.
                    subtitleText.text = String.format(Locale.ENGLISH, ": %d", it.toLong())
                    }

            // A pending payment without a deadline that was cancelled shows the timeout message
            val paymentTimedOut = order.isPendingPayment == true
                    && (order.paymentDeadline ?: 0L) < 1
                    && (order.status?.slug == Order.Slug.CANCELED ||
                        order.status?.slug == Order.Slug.CANCELLED)

            // With no timeout and no status, the action is hidden so no earlier status shows.
            actionIcon.isVisible = paymentTimedOut || order.status != null
            // Timeout is checked first, so a cancelled, timed-out order shows the timeout title
            // and not its status name. If neither case holds, no branch runs.
            when {
                paymentTimedOut -> {
                    actionIcon.title = languageWords.pages.orders["payment_timeout_msg"]
                    actionIcon.titleColor = actionIcon.getThemeColor(2131099754)
                    actionIcon.iconColor = actionIcon.getThemeColor(2131099729)
                }
                order.status != null -> {
                    actionIcon.title = order.status!!.name
                    actionIcon.titleColor = actionIcon.getThemeColor(2131099754)
                    actionIcon.iconColor = order.status!!.slug.getOrderStatusColor(actionIcon.context)
                }
            }

            order.total?.let {
                totalText.text = it.formatPrice(currency = currencySymbol)
            }

            // Thumbnails are copied into a new ArrayList. When orderItems is null, this block is
            // skipped and the list keeps its last visibility.
            order.orderItems?.map { it.thumbnail }?.let { ArrayList(it) }?.let {

                if(it.isEmpty()){
                    rvOrderProducts.isVisible = false
                } else {
                    rvOrderProducts.isVisible = true

                    // The nested adapter's items are replaced in place and fully redrawn, because
                    // each bound order can have a different number of thumbnails.
                    with(holder.adapter) {
                        items.clear()
                        items.addAll(it)
                        notifyDataSetChanged()

                    }
                }
            }

            // The listener is read at tap time, so one assigned after binding still fires.
            root.setOnClick({ onItemClick?.invoke(order) })

        }
    }
}
