/*
 * A page that shows one size guide in a WebView. The injected loader receives the "url" argument
 * and the guide's description as content. It runs in the view lifecycle scope after the custom web
 * client is attached.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import app.datastore.AppStateRepository as SizeGuideLoader
import app.util.ElmerioWebViewClient
import app.databinding2.SizeGuideDetailsBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.BaseProduct

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SizeGuideDetailsFragment : Hilt_SizeGuideDetailsFragment<SizeGuideDetailsBinding, EmptyViewModel>() {

    @Inject
    lateinit var sizeGuideLoader: SizeGuideLoader

    /**
     * The value is null when the "url" argument is missing, and it is passed to the loader as is.
     */
    private val url by lazy { requireArguments().getString("url") }

    /** The guide this page shows (its name and content); an empty one when none was passed. */
    private val sizeGuide by lazy { arguments?.getParcelable<BaseProduct.SizeGuides>("content_html") ?: BaseProduct.SizeGuides() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.webView?.apply {
            // The client is set before the load is launched, so the load goes through it.
            setWebViewClient(ElmerioWebViewClient(this))
            // The load runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                sizeGuideLoader.load(webView = this@apply, url = url, content = sizeGuide.description)
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SizeGuideDetailsBinding {
        return SizeGuideDetailsBinding.inflate(inflater, parent, false)
    }

    override fun createViewModel() = viewModel

    /**
     * The model is scoped to the grandparent fragment and is created on first access through
     * createViewModel. requireParentFragment throws if this fragment is not nested two levels
     * deep.
     */
    private val viewModel: EmptyViewModel by viewModels ({ requireParentFragment().requireParentFragment() })

}
