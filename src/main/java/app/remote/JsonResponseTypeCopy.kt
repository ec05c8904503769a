/*
 * Captures ResponseModel<JsonObject?> as a full generic type so Gson can deserialize it.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class JsonResponseTypeCopy : TypeToken<ResponseModel<JsonObject?>>()
