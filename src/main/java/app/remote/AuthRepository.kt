package app.remote

import api.AuthApi
import app.data.CustomFieldMapper
import app.storage.JsonCache
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.flow.Flow
import java.util.HashMap

class AuthRepository constructor(
    @JvmField val authService: AuthApi,
    @JvmField val locale: JsonCache?
) : CustomFieldMapper() {

    /**
     * Passing true makes the schema load skip any cached copy.
     */
    fun createSchemaFlow(ignoreCachedSchema: Boolean): Flow<ResponseModel<LoginModel>?> {
        return toFlow(locale, CacheKey.UserProfile, forceRefresh = ignoreCachedSchema) { StatusLambda(this).invoke() }
    }

    /** Asks auth/{type}/send_verification for a code and reads back the login. */
    fun verifyAccount(authModel: AuthModel): Flow<LoginModel?> {
        return toFlow(null, null) { AuthRequestLambda2(this, authModel).invoke() as JsonElement }
    }

    /** Sends the entered code to auth/{type}/verify and reads back the login. */
    fun verifyCode(authModel: AuthModel): Flow<LoginModel?> {
        return toFlow(null, null) { AuthRequestLambda(this, authModel).invoke() as JsonElement }
    }

    fun resendCode(authModel: AuthModel, type: AuthModel.ResendCodeType): Flow<ResponseModel<Any>?> =
        toFlow(null, null) {
            authService.sendVerification(authModel.authType.name.lowercase(), buildAuthParams(authModel, type))
        }

    /** Creates the account of a new customer at auth/register; the response is the login, as verify's is. */
    fun register(body: HashMap<String, Any>): Flow<LoginModel?> =
        toFlow(null, null) { authService.register(body) }

    /** Saves the verified phone of the user through profile/contacts/update. */
    fun updateMobileNumber(authModel: AuthModel): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { authService.updateContacts(buildAuthParams(authModel, null)) }

    /** Loads the signed-in user; the response carries the user under data. */
    suspend fun getUserProfile(): ResponseModel<User> =
        Gson().fromJson(StatusLambda(this).invoke(), object : TypeToken<ResponseModel<User>>() {}.type)

    fun updateProfile(
        firstName: String,
        lastName: String,
        imageFile: File?,
        docName: String?,
        birthdayDate: String,
        gender: User.GenderType,
        email: String? = null
    ): Flow<ResponseModel<User>?> = toFlow(null, null) {
        ProfileUpdateRequest(this, firstName, lastName, imageFile, docName, birthdayDate, gender, email) as JsonElement
    }

    /** Trades the refresh token (sent by the caller's client) at auth/refresh for new tokens: the response's data. */
    fun refreshToken(): Flow<JsonObject?> = toFlow(null, null) { authService.refreshToken().getAsJsonObject("data") }

    /**
     * The signed-in user as the store knows them (auth/user), to check the session is still good;
     * the call is the same whatever [needSession] the caller passes.
     */
    fun checkAuth(needSession: Boolean): Flow<ResponseModel<User>?> = toFlow(null, null) { authService.getUser() }

    /** Deletes the signed-in customer's account at the store (customers/delete_account). */
    fun deleteAccount(): Flow<JsonObject?> = toFlow(null, null) { authService.deleteAccount() }

    companion object {
        @JvmStatic
        fun buildAuthParams(
            model: AuthModel,
            type: AuthModel.ResendCodeType?
        ): HashMap<String, Any> {
            // Mobile logins send phone fields and email logins only the email, never both.
            @Suppress("UNCHECKED_CAST")
            return hashMapOf<String, String?>().apply {
                if (model.authType == AuthModel.TabType.Mobile) {
                    put("country_code", model.countryCode)
                    put("phone", model.mobile)
                    put("country_key", model.countryKey)
                } else {
                    put("email", model.email)
                }
                // Code is added only when present; the elvis default cannot be reached inside this
                // block.
                model.code?.run {
                    put("code", model.code ?: "")
                }
                // Example: a resend type named Sms is sent as "resend_by" = "sms".
                type?.run { put("resend_by", type.name.lowercase()) }
            } as HashMap<String, Any>
        }
    }

}
