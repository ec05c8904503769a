/*
 * Retrofit declarations for registration, token refresh, verification, account deletion and
 * profile updates, all suspending and returning raw JSON objects. Both verification endpoints put
 * the channel type into the path, so one method serves every type.
 */
package api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import com.google.gson.JsonObject
import okhttp3.MultipartBody

interface AuthApi {
    //Auth
    @POST("auth/register")
    suspend fun register(@Body body: HashMap<String, Any>): JsonObject
    
    @POST("auth/refresh")
    suspend fun refreshToken(): JsonObject
    
    @POST("auth/resend_verification")
    suspend fun resendVerification(@Body body: HashMap<String, Any>): JsonObject
    
    @GET("auth/user")
    suspend fun getUser(): JsonObject
    
    /**
     * type fills the {type} segment, so a type of "email" gives auth/email/verify.
     */
    @POST("auth/{type}/verify")
    suspend fun verifyAccount(@Path("type") type: String, @Body body: HashMap<String, Any>): JsonObject
    
    @POST("customers/delete_account")
    suspend fun deleteAccount(): JsonObject
    
    /**
     * Each MultipartBody.Part in the list becomes one part of the request; callers build the part
     * names and bodies themselves.
     */
    @Multipart
    @POST("profile/update")
    suspend fun updateProfile(@Part bodyRequest: List<MultipartBody.Part>): JsonObject
    
    @POST("profile/settings")
    suspend fun updateSettings(@Body body: HashMap<String, Any>): JsonObject
    
    @POST("auth/{type}/send_verification")
    suspend fun sendVerification(@Path("type") type: String, @Body body: HashMap<String, Any>): JsonObject
    
    @POST("profile/contacts/update")
    suspend fun updateContacts(@Body body: HashMap<String, Any>): JsonObject
}
