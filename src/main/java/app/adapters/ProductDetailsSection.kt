package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.views.SendCommentCell

/**
 * The rows of the product screen's section list ([ProductDetailsAdapter]), in the order of their view
 * types: the header (name, price, rating), the loyalty prize, the description, the products it consists
 * of, quick checkout, bank offers, promotion offers, the brand, send as a gift, the comments, the
 * write-a-comment cell and the related products.
 */
enum class ProductDetailsSection {
    ProductInfo,
    DalviLin,
    ProductDescription,
    ConsistedProducts,
    QuickCheckout,
    BankOffers,
    PromotionOffers,
    Brand,
    SendAsGift,
    ProductComments,
    SendComment,
    RelatedProducts
}

/** The write-a-comment row: the cell is the row's view. */
class SendCommentViewHolder(val cell: SendCommentCell) : RecyclerView.ViewHolder(cell)
