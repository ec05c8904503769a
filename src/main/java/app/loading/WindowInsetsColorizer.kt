/*
 * Paints a view in a fixed color and pads only its top, by the status-bar inset.
 */
package app.loading

import android.view.View
import android.view.WindowInsets

class WindowInsetsColorizer(val color: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val systemInsets = insets.getInsets(WindowInsets.Type.statusBars())
        insets.getInsets(WindowInsets.Type.navigationBars())
        view.setBackgroundColor(color)
        // Only the status bar height is applied, as top padding
        view.setPadding(0, systemInsets.top, 0, 0)
        // The insets go back unchanged, so later listeners still receive them.
        return insets
    }
}
