/*
 * Shows a bottom sheet of options for one product, whose details arrive as JSON in the fragment
 * arguments. onDataReady fills two option lists held by the adapter, preselects the values of the
 * first SKU in stock and shows the starting price. After that, the adapter's callbacks drive the
 * sheet: they update the total text, refresh an option's image, open HTML in a web view sheet, or
 * store a SKU id and launch an activity. When that activity returns OK, a cart request is built
 * from the stored SKU id and the displayed options, and is added to the adapter's order.
 */
package com.elmerio.controller.fragments.restaurant.menu

import app.util.UiFactory
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.controller.fragments.sub.productDetails.WebViewBottomSheetFragment
import com.elmerio.model.ImageModel
import com.elmerio.model.components.ProductDetails
import com.elmerio.model.components.ProductOption
import com.elmerio.model.singleton.AppSettingsHolder

import adapters.ProductOptionsAdapter

import databinding.RestaurantProductOptionsBinding

import decorations.SpacingItemDecoration

import extensions.applyClickEffect
import app.util.dpToPx
import app.util.dpToPxFloat
import extensions.getDefaultColor
import extensions.resolveColor
import extensions.setViewVisible

import json.fromJsonToObject

import pricing.getSelectedPriceString

import utils.buildLaunchIntent
import utils.getTranslation

