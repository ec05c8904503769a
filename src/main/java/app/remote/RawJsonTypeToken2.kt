/*
 * Captures JsonObject as a Gson type, for parsing a response body straight into a JSON tree.
 */
package app.remote

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class RawJsonTypeToken2 : TypeToken<JsonObject>()
