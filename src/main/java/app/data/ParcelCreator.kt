/*
 * Rebuilds the parcelled actions of the product search, order, splash and blog screens through one
 * creator class, whose constructor int picks the action. createFromParcel and newArray branch on
 * the same kind values, so a new kind must be added to both. A kind that is not listed falls to
 * the blog comment case in both.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable
import androidx.paging.PagingData
import app.blogarticle.state.BlogArticleLikeSuccess
import app.blogarticle.state.BlogArticleUnlikeSuccess
import app.blogarticle.state.BlogCommentAddedSuccess
import app.callbacks4.BaseOrderEvent
import app.callbacks4.CancelOrderSuccess
import app.callbacks4.GetOrdersDetailsSuccess
import app.callbacks4.OnDownloadInvoice
import app.callbacks4.ReOrderSuccess
import app.orders.ui.GetOrdersSuccess
import app.orders.ui.GetPendingOrdersSuccess
import app.search.products.GetProductDetailsSuccess
import app.search.products.GetSearchProductSuccess
import com.elmerio.models.BaseProduct
import com.elmerio.models.Order
import com.elmerio.models.OrderDetails
import com.elmerio.models.appArchitecture.AppData
import splash.LoadData
import splash.StartNavigate

/**
 * One creator shared by several parcelable actions; [kind] selects the class. Each case reads
 * exactly what that class's writeToParcel wrote, in the same order.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Reads the parcel in the writer's order. A kind outside the listed ones, such as 1 or 29,
     * reads one placeholder int and yields BlogCommentAddedSuccess.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        3 -> GetProductDetailsSuccess(BaseProduct.CREATOR.createFromParcel(parcel))
        // A count comes first, then that many products back to back. For a count of 2, two
        // BaseProduct records are read in turn and the list keeps their order.
        4 -> {
            val size = parcel.readInt()
            val products = ArrayList<BaseProduct>(size)
            repeat(size) { products.add(BaseProduct.CREATOR.createFromParcel(parcel)) }
            GetSearchProductSuccess(products)
        }
        // The writer must have put a non-null string here; a null one makes the !! throw.
        5 -> CancelOrderSuccess(parcel.readString()!!)
        7 -> GetOrdersDetailsSuccess(OrderDetails.CREATOR.createFromParcel(parcel))
        8 -> ReOrderSuccess(parcel.readString()!!, parcel.readLong())
        9 -> {
            // The writer puts one placeholder int.
            parcel.readInt()
            BaseOrderEvent()
        }
        10 -> OnDownloadInvoice(parcel.readString()!!)
        12 -> LoadData(AppData.CREATOR.createFromParcel(parcel))
        // The page travels as its enum constant's name.
        13 -> StartNavigate(enumValueOf(parcel.readString()!!))
        // The paging data is read back with the action class's class loader and cast, without a
        // check, to PagingData of orders.
        21 -> GetOrdersSuccess(parcel.readValue(GetOrdersSuccess::class.java.classLoader) as PagingData<Order>)
        22 -> GetPendingOrdersSuccess(parcel.readValue(GetPendingOrdersSuccess::class.java.classLoader) as PagingData<Order>)
        27 -> {
            parcel.readInt()
            BlogArticleLikeSuccess
        }
        28 -> {
            parcel.readInt()
            BlogArticleUnlikeSuccess
        }
        else -> {
            parcel.readInt()
            BlogCommentAddedSuccess
        }
    }

    /**
     * Hands out an array typed to the kind's action class. JVM arrays are covariant, so the cast
     * to Array<Any?> passes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        3 -> arrayOfNulls<GetProductDetailsSuccess>(size)
        4 -> arrayOfNulls<GetSearchProductSuccess>(size)
        5 -> arrayOfNulls<CancelOrderSuccess>(size)
        7 -> arrayOfNulls<GetOrdersDetailsSuccess>(size)
        8 -> arrayOfNulls<ReOrderSuccess>(size)
        9 -> arrayOfNulls<BaseOrderEvent>(size)
        10 -> arrayOfNulls<OnDownloadInvoice>(size)
        12 -> arrayOfNulls<LoadData>(size)
        13 -> arrayOfNulls<StartNavigate>(size)
        21 -> arrayOfNulls<GetOrdersSuccess>(size)
        22 -> arrayOfNulls<GetPendingOrdersSuccess>(size)
        27 -> arrayOfNulls<BlogArticleLikeSuccess>(size)
        28 -> arrayOfNulls<BlogArticleUnlikeSuccess>(size)
        else -> arrayOfNulls<BlogCommentAddedSuccess>(size)
    } as Array<Any?>
}
