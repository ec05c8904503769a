package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

/**
 * Type token for a list response whose items are Product.
 */
class ProductListResponseType : TypeTokenBase<ResponseListModel<Product>>()
