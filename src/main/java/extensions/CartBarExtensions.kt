package extensions

import androidx.constraintlayout.motion.widget.MotionLayout
import app.util.getPluralizedText

/** The store's plural word (e.g. "{0} none|[1] :count item|:count items") for [count]. */
fun String?.pluralise(count: Int): String = getPluralizedText(count)

/** Moves the motion layout to the state [id]. */
fun MotionLayout.animateToState(id: Int) = transitionToState(id)
