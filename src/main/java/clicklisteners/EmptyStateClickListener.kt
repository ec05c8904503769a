package clicklisteners

import android.view.View

/** The empty state's click listener: it takes taps on the whole state and does nothing with them. */
class EmptyStateClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
