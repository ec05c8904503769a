/*
 * Retrofit declarations for listing, reading, reordering, cancelling and fetching invoices of
 * orders, all returning raw JSON objects.
 */
package api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonObject

interface OrdersApi {
    //Orders
    @GET("orders")
    suspend fun getOrders(@Query("page") pageNum: Int): JsonObject
    
    /**
     * Same orders path as getOrders with an added status filter; both page through results with
     * the page query.
     */
    @GET("orders")
    suspend fun getOrdersByStatus(@Query("status") status: String, @Query("page") pageNum: Int): JsonObject
    
    @GET("orders/{order_id}")
    suspend fun getOrder(@Path("order_id") orderId: Long): JsonObject
    
    @GET("reorder/{order_id}")
    suspend fun reorder(@Path("order_id") orderId: Long): JsonObject
    
    @POST("orders/cancel/{order_id}")
    suspend fun cancelOrder(@Path("order_id") orderId: Long): JsonObject

    @GET("orders/{order_id}/invoice")
    suspend fun getInvoice(@Path("order_id") orderId: Long): JsonObject
}
