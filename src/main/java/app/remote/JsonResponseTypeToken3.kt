package app.remote

import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The nested generic ResponseModel<JsonObject> survives erasure through this subclass.
 */
class JsonResponseTypeToken3 : TypeToken<ResponseModel<JsonObject>>()
