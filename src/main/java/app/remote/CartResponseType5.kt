/*
 * Captures ResponseModel<CartModel> as a runtime type for Gson to parse one cart.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

class CartResponseType5 : TypeToken<ResponseModel<CartModel>>()
