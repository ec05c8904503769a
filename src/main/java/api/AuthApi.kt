package api

import Vi.a_2
import Vi.f_2
import Vi.l_2
import Vi.o_2
import Vi.q_2
import Vi.s_2
import com.google.gson.p_2
import okhttp3.MultipartBody

/**
 * Every call returns raw JSON, so callers parse the fields themselves.
 */
interface AuthApi {
    //Auth
    @o_2("auth/register")
    suspend fun register(@a_2 body: HashMap<String, Any>): p_2
    
    @o_2("auth/refresh")
    suspend fun refreshToken(): p_2
    
    @o_2("auth/resend_verification")
    suspend fun resendVerification(@a_2 body: HashMap<String, Any>): p_2
    
    @f_2("auth/user")
    suspend fun getUser(): p_2
    
    /**
     * The type segment selects the verification channel, inserted into the path as given.
     */
    @o_2("auth/{type}/verify")
    suspend fun verifyAccount(@s_2("type") type: String, @a_2 body: HashMap<String, Any>): p_2
    
    @o_2("customers/delete_account")
    suspend fun deleteAccount(): p_2
    
    /**
     * Multipart request: each part carries one form field or file.
     */
    @l_2
    @o_2("profile/update")
    suspend fun updateProfile(@q_2 bodyRequest: List<MultipartBody.Part>): p_2
    
    @o_2("profile/settings")
    suspend fun updateSettings(@a_2 body: HashMap<String, Any>): p_2
    
    /**
     * Same type path segment as verifyAccount; both must use matching values.
     */
    @o_2("auth/{type}/send_verification")
    suspend fun sendVerification(@s_2("type") type: String, @a_2 body: HashMap<String, Any>): p_2
    
    @o_2("profile/contacts/update")
    suspend fun updateContacts(@a_2 body: HashMap<String, Any>): p_2
}
