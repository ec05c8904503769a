package com.elmerio.features.store.notifyMe

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.CategoriesRepository

/**
 * ViewModel for the [NotifyMeSheetFragment].
 *
 * Holds the [CategoriesRepository] used by the sheet.
 */
@HiltViewModel
class NotifyMeSheetViewModel @Inject constructor(
    val productsRepository: CategoriesRepository
) : BaseViewModel()
