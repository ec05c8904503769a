package app.remote

import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import reflection.TypeTokenBase

/**
 * Carries the generic list type so Gson keeps the element type.
 */
class ProductListResponseType3 : TypeTokenBase<ResponseListModel<Product>>()
