/*
 * Shows one product's detail screen as a RecyclerView whose rows come from the sections list, with
 * each row's view type being its ProductDetailsSection ordinal. The screen fills product,
 * languageWords, currencySymbol, the flags and the outgoing callbacks, and then fills sections.
 * onCreateViewHolder builds a holder for each ordinal, and onBindViewHolder fills it from that
 * shared state. For the header and description rows, both steps read
 * AppStyleConfig.productDetails.type to pick one of several layouts. Binding also copies several
 * callbacks from holders back into adapter fields, such as headerUpdater, installmentsCallback and
 * the option handlers, so those fields only hold values once the matching row has been bound.
 * updateComments and getSectionPosition let the screen refresh or locate rows after the first
 * layout.
 */
package app.adapters

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.actions.HolderCallback
import app.actions.ShareProductAction
import app.actions.TitlePostAction
import app.callbacks.ActionCallback
import app.callbacks.HolderClickListener
import app.callbacks.ItemCallback
import app.callbacks.ProductCallback
import app.callbacks.SelectionCallback
import app.clicks.ItemClickAction
import app.databinding.BankOffersBinding
import app.databinding.BrandSectionBinding
import app.databinding.ConsistedProductsBinding
import app.databinding.DalviLinBinding
import app.databinding.ProductCommentsBinding
import app.databinding.ProductDescriptionBinding
import app.databinding.ProductDescriptionDefaultBinding
import app.databinding.ProductDescriptionNewBinding
import app.databinding.ProductHeaderBinding
import app.databinding.ProductHeaderDefaultBinding
import app.databinding.ProductHeaderNewBinding
import app.databinding.PromotionOffersBinding
import app.databinding.QuickCheckoutBinding
import app.databinding.RelatedProductsBinding
import app.decorations.SpacingDecoration
import app.description.DefaultDescriptionAction
import app.description.DefaultDescriptionViewHolder
import app.description.DescriptionViewHolder
import app.description.DisableLongClickListener
import app.description.ShowCommentsRunnable
import app.description.TabSelectionListener
import app.description.TabbedDescriptionAction
import app.description.TabbedDescriptionViewHolder
import app.events.ProductEventListener
import app.handlers.ProductAction
import app.header.CompactHeaderViewHolder
import app.header.DefaultHeaderViewHolder
import app.header.FavoriteListener
import app.header.NewHeaderViewHolder
import app.header.QuantityChangeListener
import app.resources.ColorResources
import app.resources.DrawableResources
import app.sections.BankOffersViewHolder
import app.sections.BrandViewHolder
import app.sections.CommentsViewHolder
import app.sections.ConsistedProductsViewHolder
import app.sections.GiftViewHolder
import app.sections.DalviLinViewHolder
import app.sections.PrizeClickListener
import app.sections.PromotionOffersViewHolder
import app.sections.QuickCheckoutViewHolder
import app.sections.RelatedProductsViewHolder
import app.session.UserInfo
import app.text.DetailsWords
import app.util.AppStyleConfig
import app.util.DimensionUnit
import app.util.StoreSettingsReader
import app.util.applyIconFont
import app.util.colorFromHex
import app.util.createRoundedDrawable
import app.util.dpToPx
import app.util.formatCurrency
import app.util.getColorFromRes
import app.util.getPluralizedText
import app.util.installmentAmount
import app.util.loadHtml
import app.util.loadImage
import app.util.getPrimaryColor
import app.util.setCornerRadii
import app.util.setOnClick
import app.util.setStartDrawable
import app.util.toPx
import app.util.webViewStyle
import app.words.ProductWords
import com.elmerio.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.SendCommentCell
import java.util.Locale

/**
 * Holders are cast back to their expected class on every bind; a holder of another class makes the
 * bind return without touching any view.
 */
class ProductDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onShowAllConsisted: ItemCallback? = null
    var onOptionSelected: SelectionCallback? = null
    var onOptionChanged: ProductCallback? = null
    var onOptionCleared: ProductCallback? = null
    var onItemSelected: ItemCallback? = null
    var onCustomFieldClick: ItemCallback? = null
    var onSendAsGift: ActionCallback? = null
    var onBranchSelected: ItemCallback? = null
    /**
     * The Function fields from here to onOptionsValidated flow outward: bindDescription and
     * bindTabbedDescription overwrite them with the description holder's handlers, and
     * bindDefaultDescription sets them to null. The screen reads them; it does not supply them.
     */
    var selectedOptionsProvider: Function1<*, *>? = null
    var onOptionValueChanged: Function2<*, *, *>? = null
    var onOptionFileSelected: Function3<*, *, *, *>? = null
    var onOptionTextChanged: Function2<*, *, *>? = null
    var onOptionDateSelected: Function3<*, *, *, *>? = null
    var onImageClick: ItemCallback? = null
    var onOptionColorSelected: Function2<*, *, *>? = null
    /**
     * Taken from the quick checkout holder when section 4 is bound, and null until then.
     */
    var quickCheckoutCallback: HolderCallback? = null
    var onOptionsValidated: Function1<*, *>? = null
    /**
     * Handed to the default and new header holders in bindHeader, then replaced by the description
     * holder's own callback when the default or tabbed description binds. A header bound earlier
     * therefore keeps the value the field held at that moment.
     */
    var installmentsCallback: Function1<*, *>? = null
    /**
     * Written by bindHeader from whichever header holder it binds, and handed to all three
     * description holders. The description row only receives it if the header was bound first.
     */
    var headerUpdater: Function2<*, *, *>? = null
    /**
     * Filled from the related products holder when section 11 binds.
     */
    var relatedProductsCallback: HolderCallback? = null
    /**
     * Section 7 leaves its views untouched when this is null.
     */
    var brand: Brand? = null
    var headerCallback: ProductCallback? = null
    var onBrandClick: ItemCallback? = null
    var onOptionsClick: ActionCallback? = null
    /**
     * Captured into the new header's FavoriteListener at bind time, so a later change needs a
     * rebind to take effect.
     */
    var isUserLoggedIn = false
    var onQuickEditClick: ActionCallback? = null
    /**
     * Sets the initial liked state of the favorite button in the new header only.
     */
    var isFavorite = false
    var onSizeGuideClick: ItemCallback? = null
    /**
     * Passed to both comment views and, in the tabbed description, to the delayed
     * ShowCommentsRunnable.
     */
    var canReply = false
    var onSendFeedbackClick: ItemCallback? = null
    var canComment = false
    var onSignClick: ActionCallback? = null
    /**
     * Set by updateComments under NewDesign; bindTabbedDescription then selects the second tab
     * instead of the first. Nothing in this adapter sets it back to false.
     */
    var scrollToComments = false
    var onCommentsClick: ActionCallback? = null
    var user: UserInfo? = null
    var onProductInfoClick: ActionCallback? = null
    /**
     * With this set, a product whose regular price is exactly 0.0, with no skuTotal and not on
     * sale, shows "-" instead of a formatted zero.
     */
    var hideZeroPrice = false
    var onCommentAction: ItemCallback? = null
    /**
     * Read only when the description holder is created, so changing it affects only holders built
     * afterwards.
     */
    var optionsEnabled = false
    var onCommentReply: ItemCallback? = null
    /**
     * Like optionsEnabled, this is passed only to a newly created TabbedDescriptionViewHolder.
     */
    var commentFormEnabled = false
    var onCommentReport: ItemCallback? = null
    /**
     * When null, the quick checkout texts become null and the copy-protection and installment
     * checks take their no-reader paths.
     */
    var settingsReader: StoreSettingsReader? = null
    var onQuickCheckoutClick: ItemCallback? = null
    /** Told of each quantity the header's picker takes, for the screen's totals. */
    var onQuantityChange: ((Int) -> Unit)? = null
    var eventListener: ProductEventListener? = null
    var onProductClick: ProductCallback? = null
    var onPromotionClick: ItemCallback? = null
    var onHeaderOptionClick: ActionCallback? = null
    var onProductSelected: ItemCallback? = null
    var onAddToCart: ProductCallback? = null
    var onProductAction: ProductCallback? = null
    var onDetailsClick: ItemCallback? = null
    var detailsAction: ProductAction? = null
    var onItemAction: ActionCallback? = null
    var onFavoriteClick: ProductCallback? = null
    /**
     * Shared by every row; bindDescription may also clear its tag list in place.
     */
    var product = BaseProduct()
    var currencySymbol = ""
    /**
     * Forwarded to CommentsViewHolder.bind for section 9 only.
     */
    var commentsEnabled = true
    var languageWords = LanguageWords()
    /**
     * Row order and content: position i shows sections[i], and its ordinal is the view type.
     * Whoever edits this list must send the matching notify calls.
     */
    val sections = ArrayList<ProductDetailsSection>()

    /**
     * Resolved once on first access and then cached. updateComments uses this value, while the
     * bind and create methods read AppStyleConfig.productDetails.type afresh each time.
     */
    val productDetailsType: ComponentsStyle.ProductDetailsType? by lazy {
        AppStyleConfig.productDetails.type
    }

    /**
     * Fills the header row in one of three layouts chosen by the configured design type.
     * DefaultDesign and NewDesign share most of the price, rating and quantity logic, and any
     * other type uses the compact layout.
     */
    fun bindHeader(holder: RecyclerView.ViewHolder) {
        when (AppStyleConfig.productDetails.type) {
            ComponentsStyle.ProductDetailsType.DefaultDesign -> {
                val cell = holder as? DefaultHeaderViewHolder ?: return
                cell.onImageClick = onImageClick
                cell.onPromotionClick = onPromotionClick
                cell.onCommentsClick = onCommentsClick
                cell.onProductInfoClick = onProductInfoClick
                cell.onHeaderOptionClick = onHeaderOptionClick
                cell.eventListener = eventListener
                // Exposes the header holder's updater so the description holders can push changes
                // back into the header.
                headerUpdater = cell.headerUpdater
                cell.installmentsCallback = installmentsCallback
                val binding = cell.binding
                // ProductWords.lookup returns a value that is cast here. A non-text result would
                // make the cast throw.
                binding.tvShowMoreTags.text = ProductWords.lookup(languageWords, "read_more") as CharSequence?
                val quantityView = binding.quantityView
                // Booking products never show the quantity picker in this layout.
                quantityView.isVisible = product.type != "booking"
                quantityView.bindProduct(product)
                // The constructor receives the current onQuantityChange value, so reassigning the
                // field later does not reach this listener until the row is bound again.
                quantityView.onChangeQuantity = QuantityChangeListener(cell, product, currencySymbol, binding, 1, onQuantityChange)

                val subtitleView = binding.tvPromotionSubtitle
                subtitleView.text = product.promotion?.subTitle ?: ""
                // A null showSubTitle counts as enabled; only an explicit false hides a non-empty
                // subtitle.
                subtitleView.isVisible = !product.promotion?.subTitle.isNullOrEmpty() &&
                        AppStyleConfig.productDetails.showSubTitle != false

                val nameView = binding.tvProductName
                nameView.text = product.name
                // Posted so the title action runs on the UI thread after this bind returns, once
                // the name view has taken its new text.
                nameView.post(TitlePostAction(nameView, binding, cell, 5))

                val onSale = product.isOnSale == true
                var priceText: String? = "-"
                // skuTotal, already a display string, takes priority over both prices. For
                // example, with regularPrice 0.0, hideZeroPrice true and not on sale, the text
                // stays "-", while on sale with salePrice 19.5 it becomes formatCurrency(19.5,
                // currencySymbol). A null regularPrice passes the != 0.0 test, and then price?.let
                // leaves the text null.
                if (product.skuTotal != null) {
                    priceText = product.skuTotal
                } else if (product.regularPrice != 0.0 || !hideZeroPrice || onSale) {
                    val price = if (onSale) product.salePrice else product.regularPrice
                    priceText = price?.let { formatCurrency(it, currencySymbol) }
                }
                val priceView = binding.tvPrice
                priceView.text = priceText
                priceView.applyIconFont(priceView.context)
                // Sale prices take a color from a fixed resource, and other prices use the store's
                // primary color.
                priceView.setTextColor(if (onSale) priceView.getColorFromRes(2131100935) else getPrimaryColor())

                val oldPriceView = binding.tvOldPrice
                // The old price string prefers the ready-made previousPrice and falls back to
                // formatting regularPrice. The strike-through flag is OR'd in, so any existing
                // paint flags are kept and repeating the OR has no further effect.
                oldPriceView.isVisible = product.isOnSale == true
                oldPriceView.text =
                    product.previousPrice ?: product.regularPrice?.let { formatCurrency(it, currencySymbol) }
                oldPriceView.applyIconFont(oldPriceView.context)
                oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                val discountView = binding.tvDiscount
                // isNullOrBlank also hides a value made only of spaces.
                discountView.isVisible = !product.discountPercent.isNullOrBlank()
                discountView.text = product.discountPercent
                discountView.setTextColor(getPrimaryColor())

                val taxView = binding.tvTaxIncluded
                // Only an explicit false hides the tax note; null shows it.
                taxView.isVisible = product.isTaxable != false
                taxView.text = languageWords.pages.products["tax_included"]

                val ratingContainer = binding.ratingContainer
                // The container, the value and the count all follow the same hideRatingContainer
                // check.
                ratingContainer.isVisible = !product.hideRatingContainer()
                ratingContainer.setOnClickListener(ItemClickAction(product, cell, 9))
                val ratingView = binding.tvRating
                ratingView.isVisible = !product.hideRatingContainer()
                val rate = product.rating?.rate ?: 0f
                // Locale.ENGLISH keeps the decimal point a dot whatever the device locale. A rate
                // of 4.5 shows "4.50", and a missing rating shows "0.00".
                ratingView.text = String.format(Locale.ENGLISH, "%.2f", rate)
                val ratingCountView = binding.tvRatingCount
                ratingCountView.isVisible = !product.hideRatingContainer()
                val count = product.rating?.count ?: 0L
                // A missing count shows "(0)".
                ratingCountView.text = String.format(Locale.ENGLISH, "(%d)", count)

                val soldView = binding.tvSoldQuantity
                soldView.isVisible = !product.hideSoldQuantityView()
                soldView.text = "${languageWords.pages.products["sold"]} ${
                    getPluralizedText(
                        ProductWords.lookup(languageWords, "sold_times") as String?,
                        product.soldQuantity
                    )
                }"

                val remainingView = binding.tvRemainingQuantity
                // A null quantity counts as 0 and hides the remaining-quantity line.
                remainingView.isVisible = !product.hideRemainingQuantity() && (product.quantity ?: 0) > 0
                remainingView.text = "${languageWords.mobileApp.strings["remaining_quantity"]} ${product.quantity}"

                // When the sold line is shown, the label is always hidden. When it is hidden, the
                // label is hidden only if the remaining line shows and the product is not a
                // booking. For example, with quantity 5 the label is hidden, and with quantity 0
                // it is shown.
                val hideQuantityLabel = if (product.hideSoldQuantityView()) {
                    !product.hideRemainingQuantity() && (product.quantity ?: 0) > 0 && product.type != "booking"
                } else {
                    true
                }
                val separator = binding.separator
                // The separator appears only when both the sold line and the remaining line are
                // visible.
                separator.isVisible = !product.hideSoldQuantityView() && !product.hideRemainingQuantity() &&
                        (product.quantity ?: 0) > 0
                val quantityLabelView = binding.tvQuantityLabel
                quantityLabelView.isVisible = !hideQuantityLabel
                quantityLabelView.text = languageWords.pages.products["quantity"]

                val tags = product.tags
                if (!tags.isNullOrEmpty()) {
                    product.discountPercent
                    binding.tvShowMoreTags.setTextColor(getPrimaryColor())
                    binding.ivShowMoreTags.setColorFilter(getPrimaryColor())
                    val moreTagsView = binding.showMoreTagsContainer
                    // "Show more" appears only when there are more tags than the holder shows at
                    // once (cell.maxTags).
                    moreTagsView.isVisible = tags.size > cell.maxTags
                    moreTagsView.setOnClickListener(HolderClickListener(cell, 8))
                    val tagsRecyclerView = binding.rvTags
                    tagsRecyclerView.addItemDecoration(SpacingDecoration(vertical = dpToPx(4f)))
                    val tagAdapter = cell.tagsAdapter
                    tagsRecyclerView.adapter = tagAdapter
                    // In the Flexbox library the second argument is the flex direction and
                    // flexWrap 1 is its wrap mode, so tag chips run in rows and wrap onto new
                    // lines.
                    val manager = FlexboxLayoutManager(tagsRecyclerView.context, 0)
                    manager.flexWrap = 1
                    tagsRecyclerView.layoutManager = manager
                    tagsRecyclerView.isVisible = true
                    tagAdapter.onTagClick = HolderCallback(cell, 12)
                    tagAdapter.setItems(tags)
                }
                // Ends the whole method: the weight and size table is shown and filled only when
                // the product has a weight or a non-empty SKU.
                if (product.weight == null && product.sku.isNullOrEmpty()) {
                    return
                }
                val sizeTableView = binding.weightAndSizeTable
                sizeTableView.isVisible = true
                sizeTableView.setData(product)
            }

            // The new layout adds a brand logo, a favorite button, a share button and a rating
            // bar, and it shows tags only when the config enables them.
            ComponentsStyle.ProductDetailsType.NewDesign -> {
                val cell = holder as? NewHeaderViewHolder ?: return
                cell.headerCallback = headerCallback
                cell.onBrandClick = onBrandClick
                cell.onImageClick = onImageClick
                cell.onPromotionClick = onPromotionClick
                cell.onCommentsClick = onCommentsClick
                cell.onProductInfoClick = onProductInfoClick
                cell.onHeaderOptionClick = onHeaderOptionClick
                cell.eventListener = eventListener
                cell.installmentsCallback = installmentsCallback
                headerUpdater = cell.headerUpdater
                val binding = cell.binding
                binding.tvShowMoreTags.text = ProductWords.lookup(languageWords, "read_more") as CharSequence?

                val brandLogo = binding.ivBrandLogo
                // Shown only when the brand has a logo.
                brandLogo.isVisible = product.brand?.logo != null
                brandLogo.loadImage(product.brand?.logo)
                brandLogo.setOnClick(ProductAction(14, product, cell))

                val quantityView = binding.quantityView
                // First pass: a booking product, or a layout not set to a separate window, shows
                // the picker only for a non-booking product whose options list exists and is
                // empty. A non-booking product in separate-window mode shows it. A null options
                // list counts as not empty here.
                quantityView.isVisible =
                    if (product.type == "booking" || AppStyleConfig.productDetails.showInSeparateWindow != true) {
                        product.type != "booking" && product.options?.isEmpty() == true
                    } else {
                        true
                    }
                // Attached before the visibility checks, so the listener is in place whether or
                // not the picker ends up visible.
                quantityView.onChangeQuantity = QuantityChangeListener(cell, product, currencySymbol, binding, 0, onQuantityChange)

                val root = binding.root
                val likeButton = binding.btnFavorite
                likeButton.setLikeDrawable(DrawableResources.getDrawable(root.context, 2131231374))
                likeButton.setUnlikeDrawable(DrawableResources.getDrawable(root.context, 2131231373))
                // The button starts in the state given by isFavorite. Later toggles go through
                // FavoriteListener, which captures isUserLoggedIn and the price symbol at bind
                // time.
                likeButton.setLiked(isFavorite)
                likeButton.setOnLikeListener(
                    FavoriteListener(cell, product, isUserLoggedIn, likeButton, currencySymbol)
                )
                // Binds the product only when the first pass showed the picker, then checks again,
                // now also honoring isHiddenQuantity. For example, in separate-window mode with
                // options [size] and isHiddenQuantity null, the picker stays visible.
                if (quantityView.isVisible) {
                    quantityView.bindProduct(product)
                    quantityView.isVisible = product.isHiddenQuantity != true && product.type != "booking" &&
                            (AppStyleConfig.productDetails.showInSeparateWindow == true ||
                                    product.options?.isEmpty() == true)
                }

                val subtitleView = binding.tvPromotionSubtitle
                subtitleView.text = product.promotion?.subTitle ?: ""
                subtitleView.isVisible = !product.promotion?.subTitle.isNullOrEmpty() &&
                        AppStyleConfig.productDetails.showSubTitle != false

                val nameView = binding.tvProductName
                nameView.text = product.name
                nameView.post(TitlePostAction(nameView, binding, cell, 4))

                val onSale = product.isOnSale == true
                var priceText: String? = "-"
                if (product.skuTotal != null) {
                    priceText = product.skuTotal
                } else if (product.regularPrice != 0.0 || !hideZeroPrice || onSale) {
                    val price = if (onSale) product.salePrice else product.regularPrice
                    priceText = price?.let { formatCurrency(it, currencySymbol) }
                }
                val priceView = binding.tvPrice
                priceView.text = priceText
                priceView.applyIconFont(priceView.context)
                priceView.setTextColor(if (onSale) priceView.getColorFromRes(2131100935) else getPrimaryColor())

                val oldPriceView = binding.tvOldPrice
                oldPriceView.isVisible = product.isOnSale == true
                oldPriceView.text =
                    product.previousPrice ?: product.regularPrice?.let { formatCurrency(it, currencySymbol) }
                oldPriceView.applyIconFont(oldPriceView.context)
                oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                val discountView = binding.tvDiscount
                discountView.isVisible = !product.discountPercent.isNullOrBlank()
                discountView.text = product.discountPercent
                discountView.setTextColor(getPrimaryColor())

                val taxView = binding.tvTaxIncluded
                taxView.isVisible = product.isTaxable != false
                taxView.text = languageWords.pages.products["tax_included"]

                val ratingContainer = binding.ratingContainer
                ratingContainer.isVisible = !product.hideRatingContainer()
                // The bar takes the raw rate; a missing rating shows an empty bar.
                binding.ratingBar.rating = product.rating?.rate ?: 0f
                ratingContainer.setOnClickListener(ItemClickAction(product, cell, 8))
                val ratingCountView = binding.tvRatingCount
                ratingCountView.isVisible = !product.hideRatingContainer()
                val count = product.rating?.count ?: 0L
                // The review count is capped at 99
                ratingCountView.text = String.format(Locale.ENGLISH, "(%d)", if (count > 99L) 99L else count)

                val soldView = binding.tvSoldQuantity
                soldView.isVisible = !product.hideSoldQuantityView()
                soldView.text = "${languageWords.pages.products["sold"]} ${
                    getPluralizedText(
                        ProductWords.lookup(languageWords, "sold_times") as String?,
                        product.soldQuantity
                    )
                }"
                soldView.isVisible = !product.hideSoldQuantityView()
                soldView.text = "${languageWords.pages.products["sold"]} ${
                    getPluralizedText(
                        ProductWords.lookup(languageWords, "sold_times") as String?,
                        product.soldQuantity
                    )
                }"

                val remainingView = binding.tvRemainingQuantity
                remainingView.isVisible = !product.hideRemainingQuantity() && (product.quantity ?: 0) > 0
                remainingView.text = "${languageWords.mobileApp.strings["remaining_quantity"]} ${product.quantity}"

                val hideQuantityLabel = if (product.hideSoldQuantityView()) {
                    !product.hideRemainingQuantity() && (product.quantity ?: 0) > 0 && product.type != "booking"
                } else {
                    true
                }
                val separator = binding.separator
                separator.isVisible = !product.hideSoldQuantityView() && !product.hideRemainingQuantity() &&
                        (product.quantity ?: 0) > 0
                val quantityLabelView = binding.tvQuantityLabel
                quantityLabelView.isVisible = !hideQuantityLabel
                quantityLabelView.text = languageWords.pages.products["quantity"]
                separator.isVisible = !product.hideSoldQuantityView() && !product.hideRemainingQuantity()

                // The share button gets the product and the language words at bind time.
                binding.btnShare.setOnClick(ShareProductAction(cell, product, languageWords, 4))

                // Only an explicit true shows tags here, unlike the default layout, which shows
                // any non-empty tag list.
                if (AppStyleConfig.productDetails.showTags == true) {
                    val tags = product.tags
                    if (!tags.isNullOrEmpty()) {
                        product.discountPercent
                        binding.tvShowMoreTags.setTextColor(getPrimaryColor())
                        binding.ivShowMoreTags.setColorFilter(getPrimaryColor())
                        val moreTagsView = binding.showMoreTagsContainer
                        moreTagsView.isVisible = tags.size > cell.maxTags
                        moreTagsView.setOnClickListener(HolderClickListener(cell, 7))
                        val tagsRecyclerView = binding.rvTags
                        tagsRecyclerView.addItemDecoration(SpacingDecoration(vertical = dpToPx(4f)))
                        val tagAdapter = cell.tagsAdapter
                        tagsRecyclerView.adapter = tagAdapter
                        val manager = FlexboxLayoutManager(tagsRecyclerView.context, 0)
                        manager.flexWrap = 1
                        tagsRecyclerView.layoutManager = manager
                        tagsRecyclerView.isVisible = true
                        tagAdapter.onTagClick = HolderCallback(cell, 11)
                        tagAdapter.setItems(tags)
                    }
                }
                // Ends the method, so the weight and size table is shown only for a product with a
                // weight or a SKU.
                if (product.weight == null && product.sku.isNullOrEmpty()) {
                    return
                }
                val sizeTableView = binding.weightAndSizeTable
                sizeTableView.isVisible = true
                sizeTableView.setData(product)
            }

            else -> {
                // The compact layout shows only the first image, the name, the prices, the
                // discount, the tax note and a share button.
                val cell = holder as? CompactHeaderViewHolder ?: return
                headerUpdater = cell.headerUpdater
                cell.eventListener = eventListener
                val binding = cell.binding
                val imageView = binding.ivProductImage
                // An 8 dp radius on all four corners and a 1 dp outline, both converted to pixels
                // for the current display.
                val radius = toPx(8f, DimensionUnit.DP)
                imageView.setCornerRadii(radius, radius, radius, radius)
                imageView.loadImage(product.images?.firstOrNull()?.url)
                imageView.strokeWidth = toPx(1f, DimensionUnit.DP)
                imageView.strokeColor =
                    ColorStateList.valueOf(ColorResources.getColor(binding.root.context, 2131099825))

                val subtitleView = binding.tvPromotionSubtitle
                subtitleView.text = product.promotion?.subTitle
                // Unlike the other layouts, showSubTitle is not consulted here.
                subtitleView.isVisible = !product.promotion?.subTitle.isNullOrEmpty()

                val onSale = product.isOnSale == true
                binding.tvProductName.text = product.name
                val priceView = binding.tvPrice
                priceView.setTextColor(if (onSale) priceView.getColorFromRes(2131100935) else getPrimaryColor())
                var priceText: String? = "-"
                if (product.skuTotal != null) {
                    priceText = product.skuTotal
                } else if (product.regularPrice != 0.0 || !hideZeroPrice || onSale) {
                    val price = if (onSale) product.salePrice else product.regularPrice
                    priceText = price?.let { formatCurrency(it, currencySymbol) }
                }
                priceView.text = priceText
                priceView.applyIconFont(priceView.context)

                val oldPriceView = binding.tvOldPrice
                oldPriceView.isVisible = product.isOnSale == true
                oldPriceView.text =
                    product.previousPrice ?: product.regularPrice?.let { formatCurrency(it, currencySymbol) }
                oldPriceView.applyIconFont(oldPriceView.context)
                oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                binding.btnShare.setOnClick(ShareProductAction(cell, product, languageWords, 3))

                val taxView = binding.tvTaxIncluded
                taxView.isVisible = product.isTaxable != false
                // This layout takes the tax text from the cart page strings instead of the
                // products page.
                taxView.text = languageWords.pages.cart["prices_taxed"]

                val discountView = binding.tvDiscount
                // isNullOrEmpty means a value made only of spaces still shows here, unlike the
                // other two layouts.
                discountView.isVisible = !product.discountPercent.isNullOrEmpty()
                discountView.text = product.discountPercent
            }
        }
    }

    /**
     * Scans rows in order and returns the first position whose view type equals the section's
     * ordinal, or null when the section is absent. For example, with sections [ProductHeader,
     * ProductDescription], asking for ProductDescription returns 1.
     */
    fun getSectionPosition(section: ProductDetailsSection): Int? {
        for (position in 0 until sections.size) {
            if (getItemViewType(position) == section.ordinal) {
                return position
            }
        }
        return null
    }

    /**
     * Always stores the new list on the product, but refreshes a row only when the list is
     * non-empty. Which row depends on the cached design type: DefaultDesign redraws the
     * ProductComments row, while NewDesign, whose comments live in the description tabs, redraws
     * ProductDescription and asks it to open the comments tab. Other types redraw nothing.
     */
    fun updateComments(comments: ArrayList<Comment>) {
        product.comments = comments
        if (comments.isNotEmpty()) {
            if (productDetailsType == ComponentsStyle.ProductDetailsType.DefaultDesign) {
                val index = sections.indexOf(ProductDetailsSection.ProductComments)
                // indexOf gives -1 when the section is not listed, in which case no row is
                // notified.
                if (index != -1) {
                    notifyItemChanged(index)
                }
            } else if (productDetailsType == ComponentsStyle.ProductDetailsType.NewDesign) {
                scrollToComments = true
                val index = sections.indexOf(ProductDetailsSection.ProductDescription)
                if (index != -1) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun getItemCount(): Int = sections.size

    /**
     * Ids equal positions, so they identify a row by its place, not by its section.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * onCreateViewHolder turns this back into the enum through entries[viewType].
     */
    override fun getItemViewType(position: Int): Int = sections[position].ordinal

    /**
     * Each branch number must match both the enum's declaration order and the holder that
     * onCreateViewHolder builds for the same number.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Sections are dispatched by their ordinal
        when (sections[position].ordinal) {
            0 -> bindHeader(holder)

            1 -> {
                // The prize row's root is set invisible, while its texts and click handler are
                // still filled.
                val cell = holder as? DalviLinViewHolder ?: return
                val binding = cell.binding
                binding.tvTitle.text = languageWords.pages.loyaltyProgram["product_prize"]
                binding.root.isVisible = false
                binding.tvSendAsGift.text = languageWords.pages.loyaltyProgram["exchange_points"]
                // "{points}" is replaced with costPoints as text. For example, 150 gives "... 150
                // ...". If dalviLin or its costPoints is null, Kotlin's null.toString() inserts
                // the word "null".
                val description = languageWords.pages.loyaltyProgram["product_prize_desc"]
                    .replace("{points}", product.dalviLin?.costPoints.toString())
                binding.tvDescription.text = description
                binding.btnAction.setOnClickListener(PrizeClickListener(cell, product, 0))
            }

            // The holder class created for section 2 follows the same config switch, so each
            // branch gets the holder it casts to.
            2 -> when (AppStyleConfig.productDetails.type) {
                ComponentsStyle.ProductDetailsType.DefaultDesign -> bindDefaultDescription(holder)
                ComponentsStyle.ProductDetailsType.NewDesign -> bindTabbedDescription(holder)
                else -> bindDescription(holder)
            }

            3 -> {
                val cell = holder as? ConsistedProductsViewHolder ?: return
                cell.onProductSelected = onProductSelected
                cell.onShowAllConsisted = onShowAllConsisted
                val consistedProducts = product.consistedProducts
                val binding = cell.binding
                binding.tvTitle.text = languageWords.pages.orders["sub_products"]
                val displayAllView = binding.tvDisplayAll
                displayAllView.text = languageWords.blocks.home["display_all"]
                // A null list counts as empty, so "display all" appears only for more than ten
                // sub-products.
                displayAllView.isVisible = (consistedProducts ?: ArrayList()).size > 10
                // The action captures the full list, not the shortened one.
                displayAllView.setOnClick(ProductAction(8, cell, consistedProducts))
                val productsAdapter = cell.productsAdapter
                // Reads the cell field assigned a few lines above, so the adapter and the holder
                // share one listener.
                productsAdapter.listener = cell.onProductSelected
                if (consistedProducts != null) {
                    // At most ten products are listed here
                    if (consistedProducts.size > 10) {
                        // subList is a view of the original, so it is copied into a new list. For
                        // example, 14 sub-products give 10 rows plus a visible "display all".
                        productsAdapter.setItems(ArrayList(consistedProducts.subList(0, 10)), false, false)
                        return
                    }
                    productsAdapter.setItems(consistedProducts, false, false)
                }
            }

            4 -> {
                val cell = holder as? QuickCheckoutViewHolder ?: return
                cell.onQuickCheckoutClick = onQuickCheckoutClick
                // Exposes the holder's callback for the screen to use.
                quickCheckoutCallback = cell.quickCheckoutCallback
                val reader = settingsReader
                val binding = cell.binding
                val button = binding.btnQuickCheckout
                button.background = createRoundedDrawable(
                    cornerRadius = toPx(8f, DimensionUnit.DP),
                    color = getPrimaryColor()
                )
                // The action captures the reader as it is now, possibly null.
                button.setOnClick(ProductAction(9, reader, cell))
                val buttonTextView = binding.tvButtonText
                buttonTextView.setTextColor(buttonTextView.getColorFromRes(2131100976))
                // With no reader, each text becomes null; with a reader whose settings chain has a
                // missing link, each becomes "".
                buttonTextView.text = if (reader != null) {
                    reader.settings?.store?.storeSettings?.quickCheckoutSettings?.buttonPlaceholder ?: ""
                } else {
                    null
                }
                binding.tvSubtitle.text = if (reader != null) {
                    reader.settings?.store?.storeSettings?.quickCheckoutSettings?.subTitle ?: ""
                } else {
                    null
                }
                binding.tvTitle.text = if (reader != null) {
                    reader.settings?.store?.storeSettings?.quickCheckoutSettings?.title ?: ""
                } else {
                    null
                }
            }

            5 -> {
                val cell = holder as? BankOffersViewHolder ?: return
                // The holder receives the product's bank offers as they are, including null.
                cell.bind(languageWords, product.bankOffers, true)
            }

            6 -> {
                val cell = holder as? PromotionOffersViewHolder ?: return
                cell.onPromotionClick = onPromotionClick
                cell.onProductClick = onProductClick
                cell.onProductSelected = onProductSelected
                cell.onAddToCart = onAddToCart
                cell.onFavoriteClick = onFavoriteClick
                val promotionOffers = product.promotionOffers
                val offersAdapter = cell.offersAdapter
                offersAdapter.onAddToCart = cell.onAddToCart
                offersAdapter.onFavoriteClick = cell.onFavoriteClick
                offersAdapter.onProductSelected = cell.onProductSelected
                // Offer actions are routed through the event listener held at bind time.
                offersAdapter.offerAction = ProductAction(7, eventListener, cell)
                offersAdapter.onProductClick = cell.onProductClick
                val items = offersAdapter.items
                // Replaces the adapter's list in place and then redraws it whole; a null offer
                // list leaves it empty.
                items.clear()
                items.addAll(promotionOffers ?: ArrayList())
                offersAdapter.notifyDataSetChanged()
                // Cleared after the new items are in, so a loading indicator is dropped only once
                // there is data.
                offersAdapter.isLoading = false
            }

            7 -> {
                val cell = holder as? BrandViewHolder ?: return
                cell.onBrandClick = onBrandClick
                // Returns before touching any view when no brand is set; the click callback is
                // still attached above.
                val currentBrand = brand ?: return
                val binding = cell.binding
                // The description view is shown only for a non-empty brand description.
                if (!currentBrand.description.isNullOrEmpty()) {
                    binding.tvBrandDescription.text = currentBrand.description
                    binding.tvBrandDescription.isVisible = true
                } else {
                    binding.tvBrandDescription.isVisible = false
                }
                binding.tvBrandName.text = currentBrand.name
                binding.ivBrandLogo.loadImage(currentBrand.logo)
                binding.root.setOnClickListener(ItemClickAction(4, cell, currentBrand))
            }

            8 -> {
                // Shares the prize row's layout (see onCreateViewHolder) but fills it with the
                // gift texts and makes the root visible.
                val cell = holder as? GiftViewHolder ?: return
                cell.onSendAsGift = onSendAsGift
                val binding = cell.binding
                binding.tvTitle.text = languageWords.blocks.buyAsGift["gift_the_one_you_love"]
                binding.tvDescription.text = languageWords.blocks.buyAsGift["gift_the_one_you_love_message"]
                binding.tvSendAsGift.text = languageWords.blocks.buyAsGift["send_as_a_gift"]
                binding.root.isVisible = true
            }

            9 -> {
                val cell = holder as? CommentsViewHolder ?: return
                cell.onCommentsClick = onCommentsClick
                cell.onCommentAction = onCommentAction
                cell.onCommentReply = onCommentReply
                cell.onCommentReport = onCommentReport
                // The fifth argument is false here, and the tabbed description passes the same
                // literal to its comments adapter.
                cell.bind(
                    product.comments,
                    product.reviewSummary,
                    commentsEnabled,
                    languageWords,
                    false,
                    user,
                    canReply,
                    canComment
                )
            }

            10 -> {
                // This row's view is the SendCommentCell itself, built in code in
                // onCreateViewHolder, so it is reached through itemView instead of through a
                // holder field.
                val cell = holder.itemView as? SendCommentCell ?: return
                cell.argOnSendFeedbackClicked = onSendFeedbackClick
                cell.argOnSignClick = onSignClick
                // The flag passed here is true, while the tabbed description passes false for its
                // embedded form.
                cell.setData(true)
            }

            11 -> {
                val cell = holder as? RelatedProductsViewHolder ?: return
                cell.onProductClick = onProductClick
                cell.onProductSelected = onProductSelected
                cell.onAddToCart = onAddToCart
                cell.onFavoriteClick = onFavoriteClick
                relatedProductsCallback = cell.relatedProductsCallback
                val relatedProducts = product.relatedProducts
                cell.binding.tvTitle.text = ProductWords.lookup(languageWords, "similar_products") as CharSequence?
                val productsAdapter = cell.productsAdapter
                productsAdapter.onProductClick = cell.onProductClick
                productsAdapter.onFavoriteClick = cell.onFavoriteClick
                productsAdapter.onAddToCart = cell.onAddToCart
                productsAdapter.onProductSelected = cell.onProductSelected
                // A null related-products list is shown as empty.
                productsAdapter.setItems(relatedProducts ?: ArrayList())
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Description row for designs other than DefaultDesign and NewDesign. It wires callbacks both
     * ways, fills labels, decides whether the details block appears, and shows the loyalty prize
     * inline when the product has one.
     */
    private fun bindDescription(holder: RecyclerView.ViewHolder) {
        val cell = holder as? DescriptionViewHolder ?: return
        cell.onDetailsClick = onDetailsClick
        cell.headerUpdater = headerUpdater
        cell.detailsAction = detailsAction
        cell.onOptionSelected = onOptionSelected
        cell.onOptionChanged = onOptionChanged
        cell.onOptionCleared = onOptionCleared
        // These assignments copy the holder's handlers back into the adapter for the screen to
        // call.
        selectedOptionsProvider = cell.selectedOptionsProvider
        onOptionValueChanged = cell.onOptionValueChanged
        onOptionFileSelected = cell.onOptionFileSelected
        onOptionTextChanged = cell.onOptionTextChanged
        onOptionDateSelected = cell.onOptionDateSelected
        onOptionColorSelected = cell.onOptionColorSelected
        onOptionsValidated = cell.onOptionsValidated
        val reader = settingsReader
        cell.settingsReader = reader
        cell.languageWords = languageWords
        cell.currencySymbol = currencySymbol
        val binding = cell.binding
        // The lookup key is spelled as the shown code has it; it is not the same string as the
        // "product_details" key used elsewhere.
        binding.tvDetailsTitle.text = ProductWords.lookup(languageWords, "detials") as CharSequence?
        binding.tvDisplayAll.text = languageWords.blocks.home["display_all"]
        val prizeBinding = binding.dalviLin
        prizeBinding.tvSendAsGift.text = languageWords.pages.loyaltyProgram["exchange_points"]
        // Binds the product before the details checks below, so the tags are still intact at that
        // point.
        cell.bindProduct(product)

        val detailsLayout = binding.layoutDetails
        // Clears the tag list on the shared product itself, so any later read of product.tags,
        // including a header rebind, finds it empty.
        if (AppStyleConfig.productDetails.showTags == false) {
            product.tags?.clear()
        }
        val noDescription = product.description.isNullOrEmpty()
        val hasTags = !product.tags.isNullOrEmpty()
        // Extra details exist when there is a weight or a size guide; otherwise they depend only
        // on a non-empty SKU.
        val hasExtraDetails = if (product.weight == null && product.hasSizeGuide != true) {
            !product.sku.isNullOrEmpty()
        } else {
            true
        }
        // The details block is hidden only when all three are missing. For example, with no
        // description and no tags but a SKU, it is shown.
        detailsLayout.isVisible = !(noDescription && !hasTags && !hasExtraDetails)
        detailsLayout.setOnClickListener(HolderClickListener(cell, 4))

        // Installments appear only with a reader that offers at least one option. The holder's own
        // callback receives the amount computed from the product.
        if (reader != null && reader.installmentOptions().isNotEmpty()) {
            cell.installmentsView.listener = ProductAction(11, cell, product)
            cell.installmentsCallback?.invoke(installmentAmount(product))
            binding.containerInstallments.isVisible = true
        }

        val prizeRoot = prizeBinding.root
        // The returns below ensure the prize block is hidden only when the product has no prize.
        if (product.dalviLin != null) {
            prizeRoot.isVisible = true
            prizeBinding.tvTitle.text = languageWords.pages.loyaltyProgram["product_prize"]
            val description = languageWords.pages.loyaltyProgram["product_prize_desc"]
                .replace("{points}", product.dalviLin?.costPoints.toString())
            prizeBinding.tvDescription.text = description
            prizeBinding.btnSendGift.isVisible = false
            // Tints the compound drawable with the primary color before the start icon is set, so
            // the icon picks up that tint.
            val tint = ColorStateList.valueOf(getPrimaryColor())
            val sendAsGiftView = prizeBinding.tvSendAsGift
            androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(sendAsGiftView, tint)
            val icon = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_send_gift)
            if (icon != null) {
                sendAsGiftView.setStartDrawable(icon)
            }
            prizeBinding.btnAction.setOnClickListener(PrizeClickListener(cell, product, 1))
            return
        }
        prizeRoot.isVisible = false
    }

    /**
     * Description row for NewDesign. It wires callbacks both ways and rebuilds a tab bar with a
     * details tab and a comments tab, each added only when there is something to show. It then
     * binds options, installments, branch availability, custom fields and the size guide.
     */
    private fun bindTabbedDescription(holder: RecyclerView.ViewHolder) {
        val cell = holder as? TabbedDescriptionViewHolder ?: return
        cell.onOptionsClick = onOptionsClick
        cell.onQuickEditClick = onQuickEditClick
        cell.onSizeGuideClick = onSizeGuideClick
        cell.onDetailsClick = onDetailsClick
        cell.onCommentsClick = onCommentsClick
        cell.onCommentReply = onCommentReply
        cell.onCommentAction = onCommentAction
        cell.onCommentReport = onCommentReport
        cell.onSendFeedbackClick = onSendFeedbackClick
        cell.onSignClick = onSignClick
        cell.headerUpdater = headerUpdater
        cell.detailsAction = detailsAction
        cell.onOptionSelected = onOptionSelected
        cell.onOptionChanged = onOptionChanged
        cell.onOptionCleared = onOptionCleared
        cell.onCustomFieldClick = onCustomFieldClick
        cell.onBranchSelected = onBranchSelected
        selectedOptionsProvider = cell.selectedOptionsProvider
        onOptionValueChanged = cell.onOptionValueChanged
        onOptionFileSelected = cell.onOptionFileSelected
        onOptionTextChanged = cell.onOptionTextChanged
        onOptionDateSelected = cell.onOptionDateSelected
        onOptionColorSelected = cell.onOptionColorSelected
        onOptionsValidated = cell.onOptionsValidated
        // Taken from the holder before anything else uses it, then used both as the adapter field
        // and for the installment call further down.
        val installments = cell.installmentsCallback
        installmentsCallback = installments
        val reader = settingsReader
        cell.settingsReader = reader
        cell.languageWords = languageWords
        cell.product = product
        cell.currencySymbol = currencySymbol
        val binding = cell.binding
        binding.tvReadMore.text = ProductWords.lookup(languageWords, "read_more") as CharSequence?
        binding.tvReadMore.setTextColor(getPrimaryColor())
        binding.ivReadMore.setColorFilter(getPrimaryColor())
        binding.tvItemOptions.text = languageWords.pages.cart["item_options"]
        binding.tvQuickEdit.text = languageWords.pages.products["quick_edit"]
        binding.tvSizeGuides.text = languageWords.pages.products["size_guides"]
        val showSizeGuidesView = binding.tvShowSizeGuides
        showSizeGuidesView.text = languageWords.pages.products["show_size_guides"]
        binding.tvQuantity.text = languageWords.pages.products["quantity"]
        val showMoreCommentsView = binding.tvShowMoreComments
        showMoreCommentsView.text = languageWords.pages.products["read_more"]
        val selectBranchView = binding.tvSelectBranch
        selectBranchView.text = languageWords.pages.products["select_branch"]

        val digitalCards = ComponentsStyle.ProductDetailsType.DigitalCards
        // Everything up to the options binding is skipped for DigitalCards.
        if (AppStyleConfig.productDetails.type != digitalCards) {
            val tabs = binding.tabLayout
            tabs.setSelectedTabIndicatorColor(getPrimaryColor())
            tabs.addOnTabSelectedListener(TabSelectionListener(cell, tabs, 0))
            // Tabs are removed and added again on each bind, so the tab set always follows the
            // current product.
            tabs.removeAllTabs()
            val noDescription = product.description.isNullOrEmpty()
            val showSendComment = cell.showSendComment
            // The comments tab appears when there are comments or when the holder allows sending
            // one.
            val showComments = !product.comments.isNullOrEmpty() || showSendComment

            if (!noDescription) {
                val detailsTab = tabs.newTab().apply {
                    setCustomView(cell.createTabView(DetailsWords.lookup(languageWords, "product_details") as String?))
                }
                // The tag lets the holder tell the two kinds of tab apart, since their positions
                // change with which tabs exist.
                detailsTab.tag = cell.detailsTag
                tabs.addTab(detailsTab)
                if (AppStyleConfig.productDetails.type != digitalCards) {
                    val description = product.description
                    if (description != null) {
                        val webViewContainer = binding.webViewContainer
                        // Descriptions of 14 characters or fewer still get a details tab but no
                        // web view. For example, a 10-character text leaves the container hidden.
                        if (description.length > 14) {
                            webViewContainer.isVisible = true
                            val cellReader = cell.settingsReader
                            val webView = binding.webView
                            // Long-press is turned off only when a reader exists and forbids
                            // copying; with no reader, long-press stays on.
                            if (cellReader != null && !cellReader.isContentCopyAllowed()) {
                                webView.setOnLongClickListener(DisableLongClickListener(1))
                                webView.isLongClickable = false
                            }
                            webView.loadHtml(description, webViewStyle())
                            binding.tvShowMoreWebTextContainer.setOnClick(TabbedDescriptionAction(cell, 7))
                        } else {
                            webViewContainer.isVisible = false
                        }
                    }
                }
            }

            if (showComments) {
                val commentsTab = tabs.newTab().apply {
                    setCustomView(cell.createTabView(languageWords.blocks.comments["title"] as String?))
                }
                commentsTab.tag = cell.commentsTag
                tabs.addTab(commentsTab)
                if (AppStyleConfig.productDetails.type != digitalCards) {
                    val commentsRecyclerView = binding.rvComments
                    // A null comment list counts as not empty here, so the list view stays
                    // visible.
                    commentsRecyclerView.isVisible = product.comments?.isEmpty() != true
                    val commentsAdapter = cell.commentsAdapter
                    // The spacing decoration and the adapter are installed only on the first bind,
                    // since an existing decoration is the marker that this was done.
                    if (commentsRecyclerView.itemDecorationCount == 0) {
                        val spacing = dpToPx(8f)
                        commentsRecyclerView.addItemDecoration(SpacingDecoration(right = spacing, left = spacing))
                        commentsRecyclerView.adapter = commentsAdapter
                    }
                    val showMoreCommentsContainer = binding.showMoreCommentsContainer
                    // "Read more" for comments appears from three comments upward; a null list
                    // counts as zero.
                    showMoreCommentsContainer.isVisible = (product.comments ?: ArrayList()).size >= 3
                    showMoreCommentsView.setTextColor(getPrimaryColor())
                    binding.ivShowMoreComments.setColorFilter(getPrimaryColor())
                    showMoreCommentsContainer.setOnClick(TabbedDescriptionAction(cell, 6))
                    commentsAdapter.onCommentAction = cell.onCommentAction
                    commentsAdapter.onCommentReply = cell.onCommentReply
                    commentsAdapter.onCommentReport = cell.onCommentReport
                    commentsAdapter.setComments(
                        product.comments ?: ArrayList(),
                        languageWords,
                        false,
                        user,
                        canReply
                    )
                    if (showSendComment) {
                        val sendCommentCell = binding.sendCommentCell
                        sendCommentCell.isVisible = true
                        sendCommentCell.argOnSendFeedbackClicked = cell.onSendFeedbackClick
                        sendCommentCell.argOnSignClick = cell.onSignClick
                        sendCommentCell.setData(false)
                    }
                }
                // Queued on the main looper and run 100 ms after this bind, with canComment and
                // languageWords as they are at this moment.
                Handler(Looper.getMainLooper()).postDelayed(
                    ShowCommentsRunnable(cell, product, canComment, languageWords),
                    100L
                )
            }

            // With a single tab the TabLayout indicator is made transparent (ARGB zero alpha), and
            // the separate primary-colored bar is shown instead of the default divider.
            val singleTab = tabs.tabCount == 1
            if (singleTab) {
                tabs.setSelectedTabIndicatorColor(colorFromHex("#00000000"))
            }
            val tabIndicator = binding.seperateTabIdicator
            tabIndicator.setBackgroundColor(getPrimaryColor())
            tabIndicator.isVisible = singleTab
            binding.seperateTabIdicatorDefault.isVisible = !singleTab
            val tabsContainer = binding.tabsContainer
            // With no tabs, the whole tab area and both content containers are hidden.
            if (tabs.tabCount == 0) {
                tabsContainer.isVisible = false
                binding.commentsContainer.isVisible = false
                binding.containerDetails.isVisible = false
            } else {
                tabs.isVisible = true
                tabsContainer.isVisible = true
                // If only one tab exists, getTabAt(1) is null and no tab gets selected. For
                // example, with an empty description and some comments, the comments tab sits at
                // index 0.
                if (scrollToComments) {
                    tabs.getTabAt(1)?.select()
                } else {
                    tabs.getTabAt(0)?.select()
                }
            }
        }

        cell.bindOptions(product, languageWords)
        // Unlike bindDescription, a missing reader also shows installments here, and DigitalCards
        // never shows them.
        if ((reader == null || reader.installmentOptions().isNotEmpty()) &&
            AppStyleConfig.productDetails.type != digitalCards
        ) {
            cell.installmentsView.listener = ProductAction(12, cell, product)
            installments?.invoke(installmentAmount(product))
            binding.containerInstallments.isVisible = true
        }

        // A null availability list is treated as empty.
        val availabilityList = product.productAvailabilityList ?: ArrayList()
        val selectedScope = availabilityList.firstOrNull { it.selected == true }
        // The picker container needs at least two branches. For example, a single branch fills the
        // texts but keeps the container hidden.
        binding.availabilityContainer.isVisible = availabilityList.isNotEmpty() && availabilityList.size > 1
        if (availabilityList.isNotEmpty()) {
            // With no entry marked selected, the name and label become null and the color is
            // parsed from null.
            binding.tvBranchName.text = selectedScope?.name
            val availabilityView = binding.tvAvailability
            availabilityView.text = selectedScope?.availability?.label
            availabilityView.setTextColor(colorFromHex(selectedScope?.availability?.color))
        }
        selectBranchView.isVisible = true
        // The select-branch link is always shown, and its click action gets the whole list,
        // possibly empty.
        selectBranchView.setOnClickListener(ItemClickAction(6, cell, availabilityList))

        val customFields = product.customFields
        if (customFields != null) {
            // The adapter is told whether more than one custom field exists; the list view hides
            // itself for an empty list.
            val multipleFields = customFields.size > 1
            val customFieldsAdapter = cell.customFieldsAdapter
            customFieldsAdapter.setItems(languageWords, customFields, multipleFields)
            val customFieldsRecyclerView = binding.rvCustomFields
            customFieldsRecyclerView.isVisible = customFields.isNotEmpty()
            customFieldsRecyclerView.adapter = customFieldsAdapter
            customFieldsAdapter.listener = TabbedDescriptionAction(cell, 5)
        }

        val sizeGuideContainer = binding.sizeGuideContainer
        // The container is only ever switched on here, never off, unless the next check applies.
        if (product.hasSizeGuide == true) {
            sizeGuideContainer.isVisible = true
        }
        // Only an explicit false for separate-window mode hides the size guide, and only for a
        // product that has options.
        if (AppStyleConfig.productDetails.showInSeparateWindow == false) {
            if (!product.options.isNullOrEmpty()) {
                sizeGuideContainer.isVisible = false
            }
        }
        showSizeGuidesView.setOnClickListener(HolderClickListener(cell, 5))
    }

    /**
     * Description row for DefaultDesign. Its holder supplies no option handlers, so the adapter's
     * option fields are cleared. It shows the HTML description when long enough, fills labels, and
     * binds options, branch availability, installments, custom fields and the size guide.
     */
    private fun bindDefaultDescription(holder: RecyclerView.ViewHolder) {
        val cell = holder as? DefaultDescriptionViewHolder ?: return
        cell.onOptionsClick = onOptionsClick
        cell.onBranchSelected = onBranchSelected
        cell.onQuickEditClick = onQuickEditClick
        cell.onSizeGuideClick = onSizeGuideClick
        cell.detailsAction = detailsAction
        cell.onCustomFieldClick = onCustomFieldClick
        cell.headerUpdater = headerUpdater
        // After this, selectedOptionsProvider and the other option handlers are null for the
        // screen while this design is in use.
        selectedOptionsProvider = null
        onOptionValueChanged = null
        onOptionFileSelected = null
        onOptionTextChanged = null
        onOptionDateSelected = null
        onOptionColorSelected = null
        onOptionsValidated = null
        val installments = cell.installmentsCallback
        installmentsCallback = installments
        val reader = settingsReader
        cell.settingsReader = reader
        cell.languageWords = languageWords
        cell.currencySymbol = currencySymbol
        val description = product.description
        val binding = cell.binding
        // A null description leaves both containers as they were; only a non-null one decides
        // their visibility.
        if (description != null) {
            // Short descriptions are not shown in the web view
            if (description.length > 14) {
                binding.layoutDetails.isVisible = true
                binding.webViewContainer.isVisible = true
                val webView = binding.webView
                // With no reader, long-press on the web view stays enabled.
                if (reader != null && !reader.isContentCopyAllowed()) {
                    webView.setOnLongClickListener(DisableLongClickListener(0))
                    webView.isLongClickable = false
                }
                webView.loadHtml(description, webViewStyle())
                binding.tvShowMore.setOnClick(DefaultDescriptionAction(cell, 3))
            } else {
                binding.webViewContainer.isVisible = false
                binding.layoutDetails.isVisible = false
            }
        }
        binding.tvProductDetails.text = DetailsWords.lookup(languageWords, "product_details") as CharSequence?
        binding.tvShowMore.setTitle(languageWords.pages.products["read_more"])
        binding.tvItemOptions.text = languageWords.pages.cart["item_options"]
        binding.tvQuickEdit.text = languageWords.pages.products["quick_edit"]
        binding.tvSizeGuides.text = languageWords.pages.products["size_guides"]
        val showSizeGuidesView = binding.tvShowSizeGuides
        showSizeGuidesView.text = languageWords.pages.products["show_size_guides"]
        val selectBranchView = binding.tvSelectBranch
        selectBranchView.text = languageWords.pages.products["select_branch"]
        // Unlike the tabbed holder, this bindOptions takes only the product.
        cell.bindOptions(product)

        val availabilityList = product.productAvailabilityList ?: ArrayList()
        val selectedScope = availabilityList.firstOrNull { it.selected == true }
        // As in the tabbed layout, the branch picker needs at least two entries.
        binding.availabilityContainer.isVisible = availabilityList.isNotEmpty() && availabilityList.size > 1
        if (availabilityList.isNotEmpty()) {
            binding.tvBranchName.text = selectedScope?.name
            val availabilityView = binding.tvAvailability
            availabilityView.text = selectedScope?.availability?.label
            availabilityView.setTextColor(colorFromHex(selectedScope?.availability?.color))
        }
        selectBranchView.isVisible = true
        selectBranchView.setOnClickListener(ItemClickAction(5, cell, availabilityList))

        val installmentOptions = reader?.installmentOptions()
        // A missing reader or an empty option list leaves the installments container as it is.
        if (!installmentOptions.isNullOrEmpty()) {
            cell.installmentsView.listener = ProductAction(10, cell, product)
            installments?.invoke(installmentAmount(product))
            binding.containerInstallments.isVisible = true
        }

        val customFields = product.customFields
        if (customFields != null) {
            val multipleFields = customFields.size > 1
            val customFieldsAdapter = cell.customFieldsAdapter
            customFieldsAdapter.setItems(languageWords, customFields, multipleFields)
            val customFieldsRecyclerView = binding.rvCustomFields
            customFieldsRecyclerView.isVisible = customFields.isNotEmpty()
            customFieldsRecyclerView.adapter = customFieldsAdapter
            customFieldsAdapter.listener = DefaultDescriptionAction(cell, 4)
        }
        // Only ever switches the size guide on, and unlike the tabbed layout, options do not hide
        // it.
        if (product.hasSizeGuide == true) {
            binding.sizeGuideContainer.isVisible = true
        }
        showSizeGuidesView.setOnClickListener(HolderClickListener(cell, 3))
    }

    /**
     * Builds the holder for a view type by mapping it back to the enum. A view type outside the
     * enum's range throws from the entries lookup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ProductDetailsSection.entries[viewType].ordinal) {
            // Must pick the same holder class that bindHeader casts to for the same config value,
            // or the header bind silently does nothing.
            0 -> when (AppStyleConfig.productDetails.type) {
                ComponentsStyle.ProductDetailsType.DefaultDesign -> DefaultHeaderViewHolder(
                    ProductHeaderDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

                ComponentsStyle.ProductDetailsType.NewDesign -> NewHeaderViewHolder(
                    ProductHeaderNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

                else -> CompactHeaderViewHolder(
                    ProductHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            1 -> DalviLinViewHolder(DalviLinBinding.inflate(LayoutInflater.from(parent.context)))

            // optionsEnabled and commentFormEnabled are read only here, at creation, and they stay
            // fixed for the life of the holder.
            2 -> when (AppStyleConfig.productDetails.type) {
                ComponentsStyle.ProductDetailsType.DefaultDesign -> DefaultDescriptionViewHolder(
                    ProductDescriptionDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    optionsEnabled
                )

                ComponentsStyle.ProductDetailsType.NewDesign -> TabbedDescriptionViewHolder(
                    ProductDescriptionNewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    optionsEnabled,
                    commentFormEnabled
                )

                else -> DescriptionViewHolder(
                    ProductDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            3 -> ConsistedProductsViewHolder(
                ConsistedProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            4 -> QuickCheckoutViewHolder(
                QuickCheckoutBinding.inflate(LayoutInflater.from(parent.context), null, false)
            )

            5 -> BankOffersViewHolder(BankOffersBinding.inflate(LayoutInflater.from(parent.context)), false)

            6 -> PromotionOffersViewHolder(
                PromotionOffersBinding.inflate(LayoutInflater.from(parent.context), null, false)
            )

            7 -> BrandViewHolder(
                BrandSectionBinding.inflate(LayoutInflater.from(parent.context), null, false)
            )

            // Reuses the prize row's layout; onBindViewHolder gives it the gift texts.
            8 -> GiftViewHolder(DalviLinBinding.inflate(LayoutInflater.from(parent.context)))

            9 -> CommentsViewHolder(
                ProductCommentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            10 -> {
                // Built in code with no attribute set. The adapter reaches it at bind time through
                // the holder's itemView.
                val cell = SendCommentCell(parent.context, null)
                SendCommentViewHolder(cell)
            }

            11 -> RelatedProductsViewHolder(
                RelatedProductsBinding.inflate(LayoutInflater.from(parent.context), null, false)
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
