package app.remote

import com.google.gson.JsonObject
import v8.TypeTokenBase

/**
 * Type token for decoding a raw Gson JsonObject.
 */
class JsonObjectToken : TypeTokenBase<JsonObject>()
