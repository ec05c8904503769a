package app.remote

import app.json.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Same bare JsonObject shape as JsonElementTypeToken3, kept as a separate class.
 */
class JsonElementAltTypeToken : TypeTokenBase<JsonObject>()
