package specialoffers

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.openUrl
import com.elmerio.models.OfferModel
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import utils.fontTypeface

/** An offer that links to a page of its own. */
data class Offer(val url: String? = null)

/** Opens pages of offers outside the app. */
object AppIntentManager {
    fun openUrl(context: Context, url: String) = context.openUrl(url)
}

/**
 * One row of the special-offers list as its taps report it: the offer shown ([data]) and, for an
 * offer that adds products to the cart, its product, the products it adds and their quantity.
 */
class SpecialOfferItem(
    val data: Any?,
    val productId: Long? = null,
    val offerId: Long? = null,
    val offerQuantity: Int? = null,
    val offerProductIds: List<Long>? = null,
    val productIds: List<Long>? = null,
    val skipPriceQuote: Boolean? = null,
    val countdownSeconds: Long? = null,
) {
    /** A store offer: its id, and the products it targets and gives. */
    constructor(offer: OfferModel) : this(
        offer, offerId = offer.id, offerProductIds = offer.details?.get?.sourceValue, productIds = offer.details?.targets
    )
}

/**
 * The special offers of the cart ([items]: the store's offers), one row each with its title and
 * description; a tap on a row is reported to [onOfferClick].
 */
class SpecialOffersAdapter : RecyclerView.Adapter<SpecialOffersAdapter.OfferHolder>() {

    val items = ArrayList<Any>()
    var isLoaded = false
    var onOfferClick: ((SpecialOfferItem) -> Unit)? = null
    var onOfferAction: ((SpecialOfferItem) -> Unit)? = null
    var onOfferDetail: ((SpecialOfferItem) -> Unit)? = null
    var onOfferSelect: ((SpecialOfferItem) -> Unit)? = null
    var onOfferDismiss: ((SpecialOfferItem) -> Unit)? = null

    class OfferHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout) {
        val title = ElmerioTextView(layout.context).apply { fontTypeface = FontTypeface.MEDIUM }
        val description = ElmerioTextView(layout.context)

        init {
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(0, 0, 0, 24)
            layout.addView(title)
            layout.addView(description)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = (items[position] as? OfferModel)?.id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OfferHolder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: OfferHolder, position: Int) {
        val data = items[position]
        val item = (data as? OfferModel)?.let(::SpecialOfferItem) ?: data as? SpecialOfferItem ?: SpecialOfferItem(data)
        holder.title.text = (data as? OfferModel)?.title
        holder.description.text = (data as? OfferModel)?.description
        holder.layout.setOnClickListener { onOfferClick?.invoke(item) }
    }
}
