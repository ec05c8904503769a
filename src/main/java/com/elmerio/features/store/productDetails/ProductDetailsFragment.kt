package com.elmerio.features.store.productDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsTracker
import app.datastore.AppStateRepository
import app.datastore.CartRepository
import app.datastore.CurrencyPrefsWriter
import app.datastore.SyncRepository
import app.datastore.UserPreferencesRepository
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.productdetails.media.ProductImagesAdapter
import androidx.core.os.bundleOf
import app.adapters.ProductDetailsAdapter
import app.adapters.ProductDetailsSection
import app.header.HeaderPriceUpdater
import app.handlers.ProductAction
import app.loading.NavigationEvent
import androidx.navigation.fragment.findNavController
import app.productdetails.ProductNotFoundEvent
import app.productdetails.ProductDetailsState
import app.ralbeza.NavigateToCheckout
import app.ralbeza.ViewEventSignal
import com.elmerio.R
import com.elmerio.features.store.blogArticle.isCommentsAllowed
import com.elmerio.features.store.productDetails.subControllers.ProductTagsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.models.Brand
import com.elmerio.models.CustomField
import com.elmerio.models.SettingsModel
import com.elmerio.utils.AppConst
import app.ralbeza.OpenNotifyMeSheet
import app.data.UiAction
import app.util.StoreSettingsReader
import app.util.AppStyleConfig
import app.util.formatCurrency
import app.util.getProductPrice
import app.util.shareText
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The product screen: the product's pictures, name, price, description and options, with the bar
 * that adds it to the cart (or offers notify-me when it is out of stock), share and like. It opens
 * with the product (argument "product") or its id ("product_id") and loads the full details.
 */
