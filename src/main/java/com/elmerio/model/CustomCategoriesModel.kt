package com.elmerio.model

import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.components.Settings
import kc.b_2

/**
 * Every field is nullable with a null default, so a payload missing any key still builds a model
 * instead of failing.
 */
data class CustomCategoriesModel(
    @b_2("design")
    val design: CategoriesDesign? = null,
    val categories: ArrayList<CustomCategory>? = null,
) {
    /**
     * Sub-categories nest the same type, so a category tree can go to any depth.
     */
    data class CustomCategory(
        val id: Long? = null,
        val type: Type? = null,
        val settings: CategorySettings? = null,
        @b_2("sub_categories")
        val subCategories: ArrayList<CustomCategory>? = null,
    ) {
        // UI state, kept out of equals/hashCode/copy
        var isOpened: Boolean = false
        /**
         * Declared in the body, not the constructor, so two categories with equal data compare
         * equal even when one is opened or selected.
         */
        var isSelected: Boolean = false
    }

    enum class Type {
        /**
         * The annotation value is the wire string for each constant, so renaming a constant never
         * changes what is read or written.
         */
        @b_2("top_menu_element")
        TopMenuElement,

        @b_2("side_menu_element")
        SideMenuElement,

        @b_2("fixed_banner")
        FixedBanner,

        @b_2("famous_brands")
        FamousBrands,

        @b_2("grid")
        Grid,

        @b_2("text_and_picture")
        TextAndPicture
    }

    /**
     * Brands and items reuse this type, so each entry carries its own title, image and link.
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

    data class CategoriesDesign(
        val type: AppData.CategoriesType? = null,
        @b_2("show_top_menu")
        val showTopMenu: Boolean? = null,
        @b_2("show_side_menu")
        val showSideMenu: Boolean? = null,
        @b_2("show_search_bar")
        val showSearchBar: Boolean? = null,
        @b_2("side_menu_design")
        val sideMenuDesign: SideMenuDesign? = null,
        @b_2("selected_category_color")
        val selectedCategoryColor: Long? = null,
        @b_2("unselected_category_color")
        val unselectedCategoryColor: Long? = null,
        val grid: Grid? = null,
        @b_2("selected_banner_frame_edges")
        val selectedBannerFrameEdges: FrameType? = null,
        @b_2("selected_text_image_frame_edges")
        val selectedTextImageFrameEdges: FrameType? = null
    )

    enum class SideMenuDesign {
        @b_2("name")
        Name,

        @b_2("image")
        Image,

        @b_2("name_image")
        NameImage,

        @b_2("name_icon")
        NameIcon
    }

    data class Grid(
        @b_2("row_product_count")
        val rowProductCount: Int? = null,
        @b_2("selected_grid_frame_edges")
        val selectedGridFrameEdges: FrameType? = null
    )

    enum class FrameType {
        @b_2("sharp")
        Sharp,

        @b_2("circle")
        Circle,

        @b_2("corner")
        Corner
    }
}
