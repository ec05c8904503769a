/*
 * The same Any TypeToken as ObjectTypeToken, under a separate class name.
 */
package app.data

import com.google.gson.reflect.TypeToken

class UntypedObjectTypeToken : TypeToken<Any>()
