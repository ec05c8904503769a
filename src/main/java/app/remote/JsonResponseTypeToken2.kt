package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonArray
import com.elmerio.models.ResponseModel

/**
 * Wraps the JsonArray payload in ResponseModel for Gson parsing.
 */
class JsonResponseTypeToken2 : TypeToken<ResponseModel<JsonArray>>()
