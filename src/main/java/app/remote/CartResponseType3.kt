package app.remote

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import types.TypeTokenBase

/**
 * Gson type token that decodes a response wrapping a cart model.
 */
class CartResponseType3 : TypeTokenBase<ResponseModel<CartModel>>()
