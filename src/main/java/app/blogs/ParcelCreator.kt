package app.blogs

import B6.g_2
import B6.i
import B6.k_2
import E6.b_2
import F2.G_2
import F2.l_2
import F2.m_2
import M3.U0_2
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
import app.elmerio.lambdas.WishProductsList
import app.ui.UiRefreshAction
import app.ui.blogs.BlogsByTagAction
import com.elmerio.models.AdModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.Comment
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.GiftModel
import com.elmerio.models.OrderDetails
import features.appPreview.AppPreviewAction
import java.util.Locale

// One creator shared by several parcelable classes; classId selects the class.
internal class ParcelCreator(private val classId: Int) : Parcelable.Creator<Any> {
  /**
   * Reads fields in the exact order the matching class's writeToParcel wrote them; any mismatch in
   * order or type shifts every later read.
   */
  public override fun createFromParcel(parcelIn: Parcel): Any {
    when(classId) {
      // Uses this class's own class loader so readValue can resolve U0_2 when the parcel crosses
      // process boundaries.
      0 -> return GetArticlesByCategorySuccess(parcelIn.readValue(GetArticlesByCategorySuccess::class.java.getClassLoader()) as U0_2)
      1 -> return GetArticlesSuccess(parcelIn.readValue(GetArticlesSuccess::class.java.getClassLoader()) as U0_2)
      2 -> return GetBlogsSuccess(CustomBlogsModel.CREATOR.createFromParcel(parcelIn))
      3 -> return OrderRetrievedEvent(OrderDetails.CREATOR.createFromParcel(parcelIn))
      4 -> {
        val size: Int = parcelIn.readInt()
        val products: MutableList<BaseProduct> = ArrayList<BaseProduct>(size)
        var index: Int = 0
        // Loops until index equals the count read first; a size of zero yields an empty list, and
        // each element consumes one BaseProduct from the stream.
        while(index != size) {
          products.add(BaseProduct.CREATOR.createFromParcel(parcelIn))
          index = index.inc()
        }
        return WishProductsList(products)
      }
      5 -> {
        // Defaults are set before the reads, but every defaulted field except m is overwritten
        // straight after, so the parcel alone decides the final values.
        val result: g_2 = g_2(0, 0)
        result.d = 1
        result.e = 0.0F
        result.f = 1.0F
        result.g = -1
        result.h = -1.0F
        result.i = -1
        result.j = -1
        result.k = 16777215
        result.l = 16777215
        // Sixteen values follow in fixed order: nine numeric fields, one byte for m, then four
        // margins, height and width.
        result.d = parcelIn.readInt()
        result.e = parcelIn.readFloat()
        result.f = parcelIn.readFloat()
        result.g = parcelIn.readInt()
        result.h = parcelIn.readFloat()
        result.i = parcelIn.readInt()
        result.j = parcelIn.readInt()
        result.k = parcelIn.readInt()
        result.l = parcelIn.readInt()
        // A boolean is stored as one byte; any nonzero byte reads as true.
        result.m = if(parcelIn.readByte() != 0.toByte()) true else false
        result.bottomMargin = parcelIn.readInt()
        result.leftMargin = parcelIn.readInt()
        result.rightMargin = parcelIn.readInt()
        result.topMargin = parcelIn.readInt()
        result.height = parcelIn.readInt()
        result.width = parcelIn.readInt()
        return result
      }
      6 -> {
        // As with case 5, the preset values are all replaced by the reads that follow; the parcel
        // must hold fifteen values in this order.
        val result: i = i(-2, -2)
        result.h = 0.0F
        result.i = 1.0F
        result.j = -1
        result.k = -1.0F
        result.n = 16777215
        result.o = 16777215
        result.h = parcelIn.readFloat()
        result.i = parcelIn.readFloat()
        result.j = parcelIn.readInt()
        result.k = parcelIn.readFloat()
        result.l = parcelIn.readInt()
        result.m = parcelIn.readInt()
        result.n = parcelIn.readInt()
        result.o = parcelIn.readInt()
        result.p = if(parcelIn.readByte() != 0.toByte()) true else false
        result.bottomMargin = parcelIn.readInt()
        result.leftMargin = parcelIn.readInt()
        result.rightMargin = parcelIn.readInt()
        result.topMargin = parcelIn.readInt()
        result.height = parcelIn.readInt()
        result.width = parcelIn.readInt()
        return result
      }
      7 -> {
        val result: k_2 = k_2()
        result.d = parcelIn.readInt()
        result.e = parcelIn.readInt()
        return result
      }
      // A leading int of zero marks an absent gift and yields null; otherwise the GiftModel
      // follows.
      8 -> return GetGiftInformation(if (parcelIn.readInt() == 0) null else GiftModel.CREATOR.createFromParcel(parcelIn))
      9 -> {
        val size: Int = parcelIn.readInt()
        val comments: MutableList<Comment> = ArrayList<Comment>(size)
        var index: Int = 0
        while(index != size) {
          comments.add(Comment.CREATOR.createFromParcel(parcelIn))
          index = index.inc()
        }
        return GetProductComments(comments)
      }
      // The product is read first, then an int where nonzero means true.
      10 -> return GetProductDetails(BaseProduct.CREATOR.createFromParcel(parcelIn), parcelIn.readInt() !=
          0)
      11 -> {
        // Singleton objects still consume one int from the stream so the read position stays
        // aligned with what was written.
        parcelIn.readInt()
        return ClearCommentsAction
      }
      12 -> {
        parcelIn.readInt()
        return DismissAdAction
      }
      // Like and unlike results carry a single long each.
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
      18 -> return UploadFileSuccess(parcelIn.readString())
      19 -> return UploadImageSuccessAction(parcelIn.readString())
      20 -> return ReverseBackFavoriteAction(parcelIn.readInt() != 0)
      21 -> return ShowAdsAction(AdModel.CREATOR.createFromParcel(parcelIn))
      22 -> {
        parcelIn.readInt()
        return AppPreviewAction
      }
      23 -> return BlogsByTagAction(parcelIn.readValue(BlogsByTagAction::class.java.getClassLoader())
          as U0_2)
      24 -> {
        // Defaults set here are replaced by the reads below, including l, n, o, p and w.
        val result: b_2 = b_2(0)
        result.l = 255
        result.n = -2
        result.o = -2
        result.p = -2
        result.w = true
        result.d = parcelIn.readInt()
        // Nullable integers go through readSerializable so a written null comes back as null
        // instead of zero.
        result.e = parcelIn.readSerializable() as Int?
        result.f = parcelIn.readSerializable() as Int?
        result.g = parcelIn.readSerializable() as Int?
        result.h = parcelIn.readSerializable() as Int?
        result.i = parcelIn.readSerializable() as Int?
        result.j = parcelIn.readSerializable() as Int?
        result.k = parcelIn.readSerializable() as Int?
        result.l = parcelIn.readInt()
        result.m = parcelIn.readString()
        result.n = parcelIn.readInt()
        result.o = parcelIn.readInt()
        result.p = parcelIn.readInt()
        result.r = parcelIn.readString()
        result.s = parcelIn.readString()
        result.t = parcelIn.readInt()
        result.v = parcelIn.readSerializable() as Int?
        result.x = parcelIn.readSerializable() as Int?
        result.y = parcelIn.readSerializable() as Int?
        result.z = parcelIn.readSerializable() as Int?
        result.A = parcelIn.readSerializable() as Int?
        result.B = parcelIn.readSerializable() as Int?
        result.C = parcelIn.readSerializable() as Int?
        result.F = parcelIn.readSerializable() as Int?
        result.D = parcelIn.readSerializable() as Int?
        result.E = parcelIn.readSerializable() as Int?
        result.w = parcelIn.readSerializable() as Boolean?
        result.q = parcelIn.readSerializable() as Locale?
        result.G = parcelIn.readSerializable() as Boolean?
        return result
      }
      25 -> {
        parcelIn.readInt()
        return UiRefreshAction
      }
      26 -> {
        val size: Int = parcelIn.readInt()
        val products: MutableList<BaseProduct> = ArrayList<BaseProduct>(size)
        var index: Int = 0
        while(index != size) {
          products.add(BaseProduct.CREATOR.createFromParcel(parcelIn))
          index = index.inc()
        }
        // The products are followed by a presence int; zero means no brand, otherwise a Brand
        // follows.
        return GetBrandProductsSuccess(products, if (parcelIn.readInt() == 0) null else
            Brand.CREATOR.createFromParcel(parcelIn))
      }
      // These classes read themselves from the parcel through their own constructors.
      27 -> return m_2(parcelIn)
      28 -> return l_2(parcelIn)
      else -> return G_2(parcelIn)
    }
  }

