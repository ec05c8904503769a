package app.adapters

import android.view.ViewGroup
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

/** The write-a-comment row: the cell is the row's view, the list's width. */
class SendCommentViewHolder(val cell: SendCommentCell) : RecyclerView.ViewHolder(cell) {
    init {
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
