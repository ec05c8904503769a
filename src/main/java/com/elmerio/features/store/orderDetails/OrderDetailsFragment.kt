/*
 * Shows one order's details. onDataReady asks the view model to collect the sections for orderId,
 * and the results come back as UiAction objects handled in onActionReceived. On
 * OrderDetailsSuccess the status, date, shipment groups, options, price rows, payment and address
 * views are filled, and bindActions then builds the primary action from viewModel.orderActions.
 * Adapter callbacks wired in observeViewModel send taps to sheets, tracking pages, the map or the
 * clipboard. invoiceLink and orderReferenceId are written on each success and read later by the
 * invoice and rating navigations, so those show the values from the most recent load.
 */
package com.elmerio.features.store.orderDetails

import app.data.ShowErrorMessageEvent
import app.data.UiAction
import adapters.ItemsAdapter
import adapters.ShipmentsAdapter
import app.analytics2.AnalyticsTracker as AnalyticsEvents
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import bundles.toBundle
import com.elmerio.R
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import app.callbacks4.OnDownloadInvoice
import app.callbacks4.OrderClickListener
import app.callbacks4.OrderDetailsProvider
import utils.BundleKeys
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.MapLocation
import com.elmerio.models.Order
import com.elmerio.models.OrderDetails
import com.elmerio.models.OrderProduct
import com.elmerio.models.OrderShipmentModel
import com.elmerio.models.Price
import com.elmerio.models.SettingsModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.views.showMessage
import app.databinding2.OrderItemDetailBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.datastore.CurrencyPrefsWriter as DialogHelper
import app.ralbeza.Dismissed
import app.ralbeza.NavigateFromDeepLinking
import app.store.adapters.ProductOptionsAdapter
import app.views.listeners.ActionType
import app.callbacks4.CancelOrderSuccess
import orderactions.OrderActionItem
import orderactions.OrderActionType
import app.callbacks4.GetOrdersDetailsSuccess as OrderDetailsSuccess
import app.callbacks4.ReOrderSuccess
import app.util.AppColors
import app.util.DimensionUnit
import app.util.StoreSettingsReader as SettingsManager
import app.util.UiFactory.createRoundedDrawable as buildShapeDrawable
import app.util.copyToClipboard as copyText
import app.util.getCornerRadiiForLocale as cornerRadii
import app.util.DateFormatter
import extensions.getColorCompat
import app.util.getOrderStatusColor
import app.util.loadImage
import app.util.setOnClick
import app.util.getPrimaryColor
import app.util.loadImage as setUrlAutoPlaceholder
import app.util.applyDimensionUnit as toPixels
import app.util.dpToPx as toPxInt
import java.util.Locale
import javax.inject.Inject

