package app.dates

/** Text joined from parts; a null part adds nothing. */
object StringUtils {
    @JvmStatic
    fun join(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }
}
