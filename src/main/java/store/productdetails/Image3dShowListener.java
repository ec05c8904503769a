/*
 * Sizes the 3D image bottom sheet when its dialog appears. The fragment's view becomes the dialog
 * content at full width, with a height of two thirds of the d value from getScreenSize. Nothing
 * changes if the fragment has no view or the dialog is not a BottomSheetDialog.
 */
package store.productdetails;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtilsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment;

public final class Image3dShowListener implements DialogInterface.OnShowListener {
    public final Image3dBottomSheetFragment fragment;

    public Image3dShowListener(Image3dBottomSheetFragment image3dBottomSheetFragment) {
        this.fragment = image3dBottomSheetFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // For example, a value of 2400 gives 1600.0, which is cast to the int 1600 below.
        double doubleValue = ((Number) AppUtilsKt.getScreenSize().d).doubleValue() / 1.5d;
        Image3dBottomSheetFragment image3dBottomSheetFragment = this.fragment;
        View view = image3dBottomSheetFragment.getView();
        if (view != null) {
            BottomSheetDialog dialog = dialogInterface instanceof BottomSheetDialog ? (BottomSheetDialog) dialogInterface : null;
            if (dialog != null) {
                // A width of -1 is MATCH_PARENT; the height is the truncated result computed
                // above.
                dialog.setContentView(view, new ViewGroup.LayoutParams(-1, (int) doubleValue));
            }
        }
    }
}
