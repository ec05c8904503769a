package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

/**
 * Subclassing captures the full generic type for Gson deserialization at runtime.
 */
class CartNextStepResponseType : TypeTokenBase<ResponseModel<CartStatus.NextStep>>()
