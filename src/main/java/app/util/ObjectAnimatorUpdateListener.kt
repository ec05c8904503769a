/*
 * Sets the view's layout width to each animated Int value and then requests layout so the new
 * width is applied.
 */
package app.util

import android.animation.ValueAnimator
import android.view.View

class ObjectAnimatorUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        view.layoutParams.width = (valueAnimator.animatedValue as Int)
        view.requestLayout()
    }
}
