package com.elmerio.features.authentication.loginBySocial

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.data.ShowErrorMessageEvent
import app.datastore.UserPreferencesRepository
import app.util.AppStyleConfig
import com.elmerio.bases.EmptyViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import com.elmerio.model.webEvents.ElmerioWebEventWithData
import com.elmerio.models.LoginModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRegistrationWebViewBinding
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Signs in through a social account: the store's social sign-in page (argument "url_page") opens in
 * a web view; when it posts "mobile::social-authorized" through its "Android" bridge, the token in
 * its details is kept as the customer's login and the screen closes; the message of a "mobile::social-error-message" shows as an error. The page is a web view alone,
 * as the registration page is.
 */
@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class LoginBySocialFragment : Hilt_LoginBySocialFragment<FragmentRegistrationWebViewBinding, EmptyViewModel>() {

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): EmptyViewModel = viewModel

    private val urlPage: String? by lazy { arguments?.getString("url_page") }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRegistrationWebViewBinding =
        FragmentRegistrationWebViewBinding.inflate(inflater, container, false)

    override fun onDataReady() {
        val webView = binding?.webView ?: return
        webView.settings.apply {
            allowFileAccess = true
            defaultTextEncodingName = "utf-8"
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
        }
        webView.addJavascriptInterface(ElmerioWebEventWithData { event, data ->
            when (event) {
                "mobile::social-authorized" -> {
                    val json = JsonParser.parseString(data) as JsonObject
                    val token = json.getAsJsonObject("details").get("token").asString
                    lifecycleScope.launch {
                        userPreferencesRepository.saveLogin(LoginModel(LoginModel.Case.Authenticated, token))
                        popFragment()
                    }
                }
                // The error text comes from details.message and is shown by the activity.
                "mobile::social-error-message" -> {
                    val message = (JsonParser.parseString(data) as JsonObject).getAsJsonObject("details").get("message").asString
                    // the bridge calls in on the web view's own thread; the activity shows it on the main one
                    lifecycleScope.launch { dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(message, errorType = ErrorType.UnexpectedErrorType))) }
                }
            }
        }, "Android")
        urlPage?.let {
            webView.loadUrl(it, hashMapOf(
                "Store-Identifier" to AppStyleConfig.storeId,
                "s-source" to "mobile",
                "s-app-os" to "android",
                "s-app-os-version" to android.os.Build.VERSION.RELEASE,
            ))
        }
    }
}
