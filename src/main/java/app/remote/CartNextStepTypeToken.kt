/*
 * Gson type token describing a ResponseModel of CartStatus.NextStep.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

class CartNextStepTypeToken : TypeToken<ResponseModel<CartStatus.NextStep>>()
