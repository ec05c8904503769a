/*
 * Captures a bare JsonObject as a Gson type, with no response wrapper around it.
 */
package app.remote

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class RawJsonType2 : TypeToken<JsonObject>()
