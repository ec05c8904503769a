package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel

/**
 * Type token for Gson to deserialize a ResponseListModel of CartModel.
 */
class CartListResponseType : TypeTokenBase<ResponseListModel<CartModel>>()
