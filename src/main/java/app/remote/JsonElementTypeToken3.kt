package app.remote

import app.json.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Parses the whole body as a bare JsonObject, without ResponseModel.
 */
class JsonElementTypeToken3 : TypeTokenBase<JsonObject>()
