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

        // The model is shared with the activity, so a load from any screen fills the guide pages
        // here; whenFound acts once per event, so the product screen posts the guide anew on each open.
        viewModel.onSizeGuideLoaded.observe(viewLifecycleOwner) {
            it.whenFound { data ->
                // The guides fill this sheet's pages, one page (and tab) a guide.
                showSizeGuides(ArrayList(data.categories), data.url)
            }

        }

    }

    override fun createViewModel() = viewModel

    private val viewModel: ProductDetailsViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): TabsPagerBinding {
        return TabsPagerBinding.inflate(inflater, parent, false)
            .also {
                it.words = languageWords
            }
    }
}
