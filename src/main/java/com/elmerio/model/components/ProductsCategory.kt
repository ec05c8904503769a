/*
 * Gson model of a product-listing response holding category details, a tag, feature flags and sort
 * options. The product list itself comes from ResponseListModel, parameterized with Product. Every
 * field defaults to null, so any missing JSON key leaves that field null.
 */
package com.elmerio.model.components

import com.google.gson.annotations.SerializedName
import com.elmerio.model.ResponseListModel
import java.util.ArrayList

data class ProductsCategory(
    val category: Category? = null,
    val tag: Tag? = null,
    val features: Features? = null,
    @SerializedName("sort_options")
    val sortOptions: ArrayList<SortOption>? = null
) : ResponseListModel<Product>() {

    data class Category(
        @SerializedName("category_name")
        val categoryName: String? = null,
        @SerializedName("category_id")
        val categoryID: Long? = null,
        @SerializedName("page_title")
        val pageTitle: String? = null
    )

    data class Features(
        val sorting: Boolean? = null,
        val testimonials: Boolean? = null
    )

    /**
     * SortOption keeps both an Int _id, the only mutable field in this file, and a String id.
     */
    data class SortOption(
        var _id: Int? = null,
        val id: String? = null,
        val name: String? = null
    )

}
