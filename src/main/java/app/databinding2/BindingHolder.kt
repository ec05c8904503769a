/*
 * Holds two untyped values whose meaning depends on the constructor: a root layout and image view,
 * a context and SDK instance, or two token strings. getRoot casts the first value to
 * ConstraintLayout, so it only succeeds after the first constructor.
 */
package app.databinding2

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import sdk.SdkInstance
import androidx.viewbinding.ViewBinding

class BindingHolder : ViewBinding {
    override fun getRoot(): View {
        return first as ConstraintLayout
    }

    @JvmField
    val first: Any
    @JvmField
    val second: Any

    constructor(rootView: ConstraintLayout, imageView: AppCompatImageView) {
        first = rootView
        second = imageView
    }

    constructor(context: Context, sdkInstance: SdkInstance) {
        first = context
        second = sdkInstance
    }
    constructor(fcmToken: String, oemToken: String) {
        first = fcmToken
        second = oemToken
    }
}
