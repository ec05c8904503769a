/*
 * Holds the product-detail payload, whose snake_case JSON keys map to Kotlin fields through Gson's
 * SerializedName annotations, together with its nested SKU, image, rating, gift and service types.
 * convertProductDetailsToProductModel repackages the fields into the model used by the option
 * sheet. copyOption gives callers an option list they can change without touching the original.
 * The hide… helpers turn nullable flags and counts into view visibility.
 */
package com.elmerio.model.components

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.elmerio.model.ImageModel
import com.elmerio.model.components.order.Price
import java.io.Serializable

data class ProductDetails(
    val description: String? = null,
    var quantity: Int? = null,
    @SerializedName("sale_end") val saleEnd: String? = null,
    @SerializedName("require_shipping") val requireShipping: Boolean? = null,
    @SerializedName("with_tax") val withTax: Boolean? = null,
    @SerializedName("weight_label") val weightLabel: String? = null,
    @SerializedName("has_size_guide") val hasSizeGuide: Boolean? = false,
    var images: ArrayList<Image>? = null,

    @SerializedName("sold_quantity") val soldQuantity: Int? = null,
    @SerializedName("sold_quantity_desc") val soldQuantityDesc: String? = null,
    val rating: Rating? = null,
    @SerializedName("show_purchase_count") val showPurchaseCount: Boolean? = null,
    @SerializedName("hide_quantity") val hideQuantity: Boolean? = null,
    @SerializedName("max_items_per_user") var maxItemsPerUser: Int? = null,
    val options: ArrayList<ProductOption>? = null,
    val brand: Brand? = null,
    var comments: ArrayList<Comment>? = null,
    var tags: ArrayList<Tag>? = null,
    var suggestProducts: ArrayList<Product>? = null,
    var specialOffer: ArrayList<SpecialOffer>? = null,
    var skus: ArrayList<Sku>? = null,
    @SerializedName("services_blocks") var servicesBlocks: ServicesBlocks? = null,
    @SerializedName("customized_sku_quantity") val customizedSkuQuantity: Boolean? = null,
    ) : Product() {



         /**
          * Declared in the class body, not the constructor, so these fields are left out of the
          * data class's equals, hashCode, copy and toString.
          */
         var giftImagesList: ArrayList<ImageModel>? = null
         var giftTextsList: ArrayList<GiftIText>? = null
         var sizeGuidesList: ArrayList<SizeGuides> = arrayListOf()


    /**
     * The two positional nulls fill the third and fifth constructor slots. quantity is always 1
     * while the stock count goes to productQuantity. image is the first image's url, or null when
     * images is null or empty.
     */
    internal fun convertProductDetailsToProductModel() = ProductModelForOptionSheet(
        id = id,
        name = name,
        options = options,
        null,
        features = features,
        skus = skus,
        null,
        hasSpecialPrice = hasSpecialPrice,
        regularPrice = regularPrice,
        salePrice = salePrice,
        quantity = 1,
        sku = sku,
        image = images?.firstOrNull()?.url,
        maxItemsPerUser = maxItemsPerUser,
        hideQuantity = hideQuantity,
        customizedSkuQuantity = customizedSkuQuantity,
        productQuantity = quantity
    )

    // Deep-copies the options through a JSON round trip
    internal fun copyOption(options: ArrayList<ProductOption>): ArrayList<ProductOption> {
        // New objects come back from parsing, so edits to the returned list never reach the list
        // passed in.
        val json = Gson().toJson(options)
        // Supplies the list's Type to fromJson, so the parsed result is built as the
        // ArrayList<ProductOption> that this function returns.
        val listType = ProductDetailsCopyOptionListTypeClosure().type
        return Gson().fromJson(json.toString(), listType)
    }

    /**
     * A null rating or rate counts as 0. A rate of 3.5 shows the container, and 0 hides it.
     */
    fun hideRatingContainer() = (rating?.rate ?: 0f) <= 0
    /**
     * Hidden unless showRemainingQuantity is exactly true, so a null features hides it.
     */
    fun hideRemainingQuantity() = features?.showRemainingQuantity != true

    /**
     * Shown only when both conditions pass. With soldQuantity 5 and showPurchaseCount null, it is
     * still hidden.
     */
    fun hideSoldQuantityView() = (soldQuantity ?: 0) <= 0 || showPurchaseCount != true

    data class ServicesBlocks(
        val installments : ArrayList<Installment>
    ){
        data class Installment(
            val name : String,
            val title: String,
            val logo: String,
            val details: String
        )
    }

    data class Sku(
        val id: Long?,
        val price: Price?,
        @SerializedName("stock_quantity") val stockQuantity: Int?,
        @SerializedName("related_options") val relatedOptions: ArrayList<Long>? = null,
        @SerializedName("is_user_subscribed_to_sku") val isUserSubscribedToSku: Boolean? = null
    )

    data class Image(
        val id: Long? = null,
        val url: String? = null,
        val alt: String? = null,
        @SerializedName("video_url") val videoUrl: String? = null,
        @SerializedName("three_d_image_url") val threeDImage_url: String? = null,
        val type: ImageType? = null
    )

    data class Rating(
        val total: Long? = null,
        val count: Long? = null,
        val rate: Float? = null
    )

    /**
     * image_3d is read from and written as the JSON value "3d-image".
     */
    enum class ImageType {
        image, video,
        @SerializedName("3d-image")
        image_3d,
    }

    /**
     * Always carries false and OnCondition carries true, and isVisibility returns that flag.
     */
    enum class HasConditionEnum(private val isVisibility: Boolean) {
        @SerializedName("always")
        Always(false),

        @SerializedName("on_condition")
        OnCondition(true);

        fun isVisibility() = isVisibility
    }
    data class GiftIText(
        val id : Long?,
        val text: String?
    ) : Serializable
}
