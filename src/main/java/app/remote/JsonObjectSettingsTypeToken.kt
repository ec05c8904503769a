package app.remote

import app.util.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Type token whose type is a bare JsonObject.
 */
class JsonObjectSettingsTypeToken : TypeTokenBase<JsonObject>()
