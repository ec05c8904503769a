/*
 * Holds a category-screen configuration: a design block and a tree of categories whose settings
 * can nest further settings lists. Gson fills the objects from JSON, with SerializedName giving
 * the keys and unannotated properties using their own names. Each class also implements Parcelable
 * by hand, and every constructor that takes a Parcel reads fields in exactly the order that
 * class's writeToParcel writes them. Nested objects are written inline by calling their own
 * writeToParcel, and read back through their CREATOR, so a parent's stream holds the full tree
 * depth-first.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.AppData

/**
 * Root of the tree; both properties are nullable, so a JSON object missing either key still builds
 * with nulls.
 */
data class CustomCategoriesModel(
    @com.google.gson.annotations.SerializedName("design")
    val design: CategoriesDesign? = null,
    val categories: ArrayList<CustomCategory>? = null
) : Parcelable {
    /**
     * Each nullable value is preceded by an int marker, 0 for null and 1 for present, so the reads
     * must mirror the writes one for one; a skipped or reordered read shifts every later field
     * onto the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else com.elmerio.models.CustomCategoriesModel.CategoriesDesign.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<CustomCategory>(size).apply { repeat(size) { add(CustomCategory.CREATOR.createFromParcel(parcel)) } }
        }
    )

    /**
     * Writes the design marker and body, then the categories marker, size and elements; an empty
     * list writes 1 then 0, which reads back as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (design == null) parcel.writeInt(0) else (parcel.writeInt(
            1
        ).also { design.writeToParcel(parcel, flags) })
        // Lists are written as their size followed by the elements, without per-element markers
        if (categories == null) parcel.writeInt(0) else (parcel.writeInt(
            1
        ).also {
            parcel.writeInt(categories.size)
            for (category in categories) category.writeToParcel(parcel, flags)
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One node of the category tree; subCategories holds children of the same type, so parceling
     * recurses to whatever depth the data has.
     */
    data class CustomCategory(
        val id: Long? = null,
        val type: Type? = null,
        val settings: CategorySettings? = null,
        @com.google.gson.annotations.SerializedName("sub_categories")
        val subCategories: ArrayList<CustomCategory>? = null
    ) : Parcelable {
        /**
         * These are body properties, not constructor parameters, so they are left out of equals,
         * hashCode, copy and toString and are never parceled; a parcel round trip resets both to
         * false.
         */
        var isOpened: Boolean = false
        var isSelected: Boolean = false

        /**
         * Enum fields are stored as the constant's name and restored with valueOf, which throws
         * IllegalArgumentException for a name that no constant has, so renaming a Type constant
         * breaks reading parcels written under the old name.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else com.elmerio.models.CustomCategoriesModel.CategorySettings.CREATOR.createFromParcel(
                parcel
            ),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<CustomCategory>(size).apply { repeat(size) { add(CREATOR.createFromParcel(parcel)) } }
            }
        )

        /**
         * Example: id 5, type Grid, settings null and an empty subCategories list write the
         * sequence 1, 5L, 1, "Grid", 0, 1, 0, and the private constructor consumes those values in
         * the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeLong(id) })
            if (type == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeString(type.name) })
            if (settings == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { settings.writeToParcel(parcel, flags) })
            if (subCategories == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also {
                parcel.writeInt(subCategories.size)
                for (subCategory in subCategories) subCategory.writeToParcel(parcel, flags)
            })
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Framework entry point that turns a parcel back into a node by delegating to the private
         * constructor.
         */
        class Creator : Parcelable.Creator<CustomCategory> {
            override fun createFromParcel(parcel: Parcel): CustomCategory {
                return CustomCategory(parcel)
            }

            override fun newArray(size: Int): Array<CustomCategory?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * CREATOR must be a static field named exactly this for the Android runtime to find it,
         * which JvmField provides; the constructor above also uses it to read child nodes.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomCategory> = Creator()
        }
    }

    /**
     * Per-category display data; brands and items are themselves lists of CategorySettings, so
     * this type is recursive as well.
     */
    data class CategorySettings(
        val title: String? = null,
        val icon: Long? = null,
        val link: HomePageModel.Link? = null,
        val image: String? = null,
        val collapsible: Boolean? = null,
        val brands: ArrayList<CategorySettings>? = null,
        val items: ArrayList<CategorySettings>? = null
    ) : Parcelable {
        /**
         * title and image have no marker int because writeString and readString carry null
         * themselves; every other nullable field is guarded by a marker. The link is rebuilt
         * through the creator that kotlinx.parcelize finds for HomePageModel.Link.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<HomePageModel.Link>().createFromParcel(
                parcel
            ),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<CategorySettings>(size).apply { repeat(size) { add(CREATOR.createFromParcel(parcel)) } }
            },
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<CategorySettings>(size).apply { repeat(size) { add(CREATOR.createFromParcel(parcel)) } }
            }
        )

        /**
         * Field order here is title, icon, link, image, collapsible, brands, items, and the
         * constructor above depends on exactly that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            if (icon == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeLong(icon) })
            if (link == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { link.writeToParcel(parcel, flags) })
            parcel.writeString(image)
            // A nullable Boolean takes two ints: null writes 0; false writes 1 then 0; true writes
            // 1 then 1. Reading treats any nonzero second int as true.
            if (collapsible == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeInt(if (collapsible) 1 else 0) })
            if (brands == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also {
                parcel.writeInt(brands.size)
                for (brand in brands) brand.writeToParcel(parcel, flags)
            })
            if (items == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also {
                parcel.writeInt(items.size)
                for (item in items) item.writeToParcel(parcel, flags)
            })
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<CategorySettings> {
            override fun createFromParcel(parcel: Parcel): CategorySettings {
                return CategorySettings(parcel)
            }

            override fun newArray(size: Int): Array<CategorySettings?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CategorySettings> = Creator()
        }
    }

    /**
     * Screen-wide layout flags and colors; every field is optional, and a null field means the
     * value was absent, which is kept apart from false or 0.
     */
    data class CategoriesDesign(
        val type: AppData.CategoriesType? = null,
        @com.google.gson.annotations.SerializedName("show_top_menu")
        val showTopMenu: Boolean? = null,
        @com.google.gson.annotations.SerializedName("show_side_menu")
        val showSideMenu: Boolean? = null,
        @com.google.gson.annotations.SerializedName("show_search_bar")
        val showSearchBar: Boolean? = null,
        @com.google.gson.annotations.SerializedName("side_menu_design")
        val sideMenuDesign: SideMenuDesign? = null,
        @com.google.gson.annotations.SerializedName("selected_category_color")
        val selectedCategoryColor: Long? = null,
        @com.google.gson.annotations.SerializedName("unselected_category_color")
        val unselectedCategoryColor: Long? = null,
        val grid: Grid? = null,
        @com.google.gson.annotations.SerializedName("selected_banner_frame_edges")
        val selectedBannerFrameEdges: FrameType? = null,
        @com.google.gson.annotations.SerializedName("selected_text_image_frame_edges")
        val selectedTextImageFrameEdges: FrameType? = null
    ) : Parcelable {
        /**
         * Three enum fields (type, sideMenuDesign and both frame-edge values) are restored by name
         * with valueOf, and the colors are read as longs to match writeLong.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else AppData.CategoriesType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else SideMenuDesign.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else Grid.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else FrameType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else FrameType.valueOf(parcel.readString()!!)
        )

        /**
         * Ten fields are written, each as marker plus value, in declaration order; adding a
         * property means adding it at the same position here and in the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (type == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeString(type.name) })
            if (showTopMenu == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeInt(if (showTopMenu) 1 else 0) })
            if (showSideMenu == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeInt(if (showSideMenu) 1 else 0) })
            if (showSearchBar == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeInt(if (showSearchBar) 1 else 0) })
            if (sideMenuDesign == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeString(sideMenuDesign.name) })
            // Colors are stored as Long, so a 32-bit ARGB value with the high bit set stays
            // positive and is not sign-extended.
            if (selectedCategoryColor == null) parcel.writeInt(0) else (parcel.writeInt(1).also {
                parcel.writeLong(selectedCategoryColor)
            })
            if (unselectedCategoryColor == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeLong(unselectedCategoryColor) })
            if (grid == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { grid.writeToParcel(parcel, flags) })
            if (selectedBannerFrameEdges == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeString(selectedBannerFrameEdges.name) })
            if (selectedTextImageFrameEdges == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeString(selectedTextImageFrameEdges.name) })
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<CategoriesDesign> {
            override fun createFromParcel(parcel: Parcel): CategoriesDesign {
                return CategoriesDesign(parcel)
            }

            override fun newArray(size: Int): Array<CategoriesDesign?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CategoriesDesign> = Creator()
        }
    }

    /**
     * Grid settings nested inside CategoriesDesign and parceled inline within its stream.
     */
    data class Grid(
        @com.google.gson.annotations.SerializedName("row_product_count")
        val rowProductCount: Int? = null,
        @com.google.gson.annotations.SerializedName("selected_grid_frame_edges")
        val selectedGridFrameEdges: FrameType? = null
    ) : Parcelable {
        /**
         * rowProductCount uses the marker too, so a stored count of 0 stays distinct from a
         * missing count.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else FrameType.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (rowProductCount == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeInt(rowProductCount) })
            if (selectedGridFrameEdges == null) parcel.writeInt(0) else (parcel.writeInt(
                1
            ).also { parcel.writeString(selectedGridFrameEdges.name) })
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Grid> {
            override fun createFromParcel(parcel: Parcel): Grid {
                return Grid(parcel)
            }

            override fun newArray(size: Int): Array<Grid?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Grid> = Creator()
        }
    }

    /**
     * The SerializedName values give the lowercase names used in serialized data. Parceling uses
     * the Kotlin constant names instead, so these two name sets are kept separately.
     */
    enum class FrameType {
        @com.google.gson.annotations.SerializedName("sharp")
        Sharp,

        @com.google.gson.annotations.SerializedName("circle")
        Circle,

        @com.google.gson.annotations.SerializedName("corner")
        Corner
    }

    /**
     * Layout choice for side-menu entries; Gson maps the snake_case JSON strings onto these
     * constants.
     */
    enum class SideMenuDesign {
        @com.google.gson.annotations.SerializedName("name")
        Name,

        @com.google.gson.annotations.SerializedName("image")
        Image,

        @com.google.gson.annotations.SerializedName("name_image")
        NameImage,

        @com.google.gson.annotations.SerializedName("name_icon")
        NameIcon
    }

    /**
     * Kind of element a CustomCategory renders as; the JSON value is the snake_case string, while
     * parcels hold the constant name.
     */
    enum class Type {
        @com.google.gson.annotations.SerializedName("top_menu_element")
        TopMenuElement,

        @com.google.gson.annotations.SerializedName("side_menu_element")
        SideMenuElement,

        @com.google.gson.annotations.SerializedName("fixed_banner")
        FixedBanner,

        @com.google.gson.annotations.SerializedName("famous_brands")
        FamousBrands,

        @com.google.gson.annotations.SerializedName("grid")
        Grid,

        @com.google.gson.annotations.SerializedName("text_and_picture")
        TextAndPicture
    }

    /**
     * Creator for the root model, used by the Android runtime when unparceling a
     * CustomCategoriesModel.
     */
    class Creator : Parcelable.Creator<CustomCategoriesModel> {
        override fun createFromParcel(parcel: Parcel): CustomCategoriesModel {
            return CustomCategoriesModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomCategoriesModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Exposed as a static JVM field so Parcelable lookup finds it on the outer class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomCategoriesModel> = Creator()
    }
}
