package app.ralbeza

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

/**
 * The store's maintenance screen, once its stub is inflated, covers the whole host and keeps every
 * touch, so nothing under it can be used while the store is closed.
 */
class MaintenanceInflateListener : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        inflated.layoutParams = inflated.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        inflated.isClickable = true
        inflated.isFocusable = true
    }
}
