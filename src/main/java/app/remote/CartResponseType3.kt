/*
 * Captures ResponseModel<CartModel>; FlowFetchCollector uses it to parse every response it emits.
 */
package app.remote

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class CartResponseType3 : TypeToken<ResponseModel<CartModel>>()
