package common

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens a bottom sheet fully expanded when it is shown, if [expand] says so; otherwise it opens as it lays out. */
class SheetShowListener(private val expand: Boolean) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        if (expand) (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
