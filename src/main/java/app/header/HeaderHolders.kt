package app.header

import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import app.callbacks.ActionCallback
import app.callbacks.ItemCallback
import app.callbacks.ProductCallback
import app.databinding.ProductHeaderBinding
import app.databinding.ProductHeaderDefaultBinding
import app.databinding.ProductHeaderNewBinding
import app.events.ProductEventListener
import app.util.formatCurrency
import app.util.getProductPrice
import com.elmerio.models.BaseProduct
import com.like.LikeButton
import com.like.OnLikeListener

/*
 * The header rows of the product screen's section list (app.adapters.ProductDetailsAdapter.bindHeader),
 * one a design. The list hands each its callbacks and reads back [headerUpdater], which the
 * description row gets to show the price of the options chosen.
 */

/** Shows a new price (and the price before the sale) in a header's price views. */
class HeaderPriceUpdater(private val priceView: android.widget.TextView, private val oldPriceView: android.widget.TextView) : (Any?, Any?) -> Unit {
    override fun invoke(price: Any?, oldPrice: Any?) {
        priceView.text = price?.toString()
        if (oldPrice != null) oldPriceView.text = oldPrice.toString()
    }
}

/** The default design's header: name, price, rating, stock, quantity and tags. */
class DefaultHeaderViewHolder(val binding: ProductHeaderDefaultBinding) : RecyclerView.ViewHolder(binding.root) {
    var onImageClick: ItemCallback? = null
    var onPromotionClick: ItemCallback? = null
    var onCommentsClick: ActionCallback? = null
    var onProductInfoClick: ActionCallback? = null
    /** Opens the product's tags (the "show more" link and a tapped tag). */
    var onHeaderOptionClick: ActionCallback? = null
    var eventListener: ProductEventListener? = null
    var installmentsCallback: Function1<*, *>? = null
    val headerUpdater = HeaderPriceUpdater(binding.tvPrice, binding.tvOldPrice)
    /** Tags beyond this many are behind the "show more" link. */
    val maxTags = 5
    val tagsAdapter = MultiTypeAdapter(MultiTypeAdapter.TAG)
}

/** The new design's header: brand, name with like and share, price, rating stars, stock, quantity and tags. */
class NewHeaderViewHolder(val binding: ProductHeaderNewBinding) : RecyclerView.ViewHolder(binding.root) {
    /** Told when the product is liked or unliked. */
    var headerCallback: ProductCallback? = null
    var onBrandClick: ItemCallback? = null
    var onImageClick: ItemCallback? = null
    var onPromotionClick: ItemCallback? = null
    var onCommentsClick: ActionCallback? = null
    var onProductInfoClick: ActionCallback? = null
    var onHeaderOptionClick: ActionCallback? = null
    var eventListener: ProductEventListener? = null
    var installmentsCallback: Function1<*, *>? = null
    val headerUpdater = HeaderPriceUpdater(binding.tvPrice, binding.tvOldPrice)
    val maxTags = 5
    val tagsAdapter = MultiTypeAdapter(MultiTypeAdapter.TAG)
}

/** The header of the other designs: picture, name, price and share. */
class CompactHeaderViewHolder(val binding: ProductHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    var eventListener: ProductEventListener? = null
    val headerUpdater = HeaderPriceUpdater(binding.tvPrice, binding.tvOldPrice)
}

/**
 * The header's quantity picker: keeps the quantity on the product and shows the price of that many.
 * [kind] names the header: 1 the default design, 0 the new one. A product with options has its total (that many
 * with the options' prices, as the cart charges) shown by the screen, which [onQuantityChange] tells.
 */
class QuantityChangeListener(
    private val holder: Any,
    private val product: BaseProduct,
    private val currencySymbol: String,
    private val binding: Any,
    private val kind: Int,
    private val onQuantityChange: ((Int) -> Unit)? = null
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        product.selectedProductQuantity = quantity
        val total = formatCurrency(getProductPrice(product) * quantity, currencySymbol)
        when (kind) {
            1 -> (binding as ProductHeaderDefaultBinding).tvPrice.text = total
            0 -> (binding as ProductHeaderNewBinding).tvPrice.text = total
        }
        onQuantityChange?.invoke(quantity)
    }
}

/** The new header's like button: a guest's like is taken back; a customer's is handed to the header's callback. */
class FavoriteListener(
    private val holder: NewHeaderViewHolder,
    private val product: BaseProduct,
    private val isUserLoggedIn: Boolean,
    private val likeButton: LikeButton,
    private val currencySymbol: String
) : OnLikeListener {
    override fun liked(button: LikeButton) = changed(false)

    override fun unLiked(button: LikeButton) = changed(true)

    private fun changed(before: Boolean) {
        if (!isUserLoggedIn) likeButton.setLiked(before)
        holder.headerCallback?.invoke(product)
    }
}
