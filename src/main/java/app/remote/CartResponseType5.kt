package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

/**
 * Type token for Gson to deserialize a ResponseModel of CartModel.
 */
class CartResponseType5 : TypeTokenBase<ResponseModel<CartModel>>()
