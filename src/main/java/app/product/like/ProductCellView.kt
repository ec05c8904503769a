/*
 * Builds one product card as a ConstraintLayout. The constructor picks one of three layouts from
 * the global product cell style, looks up its child views and gives them their fixed styling.
 * setData then binds one BaseProduct: custom fields, like state, the cart or booking button, the
 * promotion badge, rating, discount and images, prices, stock and notify-me state, and calories.
 * The lazy isLegacyLayout flag is shared by several steps: it picks which of the two like buttons
 * is used, whether icon end margins are cleared and whether a bottom badge is raised. The arg*
 * callbacks are read only when a click happens, so the owner may set them before or after binding.
 */
package app.product.like

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.adapters.ProductImagesAdapter
import app.analytics2.AnalyticsTracker
import app.datastore.CurrencyPrefsWriter
import app.datastore.SyncRepository
import app.datastore.UserPreferencesRepository
import app.icons.IconFontType
import app.util.AppStyleConfig
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.StoreSettingsReader
import app.util.UiFactory
import app.util.applyConstraintSet
import app.util.applyDimensionUnit
import app.util.applyIconFont
import app.util.createRoundedDrawable
import app.util.dpToPx
import app.util.formatCurrency
import app.util.getCornerRadiiForLocale
import app.util.getCornerRadiiWithDefaults
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.isRtlLanguage
import app.util.loadWithListener
import app.util.parseColorOrWhite
import app.util.setCornerRadii
import app.util.setNormalFont
import app.util.setOnClick
import app.util.toSizeSpecWithDefaults
import app.util.truncateTitle
import app.views.InjectableConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.like.LikeButton
import com.like.OnLikeListener
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.CornerRibbonView
import com.elmerio.views.pagerIndicator.PagerIndicator
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Every view lookup below runs in init against the layout inflated there, so the child views exist
 * as soon as the constructor returns.
 */
