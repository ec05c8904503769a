/*
 * A single animator update listener class serving four cases by id: 0 sets a window's status bar
 * colour, 1 animates a layout height, 2 animates a top margin, and any other id drives a progress
 * ring. The two constructors differ only in argument order, and the second ignores its boolean.
 * Callers must pass a target and listenerImpl of the types each case casts to.
 */
package app.picker;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.progress.ProgressDrawable;
import app.progress.ProgressRing;
import app.views.ExpandingPanel;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int id;
    public final Object target;
    public final Object listenerImpl;

    public AnimationUpdateListener(int id, Object self0, Object self1) {
        super();
        this.id = id;
        this.target = self0;
        this.listenerImpl = self1;
    }

    /**
     * Note the swap: the first object becomes listenerImpl and the last one becomes target.
     */
    public AnimationUpdateListener(Object self0, boolean ignored, int id, Object self1) {
        super();
        this.id = id;
        this.listenerImpl = self0;
        this.target = self1;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int mode = id;
        switch (mode) {
            case 0: {
                // Reads the value from the animator held in listenerImpl, not from the animation
                // argument.
                int colorValue2 = (Integer) ((ValueAnimator) this.listenerImpl).getAnimatedValue();
                ((Window) this.target).setStatusBarColor(colorValue2);
                return;
            }
            case 1: {
                int heightValue2 = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) this.target;
                // The params object is changed and then set again on the panel content, so the
                // view picks up the new height.
                params.height = heightValue2;
                ((ExpandingPanel) this.listenerImpl).content.setLayoutParams(params);
                return;
            }
            case 2: {
                // Only the margin field changes, so the requestLayout call is what makes the view
                // lay out again with it.
                int marginVal = (Integer) animation.getAnimatedValue();
                ((ViewGroup.MarginLayoutParams) this.target).topMargin = marginVal;
                ((View) this.listenerImpl).requestLayout();
                return;
            }
            default: {
                float animatedValue = (Float) animation.getAnimatedValue();
                ProgressDrawable drawable = (ProgressDrawable) this.listenerImpl;
                ProgressRing ring = (ProgressRing) this.target;
                // The ring colour is updated from the value first, then progress is applied and
                // the drawable is invalidated to redraw.
                ProgressDrawable.updateColor(animatedValue, ring);
                drawable.applyProgress(animatedValue, ring, false);
                drawable.invalidateSelf();
                return;
            }
        }
    }
}
