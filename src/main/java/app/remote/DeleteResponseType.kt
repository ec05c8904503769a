package app.remote

import com.elmerio.models.OnDeleteModel
import com.elmerio.models.ResponseModel
import types.TypeTokenBase

/**
 * Gson type token for a response that wraps a delete result model.
 */
class DeleteResponseType : TypeTokenBase<ResponseModel<OnDeleteModel>>()
