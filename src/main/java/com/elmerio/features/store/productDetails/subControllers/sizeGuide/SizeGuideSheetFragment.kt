package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import app.databinding2.TabsPagerBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SizeGuideSheetFragment() : Hilt_SizeGuideSheetFragment<TabsPagerBinding, ProductDetailsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSheet()

        binding?.icon?.setOnClickListener {
            dismiss()
        }

        // The model is shared with the activity, so a load from any screen opens the details sheet
        // here; whenFound presumably fires once per event.
        viewModel.onSizeGuideLoaded.observe(viewLifecycleOwner) {
            it.whenFound { data ->
                SizeGuideDetailsSheetFragment().apply {
                    // Shown through the child manager, so the new sheet is removed when this sheet
                    // is dismissed.
                    isChild = false
                    // Categories are copied into an ArrayList so the bundle can hold them as a
                    // serializable list.
                    args = bundleOf("url" to data.url, "sizes" to ArrayList(data.categories))
                }.show(childFragmentManager, "")
            }

        }

    }

    override fun createViewModel() = viewModel

    private val viewModel: ProductDetailsViewModel by activityViewModels()

    override fun bindingInflater(inflater: LayoutInflater, parent: ViewGroup?): TabsPagerBinding {
        return TabsPagerBinding.inflate(inflater, parent, false)
            .also {
                it.words = languageWords
            }
    }
}
