/*
 * Keeps the generic Type ResponseModel of JsonObject for Gson parsing.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class ResponseModelJsonTypeToken : TypeToken<ResponseModel<JsonObject>>()
