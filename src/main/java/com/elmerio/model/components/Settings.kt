/*
 * Holds one section's settings as Gson reads them: optional link and display fields, a raw JSON
 * items payload, and nested design choices. The Design getters replace each unset design field
 * with a fixed default. The items element stays unparsed until a caller picks a reading: images,
 * products, store features or testimonials. Each reading parses the same JSON into a new list on
 * every call.
 */
package com.elmerio.model.components

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elmerio.model.components.enums.LinkType
import java.util.concurrent.atomic.AtomicLong

data class Settings(
    val link: Link? = null,
    val url: String? = null,
    val image: String? = null,
    val title: String? = null,
    val type: ShowAllTypes? = null,
    @SerializedName("category_id")
    val categoryId: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null,
    val hidden: Boolean? = null,
    val items: JsonElement? = null,
    var design: Design? = Design()
) {
    /**
     * Every field is nullable and mutable, so callers should read the design through the internal
     * getters, which never return null.
     */
    data class Design(
        @SerializedName("carousel_design")
        var photosSliderDesign: PhotosSliderDesign? = null,
        @SerializedName("image_dimension")
        var imageDimension: ImageDimensionDesign? = null,
        @SerializedName("testimonial_design")
        var testimonialDesign: TestimonialDesign? = null,
        @SerializedName("square_images_design")
        var squareImagesDesign: SquareImagesDesign? = null,
        @SerializedName("feature_design")
        var featureDesign: StoreFeatureDesign? = null,
        @SerializedName("image_count")
        var imageCount: CountSquareImagesDesign? = null,
        @SerializedName("counter_color")
        var counterColor: String? = null,
        @SerializedName("counter_background_color")
        var counterBackgroundColor: String? = null,
        @SerializedName("banner_background_color")
        var bannerBackgroundColor: String? = null,
 @SerializedName("title_color")

        var titleColor: String? = null,
    ) {
        // The getters below fall back to a default design when none was set
        internal fun getFeatureDesign() : StoreFeatureDesign{
            // For example, JSON without "feature_design" leaves featureDesign null, and this
            // getter returns detail.
            return featureDesign?: StoreFeatureDesign.detail
        }
        internal fun getImageCount() : CountSquareImagesDesign{
            return imageCount?: CountSquareImagesDesign.single
        }
        internal fun getImageDimension() : ImageDimensionDesign{
            return imageDimension?: ImageDimensionDesign.horizontal
        }
        internal fun getPhotosSliderDesign() : PhotosSliderDesign{
            return photosSliderDesign?: PhotosSliderDesign.sides
        }
        internal fun getSquareImagesDesign() : SquareImagesDesign{
            return squareImagesDesign?: SquareImagesDesign.title_up
        }
        internal fun getTestimonialDesign() : TestimonialDesign{
            return testimonialDesign?: TestimonialDesign.horizontal
        }

    }

    /**
     * These enums carry no SerializedName, so Gson matches JSON strings to the constant names
     * exactly, such as "sides" or "title_up".
     */
    enum class PhotosSliderDesign{
        wide,
        sides,
        boxed
    }
    enum class ImageDimensionDesign{
        vertical,
        horizontal
    }
    enum class TestimonialDesign{
        vertical,
        horizontal,
        simple
    }
    enum class SquareImagesDesign{
        title_up,
        title_down,
        title_none
    }
    enum class CountSquareImagesDesign{
        single,
        double_
    }

    enum class StoreFeatureDesign{
        short_,
        detail,
        horizontal
    }


    data class Link(
        val id: String? = null,
        val type: LinkType? = null,
        val url: String? = null,
        val label: String? = null,
    )

    /**
     * Gson matches these by constant name, so the JSON value "most_sales" becomes most_sales.
     */
    enum class ShowAllTypes {
        latest_products,
        category,
        most_sales,
        chosen_products,
        most_ordered
    }

    data class PhotoItem(
        val link: Link? = null,
        val image: String? = null
    )

    /**
     * Gson returns null when items is null, so the elvis turns a missing payload into an empty
     * list. Gson throws if items is not a JSON array. The result is a fresh ArrayList the caller
     * may change.
     */
    internal fun getImagesUrl(): ArrayList<PhotoItem> {
        val translationsList: ArrayList<PhotoItem> = ArrayList()
        val translations: Array<PhotoItem> =
            Gson().fromJson(items, Array<PhotoItem>::class.java) ?: emptyArray()
        translationsList.addAll(translations.toList())
        return translationsList
    }

    /**
     * This reads the same items element as the other getters, so the caller must choose the getter
     * that matches the section's payload shape.
     */
    internal fun getProducts(): ArrayList<Product> {
        val translationsList: ArrayList<Product> = ArrayList()
        val translations: Array<Product> = Gson().fromJson(items, Array<Product>::class.java) ?: emptyArray()
        translationsList.addAll(translations.toList())
        return translationsList
    }

    data class StoreFeatures(
        @SerializedName("hex_icon")
        val icon: Int? = null,
        @SerializedName("sub_title")
        val subTitle: String? = null,
        @SerializedName("main_title")
        val mainTitle: String? = null
    ){
        /**
         * The counter is shared by every StoreFeatures in the process and is never reset.
         */
        private companion object {
            private val counter = AtomicLong()
        }
        /**
         * Each instance built through a constructor takes the next counter value: 0, then 1, and
         * so on. Calling getStoreFeatures twice on the same items therefore gives the same
         * features different ids.
         */
        var id: Long=  counter.getAndIncrement()
    }

    /**
     * Parses items as StoreFeatures entries. It returns an empty list when items is null.
     */
    internal fun getStoreFeatures(): ArrayList<StoreFeatures> {
        val translationsList: ArrayList<StoreFeatures> = ArrayList()
        val translations: Array<StoreFeatures> =
            Gson().fromJson(items, Array<StoreFeatures>::class.java) ?: emptyArray()
        translationsList.addAll(translations.toList())
        return translationsList
    }

    /**
     * Parses items as Testimonial entries, with the same null and non-array handling as
     * getImagesUrl.
     */
    internal fun getTestimonial(): ArrayList<Testimonial> {
        val translationsList: ArrayList<Testimonial> = ArrayList()
        val translations: Array<Testimonial> =
            Gson().fromJson(items, Array<Testimonial>::class.java) ?: emptyArray()
        translationsList.addAll(translations.toList())
        return translationsList
    }
}
