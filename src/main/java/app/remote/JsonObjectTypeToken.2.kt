package app.remote

import com.google.gson.p_2
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic type p_2 available at runtime for parsing.
 */
class JsonObjectTypeToken : TypeToken<p_2>()
