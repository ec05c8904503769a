/*
 * Gson TypeToken capturing Any, for parsing JSON into untyped values.
 */
package app.util

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
