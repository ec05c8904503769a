/*
 * Captures ResponseListModel<Product> as a full generic type so Gson can deserialize it.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

class ProductListResponseType : TypeToken<ResponseListModel<Product>>()
