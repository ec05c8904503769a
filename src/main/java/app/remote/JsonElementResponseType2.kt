package app.remote

import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

/**
 * Captures ResponseModel<JsonObject> so the payload stays an unparsed JSON tree.
 */
class JsonElementResponseType2 : TypeToken<ResponseModel<JsonObject>>()
