/*
 * Shows a bottom sheet where the shopper picks product options for add to cart, quick buy or quick
 * edit. onDataReady parses the product from the fragment arguments and keeps its full option list
 * in originalOptions. It then fills the displayed options list with the always-visible entries and
 * either restores saved selections or preselects the first in-stock SKU. setupObservers wires
 * adapter callbacks that update the total text, restyle the action button by SKU availability and
 * subscription, and launch an activity when an option is picked. The button title depends on
 * whether onQuickBuy was assigned and on the is_from_product_details argument.
 */
package com.elmerio.controller.fragments.sub.productDetails

import app.util.dpToPx
import app.util.dpToPxFloat
import a7.getButtonColor
import a7.getColorPrimary
import a7.resolveColor
import android.graphics.Color
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cd.StringUtils
import app.util.UiFactory
import com.elmerio.batonia.R
import com.elmerio.model.ImageModel
import com.elmerio.model.ResponseModel
import com.elmerio.model.UpdateCartModel
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.components.ProductModelForOptionSheet
import com.elmerio.model.components.ProductOption
import com.elmerio.model.enums.FieldsType
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.utils.BaseViewModel
import d.json
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ProductOptionsBinding
import pi.CartManager
import qi.OptionsHelper
import re.OptionsClickListener
import th.OptionsAdapter
import vb.LoginResultCallback
import vi.SpacingItemDecoration
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

@AndroidEntryPoint
class ProductOptionBottomSheetFragment : Hilt_ProductOptionBottomSheetFragment() {
    //region properties

    private var options: ArrayList<ProductOption> = arrayListOf()
    /**
     * Full option list of the product; the displayed options list is a filtered and re-merged view
     * built from it.
     */
    private var originalOptions = arrayListOf<ProductOption>()
    /**
     * Built with both lists up front; the fragment refills them in place with clear/addAll, never
     * reassigns them, and then notifies the adapter.
     */
    val optionsAdapter = OptionsAdapter(options, originalOptions)

    /**
     * Parsed on first access from the JSON string under "product_model", so the arguments must be
     * set before anything reads it.
     */
    private val productModel: ProductModelForOptionSheet  by lazy {
        json(ProductModelForOptionSheet::class.java, arguments?.getString("product_model")?: (""))
    }
    /**
     * Defaults to true only when the fragment has no arguments bundle at all; a bundle without the
     * key makes getBoolean return false.
     */
    private val isFromProductDetails by lazy {
        arguments?.getBoolean("is_from_product_details") ?: true
    }
    private val cartId by lazy {
        // Falls back to 0 when the fragment has no context or no cart exists.
        CartManager.instance.getCart(context ?: return@lazy 0L)?.cartId ?: 0L
    }
    //endregion

    //region help Functions
    fun setupViewTitle() {
        val binding = binding as ProductOptionsBinding
        with(binding.bottomActions.addToCartButton) {

            // The quick-buy label wins whenever a quick-buy callback has been assigned, no matter
            // where the sheet was opened from.
            if (::onQuickBuy.isInitialized) {
                title =
                    viewModel.pages.products?.get("quick_buy")
            } else {
                if (isFromProductDetails) {
                    title =
                        viewModel.pages.cart?.get("add_to_cart")
                } else {
                    title =
                        viewModel.pages.products?.get("quick_edit")
                }
            }
        }
    }

