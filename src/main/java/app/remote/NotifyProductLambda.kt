/*
 * Logs a notify_product analytics event, then asks the product API to notify availability for
 * productId, sending a body built only from non-empty fields.
 */
package app.remote

// Logs the event, then sends only the contact fields that are filled in.
class NotifyProductLambda(
    private val repository: CategoriesRepository,
    private val productId: Long,
    private val countryCode: String,
    private val mobile: String,
    private val email: String,
    private val options: Long,
) {
    suspend operator fun invoke(): Any {
        repository.analyticsEvents.logFirebaseEvent("notify_product")
        val data = HashMap<String, Any>().apply {
            if (email.isNotEmpty()) this["email"] = email
            // The country code is sent only together with a mobile number. Options is left out
            // when it is zero.
            if (mobile.isNotEmpty()) {
                this["mobile"] = mobile
                this["country_code"] = countryCode
            }
            if (options != 0L) this["options"] = options
        }
        return repository.productApi.notifyAvailability(productId, data)
    }
}
