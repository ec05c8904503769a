/*
 * Holds one product for display and selection, and carries it between components as a Parcelable.
 * Gson fills the nested types (Promotion, Rating, Features, Image, Sku and others) from the
 * payload's snake_case keys, and a converter such as LegacyProduct.toBaseProduct sets the flat
 * fields. Screens then set the selection state declared in the class body, and the hide helpers
 * turn nullable flags and counts into view visibility. Parcelling runs writeToParcel field by
 * field. The private Parcel constructor, reached through the CREATOR companion, reads the same
 * fields back in the same order.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * The product as the screens use it: one flat model built from the listing or details payloads
 * (see LegacyProduct.toBaseProduct), passed between screens as a Parcelable. Every constructor
 * field is written with writeValue, so nested values carry their class names in the parcel.
 */
data class BaseProduct(
    var id: Long = 0,
    var productId: Long? = null,
    var type: String? = null,
    var isAvailable: Boolean? = null,
    var sku: String? = null,
    var name: String? = null,
    var url: String? = null,
    var quantity: Int? = null,
    var price: Double? = null,
    var salePrice: Double? = null,
    var startingPrice: Double? = null,
    var regularPrice: Double? = null,
    var promotion: Promotion? = null,
    var image: String? = null,
    var images: ArrayList<Image>? = null,
    var favorite: Favorite? = null,
    var rating: Rating? = null,
    var isOnSale: Boolean? = null,
    var calories: Double = 0.0,
    var features: Features? = null,
    var discountPercent: String? = null,
    var maxItemsPerUser: Int? = null,
    var isTaxable: Boolean? = null,
    var description: String? = null,
    var note: Boolean? = null,
    var showRemainingQuantity: Boolean? = null,
    var uploadFile: Boolean? = null,
    var isHiddenQuantity: Boolean? = null,
    var requireShipping: Boolean? = null,
    var weight: String? = null,
    var options: ArrayList<ProductOption>? = null,
    var unlimitedQuantity: Boolean? = null,
    var hasSizeGuide: Boolean? = null,
    var uploadedFiles: ArrayList<ImageModel>? = null,
    var notes: String? = null,
    var brand: Brand? = null,
    var tags: ArrayList<Tag>? = null,
    var comments: ArrayList<Comment>? = null,
    var skus: ArrayList<Sku>? = null,
    var discountDetails: CartModel.DiscountDetails? = null,
    var customizedSkuQuantity: Boolean? = null,
    var sizeGuidesList: ArrayList<SizeGuides>? = null,
    var giftModel: GiftModel? = null,
    var selectedOptions: ArrayList<SelectedOption> = arrayListOf(),
    var cachedSelectedOptions: ArrayList<SelectedOption> = arrayListOf(),
    var customFields: ArrayList<CustomField>? = null,
    var availableQuantity: Int? = null,
    var consistedProducts: ArrayList<BaseProduct>? = null,
    var relatedProducts: ArrayList<BaseProduct>? = null,
    var soldQuantity: Int? = null,
    var showPurchaseCount: Boolean? = null,
    var reviewSummary: RatingSummary? = null,
    var dalviLin: DalviLin? = null,
    var productAvailabilityList: ArrayList<StoreScope>? = null,
    var hasOffer: Boolean? = null
) : Parcelable {

    /** What the customer picked on screen; not part of the served product. */
    var selectedProductQuantity: Int = 1
    // Like every property declared in the class body, this sits outside the primary constructor,
    // so the data class equals, hashCode, toString and copy ignore it, and copy() gives it back
    // its default. It is parcelled only by the explicit writes after hasOffer and read back in the
    // constructor body.
    var maxQuantity: Int? = null
    var skuTotal: String? = null
    // Held as text, unlike the Double prices above, and parcelled with writeString, which keeps
    // null.
    var previousPrice: String? = null
    var bankOffers: ArrayList<OfferModel>? = null
    var promotionOffers: ArrayList<OfferModel>? = null
    // The three offer lists are independent fields; nothing in this class derives allOffers from
    // the other two.
    var allOffers: ArrayList<OfferModel>? = null


    /** A missing or zero rate hides the rating, and so does a negative one. */
    fun hideRatingContainer() = (rating?.rate ?: 0f) <= 0

    /** Hidden unless the store says to show the remaining quantity. */
    fun hideRemainingQuantity() = showRemainingQuantity != true

    /** Both a positive sold count and an explicit true purchase-count flag are needed to show it. */
    fun hideSoldQuantityView() = (soldQuantity ?: 0) <= 0 || showPurchaseCount != true

    /** Deep-copies the options through a JSON round trip, so edits to the copy leave the source alone. */
    fun copyOption(options: ArrayList<ProductOption>): ArrayList<ProductOption> =
        Gson().fromJson(Gson().toJson(options), object : TypeToken<ArrayList<ProductOption>>() {}.type)

    // Uses the same JSON round trip as copyOption, for the chosen options. The result holds new
    // element objects, and each call builds two fresh Gson instances.
    fun copySelectedOption(selectedOptions: ArrayList<SelectedOption>): ArrayList<SelectedOption> =
        Gson().fromJson(Gson().toJson(selectedOptions), object : TypeToken<ArrayList<SelectedOption>>() {}.type)

    // Serializable nested types like this one go into the parcel through writeValue's
    // Java-serialization path, so all their fields must stay serializable.
    data class Promotion(
        val title: String? = null,
        @SerializedName("sub_title") val subTitle: String? = null
    ) : Serializable

    // status is a var, so it can be changed in place; every holder of the same Favorite instance
    // sees the change.
    data class Favorite(var status: Boolean? = null) : Serializable

    // rate is the only var and the one field hideRatingContainer reads; total, count and stars
    // stay as parsed.
    data class Rating(
        val total: Long? = null,
        val count: Long? = null,
        var rate: Float? = null,
        val stars: Float? = null
    ) : Serializable

    // Every parameter has a default, so Kotlin adds a no-argument constructor. A key absent from
    // the JSON then keeps its default: false for quickBuy, showRemainingQuantity and buyAsGift,
    // null for the rest. toBaseProduct copies note, showRemainingQuantity and uploadFile from here
    // into BaseProduct.
    data class Features(
        @SerializedName("show_you_may_like") val showYouMayLike: Boolean? = null,
        @SerializedName("show_rating") val showRating: Boolean? = null,
        @SerializedName("quick-buy") val quickBuy: Boolean? = false,
        @SerializedName("availability_notify") val availabilityNotify: AvailabilityNotify? = null,
        @SerializedName("show_remaining_quantity") val showRemainingQuantity: Boolean? = false,
        @SerializedName("buy_as_gift") val buyAsGift: Boolean? = false,
        @SerializedName("upload_file") val uploadFile: Boolean? = null,
        val note: Boolean? = null
    ) : Serializable

    /** Which channels a customer may use to be told when the product is back in stock. */
    data class AvailabilityNotify(
        val email: Boolean? = null,
        val sms: Boolean? = null,
        val mobile: Boolean? = null
    ) : Serializable {
        /** Starts at 0 until a caller sets it. */
        var productId: Long = 0
    }

    // type gives the kind of entry (see ImageType); each URL field may be null whatever the type
    // is.
    data class Image(
        val url: String? = null,
        val id: Long? = null,
        val alt: String? = null,
        @SerializedName("video_url") val videoUrl: String? = null,
        @SerializedName("three_d_image_url") val threeDImageUrl: String? = null,
        val type: ImageType? = null
    ) : Serializable

    // Gson matches the @SerializedName strings, not the constant names: "3d-image" parses to
    // Image3D and "playable_video" to PlayableVideo.
    enum class ImageType {
        @SerializedName("image") Image,
        @SerializedName("video") Video,
        @SerializedName("3d-image") Image3D,
        @SerializedName("playable_video") PlayableVideo
    }

    /** The source a product list is requested for. */
    enum class ProductsType(val value: String) {
        /**
         * value is the string form, e.g. CATEGORIES.value is "categories".
         */
        CATEGORIES("categories"),
        WISHLIST("wishlist")
    }

    // Inside skus, each Sku goes through writeValue as a Parcelable, so writeToParcel and
    // createFromParcel below must list the fields in the same order.
    data class Sku(
        val id: Long? = null,
        val price: Price? = null,
        @SerializedName("regular_price") val regularPrice: Price? = null,
        @SerializedName("has_special_price") val hasSpecialPrice: Boolean? = null,
        @SerializedName("stock_quantity") val stockQuantity: Int? = null,
        @SerializedName("related_options") val relatedOptions: ArrayList<Long>? = null,
        @SerializedName("is_user_subscribed_to_sku") val isUserSubscribedToSku: Boolean? = null
    ) : Parcelable {
        /**
         * All seven fields go through writeValue, which tags each value with its type, so a null
         * comes back as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeValue(price)
            dest.writeValue(regularPrice)
            dest.writeValue(hasSpecialPrice)
            dest.writeValue(stockQuantity)
            // Written as a list whose Longs are each tagged, and read back as an ArrayList.
            dest.writeValue(relatedOptions)
            dest.writeValue(isUserSubscribedToSku)
        }

        override fun describeContents(): Int = 0

        /**
         * A companion named CREATOR compiles to the static CREATOR field that Android looks up by
         * reflection when it unparcels.
         */
        companion object CREATOR : Parcelable.Creator<Sku> {
            /**
             * LOADER resolves to BaseProduct's companion loader. The list cast cannot check the
             * element type at run time.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Sku = Sku(
                parcel.readValue(LOADER) as Long?,
                parcel.readValue(LOADER) as Price?,
                parcel.readValue(LOADER) as Price?,
                parcel.readValue(LOADER) as Boolean?,
                parcel.readValue(LOADER) as Int?,
                parcel.readValue(LOADER) as ArrayList<Long>?,
                parcel.readValue(LOADER) as Boolean?
            )

            override fun newArray(size: Int): Array<Sku?> = arrayOfNulls(size)
        }
    }

    // Both strings go through writeString, which keeps null, so no type tag is needed.
    data class SizeGuides(
        val name: String? = null,
        val description: String? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(description)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SizeGuides> {
            /**
             * Reads name, then description, the order writeToParcel wrote them in.
             */
            override fun createFromParcel(parcel: Parcel): SizeGuides = SizeGuides(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<SizeGuides?> = arrayOfNulls(size)
        }
    }

    /** A ready-made gift message; id 9999 marks the customer's own text. */
    data class GiftIText(
        val id: Long? = null,
        val text: String? = null
    ) : Parcelable {
        /**
         * writeValue lets a null id survive, which a plain writeLong could not.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeString(text)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<GiftIText> {
            /**
             * Reads with BaseProduct's LOADER, id first, then text.
             */
            override fun createFromParcel(parcel: Parcel): GiftIText =
                GiftIText(parcel.readValue(LOADER) as Long?, parcel.readString())

            override fun newArray(size: Int): Array<GiftIText?> = arrayOfNulls(size)
        }
    }

    // Reads every constructor field in exactly the writeToParcel order. Adding, removing or moving
    // a field on one side only shifts every later read onto the wrong value. id and calories are
    // read as raw primitives because they are written that way. Both selectedOptions lists are
    // cast as non-null, since those fields are never null when written.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(LOADER) as Long?,
        parcel.readString(),
        parcel.readValue(LOADER) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(LOADER) as Int?,
        parcel.readValue(LOADER) as Double?,
        parcel.readValue(LOADER) as Double?,
        parcel.readValue(LOADER) as Double?,
        parcel.readValue(LOADER) as Double?,
        parcel.readValue(LOADER) as Promotion?,
        parcel.readString(),
        parcel.readValue(LOADER) as ArrayList<Image>?,
        parcel.readValue(LOADER) as Favorite?,
        parcel.readValue(LOADER) as Rating?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readDouble(),
        parcel.readValue(LOADER) as Features?,
        parcel.readString(),
        parcel.readValue(LOADER) as Int?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readString(),
        parcel.readValue(LOADER) as Boolean?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readString(),
        parcel.readValue(LOADER) as ArrayList<ProductOption>?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readValue(LOADER) as ArrayList<ImageModel>?,
        parcel.readString(),
        parcel.readValue(LOADER) as Brand?,
        parcel.readValue(LOADER) as ArrayList<Tag>?,
        parcel.readValue(LOADER) as ArrayList<Comment>?,
        parcel.readValue(LOADER) as ArrayList<Sku>?,
        parcel.readValue(LOADER) as CartModel.DiscountDetails?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readValue(LOADER) as ArrayList<SizeGuides>?,
        parcel.readValue(LOADER) as GiftModel?,
        parcel.readValue(LOADER) as ArrayList<SelectedOption>,
        parcel.readValue(LOADER) as ArrayList<SelectedOption>,
        parcel.readValue(LOADER) as ArrayList<CustomField>?,
        parcel.readValue(LOADER) as Int?,
        parcel.readValue(LOADER) as ArrayList<BaseProduct>?,
        parcel.readValue(LOADER) as ArrayList<BaseProduct>?,
        parcel.readValue(LOADER) as Int?,
        parcel.readValue(LOADER) as Boolean?,
        parcel.readValue(LOADER) as RatingSummary?,
        parcel.readValue(LOADER) as DalviLin?,
        parcel.readValue(LOADER) as ArrayList<StoreScope>?,
        parcel.readValue(LOADER) as Boolean?
    ) {
        // Body properties follow all constructor fields in the parcel, so they can only be read
        // once this(...) has consumed those fields.
        selectedProductQuantity = parcel.readInt()
        maxQuantity = parcel.readValue(LOADER) as Int?
        skuTotal = parcel.readString()
        previousPrice = parcel.readString()
        bankOffers = parcel.readValue(LOADER) as ArrayList<OfferModel>?
        promotionOffers = parcel.readValue(LOADER) as ArrayList<OfferModel>?
        allOffers = parcel.readValue(LOADER) as ArrayList<OfferModel>?
    }

    // Non-null primitives (id, calories, selectedProductQuantity) use the fixed-size writers.
    // Nullable numbers, booleans and objects use writeValue so that null is kept, and strings use
    // writeString, which also keeps null. The private constructor must mirror this sequence
    // exactly.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeValue(productId)
        dest.writeString(type)
        dest.writeValue(isAvailable)
        dest.writeString(sku)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeValue(quantity)
        dest.writeValue(price)
        dest.writeValue(salePrice)
        dest.writeValue(startingPrice)
        dest.writeValue(regularPrice)
        // Serializable values (Promotion, Favorite, Rating, Features and each Image element) are
        // written by writeValue through Java serialization.
        dest.writeValue(promotion)
        dest.writeString(image)
        dest.writeValue(images)
        dest.writeValue(favorite)
        dest.writeValue(rating)
        dest.writeValue(isOnSale)
        dest.writeDouble(calories)
        dest.writeValue(features)
        dest.writeString(discountPercent)
        dest.writeValue(maxItemsPerUser)
        dest.writeValue(isTaxable)
        dest.writeString(description)
        dest.writeValue(note)
        dest.writeValue(showRemainingQuantity)
        dest.writeValue(uploadFile)
        dest.writeValue(isHiddenQuantity)
        dest.writeValue(requireShipping)
        dest.writeString(weight)
        dest.writeValue(options)
        dest.writeValue(unlimitedQuantity)
        dest.writeValue(hasSizeGuide)
        dest.writeValue(uploadedFiles)
        dest.writeString(notes)
        dest.writeValue(brand)
        dest.writeValue(tags)
        dest.writeValue(comments)
        dest.writeValue(skus)
        dest.writeValue(discountDetails)
        dest.writeValue(customizedSkuQuantity)
        dest.writeValue(sizeGuidesList)
        dest.writeValue(giftModel)
        // The two selection lists are written separately, so after unparcelling they are always
        // two distinct ArrayLists.
        dest.writeValue(selectedOptions)
        dest.writeValue(cachedSelectedOptions)
        dest.writeValue(customFields)
        dest.writeValue(availableQuantity)
        // Each nested product writes its whole parcel, nested lists included, so the parcel grows
        // with the depth of consisting and related products.
        dest.writeValue(consistedProducts)
        dest.writeValue(relatedProducts)
        dest.writeValue(soldQuantity)
        dest.writeValue(showPurchaseCount)
        dest.writeValue(reviewSummary)
        dest.writeValue(dalviLin)
        dest.writeValue(productAvailabilityList)
        dest.writeValue(hasOffer)
        // The body properties start here, matching the reads in the constructor body.
        dest.writeInt(selectedProductQuantity)
        dest.writeValue(maxQuantity)
        dest.writeString(skuTotal)
        dest.writeString(previousPrice)
        dest.writeValue(bankOffers)
        dest.writeValue(promotionOffers)
        dest.writeValue(allOffers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BaseProduct> {
        /**
         * Passed to every readValue so that classes named in the parcel (Sku, nested BaseProduct
         * and other Parcelables) load through this class loader.
         */
        private val LOADER = BaseProduct::class.java.classLoader
        override fun createFromParcel(parcel: Parcel): BaseProduct = BaseProduct(parcel)
        override fun newArray(size: Int): Array<BaseProduct?> = arrayOfNulls(size)
    }
}
