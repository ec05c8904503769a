/*
 * Rebuilds parcelled UI actions and events from a Parcel, choosing the target type from an integer
 * fixed at construction. Each parcelable's CREATOR is this class cast to its own Creator type.
 * createFromParcel reads values in the same order the matching writeToParcel wrote them, and
 * newArray returns a typed array for the same id. Ids 5 to 7 and 24 have no case, so like any
 * other unlisted id they fall into the brand-products branch. Object types such as
 * ClearCommentsAction come back as their single instance after one int is consumed.
 */
package app.blogs

import androidx.paging.PagingData
import android.os.Parcel
import android.os.Parcelable
import app.brand.details.GetBrandProductsSuccess
import app.payment.sheet.OrderRetrievedEvent
import app.productdetails.ClearCommentsAction
import app.productdetails.DismissAdAction
import app.productdetails.GetGiftInformation
import app.productdetails.GetProductComments
import app.productdetails.GetProductDetails
import app.productdetails.LikeCommentSuccess
import app.productdetails.LoadMoreAction
import app.productdetails.NotFoundState
import app.productdetails.ReverseBackFavoriteAction
import app.productdetails.RetryAction
import app.productdetails.ShowAdsAction
import app.productdetails.UnlikeCommentSuccess
import app.productdetails.UploadFileSuccess
import app.productdetails.UploadImageSuccessAction
import app.elmerio.lambdas.GetWishProductsList
import app.ui.UiRefreshAction
import app.ui.blogs.BlogsByTagAction
import com.elmerio.models.AdModel
import com.elmerio.models.BlogArticle
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.Comment
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.GiftModel
import com.elmerio.models.OrderDetails
import features.appPreview.AppPreviewAction

// One creator shared by several parcelable classes; classId selects the class.
// Library parcelables (flexbox and badge layout state, media3 types) read themselves through their
// own CREATOR, so they have no case here.
class ParcelCreator(private val classId: Int) : Parcelable.Creator<Any> {
  /**
   * Reads must match the writer's order and count, because one extra or missing read shifts every
   * later value in the parcel.
   */
  public override fun createFromParcel(parcelIn: Parcel): Any {
    when(classId) {
      // Uses this class's own class loader so readValue can resolve PagingData when the parcel crosses
      // process boundaries.
      0 -> return GetArticlesByCategorySuccess(parcelIn.readValue(GetArticlesByCategorySuccess::class.java.getClassLoader()) as PagingData<BlogArticle>)
      // This case passes the class loader the same way as id 0, for the same PagingData value.
      1 -> return GetArticlesSuccess(parcelIn.readValue(GetArticlesSuccess::class.java.getClassLoader()) as PagingData<BlogArticle>)
      // The model is read inline with no presence flag, matching how GetBlogsSuccess writes it.
      2 -> return GetBlogsSuccess(CustomBlogsModel.CREATOR.createFromParcel(parcelIn))
      // OrderDetails is read inline with no leading null flag.
      3 -> return OrderRetrievedEvent(OrderDetails.CREATOR.createFromParcel(parcelIn))
      4 -> {
        // The list layout is an int count followed by that many BaseProduct records; for example,
        // a count of 2 reads two products. A negative count makes the ArrayList constructor throw.
        val size: Int = parcelIn.readInt()
        val products: ArrayList<BaseProduct> = ArrayList<BaseProduct>(size)
        var index: Int = 0
        while(index != size) {
          products.add(BaseProduct.CREATOR.createFromParcel(parcelIn))
          index = index.inc()
        }
        return GetWishProductsList(products)
      }
      // A leading int marks presence: 0 yields a null gift, and any other value reads a GiftModel
      // next.
      8 -> return GetGiftInformation(if (parcelIn.readInt() == 0) null else GiftModel.CREATOR.createFromParcel(parcelIn))
      9 -> {
        // The comments use the same count-then-records layout as the product list in case 4.
        val size: Int = parcelIn.readInt()
        val comments: ArrayList<Comment> = ArrayList<Comment>(size)
        var index: Int = 0
        while(index != size) {
          comments.add(Comment.CREATOR.createFromParcel(parcelIn))
          index = index.inc()
        }
        return GetProductComments(comments)
      }
      // The product is read first and then an int, where any nonzero value becomes true; Kotlin
      // evaluates the arguments left to right, which fixes this read order.
      10 -> return GetProductDetails(BaseProduct.CREATOR.createFromParcel(parcelIn), parcelIn.readInt() !=
          0)
      11 -> {
        // One int is consumed before the single instance is returned, so the parcel position moves
        // past it; the same pattern repeats for each object case below.
        parcelIn.readInt()
        return ClearCommentsAction
      }
      12 -> {
        parcelIn.readInt()
        return DismissAdAction
      }
      // The comment identifier is read as a long, so the writer must use writeLong for it.
      13 -> return LikeCommentSuccess(parcelIn.readLong())
      14 -> {
        parcelIn.readInt()
        return NotFoundState
      }
      15 -> {
        parcelIn.readInt()
        return RetryAction
      }
      16 -> return UnlikeCommentSuccess(parcelIn.readLong())
      17 -> {
        parcelIn.readInt()
        return LoadMoreAction
      }
      // The !! throws NullPointerException if the parcel holds a null string here.
      18 -> return UploadFileSuccess(parcelIn.readString()!!)
      19 -> return UploadImageSuccessAction(parcelIn.readString()!!)
      // Any nonzero int is read as true, for example 1 gives true and 0 gives false.
      20 -> return ReverseBackFavoriteAction(parcelIn.readInt() != 0)
      21 -> return ShowAdsAction(AdModel.CREATOR.createFromParcel(parcelIn))
      22 -> {
        parcelIn.readInt()
        return AppPreviewAction
      }
      // This case uses the same class-loader readValue pattern as ids 0 and 1.
      23 -> return BlogsByTagAction(parcelIn.readValue(BlogsByTagAction::class.java.getClassLoader())
          as PagingData<BlogArticle>)
      25 -> {
        parcelIn.readInt()
        return UiRefreshAction
      }
      else -> {
        // Every id not matched above is read as GetBrandProductsSuccess: a product list in
        // count-then-records form, then a presence-flagged Brand, where 0 means null.
        val size: Int = parcelIn.readInt()
        val products: ArrayList<BaseProduct> = ArrayList<BaseProduct>(size)
        var index: Int = 0
        while(index != size) {
          products.add(BaseProduct.CREATOR.createFromParcel(parcelIn))
          index = index.inc()
        }
        return GetBrandProductsSuccess(products, if (parcelIn.readInt() == 0) null else
            Brand.CREATOR.createFromParcel(parcelIn))
      }
    }
  }