  /**
   * Returns a typed array for the class chosen by classId; any unknown id falls back to G_2, the
   * same as createFromParcel.
   */
  public override fun newArray(size: Int): Array<out Any?> {
    when(classId) {
      0 -> return kotlin.arrayOfNulls<GetArticlesByCategorySuccess>(size)
      1 -> return kotlin.arrayOfNulls<GetArticlesSuccess>(size)
      2 -> return kotlin.arrayOfNulls<GetBlogsSuccess>(size)
      3 -> return kotlin.arrayOfNulls<OrderRetrievedEvent>(size)
      4 -> return kotlin.arrayOfNulls<WishProductsList>(size)
      5 -> return kotlin.arrayOfNulls<g_2>(size)
      6 -> return kotlin.arrayOfNulls<i>(size)
      7 -> return kotlin.arrayOfNulls<k_2>(size)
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
      24 -> return kotlin.arrayOfNulls<b_2>(size)
      25 -> return kotlin.arrayOfNulls<UiRefreshAction>(size)
      26 -> return kotlin.arrayOfNulls<GetBrandProductsSuccess>(size)
      27 -> return kotlin.arrayOfNulls<m_2>(size)
      28 -> return kotlin.arrayOfNulls<l_2>(size)
      else -> return kotlin.arrayOfNulls<G_2>(size)
    }
  }
}
