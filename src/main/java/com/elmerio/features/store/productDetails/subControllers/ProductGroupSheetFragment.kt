/*
 * Lists the sub-products of a product group as a staggered grid in a bottom sheet. Tapping a cell
 * opens that product's details and closes the sheet. The items come lazily from the
 * "consisted_products" and "has_more_data" arguments and go to the adapter in one call once the
 * list is set up. The sheet height comes from getDevicePixels(250f). The grid has 3 columns on
 * tablets and 2 elsewhere.
 */
package com.elmerio.features.store.productDetails.subControllers

import app.adapters.ProductCellAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.R
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.BaseListBinding
import app.spacing.SpacingDecoration
import app.util.dpToPx
import util.getDevicePixels
import app.util.isTablet
import javax.inject.Inject

@AndroidEntryPoint
class ProductGroupSheetFragment : Hilt_ProductGroupSheetFragment<BaseListBinding, CartViewModel>() {

    @Inject lateinit var languageWords: LanguageWords
    /**
     * Stable ids are turned on when the adapter is built, before it is attached; RecyclerView
     * throws if this is changed once the adapter has observers.
     */
    private val productGroupAdapter = ProductCellAdapter().apply { setHasStableIds(true) }
    @Suppress("UNCHECKED_CAST")
    private val productList: ArrayList<BaseProduct>? by lazy {
        // A missing or wrongly typed "consisted_products" entry gives null, and the list then falls back to
        // empty below.
        arguments?.getSerializable("consisted_products") as? ArrayList<BaseProduct>
    }
    /**
     * getBoolean gives false for a missing key, but null arguments make this null, and that null
     * is passed on to updateItems.
     */
    private val hasMoreData: Boolean? by lazy { arguments?.getBoolean("has_more_data") }
    private val viewModel: CartViewModel by viewModels()

    override fun createViewModel() = viewModel



    override fun onFirstViewCreated() {

        applyBottomSheetHeight(height = getDevicePixels(250f))
        binding?.apply {
            // The title uses the "sub_products" entry of the orders page words, so a missing entry
            // leaves the title empty.
            title?.text = languageWords.pages.orders["sub_products"]
            icons?.setOnClickListener { dismiss() }
        }

            // This one 6dp value serves as both the item spacing and the list's own padding.
            val padding = 6f.dpToPx()
        binding?.apply {
            list?.apply {
                adapter = productGroupAdapter
                addItemDecoration(SpacingDecoration(padding))

                layoutManager = StaggeredGridLayoutManager(
                    if (context.isTablet()) 3 else 2,
                    StaggeredGridLayoutManager.VERTICAL
                )
                // A fixed size lets RecyclerView skip relaying out the list itself when items
                // change.
                setHasFixedSize(true)
                // Up to 10 off-screen item views are kept ready, so scrolling back to them needs
                // no rebinding.
                setItemViewCacheSize(10)
                setPadding(padding,padding,padding,padding)
            }
        }

        // A missing list becomes an empty ArrayList, so the grid then shows no cells rather than
        // failing.
        productGroupAdapter.updateItems(productList ?: ArrayList(), hasMoreData, true)
        // Only the tapped product's id goes into the destination's arguments.
        productGroupAdapter.onItemClick = { product ->
            navigateToDestination(R.id.productDetailsFragment,
                ProductDetailsViewModel.buildIntent(product.id))
            // The product opens in place of the screen under the sheet, so the sheet closes: left open, it failed to show again on the way back.
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): BaseListBinding {
        return BaseListBinding.inflate(inflater,container,false)
    }
}
