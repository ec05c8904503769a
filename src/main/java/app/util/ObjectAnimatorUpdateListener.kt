package app.util

import android.animation.ValueAnimator
import app.ui.support.ResizableView

class ObjectAnimatorUpdateListener(val view: ResizableView) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animator must produce Int values. Each one is applied as the view width, and a layout
     * pass is requested for it.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        view.layoutParams.width = (valueAnimator.animatedValue as Int)
        view.requestLayout()
    }
}
