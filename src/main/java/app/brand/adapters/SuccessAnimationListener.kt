/*
 * Reacts to animation callbacks by kind. Kind 0 takes an OrderSuccessViewHolder: when the order
 * text's reverse shrink starts, it swaps the text for a growing success icon, darkens the
 * background and schedules the kind 1 DelayedAnimationTask. Any other kind takes a View and fades
 * it when its animation ends.
 */
package app.brand.adapters

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.R
import app.util.ColorBlender
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.getPrimaryColor

internal class SuccessAnimationListener(
    val target: Any,
    val kind: Int
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            0 -> {
                val holder = target as OrderSuccessViewHolder
                holder.apply {
                    val growAnim = AnimationUtils.loadAnimation(
                        binding.root.context,
                        R.anim.grow_anim
                    )
                    binding.apply {
                        ivSuccess.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the text's space in the layout while
                        // the icon shows.
                        tvOrderNow.visibility = View.INVISIBLE
                        ivSuccess.startAnimation(growAnim)
                        val cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP)
                        // The primary colour is blended with black at 0.3; kind 1 of
                        // DelayedAnimationTask later resets the fill to plain primary.
                        val darkened = ColorBlender.blend(getPrimaryColor(), 0.3f, Color.BLACK)
                        val bgDrawable = UiFactory.createRoundedDrawable(
                            cornerRadius = cornerRadius,
                            fillColor = darkened
                        )
                        container.background = bgDrawable
                    }
                    // The delay counts from this animation's start, not its end, and the task runs
                    // on the main thread.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedAnimationTask(this, 1),
                        1500
                    )
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            0 -> {}
            else -> {
                val view = target as View
                val fade = AnimationUtils.loadAnimation(view.context, R.anim.fade)
                view.startAnimation(fade)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
}
