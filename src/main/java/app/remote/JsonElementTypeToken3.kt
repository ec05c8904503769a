/*
 * Gson type token describing a plain JsonObject, like JsonElementAltTypeToken.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonElementTypeToken3 : TypeToken<JsonObject>()
