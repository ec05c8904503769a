package app.product.like

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.home.widgets.width
import app.util.formatCurrency
import app.util.getScreenSize
import app.util.isTablet
import app.util.loadImage
import app.util.setOnClick
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The product cell of the home sections and product lists: the product's image, name and price,
 * with an add-to-cart button (a sold-out product's button asks to be notified instead). A
 * [horizontal] cell sits in a sideways row and takes a part of the screen's width; otherwise it
 * fills its column. Taps go out through the arg callbacks, as in [ProductCellView].
 */
class ProductCellView2(context: Context, val horizontal: Boolean) : FrameLayout(context) {

    internal var argOnAddToCartClick: ((Long?, String?) -> Unit)? = null
    internal var argOnBtnLikeClick: ((Long?, Boolean) -> Unit)? = null
    internal var argOnImageClick: ((BaseProduct?) -> Unit)? = null
    internal var argOnNotifyMeClick: ((Long?, BaseProduct.AvailabilityNotify?) -> Unit)? = null

    var currencyCode = ""

    private val productImage: ImageView
    private val tvTitle: ElmerioTextView
    private val tvPrice: ElmerioTextView
    private val btnAddToCart: ElmerioTextView

    init {
        View.inflate(context, R.layout.product_cell_view2, this)
        productImage = findViewById<ImageView>(R.id.productCell2Image)!!
        tvTitle = findViewById<ElmerioTextView>(R.id.productCell2Title)!!
        tvPrice = findViewById<ElmerioTextView>(R.id.productCell2Price)!!
        btnAddToCart = findViewById<ElmerioTextView>(R.id.productCell2AddToCart)!!
        // A sideways row shows about two and a half cells (four and a half on tablets).
        val width = if (horizontal) (getScreenSize().width / if (context.isTablet()) 4.5 else 2.5).toInt()
        else ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    internal fun setData(product: BaseProduct?) {
        if (product == null) return
        tvTitle.text = product.name
        tvPrice.text = product.price?.formatCurrency(currencyCode, 4) ?: ""
        productImage.loadImage(url = product.image)
        productImage.setOnClick { argOnImageClick?.invoke(product) }
        btnAddToCart.setOnClick {
            if (product.isAvailable == false) argOnNotifyMeClick?.invoke(product.id, product.features?.availabilityNotify)
            else argOnAddToCartClick?.invoke(product.id, product.type)
        }
    }
}
