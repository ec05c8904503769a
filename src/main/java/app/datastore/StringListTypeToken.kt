package app.datastore

import reflect.TypeTokenBase

/**
 * Type token for [ArrayList] of [String].
 */
internal class StringListTypeToken : TypeTokenBase<ArrayList<String>>()
