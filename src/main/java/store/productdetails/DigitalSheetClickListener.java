/*
 * Handles clicks for a digital product details sheet, with the behaviour picked by the type code
 * fixed at construction. Type 0 dismisses the sheet. Any other type runs the fragment's
 * sheetCallback when one is set and otherwise does nothing.
 */
package store.productdetails;

import android.view.View;

import app.elmerio.lambdas.Function0Dispatcher;

import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment;

public final class DigitalSheetClickListener implements View.OnClickListener {
    public final int type;
    public final DigitalProductDetailsSheetFragment fragment;

    public DigitalSheetClickListener(DigitalProductDetailsSheetFragment digitalProductDetailsSheetFragment, int type) {
        this.type = type;
        this.fragment = digitalProductDetailsSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // raises after the host state is saved.
                this.fragment.dismissAllowingStateLoss();
                return;
            default:
                Function0Dispatcher function0Dispatcher = this.fragment.sheetCallback;
                if (function0Dispatcher != null) {
                    function0Dispatcher.invoke();
                    return;
                }
                return;
        }
    }
}
