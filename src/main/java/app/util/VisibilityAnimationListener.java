/*
 * Changes a ConstraintLayout's visibility at one end of an animation, depending on mode. Mode 0
 * makes the layout visible when the animation starts, and any other mode makes it gone when the
 * animation ends. Repeats never change anything.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final ConstraintLayout layout;
    public final int mode;

    public VisibilityAnimationListener(ConstraintLayout object, int n) {
        this.mode = n;
        this.layout = object;
    }

    private final void ignoreAnimation(Animation animation) {
    }

    private final void ignoreAnimationStart(Animation animation) {
    }

    private final void ignoreAnimationEnd(Animation animation) {
    }

    private final void ignoreAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Mode 0 leaves visibility alone here, so a layout shown at the start stays visible once
        // the animation finishes.
        switch (this.mode) {
            default: {
                // GONE rather than INVISIBLE, so the layout also stops taking up space.
                this.layout.setVisibility(View.GONE);
                return;
            }
            case 0: 
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
            default: {
                return;
            }
            case 0: 
            case 1: 
            case 2: 
            case 3: 
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only mode 0 falls out of the switch and reaches the call below, while every other mode
        // returns first. For example, mode 1 does nothing here and hides the layout only in
        // onAnimationEnd.
        switch (this.mode) {
            default: {
                return;
            }
            case 0: 
        }
        // The layout shows as soon as the animation starts.
        this.layout.setVisibility(View.VISIBLE);
    }
}
