package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

/**
 * Response type for cart status.
 */
class CartStatusResponseType2 : TypeTokenBase<ResponseModel<CartStatus>>()
