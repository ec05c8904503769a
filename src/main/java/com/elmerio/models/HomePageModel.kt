/*
 * Describes one home page component as decoded by Gson and passed between Android screens as a
 * Parcelable: a component type plus the settings that drive it. Settings keeps the component's
 * entries as a raw JSON array and turns it into a typed list only when a getter matching the
 * component is read. Design holds optional layout choices, and its getters fall back to fixed
 * defaults when the server leaves one out. The enums map the server's strings to constants through
 * SerializedName.
 */
package com.elmerio.models

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonArray

import java.util.concurrent.atomic.AtomicLong

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import com.google.gson.annotations.SerializedName

/**
 * type is nullable, so callers must handle a component whose kind is absent or matches no
 * ComponentType constant, since Gson's enum adapter gives null for an unknown name.
 */
@Parcelize
data class HomePageModel(val type: ComponentType?, val settings: Settings) : Parcelable {

    /**
     * Every field is optional. The same items array is read through whichever getter below fits
     * the component type, so the caller must pick the getter that matches type.
     */
    @Parcelize
    data class Settings(
        var id: Long? = null,
        val link: Link? = null,
        val url: String? = null,
        val image: String? = null,
        val title: String? = null,
        val type: ShowAllTypes? = null,
        @SerializedName("category_id")val categoryId: String? = null,
        @SerializedName("end_date") val endDate: String? = null,
        val hidden: Boolean? = null,
        // Raw JSON items, decoded on demand according to the component type
        var items: @RawValue JsonArray? = null,
        var design:  Design? = Design(),
        var articles : ArrayList<BlogArticle>? = null) : Parcelable {

        /**
         * Each read builds a new Gson and parses items again, so every access returns a new list.
         * Cache the result rather than reading it inside a loop. Call it only while items holds an
         * array of testimonial objects.
         */
        internal val testimonial
            get() =
                ArrayList<Testimonial>().apply {
                    // The decoded array is copied in JSON order, so the list keeps the server's
                    // ordering.
                    addAll(
                        Gson().fromJson(
                            items,
                            Array<Testimonial>::class.java
                        )
                    )
                }

        /**
         * Same decoding as testimonial, but each element becomes a LegacyProduct.
         */
        internal val products
            get() =
                ArrayList<LegacyProduct>().apply {
                    addAll(
                        Gson().fromJson(
                            items,
                            Array<LegacyProduct>::class.java
                        )
                    )
                }

        /**
         * Because decoding builds new StoreFeatures objects, each read draws new ids from the
         * shared counter. For example, two entries read twice get ids 0 and 1, then 2 and 3,
         * assuming no other feature was created in between.
         */
        internal val storeFeatures
            get() =
                ArrayList<StoreFeatures>().apply {
                    addAll(
                        Gson().fromJson(
                            items,
                            Array<StoreFeatures>::class.java
                        )
                    )
                }

        /**
         * Decodes the items as image entries, each with an optional link.
         */
        internal val imagesUrl
            get() =
                ArrayList<PhotoItem>().apply {
                    addAll(
                        Gson().fromJson(
                            items,
                            Array<PhotoItem>::class.java
                        )
                    )
                }
    }

    /**
     * The fields stay null when the JSON omits them, and the getters below supply the defaults.
     * Every key is matched case-sensitively, including square_scroll_Type.
     */
    @Parcelize
    data class Design(
        @SerializedName("carousel_design") var photosSliderDesign: PhotosSliderDesign? = null,
        @SerializedName("image_dimension") var imageDimension: ImageDimensionDesign? = null,
        @SerializedName("testimonial_design") var testimonialDesign: TestimonialDesign? = null,
        @SerializedName("square_images_design") var squareImagesDesign: SquareImagesDesign? = null,
        @SerializedName("fixed_banner_design") var fixedBannerDesign: FixedBannerDesign? = null,
        @SerializedName("feature_design") var featureDesign: StoreFeatureDesign? = null,
        @SerializedName("image_count")
        var imageCount: CountSquareImagesDesign? = null,
        @SerializedName("counter_color")var counterColor: String? = null,
        @SerializedName("counter_background_color")var counterBackgroundColor: String? = null,
        @SerializedName("banner_background_color")var bannerBackgroundColor: String? = null,
        @SerializedName("title_color")var titleColor: String? = null,
        @SerializedName("square_scroll_Type")var squareScrollType: SquareScrollType? = null
    ) : Parcelable {

        /**
         * For example, a component sent without carousel_design renders with Sides.
         */
        internal fun getPhotosSliderDesign() = photosSliderDesign ?: PhotosSliderDesign.Sides

        internal fun getImageDimension() = imageDimension ?: ImageDimensionDesign.Horizontal

        internal fun getTestimonialDesign() = testimonialDesign ?: TestimonialDesign.Horizontal

        internal fun getSquareImagesDesign() = squareImagesDesign ?: SquareImagesDesign.TitleUp

        /**
         * Same fallback rule as the getters, written as a property: a missing fixed_banner_design
         * gives Fit.
         */
        internal val bannerDesign
            get() = fixedBannerDesign ?: FixedBannerDesign.Fit

        internal fun getFeatureDesign() = featureDesign ?: StoreFeatureDesign.Detail

        internal fun getImageCount() = imageCount ?: CountSquareImagesDesign.Single

        internal fun getSquareScrollType() = squareScrollType ?: SquareScrollType.Vertical
    }

