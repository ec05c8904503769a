package app.description

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CustomFieldsAdapter
import adapters.OnCustomFieldsDetailsAdapterListener
import app.adapters.CommentsAdapter
import app.adapters.InstallmentsAdapter
import app.callbacks.ActionCallback
import app.callbacks.ItemCallback
import app.callbacks.ProductCallback
import app.callbacks.SelectionCallback
import app.databinding.ProductDescriptionBinding
import app.databinding.ProductDescriptionDefaultBinding
import app.databinding.ProductDescriptionNewBinding
import app.handlers.ProductAction
import app.ui.createTabView
import app.util.SizeMode
import app.util.StoreSettingsReader
import app.util.dpToPx
import app.util.setOnClick
import com.elmerio.models.BaseProduct
import com.elmerio.models.CustomField
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.google.android.material.tabs.TabLayout

/*
 * The description rows of the product screen's section list (app.adapters.ProductDetailsAdapter), one a
 * design, with the clicks they hand out. The list hands each its callbacks and the store's settings and
 * words; the instalment offers each row shows are split from the price by [installmentsCallback].
 */

/** Lists the store's instalment offers under a description, each splitting [price] into its payments. */
private fun showInstallments(adapter: InstallmentsAdapter, reader: StoreSettingsReader?, words: LanguageWords, currencySymbol: String, price: Double) {
    val offers = reader?.installments.orEmpty().map { it.copy().apply { amount = price / (installments?.toInt() ?: 1) } }
    adapter.updateData(ArrayList(offers), words, reader?.getStoreSetting()?.payments, currencySymbol)
}

