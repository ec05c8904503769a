/*
 * Bottom sheet callback that closes its target once the sheet reports the hidden state, choosing
 * by id how to close it. Id 0 dismisses a DialogHandle, id 1 calls cancel on the target, and any
 * other id calls l() on a BottomSheetDialogFragment. Other states, and calls to b, do nothing.
 */
package app.picker;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class SheetCallback extends com.google.android.material.bottomsheet.b_2 {
    public final int id;
    public final Object target;

    public SheetCallback(Object self, int id) {
        super();
        this.id = id;
        this.target = self;
    }

    private final void onViewDragged(View bottomSheet) {
    }

    private final void onViewSettled(View bottomSheet) {
    }

    private final void onViewHidden(View bottomSheet) {
    }

    @Override
    public final void b(View bottomSheet) {
        int mode = id;
    }

    @Override
    public final void c(View bottomSheet, int newState) {
        int mode = id;
        // 5 is the hidden state
        int stateHidden = 5;
        // target must be of the type its id casts to, or the change to the hidden state throws a
        // ClassCastException.
        switch (mode) {
            case 0:
                if (newState == stateHidden) {
                    ((DialogHandle) target).dismiss();
                }
                return;
            case 1:
                if (newState == stateHidden) {
                    ((com.google.android.material.bottomsheet.j_2) target).cancel();
                }
                return;
            default:
                if (newState == stateHidden) {
                    ((BottomSheetDialogFragment) target).l();
                }
                return;
        }
    }
}
