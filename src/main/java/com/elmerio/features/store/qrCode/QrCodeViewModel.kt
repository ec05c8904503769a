package com.elmerio.features.store.qrCode

import com.elmerio.bases.BaseViewModel
import app.remote.CategoriesRepository

/**
 * Holds the repository for this screen; it adds no behavior of its own.
 */
class QrCodeViewModel(
    private val productsRepository: CategoriesRepository,
) : BaseViewModel() {

}
