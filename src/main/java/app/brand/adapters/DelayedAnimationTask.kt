/*
 * Runs one step of the order button's success animation on an OrderSuccessViewHolder, picked by
 * kind. Kind 0 plays the reverse shrink on the order text and hands off to a
 * SuccessAnimationListener, whose start callback shows the success icon and posts a kind 1 task
 * 1500 ms later. Any other kind puts the order text back and restores the primary-colour
 * background.
 */
package app.brand.adapters

import android.view.View
import android.view.animation.AnimationUtils
import app.R
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.getPrimaryColor

internal class DelayedAnimationTask(
    val holder: OrderSuccessViewHolder,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                holder.apply {
                    val shrinkAnim = AnimationUtils.loadAnimation(
                        binding.root.context,
                        R.anim.shrink_anim_reverse
                    )
                    binding.tvOrderNow.startAnimation(shrinkAnim)
                    // The listener is attached after startAnimation and still hears the start,
                    // because an Animation reports its start when it is first drawn, not when it
                    // is started.
                    shrinkAnim.setAnimationListener(SuccessAnimationListener(this, 0))
                }
            }
            else -> {
                holder.apply {
                    binding.apply {
                        ivSuccess.visibility = View.GONE
                        tvOrderNow.visibility = View.VISIBLE
                        val shrinkAnim = AnimationUtils.loadAnimation(
                            root.context,
                            R.anim.shrink_anim
                        )
                        tvOrderNow.startAnimation(shrinkAnim)
                        val cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP)
                        val bgDrawable = UiFactory.createRoundedDrawable(
                            cornerRadius = cornerRadius,
                            fillColor = getPrimaryColor()
                        )
                        container.background = bgDrawable
                    }
                }
            }
        }
    }
}
