package actions

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Once the sheet dialog is shown, makes the sheet fill the screen less [height] pixels at the top,
 * and opens it fully when [expanded].
 */
class SheetHeightListener(private val expanded: Boolean, private val height: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val bottomSheet = (dialog as BottomSheetDialog)
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val screenHeight = bottomSheet.resources.displayMetrics.heightPixels
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply { this.height = screenHeight - this@SheetHeightListener.height }
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.skipCollapsed = true
        if (expanded) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
