/*
 * A screen where the user enters the verification code that was sent to an email address or a
 * mobile number. The AuthModel and the update flag arrive in the arguments built by Args.create.
 * The AuthModel is copied into the VerificationViewModel in onCreate and decides which resend
 * controls are shown. A ResendTimer keeps the resend controls disabled and greyed until it
 * finishes. onStop records the remaining time, onStart calls start again, and onDestroy clears the
 * timer's pending messages. An entered code is sent with request process 3, 4, 8 or 9, chosen by
 * AuthType and update mode.
 */
package com.elmerio.controller.fragments.auth.verificationCode

import app.util.UiFactory
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.viewbinding.ViewBinding
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseFragment
import com.elmerio.controller.fragments.auth.signIn.views.TabContainer
import com.elmerio.model.AuthModel
import databinding.FragmentVerificationCodeBinding
import extensions.color
import app.util.dpToPxFloat
import extensions.fetchPrimaryLightColor
import extensions.show
import extensions.textSize
import extensions.validColor
import helpers.ResendTimer
import listeners.ClickListenerAdapter
import listeners.ResendClickListener
import verification.PinTextWatcher
import verification.VerificationResultListener
import app.ui.ViewClickListener
import verification.VoiceResendClickListener

class VerificationCodeFragment : NewBaseFragment() {

