package app.remote

import app.util.TypeTokenBase
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

/**
 * Type token for a ResponseModel whose payload stays a raw JsonObject.
 */
class ResponseModelJsonTypeToken : TypeTokenBase<ResponseModel<JsonObject>>()
