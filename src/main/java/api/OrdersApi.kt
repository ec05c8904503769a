package api

import Vi.f_2
import Vi.o_2
import Vi.s_2
import Vi.t_2
import com.google.gson.p_2

interface OrdersApi {
    //Orders
    @f_2("orders")
    suspend fun getOrders(@t_2("page") pageNum: Int): p_2
    
    /**
     * Same path as getOrders, filtered by a status query value.
     */
    @f_2("orders")
    suspend fun getOrdersByStatus(@t_2("status") status: String, @t_2("page") pageNum: Int): p_2
    
    @f_2("orders/{order_id}")
    suspend fun getOrder(@s_2("order_id") orderId: Long): p_2
    
    @f_2("reorder/{order_id}")
    suspend fun reorder(@s_2("order_id") orderId: Long): p_2
    
    @o_2("orders/cancel/{order_id}")
    suspend fun cancelOrder(@s_2("order_id") orderId: Long): p_2
}
