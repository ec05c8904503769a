package app.util

import reflect.TypeTokenBase

/**
 * Subclass that keeps the ArrayList<Any> type argument available at runtime.
 */
internal class ArrayListTypeToken : TypeTokenBase<ArrayList<Any>>()
