/*
 * Captures JsonObject as a Gson TypeToken for reflection-based parsing.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonElementType2 : TypeToken<JsonObject>()