    fun getSheet() = productModel
    //endregion
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(1, this))
    override fun setupObservers() {
        super.setupObservers()
        // The adapter supplies a ready-formatted total string, which is shown as is.
        optionsAdapter.totalTextUpdater = { total ->
            (binding as ProductOptionsBinding).bottomActions.totalText.text = total
        }
        // A null skuId is stored as 0, and a null isAvailable is handled the same as false.
        optionsAdapter.skuSubscriptionHandler = { isAvailable, skuId ->

            selectedSkuId = skuId ?: 0L

            if (isAvailable == true) {
                with((binding as ProductOptionsBinding).bottomActions.addToCartButton) {
                    setIconVisible(true)
                    setupViewTitle()
                    // Text uses the joker color when the app settings define one, otherwise white
                    // on the primary-colored fill.
                    setTitleColor(if (AppSettingsHolder.instance.isJokerColorSet) AppSettingsHolder.instance.textJokerColor else Color.WHITE)
                    background = UiFactory.createRoundedDrawable(
                        radius = dpToPxFloat(8f),
                        fillColor = getColorPrimary()
                    )
                }

            } else if (appData.themeType == AppData.ThemeType.default_) {
                // Unavailable SKUs are restyled into a notify-availability button only under the
                // default theme; other themes leave the button as it was.
                with((binding as ProductOptionsBinding).bottomActions.addToCartButton) {

                    setIconVisible(false)
                    // Subscription state comes from the matching SKU in the parsed product; an
                    // unknown id counts as not subscribed.
                    val sku = getSheet().skus?.find { it.id == skuId }
                    isUserSubscribed = sku?.isUserSubscribedToSku ?: false

                    // Subscribed gives a green fill, white stroke and text, and a hidden icon; not
                    // subscribed gives a white fill with primary-colored stroke, text and a
                    // visible icon.
                    val backgroundColor = if (isUserSubscribed) resolveColor(R.color.green, this)  else resolveColor(
                        R.color.white, this
                    )
                    val strokeColor = if (isUserSubscribed) resolveColor(R.color.white, this)  else  getColorPrimary()
                    val iconAndTextColor = if (isUserSubscribed) resolveColor(R.color.white, this)  else  getColorPrimary()
                    setIconColor(iconAndTextColor)
                    setTitleColor(iconAndTextColor)
                    setIconVisible(!isUserSubscribed)
                    background = UiFactory.createRoundedDrawable(
                        strokeWidth = dpToPx(1f),
                        strokeColor = strokeColor,
                        radius = dpToPxFloat(8f),
                        fillColor = backgroundColor
                    )
                    title =
                        viewModel.pages.products?.get("notify_availability")

                }
            }
        }
        // Stores the option id before launching, so the activity result handled by
        // LoginResultCallback with this fragment can be tied back to it.
        optionsAdapter.optionSelectHandler =
            { optionId ->
                pendingOptionId = optionId
                loginLauncher.launch(StringUtils.createOptionIntent())
            }
        // Replaces the option's images with a single ImageModel that holds no image; adapter rows
        // sit one position after their options index, hence index + 1.
        optionsAdapter.optionImageHandler = {
            val index = options.indexOfFirst { optionModel -> optionModel.id == it }
            val imageModel = ImageModel(optionModelImage = null)
            options[index].imagesUrl.clear()
            options[index].imagesUrl.add(imageModel)
            optionsAdapter.notifyItemChanged(index + 1)
        }
    }

    override fun onDataReady() {
        setupBottomSheet()
        with(binding as ProductOptionsBinding) {

            with(optionsRecycler) {

                adapter = optionsAdapter
                // Spacing is given as four dp sizes, each converted to pixels.
                addItemDecoration(
                    SpacingItemDecoration(
                        intArrayOf(
                            dpToPx(4f),
                            dpToPx(4f),
                            dpToPx(8f),
                            dpToPx(8f)
                        )
                    )
                )

                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }

            // add to cart / quick buy
            with(bottomActions.addToCartButton) {
                setIconVisible(true)
                background = UiFactory.createRoundedDrawable(
                    radius = dpToPxFloat(8f), fillColor = getButtonColor()
                )

                setupViewTitle()

                setOnClickListener(OptionsClickListener(2, this, this@ProductOptionBottomSheetFragment))

            }

            val products: ArrayList<ProductOption>?
            with(getSheet()) {
                products = options
                if (products != null) {
                    originalOptions.clear()
                    originalOptions.addAll(products)

                    this@ProductOptionBottomSheetFragment.options.clear()

                    // At first only unconditional options are shown, and entries named "splitter"
                    // are left out; conditional ones come back through the saved-selection merge
                    // below.
                    copyOption(originalOptions).filter {
                        (it.hasCondition == ProductOption.HasConditionEnum.Always) && (it.name != "splitter")
                    }.also { this@ProductOptionBottomSheetFragment.options.addAll(it) }

                    optionsAdapter.skus = getSheet().skus
                    optionsAdapter.productModel = productModel
                    // Quantity defaults to 1 when the product carries none.
                    optionsAdapter.quantity = quantity ?: 1
                    optionsAdapter.currency = AppSettingsHolder.instance.currency
                    // Uses the sale price only when hasSpecialPrice is exactly true, and the
                    // regular price otherwise.
                    optionsAdapter.amount =
                        if (hasSpecialPrice == true) salePrice?.amount!! else (regularPrice?.amount)!!


                    //  Handle selected options and SKU stock

                    if (selectedOptions.isNullOrEmpty()) {
                        // With no saved selections the first in-stock SKU seeds the choices, and a
                        // null stockQuantity counts as 1, so a SKU without stock data qualifies.
                        // For each displayed option, the first value whose id is in that SKU's
                        // relatedOptions is marked selected and appended to inputValues. If no SKU
                        // qualifies, nothing is preselected.
                        skus?.firstOrNull { (it.stockQuantity ?: 1) > 0 }
                            ?.let { sku -> // Take the first SKU in stock
                                this@ProductOptionBottomSheetFragment.options.forEach { option ->
                                    option.values?.firstOrNull { valueModel ->
                                        sku.relatedOptions?.contains(valueModel.id ?: 0L) ?: false
                                    }?.let { valueModel ->
                                        option.inputValues.add(valueModel)
                                        valueModel.isSelected = true
                                    }
                                }
                            }
                    } else {

                        // Saved ids can arrive as decimals; a US locale with no fraction digits
                        // and no grouping turns 1234.0 into "1234", which then parses as 1234L.
                        val decimalFormat =
                            NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                        decimalFormat.applyPattern("############")

                        val tempOption = arrayListOf<ProductOption>()

                        selectedOptions?.forEach {
                            // Looked up in the full list, not the displayed one, so saved
                            // selections on conditional options can still be restored.
                            val option = originalOptions.find { option -> option.id == it.id }

                            if (option?.type == FieldsType.radio.name) {
                                val id =
                                    decimalFormat.format(it.value).toLong()
                                option.values?.find { it.id == id }?.apply {
                                    isSelected = true
                                    // The contains check keeps a value from being added twice when
                                    // its id is saved more than once.
                                    if (!option.inputValues.contains(this))
                                        option.inputValues.add(this)
                                }
                            } else if (option?.type == FieldsType.checkbox.name) {
                                (it.value as? ArrayList<*>)?.forEach {
                                    // Checkbox values arrive as a list of ids, and each id is
                                    // converted and selected the same way as a radio id.
                                    val id = decimalFormat.format(it).toLong()
                                    option.values?.find { it.id == id }?.apply {
                                        isSelected = true
                                        if (!option.inputValues.contains(this))
                                            option.inputValues.add(this)
                                    }
                                }
                            } else if (option?.type in arrayListOf(
                                    FieldsType.date.name,
                                    FieldsType.datetime.name,
                                    FieldsType.time.name,
                                    FieldsType.text.name,
                                    FieldsType.textarea.name,
                                    FieldsType.number.name
                                )
                            ) {
                                // Free-input types keep the first element of the saved value list
                                // as their input text.
                                option?.inputField =
                                    (it.value as? ArrayList<*>)?.get(0).toString()
                            }


                            // Saved entries whose id matches no option are dropped here.
                            option?.let { it1 -> tempOption.add(it1) }

                        }

                        // Options already displayed are replaced in place; the others go right
                        // after the option they depend on. For example, displayed [A(id 5), B]
                        // plus restored C with visibilityConditionOption 5 gives [A, C, B]; if no
                        // option has that id, C goes at the end.
                        tempOption.forEach {
                            if (this@ProductOptionBottomSheetFragment.options.contains(it)) {
                                val indexOfTemp = this@ProductOptionBottomSheetFragment.options.indexOf(it)
                                this@ProductOptionBottomSheetFragment.options[indexOfTemp] = it
                            } else {
                                val indexOfTemp = this@ProductOptionBottomSheetFragment.options.indexOfFirst { option ->
                                    option.id == it.visibilityConditionOption
                                }
                                if (indexOfTemp >= 0)
                                    this@ProductOptionBottomSheetFragment.options.add(indexOfTemp + 1, it)
                                else this@ProductOptionBottomSheetFragment.options.add(it)
                            }
                        }

                        // Hands the adapter the selected values and the visible-option set, both
                        // computed from the merged list checked against the full list.
                        OptionsHelper.updateSelection(
                            optionsAdapter,
                            OptionsHelper.getSelectedValues(this@ProductOptionBottomSheetFragment.options),
                            OptionsHelper.getVisibleOptions(
                                this@ProductOptionBottomSheetFragment.options,
                                originalOptions
                            ),
                            this@ProductOptionBottomSheetFragment.options
                        )

                    }

                    // A single full refresh after all the in-place list edits above.
                    optionsAdapter.notifyDataSetChanged()

                    // The first total uses the same currency, SKUs, amount and quantity just set
                    // on the adapter; later totals arrive through totalTextUpdater.
                    bottomActions.totalText.text = OptionsHelper.calculateTotal(
                        customizedSkuQuantity = customizedSkuQuantity, productQuantity = productQuantity,
                        paramCurrency = optionsAdapter.currency,
                        paramOptions = this@ProductOptionBottomSheetFragment.options,
                        paramSkus = optionsAdapter.skus,
                        paramDefaultAmount = optionsAdapter.amount,
                        paramQuantity = optionsAdapter.quantity
                    )

                }

            }

        }
    }
    //region object
    companion object {
        const val defaultIndex = 0

    }

    lateinit var appData: AppData
    /**
     * Callbacks assigned by the caller; they are lateinit, so reading one before it is assigned
     * throws.
     */
    lateinit var onSelectionChanged: (currentOption: ArrayList<ProductOption>, customizedYouCanPurchaseFromThisCustomizationQuantity: Int) -> Unit
    private var pendingOptionId: Long = 0L
    /**
     * Set by the SKU handler, and 0 when no SKU id was reported.
     */
    var selectedSkuId: Long = 0L
    /**
     * Taken from the matched SKU each time an unavailable SKU is shown under the default theme.
     */
    var isUserSubscribed: Boolean = false
    lateinit var onAddToCartSuccess: (responseModel: ResponseModel<UpdateCartModel>) -> Unit
    /**
     * Assign this only for quick-buy use, because setupViewTitle checks whether it is initialized
     * to choose the label.
     */
    lateinit var onQuickBuy: () -> Unit
    //endregion

    override fun createBinding(): ViewBinding {
        // Setting the lifecycle owner lets the layout's data bindings observe the view model.
        return ProductOptionsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@ProductOptionBottomSheetFragment
            viewModel = this@ProductOptionBottomSheetFragment.viewModel

        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

}