class RestaurantProductDetailsSheetFragment :
    NewBaseBottomSheetFragment<RestaurantProductOptionsBinding>() {

    companion object ProductDetailsArguments {
        /**
         * Builds the arguments that productDetails reads back; the string goes under
         * "product_details" and the flag is always true.
         */
        fun newArguments(model: String): Bundle {
            return Bundle().apply {
                putBoolean("is_from_product_details", true)
                putString("product_details", model)
            }
        }
    }

    /**
     * Parsed once, on first access, from the string that newArguments stored; an empty string is
     * parsed when the argument is missing.
     */
    val productDetails: ProductDetails by lazy {
        fromJsonToObject(ProductDetails::class.java, arguments?.getString("product_details") ?: "")
    }

    /**
     * The adapter gets these same list instances, and onDataReady refills them in place with clear
     * and addAll rather than assigning new lists.
     */
    var displayedOptions = arrayListOf<ProductOption>()
    var allOptions = arrayListOf<ProductOption>()
    private val adapter = ProductOptionsAdapter(displayedOptions, allOptions)

    /**
     * Written by onSkuSelected just before the launch, and read when the launched activity returns
     * OK; it is 0 until a SKU is selected.
     */
    private var selectedSkuId = 0L

    /**
     * Sets up the views and adapter callbacks first, then loads the options and replaces the total
     * text with the computed price.
     */
    override fun onDataReady() {
        prepareViews()

        binding.cartLayout.addToCartText.text = getTranslation("add_to_cart", appConfig.pages.cart)

        binding.cartLayout.addOneButton.apply {
            background = UiFactory.createRoundedDrawable(
                radius = dpToPxFloat(8f),
                fillColor = getDefaultColor()
            )
        }

        // Hide the quantity view when only one item is allowed or the quantity is hidden
        if (productDetails.maxItemsPerUser != 1 && productDetails.hideQuantity == false) {
            binding.cartLayout.quantityLayout.apply {
                background = UiFactory.createRoundedDrawable(
                    strokeColor = resolveColor(R.color.dimmed_text, this),
                    strokeWidth = dpToPx(1f),
                    radius = dpToPxFloat(8f),
                    fillColor = resolveColor(R.color.white, this)
                )
            }
        } else {
            // Also reached when hideQuantity is null, because only an explicit false keeps the
            // quantity view.
            binding.cartLayout.quantityLayout.setViewVisible(false)
            val layoutParams =
                binding.cartLayout.cartButtonContainer.layoutParams as ConstraintLayout.LayoutParams
            // With the quantity view hidden, the cart button container is biased to the start of
            // its row.
            layoutParams.horizontalBias = 0.0f
            // Assigning the params back is what applies the changed bias to the view.
            binding.cartLayout.cartButtonContainer.layoutParams = layoutParams
        }
        binding.cartLayout.addOneButton.applyClickEffect {
            adapter.onAddOneClicked()
        }
        binding.cartLayout.totalText.text =
            getTranslation("final_total", appConfig.pages.cart)


        binding.optionsRecycler.apply {
            this.adapter = this@RestaurantProductDetailsSheetFragment.adapter

            // Dynamic Padding
            val mH = dpToPx(16f)
            val mV = dpToPx(4f)
            addItemDecoration(
                SpacingItemDecoration(
                    intArrayOf(mV, mV, mH, mH)
                )
            )
            layoutManager = LinearLayoutManager(context)
        }

        // Opens the HTML from the adapter in a separate sheet, passing it under "html_body".
        adapter.onHtmlClick = { htmlContent ->
            WebViewBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("html_body", htmlContent)
                }
            }.show(parentFragmentManager, "WebViewBottomSheetFragment")
        }

        adapter.onTotalChanged = { total ->
            binding.cartLayout.totalText.text = total
        }

        // The id is stored before the launch because the result callback reads it to build the
        // cart request.
        adapter.onSkuSelected = { skuId ->
            selectedSkuId = skuId
            activityLauncher.launch(buildLaunchIntent())
        }

        // The row notified is one past the list index, so each adapter row sits one position after
        // its entry in displayedOptions. The option's images are replaced by a single new
        // ImageModel.
        adapter.onImageChanged = { optionId ->
            val optionPosition = displayedOptions.indexOfFirst {
                it.id == optionId
            }
            val imageModel = ImageModel()
            displayedOptions[optionPosition].imagesUrl.clear()
            displayedOptions[optionPosition].imagesUrl.add(imageModel)
            adapter.notifyItemChanged(optionPosition + 1)
        }

        // Replaces the final_total label set above; when options exist, this text is replaced
        // again by the computed price string below.
        binding.cartLayout.totalText.text = getTranslation("add_to_cart", appConfig.pages.cart)

        // Compute initial price
        if (productDetails.options != null) {
            allOptions.clear()
            allOptions.addAll(productDetails.options!!)
            displayedOptions.clear()
            // Only copies of options that are always shown and not named "splitter" are displayed.
            // For example, options [Always "size", Always "splitter", conditional "sauce"] display
            // only "size", while allOptions keeps all three.
            displayedOptions.addAll(productDetails.copyOption(allOptions).filter {
                it.hasCondition == ProductOption.HasConditionEnum.Always &&
                        it.name != "splitter"
            })

            adapter.apply {
                productDetails = this@RestaurantProductDetailsSheetFragment.productDetails
                skus = productDetails.skus
                val firstAvailableSku =
                    skus?.firstOrNull { (it.stockQuantity ?: 1) > 0 }
                if (firstAvailableSku != null) {
                    // Preselect the option values of the first SKU in stock
                    options.forEach { option ->
                        val relatedOption = option.values?.firstOrNull { value ->
                            firstAvailableSku.relatedOptions?.contains(value.id ?: 0L) == true
                        }
                        if (relatedOption != null) {
                            option.inputValues.add(relatedOption)
                            relatedOption.selected = true
                        }
                    }
                }
                currency = AppSettingsHolder.instance.currency

                // A null hasSpecialPrice counts as false, so the regular price is used.
                val price =
                    if (productDetails.hasSpecialPrice == true) productDetails.salePrice else productDetails.regularPrice

                totalPrice = price!!.amount!!
                notifyDataSetChanged()

                // The text is built from the quantity settings, the displayed options, the SKUs,
                // the selected count and the base total set above.
                binding.cartLayout.totalText.text =
                    getSelectedPriceString(
                        productDetails.customizedSkuQuantity,
                        productDetails.quantity,
                        adapter.currency,
                        displayedOptions,
                        adapter.skus,
                        adapter.selectedCount,
                        adapter.totalPrice,
                    )
            }
        }
        binding.cartLayout.closeButton.setOnClickListener {
            dismiss()
        }
        // The cart is only touched when vaildCheckOptions returns true; otherwise nothing happens
        // here.
        binding.cartLayout.addToCartButton.setOnClickListener {
            if (adapter.vaildCheckOptions()) {
                adapter.onCartClicked()
            }
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts. Any
     * result code other than RESULT_OK is ignored.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Nothing is added if the SKU callback was cleared, or if the applicable price has
                // no amount.
                if (adapter.onSkuSelected == null) return@registerForActivityResult
                val price =
                    if (productDetails.hasSpecialPrice == true) productDetails.salePrice else productDetails.regularPrice
                val amount = price?.amount ?: return@registerForActivityResult
                val cartProductRequest =
                    getCartProductRequest(
                        productDetails,
                        selectedSkuId,
                        amount,
                        displayedOptions,
                        adapter,
                        adapter.selectedCount
                    )
                // The product is added and the sheet closed only when findAdditionQuantities
                // accepts this id and quantity; otherwise the sheet stays open.
                if (adapter.elmerioOrder.elmerioProducts.findAdditionQuantities(
                        cartProductRequest.id,
                        cartProductRequest.quantity
                    )
                ) {
                    adapter.elmerioOrder.addProduct(cartProductRequest)
                    dismiss()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs.
        useActivityViewModel = true
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(): RestaurantProductOptionsBinding =
        RestaurantProductOptionsBinding.inflate(layoutInflater).also {
            // With the fragment as lifecycle owner, LiveData used in the layout's bindings can
            // update the views.
            it.lifecycleOwner = this
        }

    override fun getViewModelClass(): Class<SharedViewModel> = SharedViewModel::class.java
}
