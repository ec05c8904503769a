/*
 * Base for bottom sheet dialogs that pair a view binding with a view model. Subclasses supply
 * both; the base inflates the binding once, adds view model observers each time the view is
 * created, and runs onFirstViewCreated only the first time. Actions leave the sheet as fragment
 * results under "action", sent one or two fragment levels up or straight to the activity's
 * fragment manager. On start, the title from the arguments is posted as "set_title". Navigation
 * runs as coroutines in lifecycleScope, and height and expansion go through the dialog's single
 * show listener.
 */
package com.elmerio.bases

import actions.ExpandSheetListener
import actions.SheetBehaviorListener
import actions.SheetHeightListener
import actions.SheetNavigationTask
import actions.SheetObserverCallback
import app.data.ShowErrorMessageEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import app.util.AppStyleConfig
import app.util.dpToPx
import app.util.isMenuTheme
import androidx.viewbinding.ViewBinding
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.BaseProduct
import com.elmerio.models.appArchitecture.ComponentsStyle
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import menu.FunctionObserver

abstract class BaseBottomSheetFragment<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {
    /**
     * Kept from the first onCreateView until onDestroy, so a recreated view reuses the same
     * binding and root instead of inflating again.
     */
    var binding: VB? = null
    /**
     * Never reset, so onFirstViewCreated runs once per fragment instance even when the view is
     * created again.
     */
    var isInitialized = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun createViewModel(): VM

    open fun observeViewModel() {
        // Each observer calls createViewModel again, so they only share one view model if it
        // returns the same instance every time. All of them are bound to viewLifecycleOwner and go
        // away with the view.
        createViewModel().uiActions.observe(viewLifecycleOwner, FunctionObserver(SheetObserverCallback(this, 0), 1))
        createViewModel().screenActions.observe(viewLifecycleOwner, FunctionObserver(SheetObserverCallback(this, 1), 1))
        // State posted with setState reaches the sheet too, as it does a screen.
        createViewModel().viewActions.observe(viewLifecycleOwner, FunctionObserver(SheetObserverCallback(this, 2), 1))
        // Errors and messages the view model posts are shown the way a failed page load is.
        observeViewModelMessages(viewLifecycleOwner, createViewModel(), ::showViewModelMessage)
    }

    /** An error message goes to the activity to be shown; any other action to the sheet. */
    open fun showViewModelMessage(action: UiAction) {
        // Unlike onActionReceived, this path sends errors to the activity even when showsOwnErrors
        // is true.
        if (action is ShowErrorMessageEvent) dispatchActionToActivity(action) else onActionReceived(action)
    }

    /** A sheet that shows a refused request's message itself (its own error line, or it forwards it) says so here. */
    open val showsOwnErrors = false

    /** A refused request's message (ErrorPublisher's action) goes to the activity, which shows the store's answer. */
    open fun onActionReceived(action: UiAction) { if (action is ShowErrorMessageEvent && !showsOwnErrors) dispatchActionToActivity(action) }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = createBinding(inflater, container)
        }
        return binding?.root
    }

    /**
     * The binding is cleared here rather than when the view is destroyed, which is what lets
     * onCreateView reuse it.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    final override fun onStart() {
        super.onStart()
        // Bundle.getInt gives 0 when "title" is missing or holds a String. So a string resource id
        // is resolved, "Cart" is used as it is, and no arguments give an empty title.
        val titleRef = arguments?.getInt("title") ?: 0
        val title = if (titleRef > 0) getString(titleRef) else arguments?.getString("title").orEmpty()
        // Nothing is sent when the sheet has no parent fragment.
        parentFragment?.parentFragmentManager?.setFragmentResult("set_title", bundleOf("set_title" to title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        if (!isInitialized) {
            isInitialized = true
            onFirstViewCreated()
        }
    }

    open fun onFirstViewCreated() {}

    fun handleErrorState(state: LoadState.Error) {
        // The base onActionReceived ignores this loader event, so only an override hides the
        // loader.
        onActionReceived(ShowLoaderEvent(false))
        state.error.let { error ->
            val appError = if (error is ApplicationError)
                error
            else
                ApplicationError(error.localizedMessage)
            dispatchActionToActivity(ShowErrorMessageEvent(appError))
        }
    }

    fun dispatchActionToParent(action: UiAction, toActivity: Boolean) {
        val fragmentManager = when (toActivity) {
            // true targets the grandparent's manager and false the parent's. A missing level makes
            // the call do nothing.
            true -> this.getParentFragment()?.getParentFragment()?.getParentFragmentManager()
            else -> this.getParentFragment()?.getParentFragmentManager()
        }
        fragmentManager?.setFragmentResult("action", bundleOf("action" to action))
    }

    fun dispatchActionToActivity(mainAction: UiAction) {
        // Does nothing once the sheet is detached from its activity.
        this.activity?.supportFragmentManager?.setFragmentResult("action", bundleOf("action" to mainAction))
    }

    fun applyBottomSheetHeight(height: Int = 0, expanded: Boolean = true) {
        var height = height
        // On API 35 and above a height of 0 becomes 75dp; below that, 0 is passed on unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (height == 0) {
                height = 75f.dpToPx()
            }
        }
        // A dialog keeps one show listener, so this replaces any listener set earlier. Nothing
        // happens while the dialog does not exist yet.
        dialog?.setOnShowListener(SheetHeightListener(expanded, height))
    }

    fun navigateToDestination(@IdRes destinationId: Int, args: Bundle? = null, actionId: Int? = null) {
        // Runs in lifecycleScope with the default coroutine context and start mode.
        lifecycleScope.launch(block = SheetNavigationTask(actionId, this, destinationId, args))
    }

    fun showProduct(
        product: BaseProduct,
        @IdRes actionId: Int? = null
    ) {
        // Digital cards are chosen whenever the menu theme is on, even if the product details
        // style is something else.
        val isDigitalCards =
            AppStyleConfig.productDetails.type == ComponentsStyle.ProductDetailsType.DigitalCards || isMenuTheme()
        val id = if (isDigitalCards) {
            R.id.digitalCardProductSheet
        } else {
            R.id.productSheet
        }
        navigateToDestination(
            destinationId = id,
            args = bundleOf(
                "arg_title" to product.name,
                "product" to product,
                "is_digital_cards" to isDigitalCards
            ),
            actionId = actionId
        )
    }

    fun applyShowListener() {
        // Replaces any show listener set earlier, such as the height listener from
        // applyBottomSheetHeight.
        dialog?.setOnShowListener(ExpandSheetListener(true))
    }

    fun applyShowListenerFlags(
        expanded: Boolean = true,
        applyToParentSheet: Boolean = true,
        cancelable: Boolean = false
    ) {
        // Of the three show-listener methods, only the last one called before the dialog shows
        // takes effect.
        dialog?.setOnShowListener(SheetBehaviorListener(expanded, applyToParentSheet, cancelable))
    }
}
