/*
 * Runs one of three view actions chosen by mode. Mode 0 plays an animation loaded from a resource
 * on the view and attaches a SuccessAnimationListener built with 1. Mode 1 asks for the soft
 * keyboard with the SHOW_IMPLICIT flag, and any other mode asks for it with no flags.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import androidx.core.content.ContextCompat;

import app.brand.adapters.SuccessAnimationListener;

public final class DelayedViewAction implements Runnable {
    public final View view;
    public final int mode;

    public DelayedViewAction(View view, int n) {
        this.mode = n;
        this.view = view;
    }

    @Override
    public final void run() {
        int n = this.mode;
        View view = this.view;
        switch (n) {
            // Any mode other than 0 or 1 lands here, and it fetches the input method service by
            // its name string rather than by class.
            default: {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 1: {
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 0: {
                Animation animation = AnimationUtils.loadAnimation(view.getContext(), 2130772054);
                animation.setAnimationListener(new SuccessAnimationListener(view, 1));
                view.startAnimation(animation);
                return;
            }
        }
    }
}
