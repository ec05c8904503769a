package app.remote

import api.AuthApi
import app.data.CustomFieldMapper
import app.storage.JsonCache
import com.elmerio.models.AuthModel
import flow.BlockFlow
import java.util.HashMap

class AuthRepository constructor(
    @JvmField val authService: AuthApi,
    @JvmField val locale: JsonCache
) : CustomFieldMapper() {

    /**
     * Passing true makes the schema load skip any cached copy.
     */
    fun createSchemaFlow(ignoreCachedSchema: Boolean): BlockFlow {
        return BlockFlow(ProfileCacheLambda(locale, ignoreCachedSchema, StatusLambda(this)))
    }

    fun loginFlow(authModel: AuthModel): BlockFlow {
        return BlockFlow(AuthRequestEmitLambda(AuthRequestLambda2(this, authModel)))
    }

    fun verifyFlow(authModel: AuthModel): BlockFlow {
        return BlockFlow(SendAuthCodeEmitLambda(SendAuthCode(this, authModel)))
    }

    companion object {
        @JvmStatic
        fun buildAuthParams(
            model: AuthModel,
            type: AuthModel.ResendCodeType?
        ): HashMap<String, String?> {
            // Mobile logins send phone fields and email logins only the email, never both.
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
            }
        }
    }

}
