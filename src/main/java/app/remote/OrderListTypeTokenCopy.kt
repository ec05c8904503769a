package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Order
import com.elmerio.models.ResponseListModel

/**
 * Same target type as OrderListTypeToken; either can supply the runtime type.
 */
internal class OrderListTypeTokenCopy : TypeTokenBase<ResponseListModel<Order?>?>()
