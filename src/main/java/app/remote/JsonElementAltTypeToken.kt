/*
 * Gson type token for parsing a response as a raw JsonObject.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonElementAltTypeToken : TypeToken<JsonObject>()
