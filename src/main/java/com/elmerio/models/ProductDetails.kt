/*
 * Models a product's full detail payload, with Gson field keys given by its annotations, on top of
 * the listing fields kept by LegacyProduct. toBaseProduct flattens both into a BaseProduct and
 * passes options through getOptions, which can link a digital-code option to a country option. The
 * class and its nested ServicesBlocks and Installment travel through Android Parcels. The private
 * Parcel helpers at the end write each nullable value behind a 0/1 flag and each list as a size
 * followed by its elements. writeToParcel and the parcel constructor must list every field in
 * exactly the same order, since the parcel stores no field names.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Maps each ProductDetails through toBaseProduct, in list order; an empty input gives an empty
 * list.
 */
fun toBaseProductList(productList: ArrayList<ProductDetails>) : ArrayList<BaseProduct>{
   return productList.map { it.toBaseProduct() } as ArrayList<BaseProduct>
}

/**
 * options is private, so callers reach it through getOptions. cartItemCount starts at -1 and,
 * unlike the nullable fields, always holds a number.
 */
data class ProductDetails(

    @SerializedName("product_id")
    val productId: Long? = null,

    @SerializedName("sale_end")
    val saleEnd: String? = null,

    @SerializedName("require_shipping")
    val requireShipping: Boolean? = null,

    @SerializedName("included_tax")
    val includedTax: Boolean? = null,


    @SerializedName("weight_label")
    val weightLabel: String? = null,

    @SerializedName("has_size_guide")
    val hasSizeGuide: Boolean? = false,

    @SerializedName("sold_quantity")
    val soldQuantity: Int? = null,

    @SerializedName("sold_quantity_desc")
    val soldQuantityDesc: String? = null,

    @SerializedName("show_purchase_count")
    val showPurchaseCount: Boolean? = null,

    @SerializedName("hide_quantity")
    val hideQuantity: Boolean? = null,

    @SerializedName("uploaded_files")
    val uploadedFiles: ArrayList<ImageModel>? = null,

    private val options: ArrayList<ProductOption>? = null,

    var brand: Brand? = null,

    var comments: ArrayList<Comment>? = null,

    val image: String? = null,

    var tags: ArrayList<Tag>? = null,

    val notes: String? = null,

    var skus: ArrayList<BaseProduct.Sku>? = null,

    @SerializedName("discount_details")
    val discountDetails: CartModel.DiscountDetails? = null,

    @SerializedName("services_blocks")
    var servicesBlocks: ProductDetails.ServicesBlocks? = null,

    @SerializedName("customized_sku_quantity")
    val customizedSkuQuantity: Boolean? = null,

    var sizeGuidesList: ArrayList<BaseProduct.SizeGuides>? = arrayListOf(),

    var giftModel: GiftModel? = null,

    @SerializedName("selected_options")
    var selectedOptions: ArrayList<SelectedOption> = arrayListOf(),

    var cachedSelectedOptions: ArrayList<SelectedOption> = arrayListOf(),

    @SerializedName("available_quantity")
    var availableQuantity: Int? = null,

    @SerializedName("unlimited_quantity")
    var unlimitedQunatity: Boolean? = null,

    @SerializedName("has_offer")
    var hasOffer: Boolean? = null,

    @SerializedName("included_products")
    var includedProductIds: ArrayList<Long>? = null,

    @SerializedName("consisted_products")
    var consistedProducts: ArrayList<LegacyProduct>? = null,

    @SerializedName("has_notify")
    var hasNotify: Boolean? = null,

    @SerializedName("cart_item_reservation")
    var cartItemReservation: ArrayList<OrderOptionReservationModel> = arrayListOf(),

    var productAvailabilityList: ArrayList<StoreScope> = arrayListOf(),

    var bankOffers: ArrayList<OfferModel>? = null,

    var promotionOffers: ArrayList<OfferModel>? = null,

    var allOffers: ArrayList<OfferModel>? = null,

    var relatedProducts : ArrayList<BaseProduct>? = null,

    var cartItemCount : Int = -1,

    var showOutOfStockAlert: Boolean? = null,

    var dalviLin: DalviLin? = null,

    var reviewSummary: RatingSummary? = null
) : LegacyProduct(){

    // Builds a BaseProduct from both the inherited listing fields and this class's detail fields.
    // Prices are reduced to their amounts, image prefers thumbnail, calories becomes a Double with
    // 0.0 for null, options pass through getOptions, and consisted products are converted one by
    // one. The rating fallback writes into the rating object itself, so this product's rating
    // changes as well.
    override fun toBaseProduct(): BaseProduct {
        // Fall back to the star count when the rating carries no rate
        if (rating?.rate == null) {
            rating?.rate = rating?.stars
        }
        return BaseProduct(
            id = id,
            productId = productId,
            type = type,
            isAvailable = isAvailable,
            sku = sku,
            name = name,
            url = url,
            quantity = quantity,
            price = price?.amount,
            salePrice = salePrice?.amount,
            startingPrice = startingPrice?.amount,
            regularPrice = regularPrice?.amount,
            promotion = promotion,
            image = thumbnail ?: image,
            images = images,
            favorite = favorite,
            rating = rating,
            isOnSale = hasSpecialPrice,
            calories = calories?.toDouble() ?: 0.0,
            features = features,
            discountPercent = discountPercent,
            maxItemsPerUser = maxItemsPerUser,
            isTaxable = includedTax,
            description = description,
            note = features?.note,
            showRemainingQuantity = features?.showRemainingQuantity,
            uploadFile = features?.uploadFile,
            isHiddenQuantity = hideQuantity,
            requireShipping = requireShipping,
            weight = weightLabel,
            options = getOptions(),
            unlimitedQuantity = unlimitedQunatity,
            hasSizeGuide = hasSizeGuide,
            uploadedFiles = uploadedFiles,
            notes = notes,
            brand = brand,
            tags = tags,
            comments = comments,
            skus = skus,
            discountDetails = discountDetails,
            customizedSkuQuantity = customizedSkuQuantity,
            sizeGuidesList = sizeGuidesList,
            giftModel = giftModel,
            selectedOptions = selectedOptions,
            cachedSelectedOptions = cachedSelectedOptions,
            customFields = customFields,
            availableQuantity = availableQuantity,
            consistedProducts = consistedProducts?.map { it.toBaseProduct() }?.toCollection(ArrayList()),
            relatedProducts = relatedProducts,
            soldQuantity = soldQuantity,
            showPurchaseCount = showPurchaseCount,
            reviewSummary = reviewSummary,
            dalviLin = dalviLin,
            productAvailabilityList = productAvailabilityList,
            hasOffer = hasOffer
        )
    }

    // When type is "codes", finds the first option shown as Country and the first shown as
    // DigitalCodeValue and, if both exist, sets the code option's visibility condition to the
    // country option's id; with no visibility condition nothing changes. The option is changed in
    // place, so repeated calls set the same value again. A null options list yields a new empty
    // list that is not stored, so adding to it leaves the product unchanged.
    fun getOptions(): ArrayList<ProductOption> {
        if(type == "codes"){
            options?.find { it.displayType == ProductOption.DisplayType.Country}?.let { countryOption ->
                options?.find { it.displayType == ProductOption.DisplayType.DigitalCodeValue}?.let { codeOption ->
                    codeOption.visibilityCondition?.option = countryOption.id
                }
            }
        }

        return options ?: arrayListOf()
    }

    // Holds the installment entries and parcels them as a count followed by each Installment's
    // four strings.
    data class ServicesBlocks(
        val installments: ArrayList<Installment>
    ) : Parcelable {
        /**
         * Reads the list with readElements, mirroring writeElements in writeToParcel; the list is
         * never null here.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readElements(Installment.CREATOR)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeElements(installments, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Android finds the static factory it needs to rebuild the object.
         */
        companion object CREATOR : Parcelable.Creator<ServicesBlocks> {
            override fun createFromParcel(parcel: Parcel): ServicesBlocks {
                return ServicesBlocks(parcel)
            }

            override fun newArray(size: Int): Array<ServicesBlocks?> {
                return arrayOfNulls(size)
            }
        }

        data class Installment(
            val name: String,
            val title: String,
            val logo: String,
            val details: String
        ) : Parcelable {
            /**
             * Reads name, title, logo and details in the order writeToParcel writes them; a null
             * string fails on !!.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            /**
             * All four fields are non-null, so each write stores a real string for the
             * constructor's !! reads.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(title)
                parcel.writeString(logo)
                parcel.writeString(details)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Installment> {
                override fun createFromParcel(parcel: Parcel): Installment {
                    return Installment(parcel)
                }

                override fun newArray(size: Int): Array<Installment?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Reads the fields in the same order writeToParcel writes them. Every nullable field consumes
    // a presence int first; a list consumes its size and then each element.
    // The description (a listing field, kept by LegacyProduct) is read first.
    private constructor(parcel: Parcel) : this(parcel, parcel.readString())

    // Kotlin evaluates these named arguments in the order written, so this list is the read order
    // and must match writeToParcel entry for entry; moving one entry shifts every later read.
    // description arrives as a parameter because it belongs to LegacyProduct rather than the
    // primary constructor, and a delegating constructor cannot run statements before this(...).
    private constructor(parcel: Parcel, description: String?) : this(
        productId = parcel.readNullableLong(),
        saleEnd = parcel.readString(),
        requireShipping = parcel.readNullableBoolean(),
        includedTax = parcel.readNullableBoolean(),
        weightLabel = parcel.readString(),
        hasSizeGuide = parcel.readNullableBoolean(),
        soldQuantity = parcel.readNullableInt(),
        soldQuantityDesc = parcel.readString(),
        showPurchaseCount = parcel.readNullableBoolean(),
        hideQuantity = parcel.readNullableBoolean(),
        uploadedFiles = parcel.readNullableElements(ImageModel.CREATOR),
        options = parcel.readNullableElements(ProductOption.CREATOR),
        brand = parcel.readNullableParcelable(Brand.CREATOR),
        comments = parcel.readNullableElements(Comment.CREATOR),
        image = parcel.readString(),
        tags = parcel.readNullableElements(Tag.CREATOR),
        notes = parcel.readString(),
        skus = parcel.readNullableElements(BaseProduct.Sku.CREATOR),
        discountDetails = parcel.readNullableParcelable(kotlinx.parcelize.parcelableCreator<CartModel.DiscountDetails>()),
        servicesBlocks = parcel.readNullableParcelable(ServicesBlocks.CREATOR),
        customizedSkuQuantity = parcel.readNullableBoolean(),
        sizeGuidesList = parcel.readNullableElements(BaseProduct.SizeGuides.CREATOR),
        giftModel = parcel.readNullableParcelable(GiftModel.CREATOR),
        selectedOptions = parcel.readElements(SelectedOption.CREATOR),
        cachedSelectedOptions = parcel.readElements(SelectedOption.CREATOR),
        availableQuantity = parcel.readNullableInt(),
        unlimitedQunatity = parcel.readNullableBoolean(),
        hasOffer = parcel.readNullableBoolean(),
        includedProductIds = if (parcel.readInt() == 0) null else {
            // includedProductIds is read inline as a flag, a size and then one long per id; for
            // [5, 9] the parcel holds 1, 2, 5L, 9L.
            val size = parcel.readInt()
            ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
        },
        consistedProducts = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<LegacyProduct>(size).apply {
                // Each element was written with writeParcelable, which stores its class name, so
                // readParcelable rebuilds the written class using this class loader; a null
                // element fails on !!.
                repeat(size) { add(parcel.readParcelable(ProductDetails::class.java.classLoader)!!) }
            }
        },
        hasNotify = parcel.readNullableBoolean(),
        cartItemReservation = parcel.readElements(OrderOptionReservationModel.CREATOR),
        productAvailabilityList = parcel.readElements(StoreScope.CREATOR),
        bankOffers = parcel.readNullableElements(OfferModel.CREATOR),
        promotionOffers = parcel.readNullableElements(OfferModel.CREATOR),
        allOffers = parcel.readNullableElements(OfferModel.CREATOR),
        relatedProducts = parcel.readNullableElements(BaseProduct.CREATOR),
        cartItemCount = parcel.readInt(),

        showOutOfStockAlert = parcel.readNullableBoolean(),
        dalviLin = parcel.readNullableParcelable(DalviLin.CREATOR),
        reviewSummary = parcel.readNullableParcelable(RatingSummary.CREATOR)
    ) {
        // Set only after delegation returns; the value was read first, matching the first write in
        // writeToParcel.
        this.description = description
    }


    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in the order the parcel constructor reads them. Of the inherited fields only
    // description is written, and it goes first.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeNullableLong(productId)
        dest.writeString(saleEnd)
        dest.writeNullableBoolean(requireShipping)
        dest.writeNullableBoolean(includedTax)
        dest.writeString(weightLabel)
        dest.writeNullableBoolean(hasSizeGuide)
        dest.writeNullableInt(soldQuantity)
        dest.writeString(soldQuantityDesc)
        dest.writeNullableBoolean(showPurchaseCount)
        dest.writeNullableBoolean(hideQuantity)
        dest.writeNullableElements(uploadedFiles, flags)
        dest.writeNullableElements(options, flags)
        dest.writeNullableParcelable(brand, flags)
        dest.writeNullableElements(comments, flags)
        dest.writeString(image)
        dest.writeNullableElements(tags, flags)
        dest.writeString(notes)
        dest.writeNullableElements(skus, flags)
        dest.writeNullableParcelable(discountDetails, flags)
        dest.writeNullableParcelable(servicesBlocks, flags)
        dest.writeNullableBoolean(customizedSkuQuantity)
        dest.writeNullableElements(sizeGuidesList, flags)
        dest.writeNullableParcelable(giftModel, flags)
        dest.writeElements(selectedOptions, flags)
        dest.writeElements(cachedSelectedOptions, flags)
        dest.writeNullableInt(availableQuantity)
        dest.writeNullableBoolean(unlimitedQunatity)
        dest.writeNullableBoolean(hasOffer)
        // Copied to a local so Kotlin can smart-cast the var property after the null check.
        val includedProductIds = includedProductIds
        if (includedProductIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(includedProductIds.size)
            for (productId in includedProductIds) dest.writeLong(productId)
        }
        // Same layout as includedProductIds, except that each element goes through
        // writeParcelable, which also stores the element's class name.
        val consistedProducts = consistedProducts
        if (consistedProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(consistedProducts.size)
            for (product in consistedProducts) dest.writeParcelable(product, flags)
        }
        dest.writeNullableBoolean(hasNotify)
        dest.writeElements(cartItemReservation, flags)
        dest.writeElements(productAvailabilityList, flags)
        dest.writeNullableElements(bankOffers, flags)
        dest.writeNullableElements(promotionOffers, flags)
        dest.writeNullableElements(allOffers, flags)
        dest.writeNullableElements(relatedProducts, flags)
        // Written as a plain int with no presence flag because the field is non-null; the default
        // -1 comes back unchanged.
        dest.writeInt(cartItemCount)
        dest.writeNullableBoolean(showOutOfStockAlert)
        dest.writeNullableParcelable(dalviLin, flags)
        dest.writeNullableParcelable(reviewSummary, flags)
    }


    // Rebuilds a ProductDetails through the private parcel constructor, which reads description
    // first.
    companion object CREATOR : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            return ProductDetails(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }
}

// Nullable values are written behind a 0/1 presence flag; lists as their size followed by each element.

private fun Parcel.writeNullableBoolean(value: Boolean?) {
    // A Boolean takes two ints when present: true is 1 then 1, false is 1 then 0, and null is a
    // single 0.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

private fun Parcel.writeNullableLong(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}

/**
 * Writes the object's contents inline without a class name, so the reader must pass the creator
 * for the matching type.
 */
private fun Parcel.writeNullableParcelable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/**
 * Stores the count, then each element's contents with no class name and no per-element null flag;
 * a list of three takes one int plus three bodies.
 */
private fun Parcel.writeElements(list: List<Parcelable>, flags: Int) {
    writeInt(list.size)
    for (element in list) element.writeToParcel(this, flags)
}

/**
 * An empty list and null stay distinct: an empty list writes 1 then 0, and null writes only 0.
 */
private fun Parcel.writeNullableElements(list: List<Parcelable>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeElements(list, flags)
    }
}

/**
 * Reads the presence flag, then reads the value int only when the flag is non-zero; any non-zero
 * value reads as true.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

private fun Parcel.readNullableLong(): Long? = if (readInt() == 0) null else readLong()

/**
 * The creator reads from the same parcel right after the flag, so it must consume exactly what
 * writeToParcel wrote.
 */
private fun <T> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

/**
 * The list is presized to the stored count; a negative count makes the ArrayList constructor
 * throw.
 */
private fun <T> Parcel.readElements(creator: Parcelable.Creator<T>): ArrayList<T> {
    val size = readInt()
    val list = ArrayList<T>(size)
    repeat(size) { list.add(creator.createFromParcel(this)) }
    return list
}

/**
 * Returns null for a 0 flag, so a null list written by writeNullableElements comes back as null
 * rather than empty.
 */
private fun <T> Parcel.readNullableElements(creator: Parcelable.Creator<T>): ArrayList<T>? =
    if (readInt() == 0) null else readElements(creator)
