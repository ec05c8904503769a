/*
 * Binds a product details header that has no variables, so all of its work is static setup. Its
 * only dirty bit, 0x1, comes from invalidateAll. executeBindings then gives llGroupDetails a fixed
 * shape background and aligns the rating bar to the language's text direction. The views
 * themselves are handed to the base class, and the id map records their indices.
 */
package app.databinding2

import app.databinding.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.isRtlLanguage
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.like.LikeButton
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView
import com.elmerio.views.QuantityItemView
import com.elmerio.views.widgets.ElmerioTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ratingbar.Gravity

class ProductDetailsBinding6(
    bindingComponent: DataBindingComponent,
    root: View,
    btnLikeProduct: LikeButton,
    ivProductBannerOverlay: ImageView,
    ivProductBannerOverlaySecond: ImageView,
    llGroupDetails: LinearLayoutCompat,
    ivLowStock: AppCompatImageView,
    ivProductBanner: ImageView,
    clProductDetailsHeader: ConstraintLayout,
    quantityItemView: QuantityItemView,
    llProductBanner: LinearLayout,
    rvOptions: RecyclerView,
    view: View,
    llRating: LinearLayoutCompat,
    tvProductName: ElmerioTextView,
    ratingBar: SimpleRatingBar,
    clProductDetails: ConstraintLayout,
    tvProductPrice: ElmerioTextView,
    tvProductOldPrice: ElmerioTextView,
    tvProductBrand: ElmerioTextView,
    tvProductWeight: ElmerioTextView,
    tvProductDimensions: ElmerioTextView,
    tvProductSkuTitle: ElmerioTextView,
    tvProductSku: ElmerioTextView,
    tvProductMpnTitle: ElmerioTextView,
    tvProductMpn: ElmerioTextView,
    tvProductGtinTitle: ElmerioTextView,
    tvProductGtin: ElmerioTextView,
    weightAndSizeTableView: WeightAndSizeTableView
) : ProductInfoBinding(
    bindingComponent, root, btnLikeProduct, ivProductBannerOverlay, ivProductBannerOverlaySecond,
    llGroupDetails, ivLowStock, ivProductBanner, clProductDetailsHeader, quantityItemView,
    llProductBanner, rvOptions, view, llRating, tvProductName, ratingBar,
    clProductDetails, tvProductPrice, tvProductOldPrice, tvProductBrand, tvProductWeight,
    tvProductDimensions, tvProductSkuTitle, tvProductSku, tvProductMpnTitle, tvProductMpn,
    tvProductGtinTitle, tvProductGtin, weightAndSizeTableView
) {
    // Only bit 0x1 is ever set, and only by invalidateAll; it stays set until executeBindings
    // consumes it.
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    // True from an invalidateAll call until the next executeBindings clears the mask.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    // Reads and clears the mask under the lock, so the setup below runs once per consumed
    // invalidation.
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // This block is the whole binding; a pass that finds bit 0x1 clear changes nothing.
        if ((dirtyFlags and 0x1L) != 0L) {
            ViewBindingAdapters.setShapeBackground(
                this.llGroupDetails,
                ViewDataBinding.getColorFromResource(
                    this.llGroupDetails,
                    2131100976
                ),
                0f,
                0,
                0f,
                0f,
                0f,
                0f,
                0f
            )
            // Right gravity for right-to-left languages, left otherwise; the direction is read
            // only here, so a later language change shows only after another invalidateAll.
            this.ratingBar.setGravity(if (isRtlLanguage()) Gravity.Right else Gravity.Left)
        }
    }

    // Returns false for every input; this binding has no observable fields or variables.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    // Indices run from 3 to 29 with one id each, 27 entries in total.
    companion object {
        // Maps view ids to their index in the binding's view array.
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(2131362111, 3)
            put(2131362823, 4)
            put(2131362988, 5)
            put(2131362265, 6)
            put(2131362225, 7)
            put(2131363809, 8)
            put(2131364061, 9)
            put(2131362831, 10)
            put(2131364149, 11)
            put(2131363373, 12)
            put(2131364077, 13)
            put(2131362638, 14)
            put(2131364051, 15)
            put(2131364050, 16)
            put(2131364052, 17)
            put(2131363981, 18)
            put(2131363355, 19)
            put(2131364083, 20)
            put(2131363635, 21)
            put(2131364141, 22)
            put(2131364070, 23)
            put(2131363356, 24)
            put(2131363583, 25)
            put(2131363665, 26)
            put(2131363666, 27)
            put(2131362729, 28)
            put(2131364248, 29)
        }
    }
}
