package app.util

import android.view.View

/** Folds the view away: its height shrinks to nothing (see animateViewHeight). */
fun View.collapse() = animateViewHeight(false)
