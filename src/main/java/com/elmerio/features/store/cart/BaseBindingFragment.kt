package com.elmerio.features.store.cart

import androidx.viewbinding.ViewBinding
import app.data.UiAction
import com.elmerio.bases.BaseViewModel

/**
 * The cart screen's base: the injected screen base with the names the cart uses for its parts, its
 * view model as a property, actions for the hosting screen sent with [dispatchAction], and
 * [onFirstViewCreated] once the first view of the fragment is ready.
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel> : Hilt_CartFragment<VB, VM>() {

    abstract val viewModel: VM

    override fun createViewModel(): VM = viewModel

    /** Sends [action] to the hosting screen, or with [toActivity] one level further up. */
    fun dispatchAction(action: UiAction, toActivity: Boolean) = dispatchActionToParent(action, toActivity)

    open fun onFirstViewCreated() {}

    override fun onDataReady() = onFirstViewCreated()
}
