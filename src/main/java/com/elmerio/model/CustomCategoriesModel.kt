/*
 * Describes a JSON configuration for a category screen, read and written by Gson. It has a design
 * block with display flags, colours, grid settings and frame shapes, plus a tree of categories.
 * `@SerializedName` maps snake_case keys and enum constants to their JSON spellings. Every field
 * is nullable and defaults to null, so a missing key leaves null. Each node also carries mutable
 * open and selected flags next to its parsed data.
 */
package com.elmerio.model

import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.components.Settings
import com.google.gson.annotations.SerializedName

data class CustomCategoriesModel(
    @SerializedName("design")
    val design: CategoriesDesign? = null,
    val categories: ArrayList<CustomCategory>? = null,
) {
    /**
     * Node of the category tree. `subCategories` holds children of this same type, so only the
     * JSON limits how deep the tree goes.
     */
    data class CustomCategory(
        val id: Long? = null,
        val type: Type? = null,
        val settings: CategorySettings? = null,
        @SerializedName("sub_categories")
        val subCategories: ArrayList<CustomCategory>? = null,
    ) {
        // UI state, kept out of equals/hashCode/copy
        var isOpened: Boolean = false
        var isSelected: Boolean = false
    }

    /**
     * Gson maps each annotated string to its constant. A string that matches none of these names
     * gives a null `type`.
     */
    enum class Type {
        @SerializedName("top_menu_element")
        TopMenuElement,

        @SerializedName("side_menu_element")
        SideMenuElement,

        @SerializedName("fixed_banner")
        FixedBanner,

        @SerializedName("famous_brands")
        FamousBrands,

        @SerializedName("grid")
        Grid,

        @SerializedName("text_and_picture")
        TextAndPicture
    }

    /**
     * One settings shape serves every `Type`. `brands` and `items` nest lists of this same class,
     * so settings can recurse.
     */
    data class CategorySettings(
        val title: String? = null,
        val icon: Long? = null,
        val link: Settings.Link? = null,
        val image: String? = null,
        val collapsible: Boolean? = null,
        val brands: ArrayList<CategorySettings>? = null,
        val items: ArrayList<CategorySettings>? = null
    )

    /**
     * Colours arrive as plain Long numbers, not strings.
     */
    data class CategoriesDesign(
        val type: AppData.CategoriesType? = null,
        @SerializedName("show_top_menu")
        val showTopMenu: Boolean? = null,
        @SerializedName("show_side_menu")
        val showSideMenu: Boolean? = null,
        @SerializedName("show_search_bar")
        val showSearchBar: Boolean? = null,
        @SerializedName("side_menu_design")
        val sideMenuDesign: SideMenuDesign? = null,
        @SerializedName("selected_category_color")
        val selectedCategoryColor: Long? = null,
        @SerializedName("unselected_category_color")
        val unselectedCategoryColor: Long? = null,
        val grid: Grid? = null,
        @SerializedName("selected_banner_frame_edges")
        val selectedBannerFrameEdges: FrameType? = null,
        @SerializedName("selected_text_image_frame_edges")
        val selectedTextImageFrameEdges: FrameType? = null
    )

    enum class SideMenuDesign {
        @SerializedName("name")
        Name,

        @SerializedName("image")
        Image,

        @SerializedName("name_image")
        NameImage,

        @SerializedName("name_icon")
        NameIcon
    }

    /**
     * Nothing here bounds `rowProductCount`, so null, zero or negative values reach callers
     * unchanged.
     */
    data class Grid(
        @SerializedName("row_product_count")
        val rowProductCount: Int? = null,
        @SerializedName("selected_grid_frame_edges")
        val selectedGridFrameEdges: FrameType? = null
    )

    /**
     * One frame shape is shared by banner, text-and-image and grid edges.
     */
    enum class FrameType {
        @SerializedName("sharp")
        Sharp,

        @SerializedName("circle")
        Circle,

        @SerializedName("corner")
        Corner
    }
}
