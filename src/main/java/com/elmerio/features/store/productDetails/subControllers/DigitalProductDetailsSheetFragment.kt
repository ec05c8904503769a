/*
 * Shows a digital product's details in a bottom sheet, reading the product from the
 * activity-scoped ProductDetailsViewModel. All setup happens once in onFirstViewCreated: localized
 * labels, a WebView for the HTML description, a weight and size table, a branch-availability
 * picker and a custom-fields list. User actions are not handled here. They are reported to the
 * parent through setFragmentResult under APP_PRODUCT_DETAILS_FRAGMENT_ACTION with an "action"
 * string, and most of them then dismiss the sheet. The view model must already hold a BaseProduct
 * before the view is created, because the lazy cast below runs then.
 */
package com.elmerio.features.store.productDetails.subControllers

import adapters.CustomFieldsAdapter
import adapters.OnCustomFieldsDetailsAdapterListener
import callbacks.BottomSheetCallBack
import listeners.OnBranchClickAdapterListener
import app.util.ImageLoader
import store.productdetails.WebViewLayoutChangeListener
import app.util.StoreSettingsReader as SettingsManager
import app.util.getPrimaryColor
import app.util.isRtlLanguage
import app.util.loadHtmlContent
import app.util.parseColorOrWhite
import app.util.setOnClick
import app.databinding2.WebViewBinding8
import android.annotation.SuppressLint
import android.graphics.Color
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.activityViewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.CustomField
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DigitalProductDetailsSheetFragment : Hilt_DigitalProductDetailsSheetFragment<WebViewBinding8, ProductDetailsViewModel>() {
    /**
     * Shared with the host activity, so this sheet sees the same product the details screen
     * loaded.
     */
    private val viewModel: ProductDetailsViewModel by activityViewModels()
    @Inject lateinit var adapterListener: OnBranchClickAdapterListener
    @Inject lateinit var sheetCallback: BottomSheetCallBack


    @Inject lateinit var settingsManager: SettingsManager
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * One adapter per fragment instance; it is filled only if the product has custom fields.
     */
    private val myAdapter = CustomFieldsAdapter()

    /**
     * Read and cast on first access, then fixed. It throws if the value is null or not a
     * BaseProduct, and later changes to viewModel.product are not picked up.
     */
    private val product by lazy { viewModel.product.value as BaseProduct }

    override fun createViewModel(): ProductDetailsViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding8 = WebViewBinding8.inflate(inflater, container, false)

    override fun onFirstViewCreated() {

        applyBottomSheetHeight()

        binding?.apply {
            swipeRefresh.apply {
                isVisible = true
                // Pulling to refresh only clears the spinner at once; nothing is reloaded.
                setOnRefreshListener {

                    isRefreshing = false
                }
            }

            tvShowMoreText.text = languageWords.pages.products["read_more"]
            showMoreIcon.imageTintList = ColorStateList.valueOf(getPrimaryColor())
            tvShowMoreText.setTextColor(getPrimaryColor())

            // Keeps the client built below so the second setup block can reassign that same
            // instance instead of creating another.
            lateinit var errorClient: WebViewClient
            // This static switch applies to every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false)
            webViewProductDetails.apply {
                isScrollContainer = false
                settings.domStorageEnabled = true
                setBackgroundColor(Color.TRANSPARENT)
                // Both overloads replace the page with a short HTML error showing the code and
                // description. The deprecated one serves older API levels, and the request-based
                // one serves API 23 and up.
                webViewClient = object : WebViewClient() {
                    @Suppress("DEPRECATION")
                    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

                        loadDataWithBaseURL(null, "<h1>Error. $errorCode:</h1> $description", "text/html", "utf-8", null)
                    }

                    @SuppressLint("NewApi")
                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        val errorCode=error?.errorCode
                        val description=error?.description
                        loadDataWithBaseURL(null, "<h1>Error. $errorCode:</h1> $description", "text/html", "utf-8", null)

                    }
                }.also { errorClient = it }
            }
            webViewProductDetails.addOnLayoutChangeListener(
                WebViewLayoutChangeListener(
                    webViewProductDetails,
                    this
                )
            )

            sizeGuidesText.text= languageWords.pages.products["size_guides"]
            showSizeGuidesText.text=languageWords.pages.products["show_size_guides"]
            detailsText.text=languageWords.pages.products["detials"]

            // orEmpty turns a missing dictionary word into an empty label instead of null.
            actionButton.text = languageWords.pages.products["buy_now"].orEmpty()
            // Reports "buy_now" to the parent, then closes the sheet.
            actionButton.setOnClickListener {
                setFragmentResult(
                    APP_PRODUCT_DETAILS_FRAGMENT_ACTION,
                    bundleOf("action" to "buy_now")
                )
                dismiss()
            }

            // This second setup runs after the first, so the refresh listener is replaced and the
            // error-reporting client above is set again.
            swipeRefresh.apply {
                isVisible = true
                setOnRefreshListener {
                    isRefreshing = false
                }
            }

            WebView.setWebContentsDebuggingEnabled(false)
            webViewProductDetails.apply {
                isScrollContainer = false
                settings.domStorageEnabled = true
                setBackgroundColor(Color.TRANSPARENT)
                webViewClient = errorClient
            }
        }

        // A null description skips this block, so the container keeps the visibility set in its
        // layout.
        product.description?.let { description ->
            if (description.length > 14) {
                binding?.apply {
                    webViewContainer.apply {

                        isVisible = true
                    }
                    // When the setting returns false, long presses are consumed, so WebView text
                    // selection and the copy menu cannot start.
                    val isContentCopyrightDisabled = settingsManager.isContentCopyrightDisabled()

                    webViewProductDetails.apply {
                        if (!isContentCopyrightDisabled) {
                            setOnLongClickListener { return@setOnLongClickListener true }
                            isLongClickable = false
                        }
                    }
                    // The RTL flag is passed so the rendered HTML follows the app's text
                    // direction.
                    webViewProductDetails.loadHtmlContent(description, isRtlLanguage())
                    // "Read more" is wired only when the description is shown; it asks the parent
                    // to show the full text and then closes.
                    tvShowMoreText.setOnClick {
                        setFragmentResult(
                            APP_PRODUCT_DETAILS_FRAGMENT_ACTION,
                            bundleOf("action" to "show_description")
                        )
                        dismiss()
                    }
                }
            } else {
                binding?.apply {
                    webViewContainer.apply {
                        isVisible = false
                    }
                }
            }
        }

        binding?.apply {

            weightAndSizeTable.apply {
                // The table shows if any one check passes. hasSizeGuide null counts as true, so
                // weight null, hasSizeGuide null and sku "" still show it. Nothing here hides it
                // again.
                if (product.weight != null || product.hasSizeGuide != false || !product.sku.isNullOrEmpty()) {
                    isVisible = true
                    setData(product)
                }
            }
        }

        // A missing list is treated as empty, so the code below needs no null checks.
        val availabilityList = product.productAvailabilityList ?: arrayListOf()
        // The first entry flagged selected supplies the initial labels. If none is flagged, the
        // name and label become null and a null color is passed to parseColorOrWhite.
        val defaultScope = availabilityList.firstOrNull { it.selected == true }

        binding?.apply {
            availabilityContainer.apply {
                // Shown only with two or more branches. A single branch still gets its labels
                // filled, but inside a hidden container.
                isVisible = (availabilityList.isNotEmpty() && availabilityList.size > 1)
            }
            if (availabilityList.isNotEmpty()) {
                scopeNameText.text = defaultScope?.name
                scopeAvailabilityText.text = defaultScope?.availability?.label
                scopeAvailabilityText.setTextColor(defaultScope?.availability?.color.parseColorOrWhite())
            }

            selectBranchText.text = languageWords.pages.products["select_branch"]
            selectBranchText.setOnClickListener {
                // Picking a branch only updates the two labels in this sheet; the choice is not
                // reported to the parent or the view model.
                MyBottomSheet(
                    dataList = availabilityList,
                    fragmentContentLayout = null,
                    onItemClick = { item, _ ->
                        val scope = item as StoreScope
                        binding?.apply {
                            scopeNameText.text = scope.name
                            scopeAvailabilityText.text = scope.availability?.label
                            scopeAvailabilityText.setTextColor(scope.availability?.color.parseColorOrWhite())
                        }
                    }, onItemBind = { _, _ -> }

                ).show(childFragmentManager, MyBottomSheet::class.java.simpleName)
            }

        }

        // A null list skips this block entirely, while an empty list reaches it and hides the
        // recycler.
        product.customFields?.let { customFields ->
            val showHolders = customFields.size > 1

            // showHolders is true only with two or more fields.
            myAdapter.bindItems(languageWords, customFields, showHolders)

            binding?.customFieldsRecycler?.apply {
                isVisible = customFields.isNotEmpty()
                adapter = myAdapter
            }
            myAdapter.listener = object : OnCustomFieldsDetailsAdapterListener {
                override fun onCustomFieldClicked(customField: CustomField?){
                    // Mutates the CustomField held by the adapter's list, then reports "buy_now".
                    // Unlike the buy button, this path does not dismiss the sheet.
                    customField?.activateConfirmedRequest = true
                    setFragmentResult(APP_PRODUCT_DETAILS_FRAGMENT_ACTION, bundleOf("action" to "buy_now"))

                }

            }
        }

        binding?.sizeGuideDivider?.apply {
            // Only ever made visible here, never hidden.
            if (product.hasSizeGuide == true) isVisible = true
        }

        // Wired whether or not the size-guide views are shown. It reports "show_size_guides" and
        // then closes.
        binding?.showSizeGuidesText?.setOnClickListener {
            setFragmentResult(
                APP_PRODUCT_DETAILS_FRAGMENT_ACTION,
                bundleOf("action" to "show_size_guides")
            )
            dismiss()
        }
    }
}
