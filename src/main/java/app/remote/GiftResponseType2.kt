package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel

/**
 * Type token that lets Gson deserialize ResponseModel of GiftModel generically.
 */
class GiftResponseType2 : TypeTokenBase<ResponseModel<GiftModel>>()
