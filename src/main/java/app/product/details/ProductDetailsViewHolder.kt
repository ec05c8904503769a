/*
 * Holds and binds one product details row of a RecyclerView through a ProductDetailsBinding.
 * Construction wires the installments list, the quantity view and a WebView for product content.
 * bindOptions fills the selected-options list and picks between a separate-window layout and an
 * inline options layout. Callers set the nullable callback properties before binding, because
 * bindOptions copies their current values into the options view. Most listeners are ChildProvider,
 * ProductActionLambda2 or AnalyticsHolder objects built from this holder and an integer argument.
 */
package app.product.details

import common.ProductDetailsListener
import common.ViewUtils
import common.ViewHelpers
import common.StyleConfig
import common.CallbackChromeClient
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import kotlin.jvm.functions.Function2
import app.databinding2.ProductDetailsBinding
import callbacks.ProductActionCallback
import callbacks.ProductCallback
import callbacks.LocationClickCallback
import callbacks.OptionClickCallback
import uploads.UploadHelper
import app.adapters.GenericAdapter
import app.adapters.InstallmentsAdapter
import comments.CommentsAdapter
import dividers.DividerDecoration
import decorations.ListDecoration
import localization.LanguageWordsUtils
import textviews.TextViewFactory

class ProductDetailsViewHolder(
    val binding: ProductDetailsBinding,
    val isCompact: Boolean,
    val isEditable: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    val optionsAdapterHelper = DividerDecoration()
    val selectedOptionsAdapter = GenericAdapter(2)
    val installmentsAdapter = InstallmentsAdapter()
    val commentsAdapter = CommentsAdapter()
    var productDetailsListener: ProductDetailsListener? = null
    var uploadHelper: UploadHelper? = null
    var quantityFormatter: ProductCallback? = null

    var onUploadImageClickListener: ProductCallback? = null
    var sizeGuideFormatter: ProductCallback? = null
    var onEditOptionsClick: ProductCallback? = null
    var onShareClick: ProductCallback? = null
    var onWishlistClick: ProductCallback? = null
    var onCommentsClick: ProductCallback? = null
    var onRatingClick: ProductCallback? = null
    var onQuantityChangeListener: ProductActionCallback? = null
    var onChangeCallback: ProductActionCallback? = null
    var onAddToCartClick: ProductActionCallback? = null

    var onSetLocationClick: LocationClickCallback? = null
    var onUploadFileClick: OptionClickCallback? = null
    var onSelectColorClick: OptionClickCallback? = null
    var onItemSelected: Function2<Any, Any, Unit>? = null

    var totalCostHandler: ProductActionCallback? = null
    var priceFormatter: ((String) -> Unit)? = null
    var sectionHandler: ((Boolean) -> Unit)? = null

    /**
     * Reading this before a value is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var languageWords: LanguageWords
    var currentCurrency = ""
    var currentProduct: BaseProduct? = null;

    val detailsCallback: ChildProvider

    /**
     * Kotlin runs this block in declaration order: after the properties above it and before those
     * below it. It can therefore use the adapters, but not quantityCallback or the action holders.
     */
    init {
        val decoration = ListDecoration(binding.root.context)
        val installmentsList = binding.rvInstallments
        installmentsList.addItemDecoration(decoration)
        installmentsList.adapter = installmentsAdapter
        detailsCallback = ChildProvider(this, 0)
        // This static call turns off remote debugging for every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(false)
        val webView = binding.webView
        webView.isScrollContainer = false
        webView.settings.domStorageEnabled = true
        // Colour 0 is fully transparent, so the row's own background shows behind the web content.
        webView.setBackgroundColor(0)
        webView.webViewClient = ContentWebViewClient(1)
        webView.webChromeClient = CallbackChromeClient(ChildProvider(this, 8))
        webView.addOnLayoutChangeListener(WebViewLayoutListener(webView, this, binding, 1))
        binding.quantityView.onChangeQuantity = ChildProvider(this, 9)
    }

    val quantityCallback = ChildProvider(this, 10)
    val productAction = ProductActionLambda2(this, 1)
    val analyticsHolder = AnalyticsHolder(this, 0)
    val commentAction = ProductActionLambda2(this, 2)
    val commentsAnalyticsHolder = AnalyticsHolder(this, 1)
    val detailsAction = ProductActionLambda2(this, 0)
    val optionsCallback = ChildProvider(this, 4)
    val detailsTab = "details"
    val commentsTab = "comments"

    /**
     * Builds a text view in the content layout's context with a newly generated id, the primary
     * text colour, a medium typeface, and 8 dp start and end margins converted to pixels.
     */
    fun createTextView(text: String): ElmerioTextView = TextViewFactory.create(
        context = binding.contentLayout.context,
        text = text,
        viewId = View.generateViewId(),
        textColor = ViewUtils.getColor(binding.contentLayout, R.color.textColorPrimary),
        marginStart = ViewUtils.dpToPx(8f),
        marginEnd = ViewUtils.dpToPx(8f),
        fontTypeface = FontTypeface.MEDIUM,
    )

    /**
     * with(binding) makes bare names such as optionsContainer refer to binding's views, so the
     * holder is reached through this@ProductDetailsViewHolder.
     */
    fun bindOptions(it: BaseProduct, lang: LanguageWords) = with(binding) {
        // A booking product hides the options block here, and the filtered check below keeps it
        // hidden.
        optionsContainer.visibility = if ((it.options?.isEmpty() == true) || it.type == "booking") View.GONE else View.VISIBLE
        ViewHelpers.setOnSafeClickListener(tvEditOptions, ChildProvider(this@ProductDetailsViewHolder, 1))
        val items = it.cachedSelectedOptions
        GenericAdapter.setItems(selectedOptionsAdapter, items)
        rvSelectedOption.adapter = selectedOptionsAdapter
        if (it.cachedSelectedOptions.isEmpty()) {
            rvSelectedOption.visibility = View.GONE
        } else {
            rvSelectedOption.visibility = View.VISIBLE
        }
        // Only options that are always visible and not named "splitter" are kept. For example,
        // options holding only a splitter pass the first check as non-empty but leave this list
        // empty, so the block ends up hidden. With null options both checks are false, and the
        // block stays visible unless the type is booking.
        val options = it.options?.filter { p -> (p.hasVisibilityCondition() == ProductOption.HasConditionEnum.Always) && p.name != "splitter" }
        if (options?.isEmpty() == true || it.type == "booking") {
            optionsContainer.visibility = View.GONE
        } else optionsContainer.visibility = View.VISIBLE

        // Separate-window mode needs showInSeparateWindow to be exactly true, a style type other
        // than DigitalCards, and catalog mode off. It rebinds tvEditOptions with a different
        // provider and hides quantity entry entirely.
        if ((StyleConfig.productDetailsStyle.showInSeparateWindow == true  && ((StyleConfig.productDetailsStyle.type != ComponentsStyle.ProductDetailsType.DigitalCards && !ViewHelpers.isCatalogMode())))) {
            ViewHelpers.setOnSafeClickListener(tvEditOptions, ChildProvider(this@ProductDetailsViewHolder, 2))
            GenericAdapter.setItems(selectedOptionsAdapter, it.cachedSelectedOptions)
            rvSelectedOption.adapter = selectedOptionsAdapter
            if (it.cachedSelectedOptions.isEmpty()) {
                rvSelectedOption.visibility = View.GONE
            } else {
                rvSelectedOption.visibility = View.VISIBLE
            }
            quanitiyContainer.visibility = View.GONE
        } else {
            quanitiyContainer.visibility = if (it.isHiddenQuantity != true && !ViewHelpers.isCatalogMode()) View.VISIBLE else View.GONE
            quantityView.bindProduct(it)
            // The container treats a null isHiddenQuantity as shown, but the quantity view needs
            // it to be exactly false and maxQuantity not 1. For example, null with maxQuantity 5
            // shows the container but hides the quantity view.
            quantityView.visibility = if ((it.isHiddenQuantity == false && it.maxQuantity != 1)) View.VISIBLE else View.GONE
            // With a size guide, the edit-options label is relabeled and rebound to open the size
            // guide, and its arrow is shown.
            if (it.hasSizeGuide == true) {
                tvEditOptions.text = LanguageWordsUtils.getWord(lang, "size_guides") as CharSequence
                ViewHelpers.setOnSafeClickListener(tvEditOptions, ChildProvider(this@ProductDetailsViewHolder, 3))
                tvEditOptions.visibility = View.VISIBLE
                ivArrow.visibility = View.VISIBLE
            } else {
                tvEditOptions.visibility = View.GONE
                ivArrow.visibility = View.GONE
            }
            optionsView.visibility = View.VISIBLE
            // These values are copied at bind time, so a callback assigned to the holder
            // afterwards does not reach optionsView until bindOptions runs again.
            optionsView.onUploadImageClick = onUploadImageClickListener
            optionsView.onTotalCostChange = TotalCostChangeHandler(this@ProductDetailsViewHolder, optionsView, lang)
            optionsView.onUploadFileClick = onUploadFileClick
            optionsView.onSetLocationClick = onSetLocationClick
            optionsView.onSelectColorClick = onSelectColorClick

            optionsView.setupOptions(it, false, true, false)
        }
    }

    companion object{
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
