package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

/**
 * Type token for parsing a response model wrapping a CartModel.
 */
class CartResponseType2 : TypeTokenBase<ResponseModel<CartModel>>()
