package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel

/**
 * Names the ResponseModel<BaseModel> type so Gson can decode base responses.
 */
class BaseResponseType22 : TypeTokenBase<ResponseModel<BaseModel>>()
