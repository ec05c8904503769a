package app.remote

import app.reflect.TypeTokenBase
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

/**
 * Type token for a response model whose payload is kept as nullable raw JSON.
 */
class JsonResponseTypeCopy : TypeTokenBase<ResponseModel<JsonObject?>>()
