package app.remote

import com.google.gson.JsonObject
import types.TypeTokenBase

/**
 * Gson type token for a bare JSON object with no response wrapper.
 */
class RawJsonTypeToken2 : TypeTokenBase<JsonObject>()
