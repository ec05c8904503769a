/*
 * Shows installment details as HTML in a bottom sheet web view. The details come from a JSON
 * string argument parsed into an Installment. The web view's height is the screen height less
 * 100dp. A custom WebViewClient restyles each page when it finishes loading by appending a style
 * element through a javascript URL. createBinding only inflates the layout and sets its lifecycle
 * owner, and onDataReady does the rest.
 */
package com.elmerio.controller.fragments.sub.productDetails.subControllers

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.model.components.ProductDetails
import com.elmerio.utils.BaseViewModel
import com.elmerio.view.webVuw.ElmerioWebVuw
import databinding.BottomSheetFragmentInstallmentsBinding
import app.util.dpToPx
import helpers.createLayoutParams
import app.util.getScreenSize
import helpers.parseJson

class InstallmentsBottomSheetFragment : NewBaseBottomSheetFragment<BottomSheetFragmentInstallmentsBinding, BaseViewModel>() {

    /**
     * BaseViewModel itself is used, and nothing here reads state from it.
     */
    override val viewModelClass = BaseViewModel::class.java

    /**
     * Parsed once on first use and null when there is no installments argument.
     */
    private val installmentData by lazy {
        val map = arguments?.getString("installments")?.let { parseJson(
            ProductDetails.ServicesBlocks.Installment::class.java,
            it)
        }
        map
    }


    override fun onDataReady() {
        setupBottomSheet()
        // The height is the second value of getScreenSize less 100dp in pixels: for example, 2400
        // minus 300 gives 2100.
        binding.webView.setLayoutParams(
            createLayoutParams(
                1,
                height = (getScreenSize().second.toInt() - dpToPx(
                    binding.webView,
                    100F
                ))
            )
        )

        val webViewClient: WebViewClient = InstallmentsWebViewClient(_webView = binding.webView)
        binding.webView.setWebViewClient(webViewClient)

        // Missing installment data or null details load an empty string.
        binding.webView.loadContent(installmentData?.details?:"")
    }

