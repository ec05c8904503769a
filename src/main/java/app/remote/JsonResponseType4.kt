package app.remote

import app.reflect.TypeTokenBase
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

/**
 * Wraps a raw JsonObject in the response model for generic parsing.
 */
class JsonResponseType4 : TypeTokenBase<ResponseModel<JsonObject>>()
