package com.elmerio.bases

import actions.FragmentNavigationTask
import actions.FragmentObserverCallback
import actions.PageViewTask
import app.data.SetTitleEvent
import app.data.ShowErrorMessageEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.util.AppStyleConfig
import app.util.isMenuTheme
import androidx.viewbinding.ViewBinding
import androidx.core.os.bundleOf
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.BaseProduct
import com.elmerio.models.appArchitecture.ComponentsStyle
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import com.zeugmasolutions.localehelper.LocaleHelper
import menu.FunctionObserver
import java.util.Locale

/**
 * This is the base for screen fragments: it creates the binding once, observes the view model, and
 * routes actions and titles through fragment result keys.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    var binding: VB? = null
    var isInitialized = false

    /**
     * The supplier runs only on first access to the lazy value.
     */
    val appAdsDataStore by lazy { (requireActivity() as MainActivity).appAdsDataStore }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun createViewModel(): VM

    fun trackPageView(pageName: String) {
        // Runs in lifecycleScope with the default coroutine context and start mode.
        lifecycleScope.launch(block = PageViewTask(this, pageName, null))
    }

    open fun observeViewModel() {
        // These observers are tied to viewLifecycleOwner and are added again each time the
        // view is created.
        createViewModel().screen = this
        createViewModel().uiActions.observe(viewLifecycleOwner, FunctionObserver(FragmentObserverCallback(this, 0), 2))
        createViewModel().screenActions.observe(viewLifecycleOwner, FunctionObserver(FragmentObserverCallback(this, 1), 2))
        createViewModel().viewActions.observe(viewLifecycleOwner, FunctionObserver(FragmentObserverCallback(this, 2), 2))
        // Errors and messages the view model posts are shown the way a failed page load is.
        observeViewModelMessages(viewLifecycleOwner, createViewModel(), ::showViewModelMessage)
    }

    /** An error message goes to the activity to be shown; any other action to the screen. */
    open fun showViewModelMessage(action: UiAction) {
        if (action is ShowErrorMessageEvent) dispatchActionToActivity(action) else onActionReceived(action)
    }

    /** A screen that shows a refused request's message itself (its own error line, or it forwards it) says so here. */
    open val showsOwnErrors = false

    /** A refused request's message (ErrorPublisher's action) goes to the activity, which shows the store's answer. */
    open fun onActionReceived(action: UiAction) { if (action is ShowErrorMessageEvent && !showsOwnErrors) dispatchActionToActivity(action) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = createBinding(inflater, container)
        }
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This reads "arg_title", not the "title" key used by the bottom sheet base.
        // showProductSheet fills "arg_title" with the product name. A resource id greater than 0
        // takes precedence over a plain string.
        val titleRef = arguments?.getInt("arg_title") ?: 0
        val title = if (titleRef > 0) getString(titleRef) else arguments?.getString("arg_title", "").orEmpty()
        dispatchActionToParent(SetTitleEvent(title), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // isInitialized outlives view recreation, so onDataReady runs once per fragment instance.
        if (!isInitialized) {
            isInitialized = true
            onDataReady()
        }
    }

    open fun onDataReady() {}

    fun handleErrorState(state: LoadState.Error) {
        onActionReceived(ShowLoaderEvent(false))
        state.error.let { error ->
            val appError = if (error is ApplicationError)
                error
            else
                ApplicationError(error.localizedMessage)
            dispatchActionToActivity(ShowErrorMessageEvent(appError))
        }
    }

    fun handleRefreshState(
        refreshState: LoadState,
        appendState: LoadState,
        recyclerViewSize: Int,
        handelEmptyView: (Boolean) -> Unit

    ) {
        // Branch order matters. A refresh error wins over append states, and append states win
        // over refresh loading and success. For example, refresh LoadState.NotLoading with append
        // LoadState.Loading shows the loader and leaves the empty view untouched.
        when {
            refreshState is LoadState.Error -> {
                // On a refresh error the empty view is shown only when the list has 0 items.
                handelEmptyView(recyclerViewSize == 0)
                handleErrorState(refreshState)
            }
            appendState is LoadState.Error -> handleErrorState(appendState)
            appendState is LoadState.Loading -> {
                onActionReceived(ShowLoaderEvent(true))
            }
            refreshState is LoadState.Loading -> {
                // The empty view is hidden while a refresh is loading, whatever the current size.
                handelEmptyView(false)
                onActionReceived(ShowLoaderEvent(true))
            }

            refreshState is LoadState.NotLoading -> {
                handelEmptyView(recyclerViewSize == 0)
                onActionReceived(ShowLoaderEvent(false))
            }
        }
    }

    fun dispatchActionToParent(action: UiAction, toActivity: Boolean) {
        val fragmentManager = when (toActivity) {
            // With toActivity set, the action goes up two fragment levels instead of one.
            true -> this.getParentFragment()?.getParentFragment()?.getParentFragmentManager()
            else -> this.getParentFragment()?.getParentFragmentManager()
        }
        fragmentManager?.setFragmentResult("action", bundleOf("action" to action))
    }

    fun sendChildAction(action: UiAction) {
        // The request key is spelled "child_cation", and listeners must use exactly that spelling.
        childFragmentManager.setFragmentResult("child_cation", bundleOf("child_cation" to action))
    }


    fun dispatchActionToActivity(mainAction: UiAction) {
        this.activity?.supportFragmentManager?.setFragmentResult("action", bundleOf("action" to mainAction))
    }

    // Stores the chosen locale, applies it and recreates the activity.
    fun changeLanguage(locale: Locale) {
        (activity as? MainActivity)?.apply {
            // The locale is stored in a private prefs file named after LocaleHelper, so
            // the choice persists after restart.
            val sharedPreferences: SharedPreferences =
                getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
            sharedPreferences.edit()
                .putString("Locale.Helper.Selected.Language", locale.language)
                .putString("Locale.Helper.Selected.Country", locale.country)
                .apply()
            Locale.setDefault(locale)
            LocaleHelper.setLocale(this@apply, locale)
            localeDelegate.setLocale(this@apply, locale)
            // Recreating the activity reloads views and resources in the new locale.
            recreate()
        }
    }

    fun navigate(
        @IdRes destinationId: Int,
        args: Bundle? = null,
        @IdRes actionId: Int? = null
    ) {
        // Runs in lifecycleScope with the default coroutine context and start mode.
        lifecycleScope.launch(block = FragmentNavigationTask(actionId, this, destinationId, args))
    }

    fun showProductSheet(
        product: BaseProduct,
        @IdRes actionId: Int? = null,
        toParentView: Boolean = false
    ) {
        val isDigitalCards =
            AppStyleConfig.productDetails.type == ComponentsStyle.ProductDetailsType.DigitalCards || isMenuTheme()
        val id = if (isDigitalCards) {
            // toParentView picks the parent-level destination of the same sheet type.
            if (toParentView) R.id.parentDigitalCardProductSheet else R.id.digitalCardProductSheet
        } else {
            if (toParentView) R.id.parentProductSheet else R.id.productSheet
        }
        navigate(
            destinationId = id,
            args = bundleOf(
                "arg_title" to product.name,
                "product" to product,
                "is_digital_cards" to isDigitalCards
            ),
            actionId = actionId
        )
    }

    /** Opens the product the same way as showProductSheet, on this screen's level. */
    fun openProductSheet(product: BaseProduct, @IdRes actionId: Int? = null) = showProductSheet(product, actionId)

    /**
     * Navigates as navigate does; with popUpTo the back stack is first popped back to that
     * destination, which stays on the stack.
     */
    fun navigateWithDefaults(
        @IdRes destinationId: Int,
        args: Bundle? = null,
        @IdRes actionId: Int? = null,
        @IdRes popUpTo: Int? = null
    ) {
        if (popUpTo == null) return navigate(destinationId, args, actionId)
        val popUpToId: Int = popUpTo
        lifecycleScope.launch {
            findNavController().navigate(actionId ?: destinationId, args, navOptions { popUpTo(popUpToId) {} })
        }
    }

    /** Leaves this screen for the one below it on the back stack. */
    fun popFragment() {
        findNavController().popBackStack()
    }

    /** Shows or hides the loader the same way a loading page list does. */
    fun showLoading() = onActionReceived(ShowLoaderEvent(true))

    fun hideLoading() = onActionReceived(ShowLoaderEvent(false))

    /**
     * Sends the action one fragment level up, like dispatchActionToParent(action, false); the
     * parent also finds isAnimate under "is_animate" and the extra values alongside the action.
     */
    fun dispatchActionToParent(action: UiAction, isAnimate: Boolean = false, extra: Bundle? = null) {
        val result = bundleOf("action" to action, "is_animate" to isAnimate)
        extra?.let { result.putAll(it) }
        this.getParentFragment()?.getParentFragmentManager()?.setFragmentResult("action", result)
    }
}
