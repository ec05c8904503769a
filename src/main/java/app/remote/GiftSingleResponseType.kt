package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel

/**
 * Type token for Gson to deserialize a ResponseModel of GiftModel.
 */
class GiftSingleResponseType : TypeTokenBase<ResponseModel<GiftModel>>()
