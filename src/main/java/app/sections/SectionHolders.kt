package app.sections

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.HolderCallback
import app.callbacks.ActionCallback
import app.callbacks.ItemCallback
import app.callbacks.ProductCallback
import app.databinding.BrandSectionBinding
import app.databinding.ConsistedProductsBinding
import app.databinding.DalviLinBinding
import app.databinding.PromotionOffersBinding
import app.databinding.QuickCheckoutBinding
import app.databinding.RelatedProductsBinding
import app.home.adapter.ProductGridAdapter
import app.util.dpToPx
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.OfferModel

/*
 * The other rows of the product screen's section list (app.adapters.ProductDetailsAdapter): loyalty
 * prize, send as a gift, the products it consists of, quick checkout, bank and promotion offers, brand,
 * comments and related products. Rows inflated without a parent take the list's full width here.
 */

/** The bank offers row: the brand screen's offers holder. */
typealias BankOffersViewHolder = app.brand.adapters.BrandOffersViewHolder

/** The comments row: the reviews block the blog article shows too. */
internal typealias CommentsViewHolder = app.brand.adapters.ProductReviewsViewHolder

private fun View.fullWidth() {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * A row's products, drawn by the home page's product cells ([grid]): a tapped product goes to the row's
 * selection (or product) callback, the cell's cart and like buttons to theirs.
 */
class SectionProductsAdapter(list: RecyclerView) {
    val grid = ProductGridAdapter()
    var onProductClick: ProductCallback? = null
    var onProductSelected: ItemCallback? = null
    var listener: ItemCallback?
        get() = onProductSelected
        set(value) { onProductSelected = value }
    var onAddToCart: ProductCallback? = null
        set(value) { field = value; grid.addToCartListener = value?.let { callback -> { product, _ -> callback(product) } } }
    var onFavoriteClick: ProductCallback? = null
        set(value) { field = value; grid.likeListener = value?.let { callback -> { product, _ -> callback(product) } } }

    init {
        grid.itemClickListener = { product -> onProductSelected?.invoke(product) ?: onProductClick?.invoke(product) }
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = grid
    }

    fun setItems(items: ArrayList<BaseProduct>) = grid.replaceProducts(items)

    fun setItems(items: ArrayList<BaseProduct>, loadMore: Boolean, append: Boolean) = grid.replaceProducts(items)
}

/** The loyalty prize row (the list keeps it hidden: the description shows the prize). */
class DalviLinViewHolder(val binding: DalviLinBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.fullWidth()
    }
}

/** Exchanging points for the product's prize opens the loyalty program; [kind] names the row (0 prize row, 1 description). */
class PrizeClickListener(private val holder: RecyclerView.ViewHolder, private val product: BaseProduct, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) = view.findNavController().navigate(R.id.loyaltyFragment)
}

/** The send-as-a-gift row: its link starts the gift. */
class GiftViewHolder(val binding: DalviLinBinding) : RecyclerView.ViewHolder(binding.root) {
    var onSendAsGift: ActionCallback? = null

    init {
        binding.root.fullWidth()
        binding.btnAction.setOnClickListener { onSendAsGift?.invoke() }
    }
}

/** The products a product group consists of (the first ten; "display all" hands over the whole list). */
class ConsistedProductsViewHolder(val binding: ConsistedProductsBinding) : RecyclerView.ViewHolder(binding.root) {
    var onProductSelected: ItemCallback? = null
    var onShowAllConsisted: ItemCallback? = null
    val productsAdapter = SectionProductsAdapter(binding.rvProducts)
}

/** The quick checkout row; [quickCheckoutCallback] tells it an order is being sent (its button waits). */
class QuickCheckoutViewHolder(val binding: QuickCheckoutBinding) : RecyclerView.ViewHolder(binding.root) {
    var onQuickCheckoutClick: ItemCallback? = null
    val quickCheckoutCallback = HolderCallback(this, 0)

    init {
        binding.root.fullWidth()
    }
}

/** The product's promotion offers, one a line; a tapped offer goes to [offersAdapter]'s offer action. */
class PromotionOffersViewHolder(val binding: PromotionOffersBinding) : RecyclerView.ViewHolder(binding.root) {
    var onPromotionClick: ItemCallback? = null
    var onProductClick: ProductCallback? = null
    var onProductSelected: ItemCallback? = null
    var onAddToCart: ProductCallback? = null
    var onFavoriteClick: ProductCallback? = null
    val offersAdapter = PromotionOffersAdapter()

    init {
        binding.root.fullWidth()
        binding.rvOffers.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvOffers.adapter = offersAdapter
    }
}

/** The lines of [PromotionOffersViewHolder]: each offer's title and text. */
class PromotionOffersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<OfferModel>()
    var onAddToCart: ProductCallback? = null
    var onFavoriteClick: ProductCallback? = null
    var onProductSelected: ItemCallback? = null
    var onProductClick: ProductCallback? = null
    var offerAction: ((Any?) -> Unit)? = null
    var isLoading = false

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            val padding = dpToPx(8f)
            setPadding(0, padding, 0, padding)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offer = items[position]
        (holder.itemView as TextView).apply {
            text = listOfNotNull(offer.title, offer.description).joinToString("\n")
            setOnClickListener { offerAction?.invoke(offer) }
        }
    }
}

/** The product's brand: a tap opens the brand. */
class BrandViewHolder(val binding: BrandSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    var onBrandClick: ItemCallback? = null

    init {
        binding.root.fullWidth()
    }
}

/** The related products; [relatedProductsCallback] redraws them (a like changed elsewhere). */
class RelatedProductsViewHolder(val binding: RelatedProductsBinding) : RecyclerView.ViewHolder(binding.root) {
    var onProductClick: ProductCallback? = null
    var onProductSelected: ItemCallback? = null
    var onAddToCart: ProductCallback? = null
    var onFavoriteClick: ProductCallback? = null
    val productsAdapter = SectionProductsAdapter(binding.rvProducts)
    val relatedProductsCallback = HolderCallback(this, 1)

    init {
        binding.root.fullWidth()
    }
}
