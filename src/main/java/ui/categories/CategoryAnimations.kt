package ui.categories

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/** Grows [view] from its current height to [targetHeight]; at the end it wraps its content. */
class ExpandAnimation(private val view: View, private val targetHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = if (interpolatedTime >= 1f) android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        else maxOf(1, (targetHeight * interpolatedTime).toInt())
        view.requestLayout()
    }

    override fun willChangeBounds() = true
}

/** Shrinks [view] from [initialHeight] to nothing, then hides it and the row's divider. */
class CollapseAnimation(private val view: View, private val holder: StoreCategoryViewHolder, private val initialHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime >= 1f) {
            view.layoutParams.height = 0
            view.visibility = View.GONE
            holder.binding.divider.visibility = View.GONE
        } else {
            view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
        }
        view.requestLayout()
    }

    override fun willChangeBounds() = true
}
