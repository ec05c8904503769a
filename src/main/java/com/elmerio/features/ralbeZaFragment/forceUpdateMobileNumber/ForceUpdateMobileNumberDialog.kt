package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The number must be updated before going on: the sheet opens fully expanded and cannot be
 * dismissed by dragging, tapping outside or going back.
 */
internal fun ForceUpdateMobileNumberSheetFragment.setupDialogOptions() {
    isCancelable = false
    (dialog as? BottomSheetDialog)?.behavior?.apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        isDraggable = false
    }
}