  /**
   * Returns a typed array for the class chosen by classId; any unknown id falls back to GetBrandProductsSuccess, the
   * same as createFromParcel.
   */
  public override fun newArray(size: Int): Array<out Any?> {
    // These cases match createFromParcel's cases one to one, so a new id needs an entry in both
    // methods.
    when(classId) {
      0 -> return kotlin.arrayOfNulls<GetArticlesByCategorySuccess>(size)
      1 -> return kotlin.arrayOfNulls<GetArticlesSuccess>(size)
      2 -> return kotlin.arrayOfNulls<GetBlogsSuccess>(size)
      3 -> return kotlin.arrayOfNulls<OrderRetrievedEvent>(size)
      4 -> return kotlin.arrayOfNulls<GetWishProductsList>(size)
      8 -> return kotlin.arrayOfNulls<GetGiftInformation>(size)
      9 -> return kotlin.arrayOfNulls<GetProductComments>(size)
      10 -> return kotlin.arrayOfNulls<GetProductDetails>(size)
      11 -> return kotlin.arrayOfNulls<ClearCommentsAction>(size)
      12 -> return kotlin.arrayOfNulls<DismissAdAction>(size)
      13 -> return kotlin.arrayOfNulls<LikeCommentSuccess>(size)
      14 -> return kotlin.arrayOfNulls<NotFoundState>(size)
      15 -> return kotlin.arrayOfNulls<RetryAction>(size)
      16 -> return kotlin.arrayOfNulls<UnlikeCommentSuccess>(size)
      17 -> return kotlin.arrayOfNulls<LoadMoreAction>(size)
      18 -> return kotlin.arrayOfNulls<UploadFileSuccess>(size)
      19 -> return kotlin.arrayOfNulls<UploadImageSuccessAction>(size)
      20 -> return kotlin.arrayOfNulls<ReverseBackFavoriteAction>(size)
      21 -> return kotlin.arrayOfNulls<ShowAdsAction>(size)
      22 -> return kotlin.arrayOfNulls<AppPreviewAction>(size)
      23 -> return kotlin.arrayOfNulls<BlogsByTagAction>(size)
      25 -> return kotlin.arrayOfNulls<UiRefreshAction>(size)
      else -> return kotlin.arrayOfNulls<GetBrandProductsSuccess>(size)
    }
  }
}
