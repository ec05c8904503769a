/*
 * Gson TypeToken that keeps the ArrayList<ProductOption> element type, which erasure would
 * otherwise drop.
 */
package com.elmerio.model.components

import com.google.gson.reflect.TypeToken

class ProductDetailsCopyOptionListTypeClosure : TypeToken<ArrayList<ProductOption>>()
