package app.remote

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import types.TypeTokenBase

/**
 * Gson type token for a cart update response that wraps a cart model.
 */
class CartUpdateResponseType : TypeTokenBase<ResponseModel<CartModel>>()
