package app.remote

import app.reflect.TypeTokenBase
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

/**
 * Subclass so Gson can read ResponseModel<JsonObject> at runtime, leaving data as raw JSON.
 */
class ResponseModelTypeToken : TypeTokenBase<ResponseModel<JsonObject>>() {}
