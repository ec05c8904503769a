/*
 * Retrofit declarations for the branch and address endpoints; each call suspends and returns the
 * raw JSON object, so callers read fields themselves. Address writes take a free-form map as the
 * request body, serialized by Retrofit's configured converter.
 */
package api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonObject

interface AddressApi {
    //Address
    @GET("branches")
    suspend fun getBranches(): JsonObject
    
    @DELETE("address/{location_id}")
    suspend fun deleteAddress(@Path("location_id") locationId: Long): JsonObject
    
    @retrofit2.http.PUT("address/location/{location_id}")
    suspend fun updateLocationAddress(
        @Path("location_id") locationId: Long,
        @Query("soft") soft: Int,
        @Body body: HashMap<String, Any>
    ): JsonObject
    
    @POST("address/location")
    suspend fun addLocationAddress(@Body body: HashMap<String, Any>): JsonObject
    
    @GET("address")
    suspend fun getAddresses(): JsonObject
    
    /**
     * cartId is typed Any, so whatever value is passed becomes the path segment through Retrofit's
     * string conversion.
     */
    @POST("cart/{cart}/assign-shipping")
    suspend fun assignShipping(@Path("cart") cartId: Any, @Body body: HashMap<String, Any>): JsonObject
}
