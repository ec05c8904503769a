/*
 * Sets the view's layout height to each animated Int value, then requests layout so the new height
 * takes effect.
 */
package app.util

import android.animation.ValueAnimator
import android.view.View

class ViewAnimatorUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        view.layoutParams.height  = value
        view.requestLayout()
    }
}
