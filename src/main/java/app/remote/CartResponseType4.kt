/*
 * Gson type token for ResponseModel<CartModel>, used by ParsedValueEmitter2 to parse cart JSON.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

class CartResponseType4 : TypeToken<ResponseModel<CartModel>>()
