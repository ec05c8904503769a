package util

import android.view.View

/**
 * Folds an ad container back to no height when its screen stops, so the ad grows in again the next
 * time it is shown.
 */
fun View.resetAdContainer() {
    layoutParams?.let {
        it.height = 0
        layoutParams = it
    }
}
