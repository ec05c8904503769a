package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

/**
 * Response type for products list.
 */
class ProductListResponseType2 : TypeToken<ResponseListModel<Product>>()
