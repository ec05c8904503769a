package app.remote

import app.json.TypeTokenBase
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

/**
 * Keeps the ResponseModel wrapper and leaves its data as an unparsed JsonObject.
 */
class JsonElementResponseTypeToken : TypeTokenBase<ResponseModel<JsonObject>>()
