/*
 * Shows the store's registration form in a web view and reacts to what the page reports back.
 * onDataReady runs only once a binding exists. It gives the view its page client and its chrome
 * client, then registers an "Android" JavaScript bridge, and only then loads the form from the
 * app's base URL. The chrome client gets the activity-result launcher, whose results are ignored.
 */
package com.elmerio.features.authentication.registrationWebView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRegistrationWebViewBinding
import javax.inject.Inject
import webchrome.SallaWebChromeClient
import app.util.ElmerioWebViewClient
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.model.webEvents.ElmerioWebEventWithData
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegistrationWebViewFragment : Hilt_RegistrationWebViewFragment<FragmentRegistrationWebViewBinding, EmptyViewModel>() {

    /**
     * The view model is created by viewModels() and handed to the base class through
     * createViewModel.
     */
    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel(): EmptyViewModel { return viewModel }

    @Inject lateinit var appData: AppData

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentRegistrationWebViewBinding { return FragmentRegistrationWebViewBinding.inflate(inflater, container, false) }

    /**
     * Kept as a field because activity-result launchers must be registered while the fragment is
     * being created, not later.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onDataReady() {
        // With no binding, the view is not set up and no page loads.
        val elmerioWebView = binding?.webView ?: return
        elmerioWebView.setWebViewClient(ElmerioWebViewClient(elmerioWebView))
        elmerioWebView.setWebChromeClient(SallaWebChromeClient(null, elmerioWebView, resultLauncher))
        elmerioWebView.setLoadingListener {}
        // The page tells through its "Android" bridge of a finished registration (the screen goes
        // back) or of an alert, whose details.message shows as the app's error message.
        elmerioWebView.addJavascriptInterface(ElmerioWebEventWithData { event, data ->
            when (event) {
                "auth::registration.success" -> lifecycleScope.launch { findNavController().navigateUp() }
                "user-web-view-alerts" -> JsonParser.parseString(data).asJsonObject.getAsJsonObject("details")?.get("message")
                    .takeIf { it !is JsonNull }?.let { dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(it.asString))) }
            }
        }, "Android")
        // Exactly one slash joins the base and the path: a base ending in "/" gets
        // "login?form=registration", and any other base gets "/login?form=registration".
        elmerioWebView.loadPage("${appData.baseURL}${if (appData.baseURL?.last() == '/') "login?form=registration" else "/login?form=registration"}")

    }


}
