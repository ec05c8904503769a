package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonArray
import com.elmerio.models.ResponseModel

/**
 * Same ResponseModel<JsonArray> shape as JsonResponseTypeToken2, kept as a separate class.
 */
class JsonResponseAltTypeToken : TypeToken<ResponseModel<JsonArray>>()