    /**
     * Keeps the web view it is attached to, so onPageFinished can run script in it.
     */
    class InstallmentsWebViewClient(private val _webView: ElmerioWebVuw) : WebViewClient() {
        /**
         * Runs after each finished load, including pages reached later inside the view, so a new
         * style element is appended every time. The rules give html and body full height with no
         * margin, strip padding and backgrounds from the wrappers, hide close buttons with
         * !important and pin the popup to fill the viewport. Because the element is appended last
         * in the head, its rules override earlier head rules of equal specificity. The CSS sits
         * inside a single-quoted JavaScript string, so a single quote added to it would end that
         * string early.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            // Inject style overrides for the installment provider widgets into the loaded page
            _webView.loadUrl("javascript:(function() { \n    \n        var node = document.createElement('style');\n\n        node.type = 'text/css';\n        node.innerHTML = ' \n        \n        html, body {\n        height: 100%;\n        margin: 0;\n    }\n\n    [class^=\"styles__tabby-promo-wrapper\"] {\n        background: none;\n        padding: 0;\n    }\n\n    [class^=\"styles__body\"] {\n        padding: 0;\n    }\n\n    [class^=\"styles__close\"] {\n        display: none !important;\n    }\n\n    .spotii-popup__content {\n        width: 100%;\n        padding: 0;\n        box-shadow: none;\n        border-radius: 0;\n    }\n\n    .spotii-popup__close {\n        display: none !important;\n    }\n    .spotii-popup {\n      position: fixed;\n      left: 0;\n      top: 0;\n      bottom: 0;\n      right: 0;\n      z-index: 99998\n    }\n\n    .spotii-popup__backdrop {\n      position: absolute;\n      left: 0;\n      top: 0;\n      bottom: 0;\n      right: 0;\n      background: rgba(0, 0, 0, .5)\n    }\n\n    .spotii-popup__wrap {\n      width: 100%;\n      max-width: 754px;\n      position: relative;\n      left: 0;\n      top: 0;\n      height: 100%;\n      transform: none;\n      border-radius: 0;\n      overflow-y: auto\n    }\n\n    .spotii-popup__content {\n      color: #333;\n      font-size: 16px;\n      text-align: center;\n      box-sizing: border-box;\n      background: #fff;\n      border-radius: 16px;\n      padding: 40px 32px 24px;\n      box-shadow: 0 4px 15px rgba(0, 0, 0, .15);\n      min-height: 100%;\n    }\n\n    .spotii-popup__close {\n      display: none !important;\n    }\n\n    .spotii-popup__logo {\n      width: 160px;\n      margin: 0 auto 16px\n    }\n\n    .spotii-popup__moto {\n      font-weight: 700;\n      font-size: 1.25em;\n      margin: 0 0 8px\n    }\n\n    .spotii-popup__moto b {\n      color: #ff4d4a\n    }\n\n    .spotii-popup__statement {\n      color: #666;\n      margin: 0 0 40px\n    }\n\n    .spotii-popup__row {\n      overflow: hidden;\n      text-align: center\n    }\n\n    .spotii-popup__col {\n      display: inline-block;\n      vertical-align: top;\n      width: 230px;\n      box-sizing: border-box;\n      padding-left: 12px;\n      padding-right: 12px;\n      margin-bottom: 40px\n    }\n\n    .spotii-popup__icon {\n      color: #ff4d4a;\n      display: inline-block;\n      vertical-align: middle;\n      padding: 20px;\n      background: #066;\n      background: rgba(255, 77, 74, .1);\n      border-radius: 50%;\n      margin-bottom: 16px\n    }\n\n    .spotii-popup__icon svg {\n      vertical-align: middle\n    }\n\n    .spotii-popup__point-title {\n      font-weight: 700;\n      font-size: 1em;\n      line-height: 1.375;\n      min-height: 2.75em;\n      margin: 0 0 8px\n    }\n\n    .spotii-popup__point-text {\n      color: #666;\n      line-height: 1.5;\n      font-size: .875em;\n      margin: 0\n    }\n\n    .spotii-popup__cta {\n      margin: 0 0 40px\n    }\n\n    .spotii-popup .spotii-popup__button, .spotii-popup .spotii-popup__button:active, .spotii-popup .spotii-popup__button:hover, .spotii-popup .spotii-popup__button:visited {\n      display: inline-block;\n      vertical-align: middle;\n      color: #fff;\n      font-weight: 700;\n      font-size: .875em;\n      text-align: center;\n      text-decoration: none;\n      padding: 12px 40px;\n      border-radius: 8px;\n      background: #fe6b5f;\n      cursor: pointer;\n      transition: color 180ms ease, background 180ms ease\n    }\n\n    .spotii-popup .spotii-popup__button:hover {\n      background: #ff4d4a\n    }\n\n    .spotii-popup__footer {\n      color: #999;\n      font-size: .75em;\n      margin: 32px 0 0\n    }\n\n    .spotii-popup__footer a {\n      color: #999\n    }\n\n    .spotii-animation-zoom-in {\n      opacity: 0;\n      transform: scale(.9);\n      transition: all .3s ease\n    }\n\n    .spotii-animation-zoom-in-enter {\n      opacity: 1;\n      transform: scale(1)\n    }';\n    \n    document.head.appendChild(node);\n    })()")
        }

    }

    /**
     * No view model is set on this binding; only the lifecycle owner is, so LiveData in layout
     * expressions can still update.
     */
    override fun createBinding(): ViewBinding {
        val installmentsBinding = BottomSheetFragmentInstallmentsBinding.inflate(layoutInflater)
        installmentsBinding.setLifecycleOwner(this@InstallmentsBottomSheetFragment)
        return installmentsBinding
    }

}
