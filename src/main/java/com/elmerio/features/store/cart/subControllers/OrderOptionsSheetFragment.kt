/*
 * Shows a bottom sheet where the user picks the options of the items in a cart and saves them
 * through a fragment-scoped CartViewModel. On first view creation it marks the option values that
 * were already chosen, fills the per-cart-item selection map, and connects the adapter and
 * buttons. Save sends that map to updateOrderOptions, and picking a date asks the view model for a
 * booking page. Both turn on the refresh spinner. Results come back as UiActions from
 * viewModel.actions and are handled in onActionReceived, which turns the spinner off, runs
 * onConfirm on success, or opens a date web sheet on a redirect.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.cart.CartOptionsLambda
import app.cart.OnOrderOptionDateRedirect
import app.cart.OnOrderOptionsUpdateFailed
import com.elmerio.features.store.cart.OnOrderOptionsUpdated
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import dagger.hilt.android.AndroidEntryPoint
import databinding.OrderOptionsSheetBinding
import decorations.SpacingDecoration as SpacingItemDecoration
import app.data.UiAction
import app.datastore.UserPreferencesRepository as ComponentFactory
import app.datastore.CurrencyPrefsWriter as PriceFormatter
import app.icons.IconFontType
import lookup.WordLookup as CommonWordLookup
import app.cart2.ProductOptionsAdapter as OrderOptionsAdapter
import app.util.DimensionUnit
import app.util.UiFactory as DrawableFactory
import app.util.dpToPx
import app.util.getPrimaryColor
import utils.toPixels
import javax.inject.Inject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleEventObserver

@AndroidEntryPoint
class OrderOptionsSheetFragment : Hilt_OrderOptionsSheetFragment<OrderOptionsSheetBinding, CartViewModel>()  {
    /**
     * viewModels() ties this CartViewModel to this fragment, so its state lasts as long as this
     * sheet and is not shared with the screen that hosts it.
     */
    val viewModel by viewModels<CartViewModel>()
    override fun createViewModel() = viewModel

    @Inject
    lateinit var factory: ComponentFactory

    // Invoked once the order options have been updated
    @JvmField
    internal var onConfirm: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var priceFormatter: PriceFormatter

    /**
     * Null when the argument is missing or is not an ArrayList; the cast checks only the list
     * type, not the element type.
     */
    val productOptions: ArrayList<ProductOption>? by lazy {
        arguments?.getSerializable("order_options") as? ArrayList<ProductOption>
    }

    /**
     * An empty list means no option matches below, so no value starts out selected.
     */
    private val selectedOptions: ArrayList<SelectedOption> by lazy {
        (arguments?.getSerializable("selected_order_options") as? ArrayList<SelectedOption>) ?: arrayListOf()
    }

    /**
     * Becomes an empty string when the argument is missing; it is handed unchanged to the adapter.
     */
    private val userCurrencySymbol: String by lazy {
        arguments?.getString("user_currency_symbol").orEmpty()
    }

    /**
     * With stable ids, RecyclerView keeps each row's identity across updates; this needs the
     * adapter to return a unique getItemId per row.
     */
    private val optionsAdapter = OrderOptionsAdapter().apply {
        setHasStableIds(true)
    }

    // Selected options per cart item id (0 when the option has none)
    private val selectedOptionsByCartItem = HashMap<Long, MutableList<SelectedOption>>()

    /** The selections of the cart items, as the options list reports them. */
    internal val selectedOptionsMap get() = selectedOptionsByCartItem

    /**
     * The isSelected flags must be set on the option values before setData, further down, hands
     * those same objects to the adapter.
     */
    override fun onFirstViewCreated() {
        applyBottomSheetHeight()

        // Initialize map with initial selected options
        productOptions?.forEach { option ->
             selectedOptions.firstOrNull { it.id == option.id }?.let { initialSelected ->
                option.optionValues?.forEach { productOptionValue ->
                    val value = initialSelected.value
                    // A stored value is either a list of ids or a single Double, and ids are
                    // turned into Double to compare them. For example, a value [3.0, 5.0] marks
                    // the option value with id 5, because 5.0 is in the list; a Long 5 would not
                    // match.
                    if (value is ArrayList<*>){
                        if (value.contains(productOptionValue.id?.toDouble())) {
                            productOptionValue.isSelected = true
                        }
                    }else if (value is Double) {
                        if (value == productOptionValue.id?.toDouble()){
                            productOptionValue.isSelected = true
                        }
                    }
                }
                // A null cartItemId is stored under 0. If a later option has the same cart item
                // id, its list replaces the earlier one instead of being added to it.
                selectedOptionsByCartItem[option.cartItemId ?: 0L] = mutableListOf(initialSelected)
             }
        }

        binding?.apply {
            // Pull-to-refresh is turned off, so the spinner only shows work in progress: save and
            // date selection turn it on, and onActionReceived turns it off.
            swipeRefresh.isEnabled = false
            tvTitle.text = languageWords.pages.orders["order_options"]

            btnClose.setOnClickListener {
                dismiss()
            }

            recyclerView.adapter = optionsAdapter
            recyclerView.addItemDecoration(SpacingItemDecoration(bottom = 16f.dpToPx()))

            btnSave.setIconFontType(IconFontType.REMIX_ICONS)
            btnSave.setIcon("\ueb7b")
            btnSave.setTitle(CommonWordLookup.find(languageWords, "save") as String?)
            btnSave.setOnClickListener {
                swipeRefresh.isRefreshing = true
                // The live map is sent, so it includes every change made through
                // selectedOptionsMap since the sheet opened.
                viewModel.updateOrderOptions(selectedOptionsByCartItem)
            }
            btnSave.setTitleColor(ContextCompat.getColor(requireContext(), 2131100976))
            btnSave.setIconColor(ContextCompat.getColor(requireContext(), 2131100976))
            val saveCornerRadius = 8f.toPixels(DimensionUnit.DP)
            btnSave.background = DrawableFactory.createRoundedDrawable(fillColor = getPrimaryColor(), radius = saveCornerRadius.toFloat())

            // Only the list is copied. The option objects, and the isSelected flags set above, are
            // still shared with productOptions.
            val ops = productOptions?.let { ArrayList(it) } ?: arrayListOf()
            optionsAdapter.setData(ops, selectedOptions, languageWords, userCurrencySymbol)

            optionsAdapter.selectionCallback = CartOptionsLambda(this@OrderOptionsSheetFragment, 1)
            // The adapter gives untyped values, which are cast here. The reply comes back as
            // OnOrderOptionDateRedirect.
            optionsAdapter.dateSelectionListener = { dateProductId, optionName ->
                swipeRefresh.isRefreshing = true
                viewModel.getOrderOptionDate(SelectedOption(dateProductId as Long?), optionName as String?)
            }
        }
    }

    /** What the view model's pieces post (the saved or refused order options) reaches the sheet too. */
    override fun observeViewModel() {
        super.observeViewModel()
        // The loop runs in the view's lifecycle scope, so it stops when the view is destroyed. An
        // element that is not a UiAction throws ClassCastException.
        viewLifecycleOwner.lifecycleScope.launch { for (action in viewModel.actions) onActionReceived(action as UiAction) }
    }

    /**
     * Each result branch below turns the spinner off. Any other action is handled only by the base
     * class.
     */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when(action){
            is OnOrderOptionsUpdated -> {
                binding?.swipeRefresh?.isRefreshing = false
                // The sheet is not dismissed here; when onConfirm is null, success only stops the
                // spinner.
                onConfirm?.invoke()
            }
            is OnOrderOptionsUpdateFailed ->{
                binding?.swipeRefresh?.isRefreshing = false
            }
            is OnOrderOptionDateRedirect -> {
                binding?.swipeRefresh?.isRefreshing = false

                val dateWebViewSheetFragment = DateWebViewSheetFragment().apply {
                    arguments = bundleOf(
                        "booking_url" to action.url,
                        "title" to action.optionName
                    )

                    // When the web sheet the date is picked in closes, it is reported back through this
                    // fragment's view model, not the child's.
                    lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) this@OrderOptionsSheetFragment.viewModel.onOrderOptionDateSelected(action)
                    })
                }

                // If a date sheet is already showing, a second redirect shows nothing. The new
                // fragment is dropped, so its destroy observer never reports a date.
                if (childFragmentManager.findFragmentByTag("DateWebViewSheetFragment") == null) {
                    dateWebViewSheetFragment.show(childFragmentManager, "DateWebViewSheetFragment")
                }
            }
        }
    }

    /**
     * The layout is inflated without attaching it to the container.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderOptionsSheetBinding = OrderOptionsSheetBinding.inflate(inflater, container, false)
}
