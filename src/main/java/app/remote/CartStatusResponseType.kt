/*
 * Captures ResponseModel<CartStatus> as a full generic type so Gson can deserialize it.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

class CartStatusResponseType : TypeToken<ResponseModel<CartStatus>>()
