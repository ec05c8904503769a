package verification

import app.data.UiAction
import com.elmerio.models.LoginModel
import com.elmerio.models.ResponseModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The code was right: the user (or a new customer) is signed in with [loginModel]. */
@Parcelize
data class VerificationSuccess(val loginModel: LoginModel) : UiAction()

/** The code was wrong or the check failed. */
@Parcelize
object VerificationFailed : UiAction()

/** A new code is on its way: the resend timer starts again. */
@Parcelize
data class CodeResent(val status: @RawValue ResponseModel<Any>?) : UiAction()
