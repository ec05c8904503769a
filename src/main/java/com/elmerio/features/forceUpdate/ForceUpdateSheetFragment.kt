/*
 * Shows one action button in a layout sized to the screen. The binding is inflated without
 * attaching it to the container, and the layout sizing and the button's click listener are set
 * once, on the first view creation.
 */
package com.elmerio.features.forceUpdate

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.EmptyViewModel
import app.databinding2.ActionButtonBinding
import app.brand.adapters.PlayStoreLinkListener
import app.util.LayoutSize
import app.util.createFrameLayoutParams
import app.util.getScreenSize

class ForceUpdateSheetFragment :
    Hilt_ForceUpdateSheetFragment<ActionButtonBinding, EmptyViewModel>() {

    /**
     * Created lazily by the viewModels delegate; createViewModel hands this same instance to the
     * base class.
     */
    val viewModel by viewModels<EmptyViewModel>()

    override fun createViewModel(): EmptyViewModel = viewModel

    override fun createBinding(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?): ActionButtonBinding {
        return ActionButtonBinding.inflate(inflater, container, false)
    }

    override fun onFirstViewCreated() {
        applyShowListenerFlags()
        binding?.run {
            // Width fills the parent; height is the second value of getScreenSize(), in pixels.
            buttonLayout.layoutParams = createFrameLayoutParams(
                width = LayoutSize.FILL,
                hPx = getScreenSize().second
            )
            buttonView.setOnClickListener(PlayStoreLinkListener())
        }
    }

}