private fun RecyclerView.listOf(adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

/** The default design's description: the text (read more opens it whole), options link, branch, instalments, custom fields, size guide. */
class DefaultDescriptionViewHolder(val binding: ProductDescriptionDefaultBinding, private val optionsEnabled: Boolean) :
    RecyclerView.ViewHolder(binding.root) {
    var onOptionsClick: ActionCallback? = null
    var onBranchSelected: ItemCallback? = null
    var onQuickEditClick: ActionCallback? = null
    var onSizeGuideClick: ItemCallback? = null
    var detailsAction: ProductAction? = null
    var onCustomFieldClick: ItemCallback? = null
    var headerUpdater: Function2<*, *, *>? = null
    var settingsReader: StoreSettingsReader? = null
    var languageWords = LanguageWords()
    var currencySymbol = ""
    var product = BaseProduct()
    val installmentsView = InstallmentsAdapter()
    val installmentsCallback: (Double) -> Unit = { price -> showInstallments(installmentsView, settingsReader, languageWords, currencySymbol, price) }
    val customFieldsAdapter = CustomFieldsAdapter()

    init {
        binding.rvInstallments.listOf(installmentsView)
        binding.rvCustomFields.layoutManager = LinearLayoutManager(itemView.context)
    }

    /** The link to the product's options, for a product that has options when the store shows them apart. */
    fun bindOptions(product: BaseProduct) {
        this.product = product
        binding.tvItemOptions.isVisible = optionsEnabled && !product.options.isNullOrEmpty()
        binding.tvItemOptions.setOnClick { onOptionsClick?.invoke() }
    }
}

/** The description of the other designs: the details link, the loyalty prize and instalments. */
class DescriptionViewHolder(val binding: ProductDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
    var onDetailsClick: ItemCallback? = null
    var headerUpdater: Function2<*, *, *>? = null
    var detailsAction: ProductAction? = null
    var onOptionSelected: SelectionCallback? = null
    var onOptionChanged: ProductCallback? = null
    var onOptionCleared: ProductCallback? = null
    /** The options' callbacks this row gives the list: it shows no options itself. */
    val selectedOptionsProvider: Function1<*, *>? = null
    val onOptionValueChanged: Function2<*, *, *>? = null
    val onOptionFileSelected: Function3<*, *, *, *>? = null
    val onOptionTextChanged: Function2<*, *, *>? = null
    val onOptionDateSelected: Function3<*, *, *, *>? = null
    val onOptionColorSelected: Function2<*, *, *>? = null
    val onOptionsValidated: Function1<*, *>? = null
    var settingsReader: StoreSettingsReader? = null
    var languageWords = LanguageWords()
    var currencySymbol = ""
    var product = BaseProduct()
    val installmentsView = InstallmentsAdapter()
    val installmentsCallback: ((Double) -> Unit)? = { price -> showInstallments(installmentsView, settingsReader, languageWords, currencySymbol, price) }

    init {
        binding.rvInstallments.listOf(installmentsView)
    }

    fun bindProduct(product: BaseProduct) {
        this.product = product
    }
}

/** The new design's description: a details tab and a comments tab, options, branch, instalments, custom fields, size guide. */
class TabbedDescriptionViewHolder(
    val binding: ProductDescriptionNewBinding,
    private val optionsEnabled: Boolean,
    commentFormEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    var onOptionsClick: ActionCallback? = null
    var onQuickEditClick: ActionCallback? = null
    var onSizeGuideClick: ItemCallback? = null
    var onDetailsClick: ItemCallback? = null
    var onCommentsClick: ActionCallback? = null
    var onCommentReply: ItemCallback? = null
    var onCommentAction: ItemCallback? = null
    var onCommentReport: ItemCallback? = null
    var onSendFeedbackClick: ItemCallback? = null
    var onSignClick: ActionCallback? = null
    var headerUpdater: Function2<*, *, *>? = null
    var detailsAction: ProductAction? = null
    var onOptionSelected: SelectionCallback? = null
    var onOptionChanged: ProductCallback? = null
    var onOptionCleared: ProductCallback? = null
    var onCustomFieldClick: ItemCallback? = null
    var onBranchSelected: ItemCallback? = null
    val selectedOptionsProvider: Function1<*, *>? = null
    val onOptionValueChanged: Function2<*, *, *>? = null
    val onOptionFileSelected: Function3<*, *, *, *>? = null
    val onOptionTextChanged: Function2<*, *, *>? = null
    val onOptionDateSelected: Function3<*, *, *, *>? = null
    val onOptionColorSelected: Function2<*, *, *>? = null
    val onOptionsValidated: Function1<*, *>? = null
    var settingsReader: StoreSettingsReader? = null
    var languageWords = LanguageWords()
    var product = BaseProduct()
    var currencySymbol = ""
    /** The write-a-comment cell shows under the comments. */
    val showSendComment = commentFormEnabled
    val detailsTag = "details"
    val commentsTag = "comments"
    val commentsAdapter = CommentsAdapter()
    val customFieldsAdapter = CustomFieldsAdapter()
    val installmentsView = InstallmentsAdapter()
    val installmentsCallback: (Double) -> Unit = { price -> showInstallments(installmentsView, settingsReader, languageWords, currencySymbol, price) }

    init {
        binding.rvInstallments.listOf(installmentsView)
        binding.rvComments.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvCustomFields.layoutManager = LinearLayoutManager(itemView.context)
    }

    /** A tab's title view. */
    fun createTabView(title: String?): View = itemView.context.createTabView(
        title.orEmpty(), View.generateViewId(), Color.BLACK, dpToPx(8f), dpToPx(12f), FontTypeface.MEDIUM, SizeMode.WRAP, SizeMode.WRAP
    )

    /** Shows the details or the comments, as the tab tagged [tag] asks. */
    fun showTab(tag: Any?) {
        binding.containerDetails.isVisible = tag == detailsTag
        binding.commentsContainer.isVisible = tag == commentsTag
    }

    /** The link to the product's options, for a product that has options when the store shows them apart. */
    fun bindOptions(product: BaseProduct, languageWords: LanguageWords) {
        binding.tvItemOptions.isVisible = optionsEnabled && !product.options.isNullOrEmpty()
        binding.tvItemOptions.setOnClick { onOptionsClick?.invoke() }
    }
}

/** Clicks of the default description, one [kind] each: 3 "read more" (the product to the details action), 4 a custom field. */
class DefaultDescriptionAction(private val holder: DefaultDescriptionViewHolder, private val kind: Int) :
    (Any?) -> Unit, OnCustomFieldsDetailsAdapterListener {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> holder.detailsAction?.invoke(holder.product)
            4 -> holder.onCustomFieldClick?.invoke(value)
        }
    }

    override fun onCustomFieldClicked(customField: CustomField?) = invoke(customField)
}

/** Clicks of the tabbed description, one [kind] each: 7 "read more" of the text, 6 "read more" of the comments, 5 a custom field. */
class TabbedDescriptionAction(private val holder: TabbedDescriptionViewHolder, private val kind: Int) :
    (Any?) -> Unit, OnCustomFieldsDetailsAdapterListener {
    override fun invoke(value: Any?) {
        when (kind) {
            7 -> holder.onDetailsClick?.invoke(holder.product)
            6 -> holder.onCommentsClick?.invoke()
            5 -> holder.onCustomFieldClick?.invoke(value)
        }
    }

    override fun onCustomFieldClicked(customField: CustomField?) = invoke(customField)
}

/** Refuses a long press on the description (a store that forbids copying); [kind] names the design. */
class DisableLongClickListener(private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = true
}

/** The tabbed description's tabs: a tab selected shows its part. */
class TabSelectionListener(private val holder: TabbedDescriptionViewHolder, private val tabs: TabLayout, private val kind: Int) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = holder.showTab(tab.tag)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) = holder.showTab(tab.tag)
}

/** Run once the tabbed description is bound: shows the part of the tab then selected. */
class ShowCommentsRunnable(
    private val holder: TabbedDescriptionViewHolder,
    private val product: BaseProduct,
    private val canComment: Boolean,
    private val languageWords: LanguageWords
) : Runnable {
    override fun run() {
        val tabs = holder.binding.tabLayout
        holder.showTab(tabs.getTabAt(tabs.selectedTabPosition)?.tag)
    }
}
