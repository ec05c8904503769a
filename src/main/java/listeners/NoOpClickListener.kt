package listeners

import android.view.View

/** Takes a click and does nothing with it, so that the view it is set on keeps taps from the views under it. */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