@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment<ProductDetailsScreenBinding, ProductDetailsViewModel>() {

    /** What a tap on a page of the image pager asks for; its name goes with the tap. */
    enum class ProductCallbackType { Zoom, Show3D }
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var appData: AppData
    @Inject lateinit var userDataStore: UserPreferencesRepository
    @Inject lateinit var analyticsEvents: AnalyticsTracker
    @Inject lateinit var cartDataStore: CartRepository
    @Inject lateinit var currencyDataStore: CurrencyPrefsWriter
    @Inject lateinit var languageDataStore: AppStateRepository
    @Inject lateinit var settingsManager: StoreSettingsReader
    @Inject lateinit var likedProductsDataStore: SyncRepository

    /** Shared with the product's sheets (pictures, size guide) at activity scope. */
    val viewModel: ProductDetailsViewModel by activityViewModels()
    override fun createViewModel() = viewModel

    /** The product shown: the one the screen was opened with until its details arrive. */
    var argProductsDetails = BaseProduct()
    var productId = 0L

    /** The product's size guide once loaded; the size guide sheet is handed it each time it opens. */
    var sizeGuide: SizeGuide? = null

    /**
     * The product's sections under its pictures: header, description, the
     * products it consists of, quick checkout, offers, brand, comments with the write-a-comment cell, related products.
     */
    val detailsAdapter = ProductDetailsAdapter()

    /** The product's pictures (and videos), one a page. */
    private val imagesAdapter = ProductImagesAdapter().apply { images = arrayListOf() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProductDetailsScreenBinding.inflate(inflater, container, false)

    override fun onDataReady() {
        bindDetailsCallbacks()
        argProductsDetails = arguments?.getParcelable("product") ?: BaseProduct(arguments?.getLong("product_id") ?: 0L)
        productId = argProductsDetails.id
        bindProduct(argProductsDetails)
        requestProductData(productId, false)
        binding?.apply {
            productImages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(productImages)
            imagesAdapter.playerAttacher = viewLifecycleOwner.lifecycle
            imagesAdapter.zoomClickListener = { viewModel.onImageClicked(); openImagesZoom() }
            productImages.adapter = imagesAdapter
            detailsList.layoutManager = LinearLayoutManager(requireContext())
            detailsList.adapter = detailsAdapter
            // The options sit right under the header: the description row, the header's next, hosts them in its slot.
            detailsList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    val slot = view.findViewById<ViewGroup>(R.id.optionsSlot) ?: return
                    (productOptions.parent as ViewGroup).takeIf { it != slot }?.run { removeView(productOptions); slot.addView(productOptions) }
                }
                override fun onChildViewDetachedFromWindow(view: View) = Unit
            })
            addToCartBar.setTranslations(languageWords)
            addToCartBar.binding.primaryButton.text = languageWords.pages.cart["add_to_cart"]
            addToCartBar.onAddToCart = { addToCart(false) }
            // The options view copies its callbacks when a product is bound, so they are set first. Its total (the quantity
            // with the options' prices, as the cart charges) shows in the bar and the header.
            productOptions.onTotalCostChange = { shown, price, _ ->
                addToCartBar.setTotal(price)
                (detailsAdapter.headerUpdater as? HeaderPriceUpdater)?.invoke(shown, null)
            }
            productOptions.availableQuantity = { isAvailable, _, _ ->
                addToCartBar.updateAvailabilityButtons(argProductsDetails, isAvailable != false)
            }
            // The map option's card takes the device's last known location, as in the options sheet.
            productOptions.onSetLocationClick = { optionId, _, _ -> productOptions.takeLastLocation(optionId) }
            addToCartBar.onNotifyMe = {
                dispatchActionToParent(OpenNotifyMeSheet(productId, argProductsDetails.image, argProductsDetails.name), false)
            }
            shareButton.text = "\u2197"
            shareButton.setOnClickListener { shareProduct() }
            bindSheetLinks()
            bindExtraSheetLinks()
            likeButton.setOnClickListener {
                lifecycleScope.launch { viewModel.toggleFavorite(productId, userDataStore.isLoggedIn().first()) }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Back from another product's screen: the shared view model, which the sheets read, holds this product and its pictures again.
        if (isInitialized && viewModel.product.value?.id != productId) viewModel.updateState(ProductDetailsState(argProductsDetails, true))
        viewModel.product.observe(viewLifecycleOwner) { loaded ->
            // The view model is shared by every product screen; only this product's details count. The screen keeps its
            // views, so the product it already shows (given again to each new view) keeps its options picked and its totals.
            if (loaded != null && loaded.id == productId && loaded !== argProductsDetails) bindProduct(loaded)
        }
        viewModel.imagesFlow.observe(viewLifecycleOwner) { media ->
            if (viewModel.product.value?.id != productId) return@observe
            imagesAdapter.images = ArrayList(media.map { it.image })
            imagesAdapter.notifyDataSetChanged()
        }
        viewModel.isFavorite.observe(viewLifecycleOwner) { liked ->
            binding?.likeButton?.text = if (liked) "\u2665" else "\u2661"
        }
    }

    /** The like state is read again on each return, as another product screen may have changed the shared one. */
    override fun onResume() {
        super.onResume()
        viewModel.loadFavorite(productId)
    }

    /** Loads the product's details; they replace what the screen was opened with. */
    fun requestProductData(productId: Long, skipCache: Boolean) {
        viewModel.loadProduct(productId)
    }

    private fun bindProduct(product: BaseProduct) {
        argProductsDetails = product
        val currency = currencyDataStore.sarFlowA.value
        bindSections(product, currency)
        binding?.apply {
            addToCartBar.setTotal(getProductPrice(product).formatCurrency(currency, 4))
            addToCartBar.updateAvailabilityButtons(product, product.isAvailable != false)
            updateExtraSheetLinks(product)
            productOptions.isVisible = !product.options.isNullOrEmpty()
            if (!product.options.isNullOrEmpty()) productOptions.bindProduct(product, showProductInfo = false, fromProductDetails = true, radioColorEnabled = false)
        }
    }

    /** What the section rows' taps do on this screen. */
    private fun bindDetailsCallbacks() = detailsAdapter.apply {
        languageWords = this@ProductDetailsFragment.languageWords
        settingsReader = settingsManager
        hideZeroPrice = settingsManager.isPriceAsDashShown()
        // The screen's own options view shows the options; the write-a-comment cell shows where the store takes comments.
        optionsEnabled = false
        commentFormEnabled = settingsManager.isCommentsAllowed
        // The comments block offers "view all" and the rating breakdown, shown once the store's rating summary came (the loader asks for it where the store shows ratings and comments).
        canComment = true
        canReply = true
        // "View all" (and the header's rating) opens every comment of the product.
        onCommentsClick = { navigate(R.id.allCommentsFragment, bundleOf("is_product" to true, "id" to productId)) }
        onSendFeedbackClick = { comment -> viewModel.addComment(productId, comment as String) }
        onSignClick = { dispatchActionToActivity(NavigationEvent) }
        onHeaderOptionClick = {
            ProductTagsBottomSheetFragment().apply { tags = ArrayList(argProductsDetails.tags.orEmpty().mapNotNull { it.name }) }
                .show(childFragmentManager, "ProductTagsBottomSheetFragment")
        }
        onSizeGuideClick = { openSizeGuide() }
        onCustomFieldClick = { field ->
            CustomFieldsSheetFragment().apply { arguments = bundleOf(AppConst.CUSTOM_FIELD to field as CustomField) }
                .show(childFragmentManager, "CustomFieldsSheetFragment")
        }
        // The description's "read more" and an instalment offer tapped under it.
        detailsAction = ProductAction(0, { value: Any? ->
            if (value is SettingsModel.Store.Settings.Installment) openInstallment(value) else openMoreDetails()
        }, null)
        onDetailsClick = { value -> detailsAction?.invoke(value) }
        onShowAllConsisted = { binding?.productGroupText?.performClick() }
        onQuickCheckoutClick = { takeChosenOptions(); openQuickOrder() }
        // The header's quantity: the options view totals a product with options; the bar shows the header's price of that many otherwise.
        onQuantityChange = { quantity ->
            binding?.apply {
                if (productOptions.isVisible) productOptions.setProductQuantity(quantity)
                else addToCartBar.setTotal((getProductPrice(argProductsDetails) * quantity).formatCurrency(currencyDataStore.sarFlowA.value, 4))
            }
        }
        onBrandClick = { brand -> (brand as? Brand)?.let { navigate(R.id.brandDetailsFragment, bundleOf("brand" to it, "arg_title" to (it.name ?: ""))) } }
        onProductSelected = { product -> (product as? BaseProduct)?.let { openProductSheet(it) } }
        onProductClick = { product -> openProductSheet(product) }
        onPromotionClick = { offer -> if (offer is BaseProduct) openProductSheet(offer) }
    }

    /** Shows [product] in the sections the product and the store's settings give. */
    private fun bindSections(product: BaseProduct, currency: String) = detailsAdapter.apply {
        this.product = product
        currencySymbol = currency
        brand = product.brand
        sections.clear()
        sections.add(ProductDetailsSection.ProductInfo)
        sections.add(ProductDetailsSection.ProductDescription)
        if (!product.consistedProducts.isNullOrEmpty()) sections.add(ProductDetailsSection.ConsistedProducts)
        if (product.features?.quickBuy == true) sections.add(ProductDetailsSection.QuickCheckout)
        if (!product.bankOffers.isNullOrEmpty()) sections.add(ProductDetailsSection.BankOffers)
        if (!product.promotionOffers.isNullOrEmpty()) sections.add(ProductDetailsSection.PromotionOffers)
        if (product.brand != null) sections.add(ProductDetailsSection.Brand)
        // The new design shows the comments in the description's second tab.
        if (settingsManager.isCommentsAllowed && AppStyleConfig.productDetails.type != ComponentsStyle.ProductDetailsType.NewDesign) {
            sections.add(ProductDetailsSection.ProductComments)
            sections.add(ProductDetailsSection.SendComment)
        }
        if (!product.relatedProducts.isNullOrEmpty()) sections.add(ProductDetailsSection.RelatedProducts)
        notifyDataSetChanged()
    }

    /** Adds the product with the options chosen to the cart; [viaQuantity] when a quantity change asks for it. */
    fun addToCart(viaQuantity: Boolean) {
        takeChosenOptions()
        viewModel.addToCart(argProductsDetails)
    }

    /** Buys the product with the options chosen at once: the store's checkout page follows. */
    fun buyNow() {
        takeChosenOptions()
        viewModel.buyNow(argProductsDetails)
    }

    private fun takeChosenOptions() {
        // A product without options takes the quantity its header's picker holds.
        binding?.productOptions?.takeIf { it.isVisible }?.let { options ->
            argProductsDetails.selectedOptions = options.getSelectedOptionsList()
            argProductsDetails.selectedProductQuantity = options.quantity
        }
    }

    /** The checkout page and the cart badge are the screen's host's (the tab host shows the payment sheet). */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        if (action is NavigateToCheckout || action is ViewEventSignal) dispatchActionToParent(action, false)
        // A product the store doesn't have (404, ProductDetailsErrorHandler): the screen closes.
        if (action is ProductNotFoundEvent) findNavController().navigateUp()
    }

    private fun shareProduct() {
        val link = argProductsDetails.url ?: return
        requireContext().shareText(link, argProductsDetails.name.orEmpty())
    }
}
