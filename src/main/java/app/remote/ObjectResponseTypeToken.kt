package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.ResponseModel

/**
 * Captures ResponseModel<Any>, so Gson fills the payload with generic maps, lists and primitives.
 */
class ObjectResponseTypeToken : TypeTokenBase<ResponseModel<Any>>()
