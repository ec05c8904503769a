package verification

import android.os.CountDownTimer
import android.view.View
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.models.AuthModel

/**
 * The wait before a new code may be asked for: the resend line counts down [cooldownText] with the
 * seconds left, then offers to send the code again by SMS.
 */
class ResendTimer(private val cooldownText: String?, private val fragment: VerificationFragment) :
    CountDownTimer(SECONDS * 1000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val line = fragment.binding?.tvResend ?: return cancel()
        line.setOnClickListener(null)
        line.text = "${cooldownText.orEmpty()} ${(millisUntilFinished + 999) / 1000}".trim()
    }

    override fun onFinish() {
        val line = fragment.binding?.tvResend ?: return
        line.text = fragment.languageWords.blocks.header["resend"]
        line.visibility = View.VISIBLE
        line.setOnClickListener {
            it.setOnClickListener(null)
            fragment.viewModel.resendCode(fragment.authModel, AuthModel.ResendCodeType.sms)
        }
    }

    companion object {
        /** The store lets a code be sent again after 30 seconds. */
        const val SECONDS = 30
    }
}
