package app.remote

import app.reflect.TypeTokenBase
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

/**
 * Captures ResponseModel<JsonObject> so Gson keeps the payload as a raw JsonObject tree.
 */
class JsonResponseTypeToken : TypeTokenBase<ResponseModel<JsonObject>>()
