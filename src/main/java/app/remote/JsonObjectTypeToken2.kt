package app.remote

import app.util.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Type token whose type is a bare JsonObject, so Gson leaves the tree undecoded.
 */
class JsonObjectTypeToken2 : TypeTokenBase<JsonObject>()
