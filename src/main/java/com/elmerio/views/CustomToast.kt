/*
 * Shows a short message as a top-anchored, non-focusable dialog that closes itself after five
 * seconds. onCreate reads the message and an ActionType from the arguments, onCreateView inflates
 * the layout below the action bar height, onResume reshapes the window, and onViewCreated picks
 * the icon and tint, starts a countdown that drains the progress bar and schedules a second,
 * delayed dismissal. Every dismissal path (touch, close tap, timer finish, handler) goes through
 * dismissSafely, and onDestroyView cancels the timer and the handler's pending callbacks.
 */
package com.elmerio.views

import app.databinding2.ImageProgressBinding
import app.views.listeners.ActionType
import app.views.listeners.TouchDismissListener
import app.util.setMarginsWithDefaults
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elmerio.R
import io.sentry.Sentry

class CustomToast : DialogFragment() {

    lateinit var viewBinding: ImageProgressBinding
    var message: String = ""

    var type: ActionType = ActionType.SUCCESS

    /**
     * The countdown and the delayed handler both use this value, so they end together; it is also
     * the denominator of the progress fraction.
     */
    val durationMillis: Long = 5000L

    var autoDismissHandler: Handler? = null

    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // A missing "message" key leaves the title empty.
            message = requireArguments().getString("message", "")
            // From Tiramisu on, the typed getParcelable overload is used; older versions use the
            // untyped one.
            val parsedType: ActionType? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) requireArguments().getParcelable("type")
            else requireArguments().getParcelable("type", ActionType::class.java)

            // A missing "type" becomes INFO, unlike the field default SUCCESS that stays when
            // there are no arguments at all.
            type = parsedType ?: ActionType.INFO
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Sentry.addBreadcrumb("CustomToast onCreateView")
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.attributes?.windowAnimations = R.style.ViewsToastAnimation
        viewBinding = ImageProgressBinding.inflate(inflater, container, false)
        // Reads the theme's action bar height so the top margin places the toast below the bar;
        // with no context the margin is 0.
        val styledAttributes = context?.theme?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        (viewBinding.root).setMarginsWithDefaults(top = styledAttributes?.getDimension(0, 0f)?.toInt() ?: 0)
        // The TypedArray must be recycled once the dimension is read.
        styledAttributes?.recycle()

        return viewBinding.root
    }

    override fun onDestroyView() {
        Sentry.addBreadcrumb("CustomToast onDestroyView")
        // A null token removes every pending callback on this handler, including the delayed
        // auto-dismiss.
        autoDismissHandler?.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Sentry.addBreadcrumb("CustomToast onResume")
        val params = WindowManager.LayoutParams()
        // Copies the current attributes first so only width, height and gravity change.
        params.copyFrom(dialog?.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.TOP
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // A non-focusable window does not take key focus, which stays with the window underneath.
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //adding touch dismissal
        val dismissCallback: ((Boolean) -> Unit) = { dismissSafely(0) }

        val touchListenerToHide = TouchDismissListener(viewBinding.root, dismissCallback)
        viewBinding.root.setOnTouchListener(touchListenerToHide)

        // icon and progress color depend on the toast type
        val color: Int = when (type.ordinal) {
            0 -> {
                viewBinding.iconView.setImageResource(R.drawable.views_ic_toast_success)
                R.color.views_toast_success
            }

            2 -> {
                viewBinding.iconView.setImageResource(R.drawable.views_ic_toast_danger)
                R.color.views_toast_danger
            }

            else -> {
                viewBinding.iconView.setImageResource(R.drawable.views_ic_toast_info)
                2131099729
            }
        }

        viewBinding.titleView.text = message
        // Uses the same guard as dismissSafely, so a tap after state is saved is ignored, not
        // retried.
        viewBinding.imageView.setOnClickListener() {
            if (isAdded && !childFragmentManager.isStateSaved) dismissSafely(0)
        }

        context?.let { context ->
            viewBinding.progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        }

        // Ticks each second with the remaining time as a percentage: 3000 ms left of 5000 gives
        // 60.
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val progress = (millisUntilFinished.toFloat() / durationMillis.toFloat()) * 100f
                viewBinding.progressBar.progress = progress.toInt()
            }

            override fun onFinish() {
                dismissSafely(0)
            }
        }.start()

        autoDismissHandler = Handler(Looper.getMainLooper())

        // Fires after the same five seconds as the countdown, giving a second call to
        // dismissSafely.
        autoDismissHandler?.postDelayed({ dismissSafely(0) }, durationMillis)
        Sentry.addBreadcrumb("CustomToast onViewCreated")
    }

    // retries a few times while the fragment cannot be dismissed yet
    fun dismissSafely(@Suppress("SameParameterValue") retryCount: Int) {
        // Dismisses only while the fragment is added and childFragmentManager.isStateSaved is false.
        // Otherwise it retries up to three more times, 100 ms apart (calls 0 to 3), then gives up
        // silently.
        if (isAdded && !childFragmentManager.isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            if (retryCount < 3) {
                Sentry.addBreadcrumb("CustomToast dismissSafely")
                // Each retry posts on a new main-looper Handler, so clearing autoDismissHandler in
                // onDestroyView does not cancel it.
                Handler(Looper.getMainLooper()).postDelayed({ dismissSafely(retryCount + 1) }, 100L)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // remove a toast that is already showing
        val informer = manager.findFragmentByTag("MessagesDialog")
        if (informer is CustomToast) {
            val transaction = manager.beginTransaction()
            transaction.remove(informer)
            // Allowing state loss lets the removal commit even after the host has saved its state.
            transaction.commitAllowingStateLoss()
        }
        super.show(manager, tag)
    }
}
