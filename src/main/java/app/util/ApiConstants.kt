package app.util

/** The store API's address, as the app's Retrofit instances use it. */
object ApiConstants {
    val BASE_URL: String
        get() = AppStyleConfig.baseUrl
}
