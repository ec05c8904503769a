package com.elmerio.features.store.productDetails.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows the full-screen view a page in a product's web view asks for (a video played full screen)
 * in a sheet of its own; the view is handed over when the page asks, and dismissing the sheet
 * removes it.
 */
class CustomViewFromWebViewSheetFragment(var customView: View? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            customView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

    override fun onDestroyView() {
        (customView?.parent as? ViewGroup)?.removeView(customView)
        super.onDestroyView()
    }
}