    object Args {
        /**
         * The keys written here are the ones read back by authModel and isUpdate. putSerializable
         * requires AuthModel to be Serializable.
         */
        fun create(title: String, authModel: AuthModel, isUpdate: Boolean): Bundle {
            return Bundle().apply {
                putString("the_title", title)
                putSerializable("auth_model", authModel)
                putBoolean("is_update", isUpdate)
            }
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null when there are no arguments or the stored value is not an AuthModel, because of the
     * safe cast.
     */
    val authModel: AuthModel? by lazy {
        arguments?.getSerializable("auth_model") as? AuthModel
    }
    /**
     * Null without an arguments bundle; getBoolean returns false when the key is missing.
     */
    private val isUpdate: Boolean? by lazy {
        arguments?.getBoolean("is_update")
    }
    private var countDownTimer: ResendTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an argument model, the ViewModel keeps its default empty AuthModel().
        if (authModel != null) {
            (viewModel as VerificationViewModel).authModel = authModel!!
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes pending what=1 messages from the timer's handler so no tick runs after destroy.
        // The reference is then dropped.
        countDownTimer?.handler?.removeMessages(1)
        countDownTimer = null
    }

    override fun onStart() {
        super.onStart()
        // The timer is assigned in onViewCreated, which runs before onStart, so it is non-null
        // here from the first start on.
        countDownTimer?.start()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.apply {
            // Records the time left only when none is stored yet. The value is clamped at 0.
            // Example: endTimeMillis 90,000 with elapsedRealtime 60,000 stores 30,000.
            // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes.
            if (pausedMillis <= 0) {
                val timeRemaining = endTimeMillis - SystemClock.elapsedRealtime()
                pausedMillis = if (timeRemaining < 0) 0 else timeRemaining
                handler.removeMessages(1)
            }
        }
    }

    /**
     * Installs the result listener before any request from this screen can be made.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as VerificationViewModel).onResult = VerificationResultListener(this)

        (binding as FragmentVerificationCodeBinding).tvMessageTitle.textSize(1)

        // Email shows tvEmailResend and hides the resend container; mobile does the opposite.
        when ((viewModel as VerificationViewModel).authModel.authType) {
            TabContainer.AuthType.Email -> {
                (binding as FragmentVerificationCodeBinding).tvEmailResend.show(true)
                (binding as FragmentVerificationCodeBinding).resendContainer.show(false)
            }
            TabContainer.AuthType.Mobile -> {
                (binding as FragmentVerificationCodeBinding).resendContainer.show(true)
                (binding as FragmentVerificationCodeBinding).tvEmailResend.show(false)
            }
        }

        (binding as FragmentVerificationCodeBinding).tvCounter.textSize(0)
        (binding as FragmentVerificationCodeBinding).tvEmailResend.bindContent(
            60759,
            useActivityViewModel.common.elements["email"] as String?
        )

        (binding as FragmentVerificationCodeBinding).btnSubmit.apply {
            // The submit button gets a new rounded 8dp drawable filled with validColor().
            val buttonColor = validColor()
            background = UiFactory.createRoundedDrawable(radius = dpToPxFloat(8f), fillColor = buttonColor)
        }

        // Runs before the resend click listeners are attached, so the resend controls start out
        // disabled.
        startResendTimer()

        (binding as FragmentVerificationCodeBinding).btnSubmit.setOnClickListener(ViewClickListener(this, 0))
        (binding as FragmentVerificationCodeBinding).tvEmailResend.setOnClickListener(ClickListenerAdapter(this, 1))
        (binding as FragmentVerificationCodeBinding).resendContainer.tvVoiceResend.setOnClickListener(VoiceResendClickListener(this))
        (binding as FragmentVerificationCodeBinding).resendContainer.tvSMSResend.setOnClickListener(ResendClickListener(1, this))

        (binding as FragmentVerificationCodeBinding).pinView.requestFocus()
        (binding as FragmentVerificationCodeBinding).pinView.setAnimationEnable(true)
        (binding as FragmentVerificationCodeBinding).pinView.addTextChangedListener(PinTextWatcher(this))
    }

    /**
     * Disables the SMS and voice buttons, then greys tvEmailResend by giving it lighter_border3
     * for both of its colors. It then assigns a new ResendTimer to countDownTimer. onFinish
     * reverses the disabling and uses the primary light color.
     */
    fun startResendTimer() {
        (binding as FragmentVerificationCodeBinding).resendContainer.setButtonsEnabled(false)
        (binding as FragmentVerificationCodeBinding).tvEmailResend.apply {
            applyColors(
                color(R.color.lighter_border3, this),
                color(R.color.lighter_border3, this)
            )
        }
        (binding as FragmentVerificationCodeBinding).tvEmailResend.isEnabled = false

        // If the "resend_after" key is missing, the prefix is null, and "%s" prints it as "null".
        val prefix = useActivityViewModel.blocks.header["resend_after"]

        countDownTimer = object : ResendTimer() {
            override fun onTick(timeToFinish: Long) {
               // Integer division drops the milliseconds, and one-digit values get a leading zero.
               // Example: 65,400 ms shows "65", and 7,900 ms shows "07".
               var seconds = timeToFinish / 1000
               var time =  if (seconds > 9) "$seconds" else "0$seconds"

                (binding as FragmentVerificationCodeBinding).tvCounter.text = String.format("%s %s", prefix, time)
            }

            // The counter always ends on "00", even if the last tick showed a higher value.
            override fun onFinish() {
                (binding as FragmentVerificationCodeBinding).tvCounter.text = String.format("%s %s", prefix, "00")
                (binding as FragmentVerificationCodeBinding).resendContainer.setButtonsEnabled(true)
                val buttonColor = fetchPrimaryLightColor()
                (binding as FragmentVerificationCodeBinding).tvEmailResend.applyColors(buttonColor, buttonColor)
                (binding as FragmentVerificationCodeBinding).tvEmailResend.isEnabled = true
            }
        }.create()
    }

    override fun createBinding(): ViewBinding = FragmentVerificationCodeBinding.inflate(layoutInflater).also {
        it.lifecycleOwner = this
        it.viewModel = useActivityViewModel
    }

    override val viewModelClass: Class<VerificationViewModel>
        get() = VerificationViewModel::class.java

    /**
     * An empty code is ignored. Otherwise the code is stored in authModel and sent. The email
     * branch sends only the email, while the mobile branch sends the mobile number, countryKey and
     * countryCode. Example: a mobile code outside update mode uses request process 3.
     */
    fun onCodeEntered(code: String) {
        if (code.isNotEmpty()) {
            (viewModel as VerificationViewModel).authModel.code = code

            when ((viewModel as VerificationViewModel).authModel.authType) {
                TabContainer.AuthType.Email -> {
                    // request process 9 when updating the email, 4 otherwise
                    val requestCode = if (isUpdate!!) 9 else 4
                    (viewModel as VerificationViewModel).sendCode(
                        this, requestCode, email = (viewModel as VerificationViewModel).authModel.email, code = code,
                    )
                }
                TabContainer.AuthType.Mobile -> {
                    // request process 8 when updating the mobile, 3 otherwise
                    val requestCode = if (isUpdate!!) 8 else 3
                    (viewModel as VerificationViewModel).sendCode(
                        this, requestCode, code = code,
                        mobile = (viewModel as VerificationViewModel).authModel.mobile, countryKey = (viewModel as VerificationViewModel).authModel.countryKey, countryCode = (viewModel as VerificationViewModel).authModel.countryCode
                    )
                }
            }
        }
    }

}
