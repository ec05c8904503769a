/*
 * Captures ResponseModel<CartModel> as a Gson type for parsing a cart response after an update.
 */
package app.remote

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class CartUpdateResponseType : TypeToken<ResponseModel<CartModel>>()
