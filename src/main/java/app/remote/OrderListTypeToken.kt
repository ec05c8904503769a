package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Order
import com.elmerio.models.ResponseListModel

/**
 * Subclassing keeps the generic order list type available at runtime for deserialization.
 */
internal class OrderListTypeToken : TypeTokenBase<ResponseListModel<Order?>?>()
