package app.datastore

import com.google.gson.reflect.TypeToken

/**
 * Type token for [ArrayList] of [String].
 */
internal class StringListTypeToken : TypeToken<ArrayList<String>>()
