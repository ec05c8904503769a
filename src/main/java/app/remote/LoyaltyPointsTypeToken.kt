/*
 * Captures ResponseModel<LoyaltyPoints> as a runtime generic type for Gson deserialization.
 */
package app.remote

import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

internal class LoyaltyPointsTypeToken :
    TypeToken<ResponseModel<LoyaltyPoints>>()
