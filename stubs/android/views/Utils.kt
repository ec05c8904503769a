// Stand-in for MoEngage InApp's view utilities (UtilsKt); MoEngage is not on Maven Central.
package views

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import models.InAppWidget
import models.RgbaColor
import sdk.SdkInstance

object Utils {
    fun toColorInt(color: RgbaColor): Int =
        android.graphics.Color.argb((color.alpha * 255.0f + 0.5f).toInt(), color.red, color.green, color.blue)

    /** Drops the focused widget's margins so its focus outline fits the in-app's bounds. */
    fun removeWidgetMargin(viewBuilder: Any, context: Context, view: View, inAppView: RelativeLayout, sdkInstance: SdkInstance) {
        (view.layoutParams as? RelativeLayout.LayoutParams)?.let {
            it.setMargins(0, 0, 0, 0)
            view.layoutParams = it
        }
    }

    /** Redraws a widget for its focus state; the stand-in has no focus styling to apply. */
    fun createWidget(sdkInstance: SdkInstance, view: View, inAppWidget: InAppWidget, hasFocus: Boolean) {}
}
