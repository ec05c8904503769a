package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.ResponseModel

/**
 * Names ResponseModel<Any> for responses whose data has no fixed model.
 */
class ObjectResponseType22 : TypeTokenBase<ResponseModel<Any>>()
