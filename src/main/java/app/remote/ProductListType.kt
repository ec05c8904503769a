/*
 * Captures ResponseListModel<Product> as a Gson TypeToken, keeping its generic argument.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

class ProductListType : TypeToken<ResponseListModel<Product>>()
