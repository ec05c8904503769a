package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel

/**
 * A named subclass keeps the generic argument ResponseModel<GiftModel> readable at runtime.
 */
class GiftResponseTypeToken : TypeTokenBase<ResponseModel<GiftModel>>()
