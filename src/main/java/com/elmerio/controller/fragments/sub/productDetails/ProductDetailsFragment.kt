/*
 * Shows one product's details screen and the actions a user can take on it. onFirstViewCreated
 * loads the ProductDetails into the shared ProductDetailsViewModel, first from a per-product
 * cached JSON in the default shared preferences and otherwise from the arguments. It then requests
 * fresh details, sets up the bottom buttons and places two child fragments. The buy buttons route
 * through handleBuyAction to a booking request, an option sheet or CartService cart actions. While
 * started, the screen shows matching ads and listens for "navigationEvents" broadcasts, and
 * request results are handed to the view model's eventCallback.
 */
package com.elmerio.controller.fragments.sub.productDetails

import androidx.lifecycle.liveData
import app.util.UiFactory
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseFragment
import com.elmerio.controller.fragments.sub.pageInfo.PageInfoFragment
import com.elmerio.controller.fragments.sub.productDetails.sendAsGift.SendAsGiftBottomSheetFragment
import com.elmerio.controller.fragments.sub.productDetails.subControllers.CommentsAndOffersFragment
import com.elmerio.controller.fragments.sub.productDetails.subControllers.ProductInfoFragment
import com.elmerio.controller.fragments.sub.productsCategory.ProductsCategoryFragment
import com.elmerio.model.components.Product
import com.elmerio.model.components.ProductDetails
import com.elmerio.model.enums.FragmentFunctionType
import common.AppLogger
import databinding.FragmentProductDetailsBinding
import extensions.borderColor
import app.util.dpToPx
import app.util.dpToPxFloat
import app.util.getPrimaryColor
import extensions.setGone
import extensions.setOnSingleClickListener
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import managers.AdsManager
import managers.CartManager
import mappers.toCartOptions
import navigation.openPageInfo
import navigation.openProductsCategory
import services.CartService
import services.ProductsService
import utils.convertToJSONString
import utils.isGuest
import utils.trans

/**
 * onFirstViewCreated must run before any buy or gift action, because those read productDetails,
 * selectedOptions, quantity and eventCallback, and onFirstViewCreated is where they are set.
 */
class ProductDetailsFragment : NewBaseFragment() {

    /**
     * Both child fragments are assigned only in onFirstViewCreated, so reading either before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var productInfoFragment: ProductInfoFragment
    lateinit var commentsAndOffersFragment: CommentsAndOffersFragment

    /** Product id taken from the arguments bundle on first access. */
    val productId: Long by lazy { arguments?.getLong(ArgumentsBuilder.PRODUCT_ID, 0) ?: 0 }

