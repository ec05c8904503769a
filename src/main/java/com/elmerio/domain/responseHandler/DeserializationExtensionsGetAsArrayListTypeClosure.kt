/*
 * A TypeToken subclass capturing the generic type ArrayList<T> for Gson.
 */
package com.elmerio.domain.responseHandler

import com.google.gson.reflect.TypeToken

class DeserializationExtensionsGetAsArrayListTypeClosure<T> : TypeToken<ArrayList<T>>()
