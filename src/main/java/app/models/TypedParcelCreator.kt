/*
 * Rebuilds many UI actions and a cache key from a Parcel through one creator class. The type
 * number, fixed at construction, selects both how the bytes are read and which array type newArray
 * makes. Each parcelable's companion passes its own number; GetVerificationCodeSuccess passes 0.
 * Lists are read as a count followed by that many elements, and a nullable list has a leading
 * flag. Singleton objects read one int. Any unmatched number falls through to an ActionType enum
 * constant read by its name.
 */
package app.models

import app.cache.keys.CacheKey
import app.views.listeners.ActionType
import android.os.Parcel
import android.os.Parcelable
import app.cart.BuyAsGiftInfoLoaded
import app.cart.CartItemsFailed
import app.cart.CartItemsLoaded
import app.cart.CartRefreshRequested
import app.cart.CartCleared
import app.cart.CouponAddFailed
import app.cart.CouponRemoveRequested
import app.cart.OnOffersSuccess
import app.cart.OnOrderOptionDateRedirect
import app.cart.OnOrderOptionsUpdateFailed
import app.cart.PostAddCouponSuccess
import app.cart.ProductOffersLoaded
import app.cart.RequestSpecialPriceSuccess
import app.cart.UiState
import app.gifting.OnBuyAsGiftSuccess
import app.gifting.OnGiftingImageSelected
import app.gifting.OnGiftingOrderSuccess
import app.auth.verification.LoginFailure
import app.auth.verification.LoginSuccess
import app.auth.verification.ResendCodeRequested
import app.auth.verification.VerificationCancelled
import brands.GetBrandsSuccess
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.AuthModel
import com.elmerio.models.Brand
import com.elmerio.models.CartModel
import com.elmerio.models.GiftModel
import com.elmerio.models.LoginModel
import com.elmerio.models.OfferModel
import com.elmerio.models.RequestPriceQuote

/**
 * One creator serves many types, and type picks the branch. Each branch must read fields in
 * exactly the order the matching writeToParcel wrote them, or later reads go out of step.
 * Library parcelables read themselves through their own CREATOR, so they have no branch here.
 */
