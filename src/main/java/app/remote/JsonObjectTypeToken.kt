package app.remote

import app.reflect.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Captures plain JsonObject as a reflected type for APIs that require a Type.
 */
class JsonObjectTypeToken : TypeTokenBase<JsonObject>()
