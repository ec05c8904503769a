/*
 * Converts each Product in a list into a new ArrayList of BaseProduct or LegacyProduct, keeping
 * the order.
 */
package com.elmerio.models

fun toBaseProductList(productList: ArrayList<Product>): ArrayList<BaseProduct> {
    return ArrayList(productList.map { it.toBaseProduct() })
}

fun toLegacyProductList(productList: ArrayList<Product>): ArrayList<LegacyProduct> {
    return ArrayList(productList.map { it.toProduct() })
}