class TypedParcelCreator<UiAction : Any>(
    val type: Int
) : Parcelable.Creator<UiAction> {

    /**
     * The when result is cast to the erased type parameter, so a creator built with a number that
     * does not match its declared type gives no error here, only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): UiAction {
        return when (type) {
            0 -> GetVerificationCodeSuccess(AuthModel.CREATOR.createFromParcel(parcel))
            1 -> {
                // The count comes before the elements; for example, 3 is followed by three Brand
                // records. A negative count makes the ArrayList constructor throw.
                val size = parcel.readInt()
                val items = ArrayList<Brand>(size)
                repeat(size) {
                    items.add(Brand.CREATOR.createFromParcel(parcel))
                }
                GetBrandsSuccess(items)
            }
            6 -> BuyAsGiftInfoLoaded(GiftModel.CREATOR.createFromParcel(parcel))
            7 -> CartItemsFailed(parcel.readString()!!)
            // The CartModel is read first through the parcelize creator, then an int flag where
            // any non-zero value means true.
            8 -> CartItemsLoaded(kotlinx.parcelize.parcelableCreator<CartModel>().createFromParcel(parcel), parcel.readInt() != 0)
            9 -> {
                val size = parcel.readInt()
                val items = ArrayList<OfferModel>(size)
                repeat(size) {
                    items.add(OfferModel.CREATOR.createFromParcel(parcel))
                }
                ProductOffersLoaded(items)
            }
            // The serialized error is read before the message string, so the writer must use the
            // same order.
            10 -> CouponAddFailed(parcel.readSerializable() as ApplicationError, parcel.readString()!!)
            11 -> {
                // The int is read and discarded only to keep the read position in step for this
                // data-less object.
                parcel.readInt()
                UiState.CartGenerated
            }
            12 -> {
                OnOffersSuccess(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val items = ArrayList<OfferModel>(size)
                        repeat(size) {
                            items.add(OfferModel.CREATOR.createFromParcel(parcel))
                        }
                        items
                    }
                )
            }
            // The first string may be null; the second must be present or the !! throws.
            13 -> OnOrderOptionDateRedirect(parcel.readString(), parcel.readString()!!)
            14 -> {
                parcel.readInt()
                OnOrderOptionsUpdateFailed
            }
            15 -> {
                parcel.readInt()
                CartRefreshRequested
            }
            16 -> {
                parcel.readInt()
                CouponRemoveRequested
            }
            17 -> PostAddCouponSuccess(kotlinx.parcelize.parcelableCreator<CartModel>().createFromParcel(parcel), parcel.readString()!!)
            18 -> {
                parcel.readInt()
                CartCleared
            }
            19 -> RequestSpecialPriceSuccess(RequestPriceQuote.CREATOR.createFromParcel(parcel))
            21 -> OnBuyAsGiftSuccess(parcel.readString())
            22 -> OnGiftingImageSelected(parcel.readString())
            23 -> OnGiftingOrderSuccess(parcel.readString()!!)
            24 -> {
                // Reads the key string, then a pair count, then alternating key and value strings.
                // LinkedHashMap keeps the written order, and a repeated key keeps the later value
                // at the first key's position.
                val key: String = parcel.readString()!!
                val size = parcel.readInt()
                val entries = LinkedHashMap<String, String>(size)
                repeat(size) {
                    val k = parcel.readString()!!
                    val v = parcel.readString()!!
                    entries[k] = v
                }
                CacheKey(key, entries)
            }
            25 -> LoginFailure(parcel.readString()!!)
            26 -> LoginSuccess(LoginModel.CREATOR.createFromParcel(parcel))
            27 -> {
                parcel.readInt()
                ResendCodeRequested
            }
            28 -> {
                parcel.readInt()
                VerificationCancelled
            }
            else -> ActionType.valueOf(parcel.readString()!!)
        } as UiAction
    }

    /**
     * Returns an all-null array of the concrete class for the same type number, so arrays for type
     * 0 hold only GetVerificationCodeSuccess. Unknown numbers give an ActionType array.
     */
    override fun newArray(size: Int): Array<UiAction?> {
        return when (type) {
            0 -> arrayOfNulls<GetVerificationCodeSuccess>(size)
            1 -> arrayOfNulls<GetBrandsSuccess>(size)
            6 -> arrayOfNulls<BuyAsGiftInfoLoaded>(size)
            7 -> arrayOfNulls<CartItemsFailed>(size)
            8 -> arrayOfNulls<CartItemsLoaded>(size)
            9 -> arrayOfNulls<ProductOffersLoaded>(size)
            10 -> arrayOfNulls<CouponAddFailed>(size)
            // Type 11 makes a UiState array, the enclosing type of CartGenerated, rather than one
            // typed to the object itself.
            11 -> arrayOfNulls<UiState>(size)
            12 -> arrayOfNulls<OnOffersSuccess>(size)
            13 -> arrayOfNulls<OnOrderOptionDateRedirect>(size)
            14 -> arrayOfNulls<OnOrderOptionsUpdateFailed>(size)
            15 -> arrayOfNulls<CartRefreshRequested>(size)
            16 -> arrayOfNulls<CouponRemoveRequested>(size)
            17 -> arrayOfNulls<PostAddCouponSuccess>(size)
            18 -> arrayOfNulls<CartCleared>(size)
            19 -> arrayOfNulls<RequestSpecialPriceSuccess>(size)
            21 -> arrayOfNulls<OnBuyAsGiftSuccess>(size)
            22 -> arrayOfNulls<OnGiftingImageSelected>(size)
            23 -> arrayOfNulls<OnGiftingOrderSuccess>(size)
            24 -> arrayOfNulls<CacheKey>(size)
            25 -> arrayOfNulls<LoginFailure>(size)
            26 -> arrayOfNulls<LoginSuccess>(size)
            27 -> arrayOfNulls<ResendCodeRequested>(size)
            28 -> arrayOfNulls<VerificationCancelled>(size)
            else -> arrayOfNulls<ActionType>(size)
        } as Array<UiAction?>
    }
}
