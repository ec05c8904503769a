package com.elmerio.models

fun toBaseProductList(productList: ArrayList<ProductDetails>) : ArrayList<BaseProduct>{
   // The cast relies on map returning an ArrayList at runtime.
   return productList.map { it.toBaseProduct() } as ArrayList<BaseProduct>
}
