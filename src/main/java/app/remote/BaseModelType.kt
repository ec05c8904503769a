package app.remote

import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel
import types.TypeTokenBase

/**
 * Gson type token for a response that wraps a base model.
 */
class BaseModelType : TypeTokenBase<ResponseModel<BaseModel>>()
