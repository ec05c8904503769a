/*
 * Hosts the registration web page in a WebView and bridges it to native code. After the view is
 * first created, the page is loaded from the app's base URL. A chrome client handles file-chooser
 * and progress work, a web client drives the pull-to-refresh indicator, and a JavaScript interface
 * turns page events into native actions through JsEventHandler. A file picked for the page comes
 * back through onActivityResult, which hands it to fileChooserCallback and then clears it.
 */
package com.elmerio.controller.fragments.auth.registrationWebView

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.elmerio.bases.BaseFragment
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.webEvents.ElmerioWebEventWithData
import com.elmerio.utils.BaseViewModel
import com.elmerio.view.webVuw.ElmerioWebVuw
import dagger.hilt.android.AndroidEntryPoint
import databinding.RegistrationWebViewBinding
import handlers.FileChooserHandler
import handlers.ProgressHandler
import helpers.JsonMapper
import javax.inject.Inject
import navigation.ApiRepository
import webclients.PaymentChromeClient
import webclients.PaymentWebViewClient

@AndroidEntryPoint
class RegistrationWebViewFragment : BaseFragment<RegistrationWebViewBinding, BaseViewModel>() {

    @Inject
    lateinit var appData: AppData
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    /**
     * Pending callback from the page's file input; it receives at most one result and is then
     * cleared, so a later activity result cannot reach an old callback.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the file chooser opened from the web page
        if (requestCode == 100) {
            // Acts only if a callback is pending; parseResult turns the returned intent into URIs
            // (null when the pick was cancelled), and the callback is dropped afterwards.
            fileChooserCallback?.apply {
                onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                fileChooserCallback = null
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Skips the title update when the fragment is not attached; otherwise an empty title is
        // sent to the host listener.
        if (context != null)
            listener?.onAction(FragmentFunctionType.SetTitle, "")
    }

    override fun createBinding(): ViewBinding {
        val binding = RegistrationWebViewBinding.inflate(layoutInflater)
        // Lets data binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding
    }

    override fun onFirstViewCreated() {
        // Local extension, used once below, that gives the WebView a chrome client sending
        // file-chooser requests and progress updates back to this fragment.
        fun WebView.init() {

            val fileChooserHandler = FileChooserHandler(this@RegistrationWebViewFragment)
            val progressHandler = ProgressHandler(this@RegistrationWebViewFragment)

            webChromeClient = PaymentChromeClient(fileChooserHandler, progressHandler)
        }

        binding.webView.init()

        // Pull-to-refresh reloads the current page; the indicator is turned off again by the web
        // client callback below.
        binding.refreshLayout.setOnRefreshListener { binding.webView.reload() }

        // Load URL
        binding.webView.apply {
            val baseUrl = appData.baseURL
            // Avoids a doubled or missing slash: a base of "abc/" and a base of "abc" both give
            // "abc/login?form=registration", and a null base yields just
            // "/login?form=registration".
            val suffix = if (baseUrl != null && baseUrl.last() == '/') "login?form=registration"
            else "/login?form=registration"
            loadWithHeaders("${appData.baseURL ?: ""}$suffix")

            val jsHandler = JsEventHandler(this, this@RegistrationWebViewFragment)

            // Page scripts reach native code through the object named Android; the wrapper hands
            // each event name and data string to jsHandler.
            addJavascriptInterface(ElmerioWebEventWithData(jsHandler), "Android")

            // The two-argument callback turns the refresh indicator on and the no-argument
            // callback turns it off.
            webViewClient = PaymentWebViewClient(
                { _, _ ->
                    binding.refreshLayout.isRefreshing = true
                },
                this,
                {
                    binding.refreshLayout.isRefreshing = false
                }
            )
        }
    }


    /**
     * Routes page events: registration success leaves this screen by navigating up, an alert event
     * shows its message as a toast, and any other event name is ignored.
     */
    private class JsEventHandler(
        private val webView: ElmerioWebVuw,
        private val fragment: RegistrationWebViewFragment
    ) : (String, String) -> Unit {

        override fun invoke(event: String, data: String) {
            when (event) {
                "auth::registration.success" -> {
                    ApiRepository.findNavController(webView).navigateUp()
                }
                "user-web-view-alerts" -> {
                    val json: JsonObject =
                        JsonMapper.parse(JsonObject::class.java, data) as JsonObject
                    // Safe calls cover a missing details object or message; an explicit JSON null
                    // is filtered on the next line, so only a real value reaches the toast.
                    val messageElement = json.getAsJsonObject("details")?.get("message")
                    if (messageElement != null && messageElement !is JsonNull) {
                        val message = json.getAsJsonObject("details").get("message").asString
                        if (message != null) {
                            fragment.listener?.onAction(
                                FragmentFunctionType.ShowElmerioSuccessToast,
                                message
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