    /**
     * Keys shared between createArguments and the readers in this class: PRODUCT_ID feeds
     * productId, and PRODUCT is the fallback JSON read in onFirstViewCreated.
     */
    companion object ArgumentsBuilder {
        private const val THE_TITLE = "the_title"
        private const val PRODUCT = "product"
        private const val PRODUCT_ID = "product_id"
        /**
         * The convertToJSONString parameter is the product's JSON text, which is stored under
         * PRODUCT next to the id and title.
         */
        fun createArguments(pageTitle: String?, convertToJSONString: String, productID: Long): Bundle {
            return Bundle().apply {
                putLong(PRODUCT_ID, productID)
                putString(THE_TITLE, pageTitle)
                putString(PRODUCT, convertToJSONString)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is assigned before super.onCreate, so it already holds when the base class's
        // onCreate runs.
        useActivityViewModel = true
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view under a fixed name and label; the same label string is reused when
        // a category is selected from a broadcast.
        AppLogger.logScreenView("ProductDetailsFragment", "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628")
    }

    override fun onStart() {
        // Ads are checked on every start, and the receiver is registered as not exported, so other
        // apps cannot deliver broadcasts to it; onStop undoes both.
        checkAds(requireContext())
        context?.let {
            ContextCompat.registerReceiver(
                it, navigationReceiver, IntentFilter("navigationEvents"), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        super.onStart()
    }

    override fun onStop() {
        // Unregisters the receiver registered in onStart, then hides any ad that checkAds showed.
        context?.unregisterReceiver(navigationReceiver)
        actionListener?.onFragmentFunction(FragmentFunctionType.HideAd, null)
        super.onStop()
    }

    /**
     * An ad qualifies when its pages list contains "all" or "product" and its closeIn list does
     * not contain "product". A null pages list makes both checks false, so that ad is skipped.
     * Each qualifying ad is tagged with currentPage "product" and sent separately, so several ads
     * can be shown at once.
     */
    private fun checkAds(mContext: Context) {
        val availableAds = AdsManager.getInstance().getAds(mContext)
        for (ad in availableAds) {
            if (ad.pages?.contains("all") == true || ad.pages?.contains("product") == true) {
                if (!ad.closeIn.contains("product")) {
                    ad.currentPage = "product"
                    actionListener?.onFragmentFunction(FragmentFunctionType.ShowAd, ad)
                }
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return FragmentProductDetailsBinding.inflate(layoutInflater).apply {
            // Setting the lifecycle owner lets LiveData used in the layout's bindings update the
            // views.
            lifecycleOwner = this@ProductDetailsFragment
            lang = this@ProductDetailsFragment.lang
        }
    }

    override fun getViewModelClass(): Class<ProductDetailsViewModel> {

        return ProductDetailsViewModel::class.java
    }

    override fun observeViewModel() {
        // Messages come from a LiveEvent observed with the fragment as owner; each one is shown as
        // a short toast.
        super.observeViewModel()
        (viewModel as ProductDetailsViewModel).messages.observe(this) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the [ProductDetails] from the cached copy in the default shared preferences,
     * falling back to the JSON passed in the arguments, then sets up the buttons and child fragments.
     */
    fun onFirstViewCreated() {
        // Clears state from any earlier use of the view model: no selected options and quantity 1.
        // With no selected options, the first buy action on a product that has options opens the
        // option sheet. The eventCallback set here only hides the loader, whatever event it
        // receives.
        with(viewModel as ProductDetailsViewModel) {
            eventCallback = {
                actionListener?.onFragmentFunction(FragmentFunctionType.HideLoader, null)
            }
            selectedOptions.clear()
            quantity = 1
        }

        // The cache key joins a prefix and the id, so productId 42 reads "product_details_api42".
        // A missing entry yields an empty string, which Gson reads as null, and the arguments'
        // JSON is used instead. The lenient reader also accepts loosely formatted JSON.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val saveOptions: String? =
            preferences.getString("product_details_api$productId", "")
        val reader = StringReader(saveOptions ?: "")
        val jsonReader = JsonReader(reader)
        jsonReader.isLenient = true
        val productDetails: ProductDetails? =
            Gson().fromJson<ProductDetails>(jsonReader, ProductDetails::class.java)
        if (productDetails != null) {
            (viewModel as ProductDetailsViewModel).productDetails = productDetails
        } else {
            (viewModel as ProductDetailsViewModel).productDetails = Gson().fromJson(
                arguments?.getString(ArgumentsBuilder.PRODUCT, "")!!, ProductDetails::class.java
            )
        }

        val model = viewModel as ProductDetailsViewModel
        // The id must be present after either load path; the !! throws if productDetails or its id
        // is null.
        val productDetailsId = (viewModel as ProductDetailsViewModel).productDetails?.id!!
        val service = ProductsService()
        // The liveData block runs on the main dispatcher once it gets an observer and emits a
        // single result. Its only effect here is to invoke eventCallback, which hides the loader.
        liveData(Dispatchers.Main) {
            emit(service.fetchProductDetails(productDetailsId, 1))
        }.observe(this) {
            model.eventCallback?.invoke(it)
        }

        // With no details, isAvailable falls back to false, so the notify-me layout is shown.
        val isAvailable = (viewModel as ProductDetailsViewModel).productDetails?.isAvailableForProductDetails ?: false
        val availabilityNotify =(viewModel as ProductDetailsViewModel).productDetails?.features?.availabilityNotify

        setAvailabilityButtons(isAvailable, availabilityNotify)

        // The info child fragment gets the whole product as JSON, while the comments fragment gets
        // only its id; each container is filled in its own transaction.
        productInfoFragment = ProductInfoFragment()
        productInfoFragment.arguments = Bundle().also {
            it.putString("product_details", (viewModel as ProductDetailsViewModel).productDetails?.convertToJSONString())
        }


        commentsAndOffersFragment = CommentsAndOffersFragment()
        commentsAndOffersFragment.arguments = Bundle().also {
            it.putLong("product_id", (viewModel as ProductDetailsViewModel).productDetails?.id!!)
        }
        childFragmentManager.commit {

                replace(R.id.container_product_info, productInfoFragment)
             }
        childFragmentManager.commit {

            replace(R.id.container_comments_offers, commentsAndOffersFragment)
        }

    }

    /**
     * Builds one of two layouts. When available, the notify view is hidden and the cart row is
     * shown. The main button reads "book_now" for booking products and "add_to_cart" otherwise,
     * and calls handleBuyAction(false). The outlined buy-now button appears only when quickBuy is
     * true and calls handleBuyAction(true). The gift icon appears only when buyAsGift is true.
     * When not available, the cart row is hidden and the notify view is shown.
     */
    fun setAvailabilityButtons(isAvailable: Boolean, availabilityNotify: Product.AvailabilityNotify?) {
        if (isAvailable) {
            (binding as FragmentProductDetailsBinding).also {
                it.viewNotifyMeButton.root.setGone(true)
                it.containerAddToCart.setGone(false)
                it.btnAddToChart.apply {
                    text = if ((viewModel as ProductDetailsViewModel).productDetails?.type == "booking") {
                        "book_now".trans(lang.pages.cart)
                    } else {
                        "add_to_cart".trans(lang.pages.cart)
                    }
                    val fillColor = getPrimaryColor()
                    background = UiFactory.createRoundedDrawable(radius = dpToPxFloat(8f), fillColor = fillColor)
                    setOnSingleClickListener { handleBuyAction(false) }
                }

                if ((viewModel as ProductDetailsViewModel).productDetails?.features?.quickBuy == true) {
                    it.btnBuyNow.apply {
                        val strokeColor = borderColor()
                        background =
                            UiFactory.createRoundedDrawable(strokeWidth = dpToPx(1.5f), strokeColor = strokeColor, radius = dpToPxFloat(8f))
                        setGone(false)
                        setOnSingleClickListener { handleBuyAction(true) }
                    }
                }
                if ((viewModel as ProductDetailsViewModel).productDetails?.features?.buyAsGift == true) {
                    it.iconGift.apply {
                        setGone(false)
                        setTextColor(getPrimaryColor())
                        val strokeColor = borderColor()
                        background =
                            UiFactory.createRoundedDrawable(strokeWidth = dpToPx(1.5f), strokeColor = strokeColor, radius = dpToPxFloat(8f))

                    }
                    // The gift sheet opens only if productDetails is non-null when the icon is
                    // clicked.
                    it.iconGift.setOnClickListener {
                        (viewModel as ProductDetailsViewModel).productDetails?.let { it1 ->
                            openSendAsGift(it1)
                        }
                    }
                }

            }
        } else {
            (binding as FragmentProductDetailsBinding).also {
                it.containerAddToCart.setGone(true)
                it.viewNotifyMeButton.root.setGone(false)
                it.viewNotifyMeButton.btnNotifyMe.apply {
                    val fillColor = getPrimaryColor()
                    background =
                        UiFactory.createRoundedDrawable(radius = dpToPxFloat(18f), fillColor = fillColor)
                    // The notify button itself is hidden when the product carries no
                    // availabilityNotify data.
                    setGone(availabilityNotify == null)
                    setOnClickListener {
                        }
                }

            }
        }
    }

    /**
     * Booking products send guests to the auth screen; other users trigger bookProduct with the id
     * from the arguments, and all four request callbacks forward to eventCallback. Non-booking
     * products with options open the option sheet until options are selected, then use cart action
     * 8. Products without options are logged and use cart action 3. A null options list makes the
     * comparison below false, so it takes the no-options path.
     */
    fun handleBuyAction(withAnim: Boolean) {
        if ((viewModel as ProductDetailsViewModel).productDetails?.type == "booking") {
            if (!isGuest()) {
                val model = viewModel as ProductDetailsViewModel
                model.request(
                    model.repository.bookProduct(productId),
                    { model.eventCallback?.invoke(it) },
                    { model.eventCallback?.invoke(it) },
                    { model.eventCallback?.invoke(it) },
                    { model.eventCallback?.invoke(it) }
                )
            } else {
                actionListener?.onFragmentFunction(
                    FragmentFunctionType.OpenAuthActivity,
                    null
                )
            }

        } else if ((viewModel as ProductDetailsViewModel).productDetails?.options?.isNullOrEmpty() == false) {
            if ((viewModel as ProductDetailsViewModel).selectedOptions.isEmpty() ) {
                //open the option sheet…
                val prm =  (viewModel as ProductDetailsViewModel).productDetails!!.convertProductDetailsToProductModel()
                val fragment = ProductOptionBottomSheetFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean("is_from_product_details",true)
                    putString("product_model",  prm.convertToJSONString())
                }
                // On the buy-now path the loader is hidden before the sheet opens, and the sheet's
                // onQuickBuy then runs buyNow.
                if (withAnim) {
                    actionListener?.onFragmentFunction(FragmentFunctionType.HideLoader, null)
                    fragment.onQuickBuy = {
                       buyNow()
                    }
                }
                // The option sheet is shown on the activity's fragment manager, unlike the gift
                // sheet, which uses this fragment's child manager.
                fragment.show(requireActivity().supportFragmentManager, ProductOptionBottomSheetFragment::class.java.name)
            } else {
                addToCart(8, withAnim)


            }
        } else {
            AppLogger.logAddToCart((viewModel as ProductDetailsViewModel).productDetails!!, context)
            addToCart(3, withAnim)
        }
    }

    /**
     * Returns silently when the fragment has no context. A missing cart sends cart id 0 and
     * missing details send product id 0. The request also carries the current quantity and the
     * selected options. When the result arrives, the loader is hidden, and with withAnim the
     * buy-now action follows. So buy now is an add followed by cart action 1.
     */
    fun addToCart(type: Int, withAnim: Boolean) {
        val context = context ?: return
        val cart = CartManager.getInstance().getCart(context)
        val cartId = if (cart != null) cart.cartId else 0L
        val detailsId = (viewModel as ProductDetailsViewModel).productDetails?.id ?: 0L
        CartService().performCartAction(
            type,
            cartId,
            detailsId,
            (viewModel as ProductDetailsViewModel).quantity,
            options = (viewModel as ProductDetailsViewModel).selectedOptions.toCartOptions()
        ).observe(this) {
            actionListener?.onFragmentFunction(FragmentFunctionType.HideLoader, null)
            if (withAnim) buyNow()
        }
    }

    fun buyNow() {
        val context = context ?: return
        val cart = CartManager.getInstance().getCart(context)
        // Sends cart action 1 for the current cart, or for cart id 0 when none exists, and hides
        // the loader when the result arrives.
        CartService().performCartAction(1, if (cart != null) cart.cartId else 0L).observe(this) {
            actionListener?.onFragmentFunction(FragmentFunctionType.HideLoader, null)
        }
    }

    fun openSendAsGift( details : ProductDetails) {
        val sheet = SendAsGiftBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString("product" , details.convertToJSONString())
            }
        }
        sheet.show(childFragmentManager, "SendAsGiftBottomSheetFragment")
    }

    /**
     * Dispatches on the "actionName" extra and ignores unknown values. A "productsCategory" action
     * with no item_id does nothing. A "productDetails" action without a product_id falls back to
     * this screen's productId and observes with viewLifecycleOwner. A "pageInfo" action without a
     * page_id opens page 0 with an empty title.
     */
    val navigationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("actionName")) {
                "productsCategory" -> {
                    val productsCategoryId = intent.getStringExtra("item_id")
                    if (productsCategoryId != null) {
                        AppLogger.logSelectContent(productsCategoryId, "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628")
                        openProductsCategory(
                            this@ProductDetailsFragment,
                            ProductsCategoryFragment.createArguments(
                                categoryId = productsCategoryId,
                                language = lang
                            )
                        )
                    }
                }
                "productDetails" -> {
                    val detailsItemId = intent.getLongExtra("product_id", productId)
                    ProductsService().fetchProducts(0, detailsItemId).observe(viewLifecycleOwner) {
                        (viewModel as ProductDetailsViewModel).eventCallback?.invoke(it)
                    }
                }
                "pageInfo" -> {
                    val pageId = intent.getLongExtra("page_id", 0L)
                    openPageInfo(
                        this@ProductDetailsFragment,
                        PageInfoFragment.createArguments("", pageId.toString())
                    )
                }
            }
        }
    }
}
