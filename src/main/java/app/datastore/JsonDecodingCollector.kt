/*
 * Forwards each emitted value to downstream after converting it. The value must be a String; an
 * empty one is passed on as null, and any other is handed to jsonRepository.gson.f with a model
 * class chosen by mode.
 */
package app.datastore

import com.elmerio.models.LoginModel
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.User
import yi.j_2

class JsonDecodingCollector(
    private val downstream: j_2,
    private val jsonRepository: UserPreferencesRepository,
    private val mode: Int,
) : j_2 {
    override suspend fun emit(value: Any?) {
        // Every mode other than 0 and 1, negatives included, falls to LoyaltyPoints.
        when (mode) {
            // mode 0 = User
            0 -> downstream.emit(
                (value as String).takeIf { it.isNotEmpty() }?.let { jsonRepository.gson.f(User::class.java, it) }
            )

            // mode 1 = LoginModel
            1 -> downstream.emit(
                (value as String).takeIf { it.isNotEmpty() }?.let { jsonRepository.gson.f(LoginModel::class.java, it) }
            )

            // default = LoyaltyPoints
            else -> downstream.emit(
                (value as String).takeIf { it.isNotEmpty() }?.let { jsonRepository.gson.f(LoyaltyPoints::class.java, it) }
            )
        }
    }
}
