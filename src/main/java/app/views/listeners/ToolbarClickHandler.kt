/*
 * Forwards a toolbar tap to one of the toolbar's optional callbacks, chosen by the kind fixed at
 * construction. An unset callback makes the tap do nothing, and any kind other than 0 to 3 goes to
 * the notification callback.
 */
package app.views.listeners

import com.elmerio.models.AdModel
import com.elmerio.views.CustomToolbarView

/** Click delegates for [CustomToolbarView]. */
class ToolbarClickHandler(
    private val toolbar: CustomToolbarView,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                toolbar.onDisplayBranchesClick?.invoke()
                return
            }
            1 -> {
                toolbar.searchClick?.invoke()
                return
            }
            2 -> {
                toolbar.onBtnBackClick?.invoke()
                return
            }
            3 -> {
                // Only kind 3 uses the argument; when a listener is set, a null or non-AdModel
                // argument fails the cast.
                toolbar.onAdClick?.invoke(p1 as AdModel)
                return
            }
            else -> {
                toolbar.onBtnNotificationClick?.invoke()
                return
            }
        }
    }
}
