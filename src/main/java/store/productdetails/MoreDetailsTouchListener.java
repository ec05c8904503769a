/*
 * Serves as one touch listener for three kinds of target, with the type code deciding how the
 * untyped target is cast and used. Type 0 stops the sheet's scroll view from intercepting the
 * gesture. Type 1 turns on a pager indicator's autoScroll flag. Other types run tap handling on a
 * TouchDetector when a finger lifts. Every branch returns false, so the event is not consumed and
 * still reaches the view.
 */
package store.productdetails;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.databinding2.SheetBinding;

import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment;
import com.elmerio.views.pagerIndicator.PagerIndicator;

import touch.TouchDetector;

/**
 * Touch listener shared by several views; the type selects the behaviour.
 */
public final class MoreDetailsTouchListener implements View.OnTouchListener {

    public final int type;
    /**
     * The target must be a MoreProductDetailsSheetFragment for type 0, a PagerIndicator for type 1
     * and a TouchDetector otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;

    public MoreDetailsTouchListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                SheetBinding sheetBinding = (SheetBinding) ((MoreProductDetailsSheetFragment) this.target).binding;
                if (sheetBinding != null) {
                    NestedScrollView nestedScrollView = sheetBinding.scrollView;
                    if (nestedScrollView != null) {
                        // requestDisallowInterceptTouchEvent(true) keeps the scroll view and its
                        // parents from taking over the current gesture.
                        nestedScrollView.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            case 1:
                ((PagerIndicator) this.target).autoScroll = true;
                return false;
            default:
                TouchDetector touchDetector = (TouchDetector) this.target;
                // Action 1 is MotionEvent.ACTION_UP, so the tap logic runs once for each finger
                // lift.
                if (motionEvent.getAction() == 1) {
                    // A tap more than 300 ms after the previous one is not a double tap
                    long elapsed = System.currentTimeMillis() - touchDetector.lastTapTime;
                    boolean withinWindow = true;
                    // A negative gap also counts as outside the window. For example, lifts 200 ms
                    // apart leave doubleTap true when onTap runs, while lifts 400 ms apart clear
                    // it first.
                    if (elapsed > 300 || elapsed < 0) {
                        withinWindow = false;
                    }
                    if (!withinWindow) {
                        touchDetector.doubleTap = false;
                    }
                    touchDetector.onTap();
                    // Set after onTap so the following lift starts as a double tap unless the
                    // timing check clears it.
                    touchDetector.doubleTap = true;
                    touchDetector.lastTapTime = System.currentTimeMillis();
                }
                return false;
        }
    }
}
