package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

/**
 * Response type for cart status.
 */
class CartStatusResponseType2 : TypeToken<ResponseModel<CartStatus>>()