class ProductCellView @JvmOverloads constructor(context: Context) :
    InjectableConstraintLayout(context, 10) {

    /**
     * These are filled by inject(), which init calls before anything else; init reads
     * languageWords a few steps later, so that call has to stay first.
     */
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var currencyDataStore: CurrencyPrefsWriter
    @Inject lateinit var userDataStore: UserPreferencesRepository
    @Inject lateinit var settingsManager: StoreSettingsReader
    @Inject lateinit var analyticsEvents: AnalyticsTracker
    @Inject lateinit var likedProductsDataStore: SyncRepository

    /**
     * Click callbacks for the owning list. Each handler looks up its callback when the click
     * happens, and a null callback turns the click into a no-op.
     */
    internal var argOnAddToCartClick: ((Long?, String?) -> Unit)? = null
    internal var argOnBtnLikeClick: ((Long?, Boolean) -> Unit)? = null
    internal var argOnImageClick: ((BaseProduct?) -> Unit)? = null
    internal var argOnNotifyMeClick: ((Long?, BaseProduct.AvailabilityNotify?) -> Unit)? = null

    /**
     * One adapter for the life of the cell. Each fully detailed bind hands it to rvImages again
     * and replaces its items, so a recycled cell never shows the previous product's pictures.
     */
    private val imagesAdapter = ProductImagesAdapter()
    /**
     * Reset from the currency store's current symbol at the start of every setData call, even when
     * the product is null. Every price in that bind is formatted with it.
     */
    var currencySymbol = ""

    /**
     * Worked out once per cell on first use, from the global style. It is false for ButtonWide. It
     * is also false when the favorite button is hidden, the badge is ButtonFilled and custom
     * fields are shown. A null showCustomFields counts as not shown. In every other case it is
     * true. Example: ButtonCorner with the favorite button shown gives true.
     */
    private val isLegacyLayout by lazy {
        AppStyleConfig.productCellStyle.buttonType != ComponentsStyle.ProductCellButtonType.ButtonWide &&
                !(!AppStyleConfig.productCellStyle.showFavoriteButton &&
                        AppStyleConfig.productCellStyle.badgeType == ComponentsStyle.ProductCellBadgeType.ButtonFilled &&
                        AppStyleConfig.productCellStyle.showCustomFields == true)
    }

    /**
     * A main-dispatcher scope with a SupervisorJob, so one failing like read or click handler does
     * not cancel the other jobs launched from this cell.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Holds the like-state read started by the latest bind. That bind cancels the previous read,
     * so a read still pending for an earlier product cannot set the button after the cell has been
     * rebound.
     */
    private var likeStateJob: Job? = null

    /**
     * Views declared nullable may be missing from the inflated layout, so every use of them is
     * null-safe. tvPrice, tvPreviousPrice and tvMainTitle are asserted non-null, so all three
     * layouts must contain them.
     */
    private val iconButton: ElmerioIcons?
    private lateinit var tvPrice: ElmerioTextView
    private lateinit var tvPreviousPrice: ElmerioTextView
    private val productImage: ShapeableImageView?
    private lateinit var tvMainTitle: ElmerioTextView
    private val tvSubTitle: ElmerioTextView?
    private val tvOutOfStock: ElmerioTextView?
    private val iconNotifyMe: ElmerioIcons?
    private val layoutButton: ConstraintLayout?
    private val tvBadge: ElmerioTextView?
    private val layoutContainer: ConstraintLayout?
    private val frameImageContainer: FrameLayout?
    private val guidelineFavorite: Guideline?
    private val ribbonBadge: CornerRibbonView?
    private val tvTextWithIcon: ElmerioTextWithIconView?
    private val layoutCardBackground: ConstraintLayout?
    private val tvRating: ElmerioTextView?
    private val iconRating: ElmerioIcons?
    private val tvDiscount: ElmerioTextView?
    private val rvImages: RecyclerView?
    private val pagerIndicator: PagerIndicator?
    val btnLikeBasic: LikeButton?
    val btnLikeAccent: LikeButton?

    /** Whether the cell's like marks the product as liked (read by the lists when it is tapped). */
    val isLiked get() = (if (isLegacyLayout) btnLikeAccent else btnLikeBasic)?.isLiked == true
    private val tvStartingPrice: ElmerioTextView?
    private val tvCustomField1: ElmerioTextView?
    private val tvCustomField2: ElmerioTextView?

    init {
        inject()
        // ButtonFullyDetailed and ButtonCorner each inflate their own layout. Every other button
        // type shares the third one.
        when (AppStyleConfig.productCellStyle.buttonType) {
            ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed ->
                View.inflate(context, 2131558520, this)
            ComponentsStyle.ProductCellButtonType.ButtonCorner ->
                View.inflate(context, 2131558517, this)
            else ->
                View.inflate(context, 2131558518, this)
        }

        // Four bottom-margin dimensions are chosen from two flags, whether custom fields are shown
        // and isLegacyLayout. Reading isLegacyLayout here makes the lazy value fix itself at
        // construction.
        val bottomMargin = if (AppStyleConfig.showCustomFields) {
            if (isLegacyLayout) 2131165397 else 2131165395
        } else {
            if (isLegacyLayout) 2131165396 else 2131165394
        }
        // The cell fills the parent's width and takes the chosen dimension as its bottom margin,
        // converted to whole pixels.
        layoutParams = toSizeSpecWithDefaults(
            widthSize = LayoutSize.FILL,
            heightSize = LayoutSize.NONE,
            mBottom = resources.getDimension(bottomMargin).toInt()
        )

        iconButton = findViewById(R.id.iconButton)
        tvPrice = findViewById<ElmerioTextView>(R.id.tvPrice)!!
        tvPreviousPrice = findViewById<ElmerioTextView>(R.id.tvPreviousPrice)!!
        productImage = findViewById(R.id.productImage)
        tvMainTitle = findViewById<ElmerioTextView>(R.id.tvMainTitle)!!
        tvSubTitle = findViewById(R.id.tvSubTitle)
        tvOutOfStock = findViewById(R.id.tvOutOfStock)
        iconNotifyMe = findViewById(R.id.iconNotifyMe)
        layoutButton = findViewById(R.id.layoutButton)
        tvBadge = findViewById(R.id.tvBadge)
        layoutContainer = findViewById(R.id.layoutContainer)
        frameImageContainer = findViewById(R.id.frameImageContainer)
        guidelineFavorite = findViewById(R.id.guidelineFavorite)
        ribbonBadge = findViewById(R.id.ribbonBadge)
        tvTextWithIcon = findViewById(R.id.tvTextWithIcon)
        layoutCardBackground = findViewById(R.id.layoutCardBackground)
        tvRating = findViewById(R.id.tvRating)
        iconRating = findViewById(R.id.iconRating)
        tvDiscount = findViewById(R.id.tvDiscount)
        rvImages = findViewById(R.id.rvImages)
        pagerIndicator = findViewById(R.id.pagerIndicator)
        btnLikeBasic = findViewById(R.id.btnLikeBasic)
        btnLikeAccent = findViewById(R.id.btnLikeAccent)
        tvStartingPrice = findViewById(R.id.tvStartingPrice)
        tvCustomField1 = findViewById(R.id.tvCustomField1)
        tvCustomField2 = findViewById(R.id.tvCustomField2)

        // This one 8dp radius is shared by the card outline, the cell background and the image
        // corners.
        val cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP)
        // The inner card gets a 1dp outline only, while the cell itself gets a filled rounded
        // background on the next step.
        layoutCardBackground?.background = UiFactory.createRoundedDrawable(
            strokeWidth = 1f.dpToPx(), stroke = ContextCompat.getColor(context, 2131099695),
            cornerRadius = cornerRadius
        )
        background = UiFactory.createRoundedDrawable(solidColor = getThemeColor(2131100976), cornerRadius = cornerRadius)
        // Adds strike-through with OR so any paint flags already set stay on.
        tvPreviousPrice.paintFlags = tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Only two of the image's four corners get the radius. The other two stay square.
        productImage?.setCornerRadii(0f, cornerRadius, 0f, cornerRadius)
        tvStartingPrice?.setTextColor(getPrimaryColor())
        tvStartingPrice?.text = languageWords.pages.products["starting_price"]

        // The add-to-cart button's fill uses the base color. Its corners, and for some types its
        // font, padding and text size, depend on the button type.
        val iconButtonBg = UiFactory.createRoundedDrawable(solidColor = AppStyleConfig.baseColor)
        when (AppStyleConfig.productCellStyle.buttonType) {
            ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed -> {
                iconButtonBg.cornerRadii = getCornerRadiiForLocale(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                iconButton?.setNormalFont()
            }
            ComponentsStyle.ProductCellButtonType.ButtonCorner -> {
                // ButtonCorner shows a bare glyph with no label, so it gets 8dp padding on every
                // side and an icon font loaded from assets.
                iconButton?.setPadding(8f.dpToPx(), 8f.dpToPx(), 8f.dpToPx(), 8f.dpToPx())
                iconButton?.typeface = Typeface.create(
                    Typeface.createFromAsset(context.assets, "fonts/sallaicons.ttf"), Typeface.NORMAL
                )
                iconButtonBg.cornerRadii = getCornerRadiiWithDefaults(cornerRadius, cornerRadius)
            }
            ComponentsStyle.ProductCellButtonType.ButtonWide -> {
                iconButton?.textSize = 13f
                iconButtonBg.cornerRadii = getCornerRadiiForLocale(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                // ButtonWide pads the button's container rather than the button itself.
                layoutButton?.setPadding(6f.dpToPx(), 6f.dpToPx(), 6f.dpToPx(), 6f.dpToPx())
            }
            ComponentsStyle.ProductCellButtonType.ButtonFit -> {
                iconButton?.textSize = 13f
                // For ButtonFit only the bottom-end corner is rounded.
                iconButtonBg.cornerRadii = getCornerRadiiWithDefaults(cornerRadiusBottomEnd = cornerRadius)
            }
            // ButtonSeparated keeps the drawable exactly as it was created.
            ComponentsStyle.ProductCellButtonType.ButtonSeparated -> Unit
        }
        // The background is assigned only after its corner radii are set, so it is drawn with
        // them.
        iconButton?.background = iconButtonBg
    }

    /**
     * This runs on every fully detailed bind. attachToRecyclerView throws if the RecyclerView
     * already has an OnFlingListener, and the snap helper from the previous bind left one set.
     * Clearing onFlingListener first lets a fresh PagerSnapHelper attach.
     */
    private fun setupRvImages(product: BaseProduct) {
        rvImages?.let { rv ->
            rv.adapter = imagesAdapter
            rv.setHasFixedSize(true)
            rv.setItemViewCacheSize(10)
            rv.onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(rv)
        }
        // With null images the adapter is given an empty list, so no earlier items remain.
        imagesAdapter.updateItems(product.images ?: arrayListOf(), true, false)
        // The click handler is replaced on every bind and captures this product, so an image tap
        // always reports the product bound last.
        imagesAdapter.onItemClick = { _, _, _ -> argOnImageClick?.invoke(product) }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTitles(title: String?, subTitle: String?) {
        if (!subTitle.isNullOrEmpty()) {
            tvSubTitle?.text = subTitle
            tvSubTitle?.visibility = View.VISIBLE
        } else {
            tvSubTitle?.visibility = View.GONE
        }
        // A null title clears the title text.
        tvMainTitle.text = title
    }

    @SuppressLint("SetTextI18n")
    internal fun setData(product: BaseProduct?) {
        currencySymbol = currencyDataStore.currency.symbolFlow.value
        if (product == null) return

        // Fields from all categories are flattened in order, and at most the first two are shown
        // as "name: value". Example: categories [[a], [b, c]] show a and b and drop c.
        if (AppStyleConfig.showCustomFields) {
            val fields = product.customFields
                ?.flatMap { category -> category.fields }
                ?: emptyList()
            when {
                fields.size == 1 -> {
                    tvCustomField1?.visibility = View.VISIBLE
                    tvCustomField2?.visibility = View.GONE
                    fields.firstOrNull()?.let { tvCustomField1?.text = "${it.name}: ${it.value}" }
                }
                fields.size > 1 -> {
                    tvCustomField1?.visibility = View.VISIBLE
                    tvCustomField2?.visibility = View.VISIBLE
                    fields.getOrNull(0)?.let { tvCustomField1?.text = "${it.name}: ${it.value}" }
                    fields.getOrNull(1)?.let { tvCustomField2?.text = "${it.name}: ${it.value}" }
                }
                else -> {
                    tvCustomField1?.visibility = View.GONE
                    tvCustomField2?.visibility = View.GONE
                }
            }
        } else {
            tvCustomField1?.visibility = View.GONE
            tvCustomField2?.visibility = View.GONE
        }

        // The legacy layout uses the accent button, with a 1.5dp outline in the primary color and
        // icons tinted the same color. The other layout uses the basic button with no outline and
        // a theme-color tint.
        if (isLegacyLayout) {
            btnLikeAccent?.background = UiFactory.createRoundedDrawable(
                strokeWidth = 1.5f.dpToPx(), stroke = getPrimaryColor(),
                cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP), solidColor = getThemeColor(2131100976)
            )
            // SRC_IN recolors the vector's shape with the tint and keeps its transparency.
            btnLikeAccent?.setLikeDrawable(
                VectorDrawableCompat.create(context.resources, 2131231582, context.theme)!!
                    .apply { setColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_IN) }
            )
            btnLikeAccent?.setUnlikeDrawable(
                VectorDrawableCompat.create(context.resources, 2131231581, context.theme)!!
                    .apply { setColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_IN) }
            )
            likeStateJob?.cancel()
            // The like state comes from the liked-products store asynchronously. Until the read
            // returns, the button keeps whatever state it had before.
            likeStateJob = coroutineScope.launch {
                btnLikeAccent?.isLiked = likedProductsDataStore.isLiked(product.id)
            }
            // The listener is replaced on each bind. Each like or unlike launches a handler built
            // from this cell and the product bound at that time.
            btnLikeAccent?.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton) {
                    coroutineScope.launch { with(LikeClickHandler(this@ProductCellView, product)) { invoke() } }
                }

                override fun unLiked(likeButton: LikeButton) {
                    coroutineScope.launch { with(UnlikeClickHandler(this@ProductCellView, product)) { invoke() } }
                }
            })
        } else {
            // Non-legacy path: same like and unlike vectors as the accent button, but with no
            // outline and a theme color instead of the primary color.
            btnLikeBasic?.background = UiFactory.createRoundedDrawable(
                cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP), solidColor = getThemeColor(2131100976)
            )
            btnLikeBasic?.setLikeDrawable(
                VectorDrawableCompat.create(context.resources, 2131231582, context.theme)!!
                    .apply { setColorFilter(getThemeColor(2131099729), PorterDuff.Mode.SRC_IN) }
            )
            btnLikeBasic?.setUnlikeDrawable(
                VectorDrawableCompat.create(context.resources, 2131231581, context.theme)!!
                    .apply { setColorFilter(getThemeColor(2131099729), PorterDuff.Mode.SRC_IN) }
            )
            likeStateJob?.cancel()
            likeStateJob = coroutineScope.launch {
                btnLikeBasic?.isLiked = likedProductsDataStore.isLiked(product.id)
            }
            btnLikeBasic?.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton) {
                    coroutineScope.launch { with(LikeClickHandlerSecondary(this@ProductCellView, product)) { invoke() } }
                }

                override fun unLiked(likeButton: LikeButton) {
                    coroutineScope.launch { with(UnlikeClickHandlerSecondary(this@ProductCellView, product)) { invoke() } }
                }
            })
        }

        iconButton?.apply {
            setIconFontType(IconFontType.REMIX_ICONS)
            // ButtonCorner shows only a glyph. Other types show the localized word followed by the
            // glyph. Booking products use the book_now word and a different glyph from the
            // add_to_cart one.
            text = if (product.type == "booking") {
                if (AppStyleConfig.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonCorner) "\ueb27"
                else "${languageWords.pages.cart["book_now"]}\ueb27  "
            } else {
                if (AppStyleConfig.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonCorner) "\uf116"
                else "${languageWords.pages.cart["add_to_cart"]}\uf116 "
            }
            setOnClick {
                // Passes the product's id and type, so the owner can tell a booking from a cart
                // add.
                argOnAddToCartClick?.invoke(product.id, product.type)
            }
        }

        // Badges and promotion subtitles appear only for available products. An available product
        // with no promotion gets its title alone and leaves the badge untouched.
        if (product.isAvailable == true) {
            product.promotion?.let { promotion ->
                val title = promotion.title
                if (!title.isNullOrEmpty()) {
                    // The first pass positions the badge and adjusts the image container's
                    // constraints. The second pass below styles the badge and fills in its text.
                    when (AppStyleConfig.productCellStyle.badgeType) {
                        ComponentsStyle.ProductCellBadgeType.BadgeCorner,
                        ComponentsStyle.ProductCellBadgeType.ButtonFilled -> {
                            // The cast requires the badge's parent to be a FrameLayout. Gravity
                            // and margins are then set on those params.
                            val params = tvBadge?.layoutParams as FrameLayout.LayoutParams
                            // A top badge gets a 14dp top margin.
                            if (AppStyleConfig.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                                params.topMargin = 14f.dpToPx()
                                params.gravity = Gravity.TOP
                            } else {
                                // A bottom badge is raised from 16dp to 35dp to clear the pager
                                // indicator. It works the indicator visibility out from this
                                // product, because this bind sets it further down.
                                val hasPagerIndicator = hasPagerIndicator(product)
                                params.bottomMargin = if (hasPagerIndicator) 35f.dpToPx() else 16f.dpToPx()
                                params.gravity = Gravity.BOTTOM
                            }
                            // START is ORed onto the vertical gravity chosen above, so the badge
                            // sits in a start corner. Writing the params back applies the new
                            // margins.
                            params.marginEnd = 8f.dpToPx()
                            params.gravity = params.gravity or Gravity.START
                            tvBadge?.layoutParams = params
                            // The image container's start is tied to the parent's start with no
                            // margin.
                            if (frameImageContainer != null) {
                                applyConstraintSet(
                                    layoutContainer!!, frameImageContainer.id,
                                    ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0
                                )
                            }
                        }
                        ComponentsStyle.ProductCellBadgeType.BadgeBanner -> {
                            val params = ribbonBadge?.layoutParams as FrameLayout.LayoutParams
                            // The ribbon is pinned to the start edge, at the top or bottom
                            // according to the badge placement.
                            params.gravity = Gravity.START or
                                    if (AppStyleConfig.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) Gravity.TOP else Gravity.BOTTOM
                            if (frameImageContainer != null) {
                                applyConstraintSet(
                                    layoutContainer!!, frameImageContainer.id,
                                    ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0
                                )
                            }
                        }
                        ComponentsStyle.ProductCellBadgeType.ButtonCorner -> {
                            val params = tvBadge?.layoutParams as FrameLayout.LayoutParams
                            if (AppStyleConfig.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                                params.topMargin = 14f.dpToPx()
                                params.gravity = Gravity.TOP
                            } else {
                                val hasPagerIndicator = hasPagerIndicator(product)
                                params.bottomMargin = if (hasPagerIndicator) 35f.dpToPx() else 16f.dpToPx()
                                params.gravity = Gravity.BOTTOM
                            }
                            val margin = 8f.dpToPx()
                            params.marginEnd = margin
                            params.marginStart = margin
                            // CENTER is ORed onto the vertical gravity, and with 8dp on both sides
                            // the badge is centered horizontally.
                            params.gravity = params.gravity or Gravity.CENTER
                            tvBadge?.layoutParams = params
                            if (frameImageContainer != null) {
                                // When the non-legacy layout shows the favorite button and the
                                // badge is on top, the image container's start is tied to the
                                // favorite guideline's end. Otherwise it spans from the parent's
                                // start to its end.
                                if (!isLegacyLayout && AppStyleConfig.productCellStyle.showFavoriteButton &&
                                    AppStyleConfig.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                                    applyConstraintSet(
                                        layoutContainer!!, frameImageContainer.id,
                                        guidelineFavorite!!.id, ConstraintSet.START, ConstraintSet.END, 0
                                    )
                                } else {
                                    applyConstraintSet(
                                        layoutContainer!!, frameImageContainer.id,
                                        ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0
                                    )
                                    applyConstraintSet(
                                        layoutContainer!!, frameImageContainer.id,
                                        ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.END, 0
                                    )
                                }
                            }
                        }
                    }

                    when (AppStyleConfig.productCellStyle.badgeType) {
                        ComponentsStyle.ProductCellBadgeType.BadgeCorner -> {
                            tvBadge?.apply {
                                val drawable = UiFactory.createRoundedDrawable(solidColor = AppStyleConfig.badgeBackgroundColor)
                                val radius = 8f.applyDimensionUnit(DimensionUnit.DP)
                                // Only the first and third corners passed in get the 8dp radius,
                                // which gives the corner badge its shape.
                                drawable.cornerRadii = getCornerRadiiForLocale(radius, 0f, radius, 0f)
                                background = drawable
                                visibility = View.VISIBLE
                                // The title is shortened by truncateTitle, and the text color
                                // comes from the style string through parseColorOrWhite.
                                text = title.truncateTitle()
                                setTextColor(AppStyleConfig.productCellStyle.badgeTitleColor.parseColorOrWhite())
                            }
                        }
                        ComponentsStyle.ProductCellBadgeType.BadgeBanner -> {
                            ribbonBadge?.visibility = View.VISIBLE
                            // The second argument is true when the device language code is "ar".
                            ribbonBadge?.setOfferTitle(title, Locale.getDefault().language == "ar", true)
                        }
                        ComponentsStyle.ProductCellBadgeType.ButtonCorner -> {
                            tvBadge?.apply {
                                background = UiFactory.createRoundedDrawable(
                                    solidColor = AppStyleConfig.badgeBackgroundColor,
                                    cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP)
                                )
                                visibility = View.VISIBLE
                                text = title.truncateTitle()
                                setTextColor(AppStyleConfig.productCellStyle.badgeTitleColor.parseColorOrWhite())
                            }
                        }
                        ComponentsStyle.ProductCellBadgeType.ButtonFilled -> {
                            // Taken from the cell up front so the vector below is built from the
                            // cell's resources and theme, since inside tvBadge.apply a bare
                            // context would refer to the badge view.
                            val cellContext = this@ProductCellView.context
                            tvBadge?.apply {
                                background = VectorDrawableCompat.create(cellContext.resources, 2131231340, cellContext.theme)!!
                                    .apply { setColorFilter(AppStyleConfig.badgeBackgroundColor, PorterDuff.Mode.SRC_IN) }
                                visibility = View.VISIBLE
                                text = title.truncateTitle()
                                setTextColor(AppStyleConfig.productCellStyle.badgeTitleColor.parseColorOrWhite())
                            }
                        }
                    }
                } else {
                    // A promotion with an empty title hides both badge kinds but still binds its
                    // subtitle below.
                    tvBadge?.visibility = View.GONE
                    ribbonBadge?.visibility = View.GONE
                }
                bindTitles(product.name, promotion.subTitle)
            } ?: bindTitles(product.name, null)
        } else {
            tvBadge?.visibility = View.GONE
            ribbonBadge?.visibility = View.GONE
            bindTitles(product.name, null)
        }

        // Only the fully detailed layout shows rating, the image pager and its indicator. The
        // other layouts load a single image instead.
        if (AppStyleConfig.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed) {
            product.rating?.let { rating ->
                val rate = rating.rate
                if (rate != null) {
                    val floatValue = rate.toFloat()
                    // A zero rate hides both the rate text and its icon. Any other rate is printed
                    // with two decimals in the English locale, so 4.5 shows as "4.50" with a dot
                    // separator on every device.
                    tvRating?.visibility = if (floatValue == 0f) View.GONE else View.VISIBLE
                    iconRating?.visibility = if (floatValue == 0f) View.GONE else View.VISIBLE
                    tvRating?.text = String.format(Locale.ENGLISH, "%.2f", floatValue)
                } else {
                    tvRating?.visibility = View.GONE
                }
            }

            val discount = product.discountPercent
            if (discount != null) {
                tvDiscount?.background = UiFactory.createRoundedDrawable(
                    solidColor = getThemeColor(2131099798), cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP)
                )
                // An empty discount string hides the view. In right-to-left languages the minus
                // goes after the value: "20%" shows as "20%-" there and "-20%" otherwise.
                tvDiscount?.visibility = if (discount.isNotEmpty()) View.VISIBLE else View.GONE
                tvDiscount?.text = if (isRtlLanguage()) "$discount-" else "-$discount"
            } else {
                tvDiscount?.visibility = View.GONE
            }

            setupRvImages(product)
            if (AppStyleConfig.productCellStyle.showFavoriteButton) {
                btnLikeAccent?.visibility = View.VISIBLE
            } else {
                // With the favorite button hidden, removeIconEndMargins drops the margins the
                // buttons would otherwise keep beside it.
                removeIconEndMargins()
            }

            // The indicator appears only for two or more images. Null or single-image lists hide
            // it.
            product.images?.let { images ->
                if (images.size > 1) {
                    pagerIndicator?.updateIndicator(rvImages, images.size, false)
                    pagerIndicator?.visibility = View.VISIBLE
                } else {
                    pagerIndicator?.visibility = View.GONE
                }
            } ?: run {
                pagerIndicator?.visibility = View.GONE
            }
        } else {
            productImage?.let { image ->
                image.loadWithListener(product.image)
            }
            // Outside the fully detailed layout, isLegacyLayout decides which like button is made
            // visible.
            if (AppStyleConfig.productCellStyle.showFavoriteButton) {
                (if (isLegacyLayout) btnLikeAccent else btnLikeBasic)?.visibility = View.VISIBLE
            } else {
                removeIconEndMargins()
            }

            val discount = product.discountPercent
            if (discount != null) {
                tvDiscount?.background = UiFactory.createRoundedDrawable(
                    solidColor = getThemeColor(2131099798), cornerRadius = 8f.applyDimensionUnit(DimensionUnit.DP)
                )
                tvDiscount?.visibility = if (discount.isNotEmpty()) View.VISIBLE else View.GONE
                tvDiscount?.text = if (isRtlLanguage()) "$discount-" else "-$discount"
            } else {
                tvDiscount?.visibility = View.GONE
            }
        }

        // With a starting price set, the struck-out previous price shows the regular price and the
        // starting-price label is shown. The main price is the sale price when on sale and the
        // starting price otherwise.
        val isPriceAsDash = settingsManager.isPriceAsDashShown()
        if (product.startingPrice != null) {
            tvPreviousPrice.visibility = View.VISIBLE
            tvPreviousPrice.text = product.regularPrice?.formatCurrency(currencySymbol)
            tvStartingPrice?.visibility = View.VISIBLE

            if (AppStyleConfig.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFit ||
                AppStyleConfig.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonWide) {
                tvPrice.text = if (product.isOnSale == true) {
                    product.salePrice?.formatCurrency(currencySymbol).toString()
                } else {
                    product.startingPrice?.formatCurrency(currencySymbol).toString()
                }
            } else {
                tvPrice.text = if (product.isOnSale == true) {
                    product.salePrice?.formatCurrency(currencySymbol).toString()
                } else {
                    product.startingPrice?.formatCurrency(currencySymbol).toString()
                }
            }
        } else {
            tvStartingPrice?.visibility = View.GONE
            // Without a starting price, the label is hidden and the price is held to one line. A
            // sale shows the sale price over the struck regular price.
            tvPrice.setLines(1)
            if (product.isOnSale == true) {
                tvPreviousPrice.visibility = View.VISIBLE
                tvPrice.text = product.salePrice?.formatCurrency(currencySymbol)
                tvPreviousPrice.text = product.regularPrice?.formatCurrency(currencySymbol)
            } else {
                tvPreviousPrice.visibility = View.GONE
                // A zero price is shown as a dash when the store setting asks for it
                tvPrice.text = if (product.regularPrice == 0.0 && isPriceAsDash) "-"
                else product.regularPrice?.formatCurrency(currencySymbol)
            }
        }
        tvPrice.setTextColor(getPrimaryColor())
        tvPrice.applyIconFont(context)
        tvPreviousPrice.applyIconFont(context)

        // An available product resets everything an unavailable bind may have changed: the button
        // is visible, alpha is 1 and the out-of-stock and notify views are hidden.
        if (product.isAvailable == true) {
            iconButton?.visibility = View.VISIBLE
            alpha = 1f
            tvOutOfStock?.visibility = View.GONE
            iconNotifyMe?.visibility = View.GONE
        } else {
            // INVISIBLE keeps the button's space in the layout, so the rest of the cell does not
            // shift for out-of-stock products.
            iconButton?.visibility = View.INVISIBLE
            if (tvOutOfStock != null) {
                tvOutOfStock.text = languageWords.pages.products["out_of_stock"]
                tvOutOfStock.visibility = View.VISIBLE
                tvOutOfStock.background = UiFactory.createRoundedDrawable(
                    solidColor = tvOutOfStock.getThemeColor(2131100935),
                    cornerRadius = 4f.applyDimensionUnit(DimensionUnit.DP)
                )
            }
            if (iconNotifyMe != null) {
                val isCornerButton = AppStyleConfig.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonCorner
                val availabilityNotify = product.features?.availabilityNotify
                val radius = 8f.applyDimensionUnit(DimensionUnit.DP)
                val enabledColor = getThemeColor(2131099797)
                val disabledColor = getThemeColor(2131099825)
                val whiteColor = getThemeColor(2131099825)
                // As with the cart button, ButtonCorner gets only the glyph and the other types
                // get the localized word followed by it.
                val notifyText = if (isCornerButton) "\uef9a" else "${languageWords.pages.products["notify_availability"]}\uef9a "

                // This alpha is set on the whole cell, not on the notify view. A product without
                // availability notify dims the entire cell to 50%; an available product's bind
                // sets it back.
                alpha = if (availabilityNotify != null) 1f else 0.5f
                // A 1.5dp outline over a fill. Its corners and font follow the button type in the
                // same way as the add-to-cart button's.
                val drawable = UiFactory.createRoundedDrawable(
                    strokeWidth = 1.5f.dpToPx(), stroke = whiteColor,
                    solidColor = disabledColor
                )
                iconNotifyMe.setIconFontType(IconFontType.REMIX_ICONS)

                when (AppStyleConfig.productCellStyle.buttonType) {
                    ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed -> {
                        drawable.cornerRadii = getCornerRadiiForLocale(radius, radius, radius, radius)
                        iconNotifyMe.setNormalFont()
                    }
                    ComponentsStyle.ProductCellButtonType.ButtonCorner -> {
                        drawable.cornerRadii = getCornerRadiiWithDefaults(radius, radius)
                        iconNotifyMe.typeface = Typeface.create(
                            Typeface.createFromAsset(iconNotifyMe.context.assets, "fonts/sallaicons.ttf"), Typeface.NORMAL
                        )
                        iconNotifyMe.textSize = 15f
                    }
                    ComponentsStyle.ProductCellButtonType.ButtonWide -> {
                        drawable.cornerRadii = getCornerRadiiForLocale(radius, radius, radius, radius)
                        iconNotifyMe.setNormalFont()
                    }
                    ComponentsStyle.ProductCellButtonType.ButtonFit -> {
                        drawable.cornerRadii = getCornerRadiiWithDefaults(cornerRadiusBottomEnd = radius)
                        iconNotifyMe.setNormalFont()
                    }
                    ComponentsStyle.ProductCellButtonType.ButtonSeparated -> Unit
                }
                iconNotifyMe.text = notifyText
                iconNotifyMe.setTextColor(enabledColor)
                iconNotifyMe.background = drawable
                iconNotifyMe.visibility = View.VISIBLE
                iconNotifyMe.setIconFontType(IconFontType.REMIX_ICONS)

                val notify = product.features?.availabilityNotify
                // The click is wired only when the product offers availability notify. Otherwise
                // the listener is cleared, so a rebound cell does not keep the previous product's
                // action.
                if (notify != null) {
                    iconNotifyMe.setOnClick {
                        argOnNotifyMeClick?.invoke(product.id, notify)
                    }
                } else {
                    iconNotifyMe.setOnClickListener(null)
                }
            }
        }

        // Calories below 1 hide the view. Otherwise they are truncated to whole numbers: 249.9
        // shows as "249" followed by the localized calories word.
        if (product.calories >= 1.0) {
            tvTextWithIcon?.apply {
                setIconFontType(IconFontType.REMIX_ICONS)
                visibility = View.VISIBLE
                title = "${product.calories.toInt()} ${languageWords.pages.products["calories"]}"
                setIcon("\ued33")
            }
        } else {
            tvTextWithIcon?.visibility = View.GONE
        }
    }

    /**
     * Tells a bottom badge whether to clear the pager indicator. In the fully detailed layout it
     * is worked out from the product's image count. Other layouts read the indicator's current
     * visibility, which setData never changes for them. The result is always false unless
     * isLegacyLayout is true. Example: fully detailed, legacy layout, 3 images gives true, so the
     * badge sits 35dp up.
     */
    private fun hasPagerIndicator(product: BaseProduct): Boolean {
        val visible = if (AppStyleConfig.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed) {
            pagerIndicator != null && (product.images?.size ?: 0) > 1
        } else {
            pagerIndicator?.visibility == View.VISIBLE
        }
        return visible && isLegacyLayout
    }

    /**
     * Only the legacy layout needs this. It zeroes the end margin of both the add-to-cart button
     * and the notify icon, and writes the params back so the change is laid out.
     */
    private fun removeIconEndMargins() {
        if (isLegacyLayout) {
            val buttonParams = iconButton?.layoutParams as ViewGroup.MarginLayoutParams
            buttonParams.marginEnd = 0
            iconButton?.layoutParams = buttonParams

            val notifyParams = iconNotifyMe?.layoutParams as ViewGroup.MarginLayoutParams
            notifyParams.marginEnd = 0
            iconNotifyMe?.layoutParams = notifyParams
        }
    }
}
