package app.remote

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.OrdersApi
import app.data.CustomFieldMapper
import app.data.ResponseListPagingSource
import com.elmerio.models.Order
import com.google.gson.JsonObject
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.flow.Flow

class OrdersRepository(@JvmField val api: OrdersApi) : CustomFieldMapper() {

    /** All orders of the user, 15 a page. */
    @Suppress("UNCHECKED_CAST")
    fun getOrdersList(): Flow<PagingData<Order>> = Pager(PagingConfig(pageSize = 15)) {
        ResponseListPagingSource(OrderListTypeToken().type, IntRequestLambda(0, this))
    }.flow as Flow<PagingData<Order>>

    /** Only the pending orders, 15 a page. */
    @Suppress("UNCHECKED_CAST")
    fun getReturnsList(): Flow<PagingData<Order>> = Pager(PagingConfig(pageSize = 15)) {
        ResponseListPagingSource(OrderListTypeToken().type, IntRequestLambda(1, this))
    }.flow as Flow<PagingData<Order>>

    /** The first page of the user's orders, newest first. */
    fun fetchOrderDetails(): Flow<ResponseListModel<Order?>?> =
        toFlow(null, null) { api.getOrders(1) }

    /** One order of the user in full. */
    fun getOrderDetails(orderId: Long): Flow<ResponseModel<OrderDetails>?> =
        toFlow(null, null) { api.getOrder(orderId) }

    /** Cancels the order; the answer's message tells the user. */
    fun cancelOrder(orderId: Long): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { api.cancelOrder(orderId) }

    /** Puts the order's items in a new cart; the answer holds that cart's id. */
    fun reorder(orderId: Long): Flow<ResponseModel<JsonObject>?> =
        toFlow(null, null) { api.reorder(orderId) }

    /** The invoice of the order. */
    fun getInvoice(orderId: Long): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { api.getInvoice(orderId) }
}
