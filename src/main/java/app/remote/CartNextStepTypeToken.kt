package app.remote

import app.json.TypeTokenBase
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

/**
 * Gson type for a response wrapping the cart's next step.
 */
class CartNextStepTypeToken : TypeTokenBase<ResponseModel<CartStatus.NextStep>>()
