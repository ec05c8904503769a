package app.remote

import app.util.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Despite the name, this token's type is a single JsonObject, not a list.
 */
class JsonObjectListTypeToken : TypeTokenBase<JsonObject>()
