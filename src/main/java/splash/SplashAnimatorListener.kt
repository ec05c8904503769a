package splash

import android.animation.Animator
import com.elmerio.features.splash.SplashFragment

/**
 * Marks the splash animation as finished and lets the view model proceed.
 */
class SplashAnimatorListener(private val view: SplashFragment) :
    Animator.AnimatorListener {
    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {
        // The flag is set before proceed(), which may read it.
        view.createViewModel().isAnimationFinished = true
        view.createViewModel().proceed()
    }

    override fun onAnimationRepeat(p0: Animator) {}

    override fun onAnimationStart(p0: Animator) {}
}
