package app.remote

import com.google.gson.p_2
import v8.TypeTokenBase

/**
 * Subclassing keeps the generic type p_2 available at runtime for parsing.
 */
class JsonObjectTypeToken : TypeTokenBase<p_2>()
