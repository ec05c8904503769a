/*
 * Captures ResponseListModel<CartModel> as a runtime type for Gson deserialization.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel

class CartListResponseType : TypeToken<ResponseListModel<CartModel>>()