class OrderDetailsFragment :
    Hilt_OrderDetailsFragment<OrderItemDetailBinding, OrderDetailsViewModel>() {


    /**
     * Checked by the activity result callback: only "delete" makes a returned result reload the
     * order, and with the initial empty string every result is ignored.
     */
    private var selectedLabel: String = ""

    /**
     * referenceId from the last OrderDetailsSuccess, or 0 when it had none; it goes into the
     * rating screen's title as "#<id>".
     */
    private var orderReferenceId = 0L

    /** The invoice page of the order shown, from its last load. */
    private var invoiceLink = ""

    /**
     * Localized word tables used for every label here; createBinding also hands them to the
     * binding.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    /**
     * Its storeFeatures list decides whether the reorder action may be offered.
     */
    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var dialogHelper: DialogHelper

    /**
     * Receives the view_item event from trackProductView and the screen view from onResume.
     */
    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    /**
     * Hands the base class the by-viewModels delegate, so the view model is created on first
     * access and scoped to this fragment.
     */
    override fun createViewModel(): OrderDetailsViewModel {
        return viewModel
    }

    private val viewModel: OrderDetailsViewModel by viewModels()
    /**
     * Read once, on first access, from the "currency" argument, with a missing value becoming an
     * empty string; it is passed to analytics, the adapters and the discount Price.
     */
    private val currency: String by lazy { requireArguments().getString("currency").orEmpty() }
    /**
     * getLong gives 0 when "order_id" is absent.
     */
    private val orderId: Long by lazy { OrderDetailsProvider(this, 2)() as Long }

    /** The order shown, for the provider's cancel (its own JVM name: the delegated property has a getter). */
    @JvmName("shownOrderId")
    fun getOrderId() = orderId



    /**
     * Created with the fragment, not with its view, and attached to itemsRecyclerView in
     * onDataReady; stable ids let RecyclerView keep item views across submitList calls.
     */
    private val itemsAdapter = ItemsAdapter().apply {
        setHasStableIds(true)
    }

    /**
     * Feeds optionsRecyclerView once an order has options left after filtering.
     */
    private val optionsAdapter = ProductOptionsAdapter().apply {
        setHasStableIds(true)
    }



    /**
     * Attached to imagesRecyclerView in onDataReady and filled with the flattened items of all
     * shipment groups.
     */
    private val shipmentsAdapter = ShipmentsAdapter().apply {
        setHasStableIds(true)
    }


    /**
     * Registered while the fragment is constructed, which the Activity Result API requires to
     * happen before the fragment starts. The result reloads the order only when selectedLabel is
     * "delete" and the returned intent is non-null.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            when (selectedLabel) {

                "delete" -> {
                    if (result.data != null) {
                        viewModel.collectOrderSections(orderId)
                    }

                }


            }
        }


    /**
     * Rebuilds the order's action list and both action buttons. The when takes only its first
     * matching branch, so an order gets at most one action: complete-payment when payment is
     * pending with a positive deadline and a checkout URL, otherwise reorder. For example, pending
     * with a deadline of 0 fails the first branch and falls through to the reorder check, but
     * pending with a positive deadline and a null checkoutUrl matches the first branch and adds
     * nothing.
     */
    private fun bindActions(details: OrderDetails) {
        // Clearing first keeps repeated successes from stacking actions, since the button below
        // always reads element 0.
        viewModel.orderActions.clear()
        when {
            details.isPendingPayment == true &&
                (details.paymentDeadline ?: 0L) > 0L -> {
                val url = details.checkoutUrl
                url?.let {
                    viewModel.orderActions.add(
                        OrderActionItem(
                            OrderActionType.CompletePayment,
                            "",
                            languageWords.pages.orders["finish_payment"],
                            it,
                        )
                    )
                }
            }
            // Reorder needs both the order's own flag and the store's REORDER feature.
            details.canReorder && settingsManager.storeFeatures.contains(SettingsModel.Store.Feature.REORDER.value) -> {
                viewModel.orderActions.add(
                    OrderActionItem(
                        OrderActionType.Reorder,
                        "",
                        languageWords.pages.orders["reorder"]
                    )
                )
            }
        }
        // Only ever makes the cancel button visible; when canCancel is false the button keeps
        // whatever visibility the layout or an earlier load gave it.
        if (details.canCancel) {
            binding?.let { binding ->
                binding.titleView?.let { button ->
                    button.isVisible = true
                    button.setIcon("\uEB99")
                    button.setTitle(languageWords.pages.orders["cancel"])
                    button.setOnClickListener {
                        OrderDetailsProvider(this@OrderDetailsFragment, 0)()
                    }

                }
            }
        }

        // The primary button is shown only when an action exists and the order is not a price
        // quote; a null isPriceQuote counts as not a quote.
        binding?.let { binding ->
            binding.subtitleView?.let { button ->
                if (viewModel.orderActions.isNotEmpty() && (details.isPriceQuote == null || details.isPriceQuote == false)) {
                    binding.headerLayout?.isVisible = true
                    // An 8dp radius converted to pixels and applied to all four corners.
                    val cornerRadius = 8f.toPixels(DimensionUnit.DP)
                    val roundedDrawable = buildShapeDrawable(fillColor = AppColors.actionButtonColor)
                    roundedDrawable.setCornerRadii(cornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
                    button.background = roundedDrawable

                    button.setTitle((viewModel.orderActions.first() as OrderActionItem).label)
                    button.setIcon((viewModel.orderActions.first() as OrderActionItem).icon)



                    // first() is read at tap time, so the click runs whatever action leads the
                    // list when it is pressed.
                    button.setOnClick {
                        viewModel.onOrderActionClicked(viewModel.orderActions.first() as OrderActionItem)
                    }
                } else {
                    binding.headerLayout?.isVisible = false
                }


            }
        }


    }

    /**
     * Logs the product view with the fragment's currency before calling openProductSheet, so every
     * product tap routed here is tracked.
     */
    private fun trackProductView(product: BaseProduct) {
        analyticsEvents.logViewItem(product, currency)
        openProductSheet(product)
    }


    /**
     * Expects location to be a String (or null) of the form "lat,lng". For example, "24.7,46.6"
     * splits into 24.7 and 46.6 and becomes MapLocation(24.7, 46.6, "", false). A null or empty
     * value opens the map with no arguments.
     */
    private fun showMap(location: Any?) {
        val fragment = MapFragment()
        val locationList = (location as String?)?.split(",")
        if (!(location as CharSequence?).isNullOrEmpty()) {
            fragment.arguments = MapLocation(
                locationList?.get(0)?.toDouble(),
                locationList?.get(1)?.toDouble(),
                "",
                false
            ).toBundle()
        }


        fragment.show(parentFragmentManager, "MapFragment")
    }

    /**
     * Copies the text, then shows the localized copied-to-clipboard message as a success.
     */
    private fun copyToClipboard(text: String) {
        requireContext().copyText(text)
        requireActivity().showMessage(
            message = languageWords.mobileApp.strings["copy_to_clipboard"], type = ActionType.SUCCESS
        )
    }

    /**
     * Passes the product under the "product" key; bundleOf throws for values a Bundle cannot hold.
     */
    private fun showProductOptions(product: OrderProduct) {
        OrderProductOptionsSheetFragment().apply {
            arguments = bundleOf("product" to product)
        }.show(childFragmentManager, "OrderProductOptionsSheetFragment")
    }

    /**
     * Opens the web view titled with the localized tracking word and loading the given URL.
     */
    fun openTracking(trackingUrl: String) {
        navigate(
            R.id.action_storeFragment_to_webViewFragment,
            args = bundleOf(
                "arg_title" to languageWords.pages.orders["tracking"],
                "trackingUrl" to trackingUrl
            )
        )
    }

    override val showsOwnErrors = true

    /**
     * The base class handles the action first, and then the cases here react by type; unmatched
     * actions fall through to the empty else.
     */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowErrorMessageEvent -> {
                // The error is re-sent to the activity as a new event that carries the same error.
                dispatchActionToActivity(ShowErrorMessageEvent(action.error))
            }

            is OrderDetailsSuccess -> {
                // Both stored values below are overwritten on every success, so later invoice and
                // rating navigation use the newest order data.
                val orderDetails = action.orderDetails
                binding?.actionsLayout?.isVisible = true
                orderReferenceId = orderDetails.referenceId ?: 0L
                invoiceLink = orderDetails.invoiceLink.orEmpty()

                // The gift icon shows only for source "buy_as_gift".
                binding?.iconView?.isVisible = orderDetails.source == "buy_as_gift"
                binding?.returnView?.isVisible = true
                // The digital-content row and label appear only when the URL is non-empty. A tap
                // opens the web view with that URL and no title argument.
                if (orderDetails.urls?.digitalContentUrl().isNullOrEmpty()) {
                    binding?.trackingView?.isVisible = false
                    binding?.skuTextView?.isVisible = false

                } else {
                    binding?.trackingView?.isVisible = true
                    binding?.skuTextView?.isVisible = true

                    binding?.trackingView?.setOnClickListener {
                        navigate(
                            R.id.action_storeFragment_to_webViewFragment,
                            args = bundleOf("trackingUrl" to orderDetails.urls?.digitalContentUrl())
                        )
                    }
                }

                orderDetails.referenceId?.let { referenceId ->
                    binding?.sizeView?.isVisible = true
                    // Locale.ENGLISH keeps Latin digits whatever the app locale; e.g. 1045 shows
                    // as "#1045", while a tap copies "1045" without the "#".
                    binding?.sizeView?.setTitle(String.format(Locale.ENGLISH, "#%d", referenceId))
                    binding?.sizeView?.setOnClickListener {
                        copyToClipboard(referenceId.toString())
                    }
                }
                // Payment timeout means payment is pending, the deadline is null or below 1, and
                // the status is canceled in either spelling. For example, pending with deadline 0
                // and slug CANCELED shows the timeout message in fixed colors. Every other order
                // shows the status name with its status color, and a null status leaves the row
                // untouched.
                when (orderDetails.isPendingPayment == true && (orderDetails.paymentDeadline ?: 0L) < 1L &&
                    (orderDetails.status?.slug == Order.Slug.CANCELED || orderDetails.status?.slug == Order.Slug.CANCELLED)) {
                    true -> binding?.deliveryView?.apply {
                        setTitle(languageWords.pages.orders["payment_timeout_msg"])
                        setTitleColor(getColorCompat(R.color.black_900))
                        setIconColor(getColorCompat(R.color.black_600))
                    }

                    false -> orderDetails.status?.let {
                        binding?.deliveryView?.apply {
                            setIconColor(it.slug.getOrderStatusColor(requireContext()))
                        }
                        binding?.deliveryView?.setTitle(it.name)

                    }
                }
                orderDetails.date?.date?.let {
                    // Formats the date with the given pattern; a null date leaves the label
                    // unchanged.
                    val formattedDate = DateFormatter.formatWithPattern(it, "yyyy-MM-dd HH:mm:ss", true)
                    binding?.categoryTextView?.text = formattedDate
                }
                // The rating section is visible only for delivered or completed orders; its button
                // calls rateOrder with this fragment's orderId.
                binding?.buttonLayout?.isVisible = orderDetails.status?.slug == Order.Slug.DELIVERED || orderDetails.status?.slug == Order.Slug.COMPLETED
                binding?.noteView?.apply {
                    setTitleColor(getPrimaryColor())
                    setIconColor(getPrimaryColor())
                    setTitle("${languageWords.common.elements["add"]} ${languageWords.pages.rating["rate"]}")
                    val cornerRadius = 8f.toPixels(DimensionUnit.DP)
                    background = buildShapeDrawable(1f.toPxInt(), getPrimaryColor(), cornerRadius)
                    setOnClickListener {
                        viewModel.rateOrder(orderId)
                    }



                }

                // Exactly one shipment shows the shipment list and the status row. Zero or several
                // shipments hide the status row and show the grouped items list instead. A null
                // shipment list shows the shipment list and the status row.
                orderDetails.getShipments()?.let {
                    if (it.size == 1) {
                        binding?.imagesRecyclerView?.isVisible = true
                        binding?.statusLabelTextView?.isVisible = true
                        binding?.deliveryView?.isVisible = true

                    } else {
                        binding?.statusLabelTextView?.isVisible = false
                        binding?.deliveryView?.isVisible = false
                        binding?.itemsRecyclerView?.isVisible = true

                    }
                } ?: run {
                    binding?.imagesRecyclerView?.isVisible = true
                    binding?.deliveryView?.isVisible = true

                }


                // Splits the order's items into groups by shipment. Each shipment's packages pick
                // items by itemId, and the picked items are removed from orderItems, so each item
                // lands in at most one group and the leftovers form one final group. Example: with
                // items A, B, C and shipments packing [A] and [B], the groups are [A], [B], [C].
                val shipmentsData = arrayListOf<OrderShipmentModel>()
                val orderItems = orderDetails.items

                if (orderDetails.getShipments() != null) {
                    for (shipment in orderDetails.getShipments()!!) {
                        // Empty packages are skipped here. Null packages give null productIds,
                        // hence an empty item list, and are skipped by the isEmpty check below.
                        if (shipment.packages != null && shipment.packages!!.isEmpty())
                            continue

                        val productIds = shipment.packages?.map { it.itemId }
                        val shipmentItems =
                            if (productIds?.isNotEmpty() == true) orderItems?.filter { it.id in productIds }
                                ?.toMutableList() else mutableListOf()
                        if (shipmentItems?.isEmpty() == true)
                            continue

                        // orderItems is the same list object as orderDetails.items, so this
                        // removal shrinks the order's own item list.
                        orderItems?.removeIf { it.id in shipmentItems?.map { it.id } ?: listOf() }

                        // Takes the first branch whose id equals the shipment's shipFrom.branchID.
                        val shipmentBranch = orderDetails.shipmentBranch?.find { it.id == shipment.shipFrom?.branchID }

                        val shipmentData = OrderShipmentModel()
                        // The shipment and branch are attached only when the shipment info is
                        // valid or a branch matched; otherwise the group carries only its items.
                        if (shipment.hasValidShipmentInfo() || shipmentBranch != null) {
                            shipmentData.shipment = shipment
                            shipmentData.shipmentBranch = shipmentBranch

                        }

                        shipmentData.items = ArrayList(shipmentItems!!)

                        shipmentsData.add(shipmentData)
                    }

                    if (orderItems?.isNotEmpty() == true)
                        shipmentsData.add(OrderShipmentModel(orderItems))
                } else if (orderItems?.isNotEmpty() == true)
                    shipmentsData.add(OrderShipmentModel(orderItems))
                if (orderDetails.isPriceQuote == true) {
                }
                // The grouped items adapter receives the groups together with the whole order
                // details.
                itemsAdapter.submitList(shipmentsData, orderDetails)

                // Flattens every group's items into one list for the shipments adapter. When there
                // are no groups or no items, the adapter is not called and keeps its previous
                // content.
                if (shipmentsData.isNotEmpty()) {
                    val products = arrayListOf<OrderProduct>()
                    shipmentsData.forEach {
                        it.items?.let { it1 -> products.addAll(it1) }
                    }

                    if (products.isNotEmpty()) {
                        shipmentsAdapter.setValueAnItems(orderDetails.isPriceQuote, products, currency)
                    }
                }

                // Keeps only options that have sub-options or product reservations; the section
                // shows only if at least one remains.
                if (orderDetails.options != null) {
                    val options = (orderDetails.options!!.filter {
                        it.options?.isNotEmpty() == true || !it.productReservations.isNullOrEmpty()
                    }).toMutableList()
                    binding?.badgeLayout?.visibility =
                        if (options.isNotEmpty())
                            View.VISIBLE
                        else
                            View.GONE
                    binding?.optionsRecyclerView?.let {
                        it.adapter = optionsAdapter
                        it.addItemDecoration(
                            DividerItemDecoration(
                                requireContext(), DividerItemDecoration.VERTICAL
                            )
                        )


                    }
                    // The filtered options are rendered with the fragment's currency.
                    optionsAdapter.setValueAndItems(options, currency)
                    // The section's title opens the order options sheet, which lists every option of the order.
                    binding?.vatTextView?.setOnClickListener { showOrderOptions(options) }

                } else {
                    binding?.badgeLayout?.visibility = View.GONE
                }
                // Cash-on-delivery cost row.
                binding?.priceView?.bind(
                    price = orderDetails.amounts?.cashOnDelivery,
                    title = languageWords.pages.orders["cod_cost"]
                )
                // Prefers the weight from amounts over the order-level weight. Each Arabic-Indic
                // digit maps to its offset from '٠', e.g. '٣' - '٠' gives 3, so "١٢.٥" becomes
                // "12.5". With no weight the row is hidden.
                binding?.finalPriceView?.apply {
                    // Arabic-Indic digits are turned into Latin digits
                    val width =
                        (orderDetails.amounts?.totalWeight ?: orderDetails.totalWeight)?.replace(
                            Regex("[٠-٩]")
                        ) { num ->
                            (num.value[0] - '٠').toString()
                        }
                    setTitle(languageWords.pages.orders["total_weight"])
                    width?.let {
                        setAmount(it)
                    } ?: run { isVisible = false }
                }
                // hideWhenZero = false keeps the shipping row visible even for a zero cost.
                binding?.oldPriceView?.bind(
                    price = orderDetails.amounts?.shippingCost,
                    title = languageWords.pages.orders["shipping_cost"],
                    hideWhenZero = false
                )
                // Sums every discount, counting a null entry as 0. For example, 5.0, null and 2.5
                // add up to 7.5; a null list gives 0.0.
                val discountValueDouble = (orderDetails.amounts?.discounts?.let { discounts ->
                    discounts.fold(0.0) { acc, discountItem ->
                        acc + (discountItem.discount ?: 0.0)
                    }
                } ?: 0.0)
                binding?.discountPriceView?.bind(
                    Price(discountValueDouble, currency),
                    languageWords.mobileApp.strings["order_discount"]
                )
                // The tax row has no price and shows the tax value as its subtitle.
                binding?.shippingPriceView?.bind(
                    price = null,
                    title = languageWords.pages.cart["tax"],
                    subtitle = orderDetails.amounts?.tax
                )

                // The subtotal is bound here with an empty title and again on the next row under
                // the items-total title.
                binding?.walletPriceView?.bind(
                    price = orderDetails.amounts?.subTotal,
                    title = "",
                )
                binding?.taxPriceView?.bind(
                    price = orderDetails.amounts?.subTotal,
                    title = languageWords.pages.orders["items_total"]
                )
                // Options total and final total rows follow.
                binding?.totalPriceView?.bind(
                    price = orderDetails.amounts?.optionsTotal,
                    title = languageWords.pages.orders["order_options"]
                )
                binding?.couponPriceView?.bind(
                    price = orderDetails.amounts?.total,
                    title = languageWords.pages.orders["final_total"]
                )
                // The payment block is visible only when a payment method exists and the order is
                // not a price quote, not pending payment and not under review; the icon image is
                // chosen by the method's value.
                orderDetails.paymentMethod?.let { value ->

                    binding?.detailsLayout?.apply {
                        isVisible = (orderDetails.isPriceQuote == null || orderDetails.isPriceQuote == false)
                                && (orderDetails.isPendingPayment == null || orderDetails.isPendingPayment == false)
                                && orderDetails.status?.slug != Order.Slug.UNDER_REVIEW
                    }
                    binding?.imageView?.apply {
                        setUrlAutoPlaceholder("https://cdn.shop.example/images/payment/${value}_mini.png")
                    }
                } ?: run {
                    binding?.detailsLayout?.isVisible = false
                }

                // The address block is skipped for gift orders. The first shipment's type decides
                // between pickup and delivery details.
                if (orderDetails.source != "buy_as_gift") {
                    orderDetails.getShipments()?.let { shipmentsList ->
                        if (shipmentsList.isNotEmpty()) {
                            if (shipmentsList.first().type?.value == OrderDetails.Shipment.ShipmentType.Pickup.value) {
                                binding?.apply {
                                    pickupContainer.isVisible = true
                                    nameTextView.text =
                                        orderDetails.pickupBranch?.name
                                    phoneTextView.text = languageWords.mobileApp.strings["address"].plus(" ").plus(languageWords.mobileApp.strings["pickup"]).plus(" ")
                                    addressTextView.text =
                                        languageWords.pages.checkout["pickup_option"]
                                }
                            } else {
                                binding?.apply {
                                    shippingAddressContainer.isVisible = true
                                    warrantyTextView.text =
                                        languageWords.mobileApp.strings["address"].plus(" ")
                                            .plus(languageWords.mobileApp.strings["delivery"])

                                    statusTextView.text =
                                        shipmentsList.first().shipTo?.country.plus(" , ")
                                            .plus(shipmentsList.first().shipTo?.city)
                                    codeTextView.text = shipmentsList.first().shipTo?.addressLine

                                    // Courier details show only for a single shipment. Each field
                                    // is set only when it is non-null, so a missing field keeps
                                    // the layout's default.
                                    if (shipmentsList.size == 1) {
                                        shipmentContainer.isVisible = true
                                        val courierLogo = shipmentsList.first().courierLogo
                                        if (courierLogo != null) {
                                            ivShippingCompanyLogo.loadImage(courierLogo)
                                        }
                                        val courierName = shipmentsList.first().courierName
                                        if (courierName != null) {
                                            dateTextView.text = courierName
                                        }
                                        val shippingNumber = shipmentsList.first().shippingNumber
                                        if (shippingNumber != null) {
                                            tvShipmentNumber.text = shippingNumber
                                            tvShipmentNumberLabel.isVisible = true
                                            tvShipmentNumber.isVisible = true
                                        }
                                        val trackingUrl = shipmentsList.first().elmerioTrackingUrl
                                        if (trackingUrl != null) {
                                            tvTrackShipment.apply {
                                                // The track button is hidden for "" or "0", though
                                                // its click listener is still set with kind 0.
                                                visibility =
                                                    if (trackingUrl == "" || trackingUrl == "0")
                                                        View.GONE
                                                    else
                                                        View.VISIBLE
                                                setOnClickListener(OrderClickListener(this@OrderDetailsFragment, trackingUrl, 0))
                                            }
                                        }

                                        val trackingLink = shipmentsList.first().trackingLink
                                        if (trackingLink != null) {
                                            // Tapping the shipment number opens trackingLink,
                                            // which is separate from elmerioTrackingUrl.
                                            tvShipmentNumber.setOnClickListener(OrderClickListener(this@OrderDetailsFragment, trackingLink, 0))
                                        }
                                    }
                                }
                            }
                        }
                    } ?: run {
                        // Runs only when the shipment list is null; an empty list leaves both
                        // containers as they were.
                        binding?.shippingAddressContainer?.isVisible = false
                        binding?.pickupContainer?.isVisible = false
                    }
                }

                // Runs last, after every row for this order has been bound.
                bindActions(orderDetails)
            }


            is ReOrderSuccess -> {
                // Shows the reorder message, asks the view model to refresh the cart by its id,
                // and then feeds Dismissed back through this same method.
                childFragmentManager.showMessage(
                    message = action.message, type = ActionType.SUCCESS
                )
                viewModel.refreshCart(action.cartId)
                onActionReceived(Dismissed)
            }

            is CancelOrderSuccess -> {
                // Shows the cancel message on the context and then leaves this screen by popping
                // the back stack.
                requireContext().showMessage(
                    message = action.message, type = ActionType.SUCCESS
                )
                findNavController().popBackStack()
            }

            // The store answered the invoice request: the invoice page opens on the order's invoice.
            is OnDownloadInvoice -> navigate(
                R.id.orderInvoiceWebViewFragment,
                bundleOf(BundleKeys.ARG_STRING_URL to invoiceLink, BundleKeys.ARG_INVOICE_SOURCE to BundleKeys.VALUE_FILE)
            )

            // "Add rating": the order's rating opens titled with the order's number, as OrderActionsClickListener kind 1 does.
            is NavigateFromDeepLinking -> navigate(2131361966, bundleOf("arg_rating" to action.deepLinking.id, "arg_title" to "${languageWords.pages.rating["rate_order"]} #$orderReferenceId"))

            else -> {}
        }
    }

    /** The order options sheet, listing the options of the order's products. */
    private fun showOrderOptions(options: List<OrderProduct>) {
        // The options are copied into a new ArrayList before going into the sheet's arguments
        // under ARG_MENU.
        OrderOptionsSheetFragment().apply {
            arguments = bundleOf(BundleKeys.ARG_MENU to ArrayList(options))
        }.show(childFragmentManager, "OrderOptionsSheetFragment")
    }

    /**
     * Logs a screen view on every resume, including when the user returns from a child screen.
     */
    override fun onResume() {
        super.onResume()
        analyticsEvents.screenView("OrderDetailsFragment", "تفاصيل الطلب")
    }

    /**
     * Inflates without attaching to the container and gives the binding the localized word tables.
     */
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): OrderItemDetailBinding {
        return OrderItemDetailBinding.inflate(inflater, container, false).apply {
            languageWords = this@OrderDetailsFragment.languageWords
        }

    }


    /**
     * Wires the adapter callbacks once per view setup. Several callbacks share handlers: for
     * example, the items adapter's options click opens the map, and two of its callbacks copy to
     * the clipboard.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        optionsAdapter.apply {
            onProductClicked = { trackProductView(it) }
            onProductTrackClicked = { showProductOptions(it) }
        }
        shipmentsAdapter.apply {
            onTrackingOrderClicked = { openTracking(it) }
            onOrderCancelClicked = { showProductOptions(it) }
            onOrderShareClicked = { copyToClipboard(it) }
            onOrderReviewClicked = { trackProductView(it) }
            onLocationClicked = { showMap(it) }
        }
        itemsAdapter.apply {
            onProductClicked = { trackProductView(it) }
            onProductReviewClicked = { showProductOptions(it) }
            onProductTrackClicked = { openTracking(it) }
            onProductOptionsClicked = { showMap(it) }
            onSelectedProductToReviewChanged = { copyToClipboard(it) }
            onRateOptionsClicked = { copyToClipboard(it) }
        }
    }

    /**
     * Starts loading the order, then sets the fixed labels. The data-dependent rows are filled
     * later, when OrderDetailsSuccess arrives.
     */
    override fun onDataReady() {
        viewModel.collectOrderSections(orderId)
        binding?.apply {
            itemDetailsTitle.text = languageWords.mobileApp.strings["product_details"]
            rateTextView.text = languageWords.pages.rating["products"]
            vatTextView.text = languageWords.pages.orders["order_options"]
            tvShipmentNumberLabel.text = "${languageWords.pages.orders["shipment_no"]} :"
            dateLabelTextView.text = "${languageWords.pages.orders["date"]}:"
            colorTextView.text = "${languageWords.pages.thankYou["order_id"]}:"
            statusLabelTextView.text = "${languageWords.pages.orders["status"]}:"
            descriptionTextView.text = "${languageWords.pages.checkout["invoice_details"]}:"
            weightTextView.text = languageWords.mobileApp.strings["info"] + " " + languageWords.pages.orders["order"]
            returnView.setTitle(languageWords.mobileApp.strings["browse"] + " " + languageWords.pages.orders["invoice"])
            skuTextView.text = "${languageWords.pages.orders["digital"]}:"
            trackingView.setTitle(languageWords.mobileApp.strings["browse"] + " " + languageWords.pages.orders["digital"])
        }
        // This list's visibility is toggled by the shipment count in the success branch.
        binding?.imagesRecyclerView?.apply {
            adapter = shipmentsAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )

        }
        binding?.itemsRecyclerView?.apply {
            adapter = itemsAdapter
        }
        // The invoice tap asks the view model for the invoice; the OnDownloadInvoice answer then
        // navigates with the stored invoiceLink.
        binding?.returnView?.apply {
            setOnClickListener {
                viewModel.openInvoice(orderId)
            }
        }

    }


}
