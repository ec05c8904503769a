package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

/**
 * Captures the product list response type for Gson at runtime.
 */
class ProductListType : TypeTokenBase<ResponseListModel<Product>>()
