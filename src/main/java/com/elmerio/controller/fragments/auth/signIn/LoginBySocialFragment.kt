/*
 * Shows a social sign-in page in a WebView and stores the token the page reports. The URL comes
 * from the fragment arguments and is loaded with app identification headers, and a JavaScript
 * interface waits for the authorized event. On that event the token is saved in memory and in
 * preferences, announced on the event bus, and the host is asked to finish.
 */
package com.elmerio.controller.fragments.auth.signIn

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonObject
import com.elmerio.bases.NewBaseFragment
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.eventBus.NotificationToken
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.model.webEvents.ElmerioWebEventWithData
import com.elmerio.utils.BaseViewModel
import config.AppConfig
import databinding.LoginSocialBinding
import helpers.JsonMapper
import listeners.SocialWebViewClient
import org.greenrobot.eventbus.EventBus
import preferences.Assertions

@SuppressLint("SetJavaScriptEnabled")
class LoginBySocialFragment : NewBaseFragment<LoginSocialBinding, BaseViewModel>() {

    /**
     * Read once on first use from the "url_page" argument, which SignInFragment.openSocialLogin
     * supplies; when it is null, no page is loaded.
     */
    private val urlPage: String? by lazy { arguments?.getString("url_page") }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun createBinding(): ViewBinding {
        val binding = LoginSocialBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        return binding
    }

    override fun onFirstViewCreated() {
        binding.webView.apply {
            // The social page gets DOM storage, scripts and pop-up windows, and these are switched
            // on before any URL is loaded.
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.defaultTextEncodingName = "utf-8"

            settings.apply {
                setJavaScriptEnabled(true)
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
            }

            // URL changes are not acted on here, so a no-op listener is passed.
            webViewClient = SocialWebViewClient(this@LoginBySocialFragment, EmptyWebListener)
        }

        urlPage?.let {
            val headers = HashMap<String, String>()

            // In preview builds the store identifier comes from the runtime settings; otherwise a
            // fixed value is sent.
            headers["Store-Identifier"] = if (AppConfig.IS_PREVIEW)
                AppSettingsHolder.instance.storeIdentifier
            else
                "STORE_IDENTIFIER"

            headers["s-app-version"] = "4.0.0"
            headers["s-source"] = "mobile"
            headers["s-app-os"] = "android"
            // The OS version header carries the device's Android release string.
            headers["s-app-os-version"] = Build.VERSION.RELEASE

            binding.webView.loadUrl(it, headers)
        }

        binding.webView.addJavascriptInterface(ElmerioWebEventWithData({ event, data ->
            when (event) {
                "mobile::social-authorized" -> {
                    val json: JsonObject =
                        JsonMapper.parse(JsonObject::class.java, data) as JsonObject
                    // Expects data shaped like {"details":{"token":"..."}}, and the token is read
                    // as a string.
                    val token = json.getAsJsonObject("details").get("token").asString
                    // Saving and finishing happen only while an activity is attached, because the
                    // preferences editor is obtained from it.
                    activity?.let {
                        AppSettingsHolder.instance.token = token
                        // The save time is stored next to the token in milliseconds since the
                        // epoch, and apply writes the preferences asynchronously.
                        Assertions.getPreferencesEditor(it).putString("token", token)
                            .putLong(
                                "token_time",
                                System.currentTimeMillis()
                            ).apply()
                        // Other subscribers learn the new token through the event bus before the
                        // host is told to finish.
                        EventBus.getDefault().post(NotificationToken(token))
                        listener?.onAction(FragmentFunctionType.Finish, null)
                    }
                }
                "mobile::social-error-message" -> {
                }
            }
        }), "Android")

    }


    object EmptyWebListener : (String?, WebView) -> Unit {
        override fun invoke(url: String?, view: WebView) {}
    }
}
