package actions

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Once the sheet dialog is shown: opens it fully when [expanded], stretches the sheet to the
 * parent's height when [applyToParentSheet], and lets it be dragged or tapped away only when
 * [cancelable].
 */
class SheetBehaviorListener(
    private val expanded: Boolean,
    private val applyToParentSheet: Boolean,
    private val cancelable: Boolean
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheetDialog = dialog as BottomSheetDialog
        val bottomSheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        if (applyToParentSheet) {
            bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.skipCollapsed = true
        sheetDialog.setCancelable(cancelable)
        if (expanded) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
