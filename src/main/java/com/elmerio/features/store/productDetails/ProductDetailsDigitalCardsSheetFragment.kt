package com.elmerio.features.store.productDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.data.UiAction
import app.datastore.CurrencyPrefsWriter
import app.ralbeza.ViewEventSignal
import app.util.AppComponent
import app.util.formatCurrency
import app.util.getProductPrice
import com.elmerio.R
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.models.BaseProduct
import com.elmerio.views.CartTotalViewHorizontal
import dagger.hilt.android.AndroidEntryPoint

/**
 * The product as a sheet, for a store whose product details type is digital cards and for the menu
 * theme (showProductSheet opens it as digitalCardProductSheet, with the product under "product"): its
 * name, price, description and options, and the bar that adds it to the cart. The sheet closes once
 * the cart has taken the product.
 */
@AndroidEntryPoint
class ProductDetailsDigitalCardsSheetFragment :
    Hilt_ProductDetailsDigitalCardsSheetFragment<DigitalCardsSheetBinding, ProductDetailsViewModel>() {

    /** The app's component, which the base hands over: the store's words and the currency come from it. */
    lateinit var sharedDependency: AppComponent

    val viewModel: ProductDetailsViewModel by activityViewModels()
    override fun createViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DigitalCardsSheetBinding.inflate(inflater, container)

    private var product = BaseProduct()

    /** Set by the add button: only the cart's answer to this sheet's own add closes it. */
    private var adding = false

    override fun onFirstViewCreated() {
        product = requireArguments().getParcelable("product") ?: BaseProduct()
        val productId = product.id
        val words = sharedDependency.languageWords()
        binding?.apply {
            addToCartBar.setTranslations(words)
            addToCartBar.binding.primaryButton.text = words.pages.cart["add_to_cart"]
            productOptions.onTotalCostChange = { _, price, _ -> addToCartBar.setTotal(price) }
            productOptions.availableQuantity = { isAvailable, _, _ -> addToCartBar.updateAvailabilityButtons(product, isAvailable != false) }
            addToCartBar.onAddToCart = {
                product.selectedOptions = productOptions.getSelectedOptionsList()
                product.selectedProductQuantity = productOptions.quantity
                adding = true
                viewModel.addToCart(product)
            }
        }
        bind(product)
        viewModel.product.observe(viewLifecycleOwner) { loaded -> if (loaded != null && loaded.id == productId) bind(loaded) }
        viewModel.cartAfterAdding.observe(viewLifecycleOwner) { cart -> if (adding && cart != null) dismissAllowingStateLoss() }
        viewModel.loadProduct(productId)
    }

    /** The cart badge is the host's to update once the cart has taken the product. */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        if (action is ViewEventSignal) dispatchActionToParent(action, false)
    }

    private fun bind(loaded: BaseProduct) {
        product = loaded
        val currency = (sharedDependency.currencyDataStoreProvider.get() as CurrencyPrefsWriter).sarFlowA.value
        val price = getProductPrice(loaded).formatCurrency(currency, 4)
        binding?.apply {
            productName.text = loaded.name
            productPrice.text = price
            productDescription.text = HtmlCompat.fromHtml(loaded.description.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            addToCartBar.setTotal(price)
            addToCartBar.updateAvailabilityButtons(loaded, loaded.isAvailable != false)
            productOptions.isVisible = !loaded.options.isNullOrEmpty()
            if (!loaded.options.isNullOrEmpty()) productOptions.bindProduct(loaded, showProductInfo = false, fromProductDetails = true, radioColorEnabled = false)
        }
    }
}

/** The views of the digital cards product sheet (layout sheet_fragment_product_details_digital_cards). */
class DigitalCardsSheetBinding(private val rootView: LinearLayout) : ViewBinding {
    val productName: TextView = rootView.findViewById(R.id.productName)!!
    val productPrice: TextView = rootView.findViewById(R.id.productPrice)!!
    val productDescription: TextView = rootView.findViewById(R.id.productDescription)!!
    val productOptions: OptionsView = rootView.findViewById(R.id.productOptions)!!
    val addToCartBar: CartTotalViewHorizontal = rootView.findViewById(R.id.addToCartBar)!!

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = DigitalCardsSheetBinding(
            inflater.inflate(R.layout.sheet_fragment_product_details_digital_cards, parent, false) as LinearLayout
        )
    }
}
