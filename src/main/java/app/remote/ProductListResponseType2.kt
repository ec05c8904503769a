package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

/**
 * Response type for products list.
 */
class ProductListResponseType2 : TypeTokenBase<ResponseListModel<Product>>()
