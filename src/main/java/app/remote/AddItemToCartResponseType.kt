package app.remote

import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseModel
import reflection.TypeTokenBase

/**
 * Carries the generic type so Gson parses the add-item result.
 */
class AddItemToCartResponseType : TypeTokenBase<ResponseModel<OnAddItemToCartModel>>()
