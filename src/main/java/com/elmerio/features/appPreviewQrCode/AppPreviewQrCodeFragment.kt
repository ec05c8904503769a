package com.elmerio.features.appPreviewQrCode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.databinding2.CameraPreviewBinding
import app.databinding2.CameraScanBinding
import com.elmerio.R
import dagger.hilt.android.AndroidEntryPoint
import features.appPreview.AppPreviewQrCallback
import features.appPreview.setupPreviewView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Previews a store's app: the camera scans the QR code shown on the store's dashboard; its code is
 * checked, the store's schema and words are saved, and the app starts again on them. The title
 * opens the help article.
 */
@AndroidEntryPoint
class AppPreviewQrCodeFragment : Hilt_AppPreviewQrCodeFragment<CameraPreviewBinding, AppPreviewQrCodeViewModel>() {

    val viewModel = viewModels<AppPreviewQrCodeViewModel>()

    override fun createViewModel(): AppPreviewQrCodeViewModel = viewModel.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CameraPreviewBinding =
        CameraScanBinding(inflater.inflate(R.layout.camera_scan, container, false))

    override fun onDataReady() {
        binding?.titleText?.setOnClickListener { AppPreviewQrCallback(this, 0)(it) }
        lifecycleScope.launch { setupPreviewView(this@AppPreviewQrCodeFragment) }
        lifecycleScope.launch {
            // Once the previewed store's schema and words are saved, the app starts again on them:
            // the splash opens anew with nothing under it.
            viewModel.value.completed.first { it }
            findNavController().navigate(R.id.splashEntry, null, navOptions { popUpTo(R.id.start_navigation) { inclusive = true } })
        }
    }
}
