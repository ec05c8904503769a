package app.remote

import com.google.gson.JsonObject
import types.TypeTokenBase

/**
 * Gson type token that decodes a bare JSON object without a response wrapper.
 */
class RawJsonType2 : TypeTokenBase<JsonObject>()
