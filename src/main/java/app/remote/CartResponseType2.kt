/*
 * Captures ResponseModel<CartModel> as a full generic type so Gson can deserialize it.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

class CartResponseType2 : TypeToken<ResponseModel<CartModel>>()
