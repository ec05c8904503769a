/*
 * Builds a map location from a JSON object by reading four fields. A field is set only when its
 * key exists, is not JSON null and holds a value of the expected type; otherwise it is null.
 */
package com.elmerio.model

import org.json.JSONObject

class MapLocation(jsonObject: JSONObject) {

    /**
     * A value of another type, such as a string or a number that is not a Double, gives null
     * rather than throwing.
     */
    val lat = if (jsonObject.has("lat") && !jsonObject.isNull("lat") && jsonObject.get("lat") is Double)
        jsonObject.getDouble("lat") else null
    val lng = if (jsonObject.has("lng") && !jsonObject.isNull("lng") && jsonObject.get("lng") is Double)
        jsonObject.getDouble("lng") else null
    val serviceKey = if (jsonObject.has("serviceKey") && !jsonObject.isNull("serviceKey") && jsonObject.get("serviceKey") is String)
        jsonObject.getString("serviceKey") else null
    val isSupportLocationPlaces = if (jsonObject.has("isSupportLocationPlaces") && !jsonObject.isNull("isSupportLocationPlaces") && jsonObject.get("isSupportLocationPlaces") is Boolean)
        jsonObject.getBoolean("isSupportLocationPlaces") else null

}
