package app.product.like

import android.content.Context
import android.graphics.drawable.Drawable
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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics2.AnalyticsTracker
import app.datastore.SyncRepository
import app.datastore.UserPreferencesRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import app.util.getPrimaryColor
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.utils.AppConfig
import com.elmerio.views.widgets.ElmerioTextView
import com.like.LikeButton
import com.like.OnLikeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The product cell of the home sections and product lists: the product's image, name and price,
 * with an add-to-cart button (a sold-out product's button asks to be notified instead). A
 * [horizontal] cell sits in a sideways row and takes a part of the screen's width; otherwise it
 * fills its column. Taps go out through the arg callbacks, as in [ProductCellView]; the like (when
 * the store's cells show one) goes out with the state it was tapped to, through the like handlers.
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

    /** The like over the picture (fully detailed cell style) and the one beside the price (the other styles). */
    val btnLikeOverlay: LikeButton?
    val btnLike: LikeButton?

    /** Whether the shown like marks the product as liked (read by the screens when it is tapped). */
    val isLiked get() = (if (btnLikeOverlay?.isVisible == true) btnLikeOverlay else btnLike)?.isLiked == true

    private val component get() = (context.applicationContext as AppConfig).generatedComponent() as AppComponent
    val analyticsEvents: AnalyticsTracker by lazy { component.analyticsEvents() }
    val userDataStore: UserPreferencesRepository by lazy { component.userDataStoreProvider.get() as UserPreferencesRepository }
    val likedProductsDataStore: SyncRepository by lazy { component.likedProductsDataStoreProvider.get() as SyncRepository }
    val currencyPrefs: app.datastore.CurrencyPrefsWriter by lazy { component.currencyDataStoreProvider.get() as app.datastore.CurrencyPrefsWriter }

    /** Runs the like handlers; one failed lookup does not cancel the others. */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        View.inflate(context, R.layout.product_cell_view2, this)
        productImage = findViewById<ImageView>(R.id.productCell2Image)!!
        tvTitle = findViewById<ElmerioTextView>(R.id.productCell2Title)!!
        tvPrice = findViewById<ElmerioTextView>(R.id.productCell2Price)!!
        btnAddToCart = findViewById<ElmerioTextView>(R.id.productCell2AddToCart)!!
        btnLikeOverlay = findViewById(R.id.productCell2LikeOverlay)
        btnLike = findViewById(R.id.productCell2Like)
        for (like in listOf(btnLikeOverlay, btnLike)) {
            like?.setLikeDrawable(heart(R.drawable.filled_heart))
            like?.setUnlikeDrawable(heart(R.drawable.svg_heart_white))
        }
        // A sideways row shows about two and a half cells (four and a half on tablets).
        val width = if (horizontal) (getScreenSize().width / if (context.isTablet()) 4.5 else 2.5).toInt()
        else ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    internal fun setData(product: BaseProduct?) {
        if (product == null) return
        tvTitle.text = product.name
        currencyCode = currencyPrefs.sarFlowA.value
        tvPrice.text = product.price?.formatCurrency(currencyCode, 4) ?: ""
        productImage.loadImage(url = product.image)
        productImage.setOnClick { argOnImageClick?.invoke(product) }
        btnAddToCart.setOnClick {
            if (product.isAvailable == false) argOnNotifyMeClick?.invoke(product.id, product.features?.availabilityNotify)
            else argOnAddToCartClick?.invoke(product.id, product.type)
        }
        bindLike(product)
    }

    /** The like shows the product's state kept on the device; a tap reports it liked or unliked. */
    private fun bindLike(product: BaseProduct) {
        val overlay = AppStyleConfig.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed
        val show = AppStyleConfig.productCellStyle.showFavoriteButton
        btnLikeOverlay?.isVisible = show && overlay
        btnLike?.isVisible = show && !overlay
        val like = (if (overlay) btnLikeOverlay else btnLike) ?: return
        like.setLiked(false)
        coroutineScope.launch {
            if (overlay) with(LikeStateLoaderAlt(this@ProductCellView2, product)) { invoke() }
            else with(LikeStateLoaderAltSecondary(this@ProductCellView2, product)) { invoke() }
        }
        like.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                coroutineScope.launch {
                    if (overlay) with(LikeClickHandlerAlt(this@ProductCellView2, product)) { invoke() }
                    else with(LikeClickHandlerAltSecondary(this@ProductCellView2, product)) { invoke() }
                }
            }

            override fun unLiked(likeButton: LikeButton) {
                coroutineScope.launch {
                    if (overlay) with(UnlikeClickHandlerAlt(this@ProductCellView2, product)) { invoke() }
                    else with(UnlikeClickHandlerAltSecondary(this@ProductCellView2, product)) { invoke() }
                }
            }
        })
    }

    /** A heart in the store's primary colour. */
    private fun heart(id: Int): Drawable? =
        ContextCompat.getDrawable(context, id)?.mutate()?.apply { setTint(getPrimaryColor()) }
}
