package app.util

import com.google.gson.reflect.TypeToken

/**
 * Subclass that keeps the ArrayList<Any> type argument available at runtime.
 */
internal class ArrayListTypeToken : TypeToken<ArrayList<Any>>()
