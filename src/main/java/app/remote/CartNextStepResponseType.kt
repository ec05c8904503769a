/*
 * Captures the generic ResponseModel<CartStatus.NextStep> type for Gson deserialization.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

class CartNextStepResponseType : TypeToken<ResponseModel<CartStatus.NextStep>>()
