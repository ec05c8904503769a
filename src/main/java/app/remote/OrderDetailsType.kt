package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseModel

/**
 * Subclassing keeps the order details generic argument for deserialization.
 */
class OrderDetailsType : TypeTokenBase<ResponseModel<OrderDetails>>()
