package utils

import android.view.View

/** Turns the view half a turn from where it stands (an arrow that flips between open and closed). */
fun View.rotate() {
    animate().rotationBy(180f).start()
}
