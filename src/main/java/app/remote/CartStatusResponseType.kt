package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

/**
 * Type token for parsing a response model wrapping a CartStatus.
 */
class CartStatusResponseType : TypeTokenBase<ResponseModel<CartStatus>>()