    @Parcelize
    data class PhotoItem(val link: Link? = null, val image: String? = null) : Parcelable

    /**
     * icon is read from the hex_icon key as an Int.
     */
    @Parcelize
    data class StoreFeatures(
        @SerializedName("hex_icon")
        val icon: Int? = null,
        @SerializedName("sub_title") val subTitle: String? = null,
        @SerializedName("main_title") val mainTitle: String? = null) : Parcelable {

        /**
         * The counter is shared by all StoreFeatures. The id is not written to the Parcel, so an
         * unparcelled feature gets a new id from the counter.
         */
        private companion object {
            private val counter = AtomicLong()
        }

        /**
         * id is declared in the body, so equals, hashCode and copy ignore it. Two features with
         * equal fields compare equal despite different ids, and copy() takes a new id.
         */
        @IgnoredOnParcel
        var id: Long = counter.getAndIncrement()
    }

    /**
     * message is read from the content key.
     */
    @Parcelize
    data class Testimonial(
        @SerializedName("content") val message: String? = null,
        val rating: Int? = null,
        val customer: Customer? = null) : Parcelable

    @Parcelize
    data class Link(
        val id: String? = null,
        val type: LinkType? = null,
        val url: String? = null,
        val label: String? = null ) : Parcelable

    /**
     * The names in SerializedName are the wire values. Renaming a constant is safe, but changing
     * one of those strings breaks decoding.
     */
    enum class PhotosSliderDesign { @SerializedName("wide") Wide, @SerializedName("sides") Sides, @SerializedName("boxed") Boxed }

    /**
     * The constants mix orientation values (vertical, horizontal) with size values (small, medium,
     * large), all under one image_dimension key.
     */
    enum class ImageDimensionDesign {
        @SerializedName("vertical") Vertical,
        @SerializedName("horizontal") Horizontal,
        @SerializedName("small") Small,
        @SerializedName("medium") Medium,
        @SerializedName("large") Large
    }

    enum class SquareImagesDesign {
        @SerializedName("title_up") TitleUp,
        @SerializedName("title_down") TitleDown,
        @SerializedName("title_none") TitleNone,
        @SerializedName("circle") Circle
    }

    enum class TestimonialDesign { @SerializedName("vertical") Vertical, @SerializedName("horizontal") Horizontal, @SerializedName("simple") Simple }

    enum class StoreFeatureDesign { @SerializedName("short") Short, @SerializedName("detail") Detail, @SerializedName("horizontal") Horizontal }

    /**
     * Each constant maps one server component name. For example, the wire value blog maps to
     * Blogs, so the constant names differ from the strings.
     */
    enum class ComponentType {
        @SerializedName("promotion") Promotion,
        @SerializedName("fixed_banner") FixedBanner,
        @SerializedName("youtube") Youtube,
        @SerializedName("photos_slider") PhotosSlider,
        @SerializedName("square_photos") SquarePhotos,
        @SerializedName("fixed_products") FixedProducts,
        @SerializedName("store_features") StoreFeatures,
        @SerializedName("testimonial") Testimonial,
        @SerializedName("products_slider") ProductsSlider,
        @SerializedName("ordered_products") OrderedProducts,
        @SerializedName("special_offer_counter") SpecialOfferCounter,
        @SerializedName("blog") Blogs,

    }

    /**
     * These are read from the image_count key, from single up to quadruple.
     */
    enum class CountSquareImagesDesign {
        @SerializedName("single") Single,
        @SerializedName("double") Double,
        @SerializedName("triple") Triple,
        @SerializedName("quadruple") Quadruple
    }

    /**
     * These are the values of the settings type key.
     */
    enum class ShowAllTypes {
        @SerializedName("latest_products") LatestProducts,
        @SerializedName("category") Category,
        @SerializedName("most_sales") MostSales,
        @SerializedName("chosen_products") ChosenProducts,
        @SerializedName("most_ordered") MostOrdered
    }

    /**
     * The constant names differ from some wire values: product maps to ProductDetails and brand
     * maps to BrandDetails.
     */
    enum class LinkType {
        @SerializedName("external_link") ExternalLink,
        @SerializedName("category") Category,
        @SerializedName("product") ProductDetails,
        @SerializedName("page") Page,
        @SerializedName("offers") Offers,
        @SerializedName("brand") BrandDetails,
        @SerializedName("blog") Blogs,
        @SerializedName("none") None
    }

    /**
     * When fixed_banner_design is absent, Design.bannerDesign falls back to Fit.
     */
    enum class FixedBannerDesign { @SerializedName("wide") Wide, @SerializedName("fit") Fit }

    /**
     * The wire values are the adverbs vertically and horizontally, not the constant names.
     */
    enum class SquareScrollType { @SerializedName("vertically") Vertical, @SerializedName("horizontally") Horizontal }
}
