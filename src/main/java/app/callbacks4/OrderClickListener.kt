/*
 * Handles a tap on order text: type 0 opens tracking for the text in the fragment, and any other
 * type opens the text as a URL through the fragment's context.
 */
package app.callbacks4

import android.view.View
import app.util.openUrl
import com.elmerio.features.store.orderDetails.OrderDetailsFragment

class OrderClickListener(
    private val fragment: OrderDetailsFragment,
    private val text: String,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.openTracking(text)
            else -> fragment.requireContext().openUrl(text)
        }
    }
}
