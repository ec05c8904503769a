package app.remote

import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.ResponseModel
import reflect.TypeTokenBase

/**
 * Captures the generic response type for loyalty points deserialization.
 */
internal class LoyaltyPointsTypeToken :
    TypeTokenBase<ResponseModel<LoyaltyPoints>>()
