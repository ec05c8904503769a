/*
 * Reacts to a view handed over by the more-details sheet, with the type code fixed at
 * construction. The fragment's webViewSheet field is the state shared across calls: it holds the
 * child sheet most recently created here. Type 0 never touches that field and only relays the view
 * onward.
 */
package store.productdetails;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elmerio.features.store.productDetails.subControllers.CustomViewFromWebViewSheetFragment;
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a view passed on by the sheet: forwards it (type 0), or shows it in
 * a new sheet and dismisses the sheet when the view is null.
 */
public final class MoreDetailsSheetCallback implements Function1 {

    public final int type;
    public final MoreProductDetailsSheetFragment fragment;

    public MoreDetailsSheetCallback(MoreProductDetailsSheetFragment moreProductDetailsSheetFragment, int type) {
        this.type = type;
        this.fragment = moreProductDetailsSheetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        View view = (View) obj;
        switch (type) {
            case 0:
                // dismissListener is also a MoreDetailsSheetCallback, so this call runs whichever
                // type that instance was built with. When no listener is set, nothing happens and
                // Unit is still returned.
                MoreDetailsSheetCallback callback = this.fragment.dismissListener;
                if (callback != null) {
                    callback.invoke(view);
                }
                // Unit.INSTANCE is the result the Kotlin Function1 contract expects from a
                // callback with no value.
                return Unit.INSTANCE;
            default:
                MoreProductDetailsSheetFragment moreProductDetailsSheetFragment = this.fragment;
                if (view != null) {
                    // An existing child sheet is dismissed before a new one is built, so only one
                    // created here is open at a time.
                    if (moreProductDetailsSheetFragment.webViewSheet == null) {
                        moreProductDetailsSheetFragment.webViewSheet = new CustomViewFromWebViewSheetFragment(view);
                    } else {
                        moreProductDetailsSheetFragment.webViewSheet.dismissAllowingStateLoss();
                        moreProductDetailsSheetFragment.webViewSheet = null;
                        moreProductDetailsSheetFragment.webViewSheet = new CustomViewFromWebViewSheetFragment(view);
                    }
                    DialogFragment dialogFragment = moreProductDetailsSheetFragment.webViewSheet;
                    if (dialogFragment != null) {
                        // The sheet is shown through the child fragment manager under the tag
                        // "CustomViewFromWebViewSheetFragment", which ties it to this sheet
                        // fragment.
                        dialogFragment.show(moreProductDetailsSheetFragment.getChildFragmentManager(), "CustomViewFromWebViewSheetFragment");
                    }
                } else {
                    // A null view closes the current child sheet but leaves it in the field. The
                    // next non-null view then calls dismiss on it again before replacing it.
                    BottomSheetDialogFragment bottomSheetDialogFragment2 = moreProductDetailsSheetFragment.webViewSheet;
                    if (bottomSheetDialogFragment2 != null) {
                        bottomSheetDialogFragment2.dismissAllowingStateLoss();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
