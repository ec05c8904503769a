/*
 * Renders a store home page as a vertical list of sections, one row per HomePageModel, with the
 * section's component type choosing both the holder built in onCreateViewHolder and the branch
 * taken in onBindViewHolder. setItems fills the adapter's list, dropping sections that have no
 * type or are marked hidden, and redraws every row. The host assigns the public click callbacks;
 * binding copies them into the section holders, and handleItemLink turns a section link into a
 * call on one of them. Several branches fill a nested list only while it is empty or holds other
 * photos, so a recycled holder can keep content from an earlier bind.
 */
package app.home.adapter

import app.adapters.EmptyViewHolder
import app.analytics2.AnalyticsTracker
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.home.sections.SectionCallback as CallbackHandler
import clicks.SectionClickAction
import com.google.gson.Gson
import com.elmerio.models.BaseProduct
import com.elmerio.models.BlogArticle
import com.elmerio.models.HomePageModel
import com.elmerio.models.HomePageModel.ComponentType
import com.elmerio.models.HomePageModel.LinkType
import com.elmerio.models.HomePageModel.ShowAllTypes
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.toBaseProductList
import comparators.PhotoItemComparator
import app.databinding2.AbstractListBinding
import app.databinding2.BasePagerBinding
import app.databinding2.BaseRecyclerBinding
import app.databinding2.OrderSummaryBinding3
import app.databinding2.RecyclerTextBinding4
import app.databinding2.RecyclerTitleBinding
import decoration.SpacingDecoration
import kotlin.collections.sortWith
import app.home.adapter.CategoryLinkCallback
import app.home.adapter.ItemAdapter
import app.home.adapter.SectionAdapter
import app.home.views.PhotoSliderView
import app.home.adapter.CategoryLinkCallback as ProductDetailsLambda3
import app.home.sections.CountdownHolder
import app.home.sections.FixedBannerView
import app.home.sections.GridSectionHolder
import app.home.sections.HorizontalSectionHolder
import app.home.sections.LinearListHolder
import app.home.sections.OverlayTileView
import app.home.sections.PaddedListHolder
import app.home.sections.ProductSectionHolder
import app.home.sections.SaleCountdownTimer
import app.home.sections.SimpleListHolder
import app.home.sections.SnapListHolder
import tasks.DelayedListUpdate
import app.util.AppStyleConfig
import app.util.DateFormatter
import app.util.DimensionUnit
import util.createGradientDrawable
import app.util.dpToPx
import app.util.extractYoutubeId
import extensions.getColorCompat
import app.util.isTablet
import app.util.loadImage
import app.util.parseColorOrWhite
import app.util.setOnClick
import app.util.applyDimensionUnit
import com.elmerio.R
import java.util.Calendar

/**
 * Every callback field starts as null until the host sets it; handleItemLink calls them with ?.,
 * so a tap on a link whose callback is unset does nothing.
 */
class HomePageAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setItems replaces this; binding reads fixed texts such as "display_all", "store_features"
     * and "testimonials" from its blocks.home map, so binds before setItems use a default
     * LanguageWords().
     */
    var languageWords = LanguageWords()

    /**
     * A row's id is just its position, so two different sections that occupy the same position at
     * different times report the same id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    var onProductClick: SectionAdapter? = null
    var onProductsSectionClick: ItemAdapter? = null
    var onSectionClick: ItemAdapter? = null
    var onCategoryClick: ProductDetailsLambda3? = null
    var onSliderClick: ItemAdapter? = null
    var onBrandClick: SectionAdapter? = null
    var onPageClick: SectionAdapter? = null
    var onExternalLinkClick: SectionAdapter? = null
    var onBlogClick: SectionAdapter? = null
    var onArticleClick: SectionAdapter? = null
    var onOrderedProductsClick: ItemAdapter? = null
    /**
     * Assigned from the analytics argument of setItems.
     */
    var adapterListener: AnalyticsTracker? = null

    /**
     * The view type is the ordinal of the section's ComponentType, and onCreateViewHolder turns it
     * back into the enum through ComponentType.entries[viewType]; setItems keeps no section with a
     * null type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type?.ordinal ?: position
    }

    /**
     * Rows shown by the adapter, in order; setItems clears and refills it, and changes made
     * straight to this list show only after a notify call.
     */
    val items = arrayListOf<HomePageModel>()

    /**
     * Each of these holds the clickListener of the most recently bound holder of its kind:
     * sliderState and testimonialState come from ProductSectionHolder, featureState from
     * GridSectionHolder.
     */
    var sliderState: CallbackHandler? = null
    var featureState: CallbackHandler? = null
    var testimonialState: CallbackHandler? = null

    // Opens the link of the section, or of the photo at the given position when the section has no own link
    fun handleItemLink(model: HomePageModel, position: Int) {
        // The section's own link wins; only without one is settings.items read as a JSON array of
        // PhotoItem and the link of the photo at position used, so with three photos position 1
        // gives the second photo's link and position 5 gives no link.
        val link = if (model.settings.link != null) {
            model.settings.link
        } else if (model.settings.items != null) {
            // A new Gson instance parses the items JSON text on each call, so the photo list is
            // rebuilt every time a link is handled.
            val photos = Gson().fromJson(
                model.settings.items,
                Array<HomePageModel.PhotoItem>::class.java
            ).toList()
            if (photos.isNotEmpty() && position < photos.size) photos[position].link else null
        } else {
            null
        }

        // With no link found, no callback is invoked.
        if (link != null) {
            when (link.type) {
                LinkType.ExternalLink -> onExternalLinkClick?.invoke(link.url)
                // Category links pass the link id plus two null arguments to onCategoryClick.
                LinkType.Category -> onCategoryClick?.invoke(link.id, null, null)
                // The product is built only from its id; a null id becomes product 0.
                LinkType.ProductDetails -> onProductClick?.invoke(BaseProduct(link.id?.toLong() ?: 0L))
                LinkType.Page -> onPageClick?.invoke(link.id)
                // Offers reuses the category callback with the fixed id "offers" instead of an id
                // from the link.
                LinkType.Offers -> onCategoryClick?.invoke("offers", null, null)
                LinkType.BrandDetails -> onBrandClick?.invoke(link.id)
                LinkType.Blogs -> onBlogClick?.invoke(BlogArticle(link.id))
                // A None or missing link type is ignored.
                LinkType.None, null -> Unit
            }
        }
    }

    /**
     * Removes every SpacingDecoration from the list so a rebind can add its own without stacking;
     * other decoration types stay.
     */
    private fun removeSpacingDecorations(list: RecyclerView) {
        // Walks from the last index down, so removing index i does not shift the indexes still to
        // be checked; with spacing decorations at 0 and 1, index 1 goes first, then 0.
        for (i in list.itemDecorationCount - 1 downTo 0) {
            if (list.getItemDecorationAt(i) is SpacingDecoration) list.removeItemDecorationAt(i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every ComponentType gets its own holder except ProductsSlider and OrderedProducts, which
        // share ProductSectionHolder; StoreFeatures and SquarePhotos share one binding layout, and
        // FixedProducts and Blogs share another.
        return when (ComponentType.entries[viewType]) {
            // Promotion and FixedBanner are plain custom views wrapped in EmptyViewHolder, so
            // onBindViewHolder reaches them through holder.itemView rather than a typed holder.
            ComponentType.Promotion -> EmptyViewHolder(OverlayTileView(parent.context))
            ComponentType.FixedBanner -> EmptyViewHolder(FixedBannerView(parent.context))
            ComponentType.StoreFeatures -> {
                // Inflated against parent without attaching, so the parent's layout params apply
                // while RecyclerView adds the view itself.
                val binding = RecyclerTextBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
                PaddedListHolder(binding)
            }

            ComponentType.PhotosSlider -> {
                val binding = BasePagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SnapListHolder(binding)
            }

            ComponentType.SquarePhotos -> {
                val binding = RecyclerTextBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
                SimpleListHolder(binding)
            }

            ComponentType.Testimonial -> {
                val binding = RecyclerTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinearListHolder(binding)
            }

            ComponentType.SpecialOfferCounter -> {
                val binding = OrderSummaryBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                CountdownHolder(binding)
            }

            ComponentType.FixedProducts -> {
                val binding = BaseRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GridSectionHolder(binding)
            }

            ComponentType.ProductsSlider, ComponentType.OrderedProducts -> {
                val binding = AbstractListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductSectionHolder(binding)
            }

            ComponentType.Youtube -> {
                // The video section gets a PhotoSliderView built in code, with no inflated layout.
                val view = PhotoSliderView(parent.context)
                PhotoSliderViewHolder(view)
            }

            ComponentType.Blogs -> {
                val binding = BaseRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HorizontalSectionHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Shows the store's home sections: those of a known type that the store does not hide, in the
     * store's order; [analytics] records the taps on them and [words] gives their fixed texts.
     */
    fun setItems(sections: List<HomePageModel>, analytics: AnalyticsTracker, words: LanguageWords) {
        // The analytics tracker and words are stored before any row is redrawn, so every bind
        // triggered below already sees them.
        adapterListener = analytics
        languageWords = words
        items.clear()
        // A section is kept when it has a type and hidden is not true; null settings or a null
        // hidden flag both count as shown, while hidden = true drops the section.
        items.addAll(sections.filter { it.type != null && it.settings?.hidden != true })
        // Every row is redrawn, since the new list can differ anywhere from the old one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]

        // The when covers every ComponentType plus null, so each kept section reaches exactly one
        // branch.
        when (model.type) {
            // Case 1: Promotion
            ComponentType.Promotion -> {
                // If the row's view is not an OverlayTileView nothing is bound.
                val view = holder.itemView as? OverlayTileView
                view?.let {
                    val settings = model.settings
                    // Content is loaded on every bind, so a recycled tile loads the image and
                    // label of the model it is bound to.
                    if (settings != null) {
                        settings.image?.let { image -> it.imageView.loadImage(image) }
                        // Title text and its gradient background are set only when the link has a
                        // label.
                        settings.link?.label?.let { label ->
                            it.titleView.text = label
                            it.titleView.background =
                                createGradientDrawable(backgroundColor = it.getColorCompat(2131100960))
                        }
                    }
                    // A tap on the tile hands this adapter and the model to HomeSectionAction;
                    // each section type passes its own number.
                    it.setOnClick(HomeSectionAction(this@HomePageAdapter, model, 0))
                }
            }

            // Case 2: Banner
            ComponentType.FixedBanner -> {
                (holder.itemView as? FixedBannerView)?.let {
                    // The banner view reads what it needs from the whole settings object.
                    it.setData(model.settings)
                    it.setOnClick(HomeSectionAction(this@HomePageAdapter, model, 1))
                }
            }

            // Case 3: Multi Photos (Slider)
            ComponentType.PhotosSlider -> {
                (holder as? SnapListHolder)?.let {
                    // The action is kept on the holder and also becomes the photo adapter's
                    // sectionListener below.
                    it.snapAdapter = HomeSectionAction(this@HomePageAdapter, model, 2)
                    val settings = model.settings
                    val adapter = it.listAdapter

                    // Decorations and items are set when the list is empty or holds other photos;
                    // earlier spacing decorations are removed first so they do not stack.
                    if (adapter.items.isEmpty() || adapter.items != settings.imagesUrl) {
                        with(it.binding) {
                            removeSpacingDecorations(list)
                            val boxedSpacing = dpToPx(8f)
                            val sidesSpacing = dpToPx(4f)

                            // Sides gets 4dp spacing plus 16px horizontal padding with
                            // clipToPadding off, so neighbouring photos show inside the padding;
                            // Boxed gets 8dp spacing; any other design, or none, gets no spacing
                            // decoration.
                            if (settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.Sides) {
                                list.addItemDecoration(SpacingDecoration(sidesSpacing, sidesSpacing))
                                list.setPadding(16, 0, 16, 0)
                                list.clipToPadding = false
                            } else if (settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.Boxed) {
                                list.addItemDecoration(SpacingDecoration(boxedSpacing, boxedSpacing))
                            }

                            adapter.sectionListener = it.snapAdapter
                            val images = settings.imagesUrl
                            // sortWith reorders the model's own imagesUrl list, not a copy, before
                            // it is copied into the adapter.
                            images.sortWith(PhotoItemComparator(5))

                            // Design values go to the adapter before notifyDataSetChanged so the
                            // redrawn cells use them.
                            adapter.sliderDesign = settings.design?.photosSliderDesign
                            adapter.dimensionDesign = settings.design?.imageDimension
                            adapter.items.clear()
                            adapter.items.addAll(images)
                            adapter.notifyDataSetChanged()

                            // Indicator visibility logic
                            if (settings.design?.photosSliderDesign != HomePageModel.PhotosSliderDesign.Sides) {
                                pagerIndicator.visibility = View.VISIBLE
                                pagerIndicator.updateIndicator(list, adapter.items.size, true)
                            } else {
                                pagerIndicator.visibility = View.GONE
                            }

                            // clear the indicator background
                            pagerIndicator.binding?.rootLayout?.background = null
                        }
                    }
                }
            }

            // Case 4: Square Image
            ComponentType.SquarePhotos -> {
                (holder as? SimpleListHolder)?.let {
                    // The holder keeps the section action for taps on its content.
                    it.headerAdapter = HomeSectionAction(this@HomePageAdapter, model, 3)
                    val title = model.settings.title
                    val settings = model.settings
                    val largeSpacing = dpToPx(8f)
                    val smallSpacing = dpToPx(6f)

                    with(it.binding) {
                        // The layout manager is rebuilt when the holder gets other photos, so the
                        // bound model decides the span count and scroll direction.
                        if (recyclerView.layoutManager == null || it.listAdapter.items != settings.imagesUrl) {
                            removeSpacingDecorations(recyclerView)
                            // A missing image count means one column; Triple, for example, gives
                            // three.
                            val spanCount = when (settings.design?.imageCount) {
                                null, HomePageModel.CountSquareImagesDesign.Single -> 1
                                HomePageModel.CountSquareImagesDesign.Double -> 2
                                HomePageModel.CountSquareImagesDesign.Triple -> 3
                                HomePageModel.CountSquareImagesDesign.Quadruple -> 4
                            }

                            // Horizontal scrolling uses a single-row LinearLayoutManager and
                            // ignores spanCount; any other scroll type stacks photos in spanCount
                            // vertical columns.
                            val layoutManager = if (settings.design?.squareScrollType == HomePageModel.SquareScrollType.Horizontal) {
                                LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                            } else {
                                StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
                            }
                            recyclerView.layoutManager = layoutManager
                            // Horizontal lists get 6dp on all four sides; grids get two 8dp and
                            // two 6dp values.
                            if (settings.design?.squareScrollType == HomePageModel.SquareScrollType.Horizontal) {
                                recyclerView.addItemDecoration(
                                    SpacingDecoration(smallSpacing, smallSpacing, smallSpacing, smallSpacing)
                                )
                            } else {
                                recyclerView.addItemDecoration(
                                    SpacingDecoration(largeSpacing, largeSpacing, smallSpacing, smallSpacing)
                                )
                            }
                        }

                        val adapter = it.listAdapter
                        // Same content check as above, so title, design and photos are refreshed
                        // only for a new or changed photo list.
                        if (adapter.items.isEmpty() || adapter.items != settings.imagesUrl) {
                            // Item taps go to a CallbackHandler built around this holder.
                            adapter.itemClickListener = CallbackHandler(it, 19)
                            // A null or empty title hides the title view.
                            if (!title.isNullOrEmpty()) {
                                tvSectionTitle.visibility = View.VISIBLE
                                tvSectionTitle.text = title
                            } else {
                                tvSectionTitle.visibility = View.GONE
                            }
                            // Unlike the slider, these photos keep the model's order with no
                            // sorting.
                            val images = settings.imagesUrl
                            adapter.titleDesign = settings.design?.squareImagesDesign
                            adapter.imageDimensionDesign = settings.design?.imageDimension
                            adapter.countDesign = settings.design?.imageCount
                            adapter.scrollType = settings.design?.squareScrollType
                            adapter.items.clear()
                            adapter.items.addAll(images)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            // Case 5: Store Features (List)
            ComponentType.StoreFeatures -> {
                (holder as? PaddedListHolder)?.let {
                    val settings = model.settings
                    with(it.binding) {
                        // The title comes from the words on every bind, even when the list below
                        // is not rebuilt.
                        tvSectionTitle.text = languageWords.blocks.home["store_features"]
                        val adapter = it.adapter
                        // The list is built only while the feature adapter is empty; once filled,
                        // later binds of this holder change only the title.
                        if (adapter.features.isEmpty()) {
                            val largeSpacing = dpToPx(6f)
                            val smallSpacing = dpToPx(4f)
                            removeSpacingDecorations(recyclerView)

                            // Short features scroll horizontally with 4dp on every side; any other
                            // design is a vertical list with 6dp spacing on three sides and 0 on
                            // one.
                            if (settings.design?.featureDesign == HomePageModel.StoreFeatureDesign.Short) {
                                recyclerView.addItemDecoration(
                                    SpacingDecoration(smallSpacing, smallSpacing, smallSpacing, smallSpacing)
                                )
                                recyclerView.layoutManager =
                                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                            } else {
                                recyclerView.addItemDecoration(
                                    SpacingDecoration(largeSpacing, 0, largeSpacing, largeSpacing)
                                )
                                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                            }

                            val features = settings.storeFeatures
                            adapter.design = settings.design?.featureDesign
                            adapter.features.clear()
                            adapter.features.addAll(features)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            // Case 6: testimonials (List)
            ComponentType.Testimonial -> {
                (holder as? LinearListHolder)?.let {
                    val settings = model.settings
                    with(it.binding) {
                        // The title comes from the words on every bind.
                        titleText.text = languageWords.blocks.home["testimonials"]
                        // With no testimonials the whole row is hidden; it is made visible
                        // again if the holder is later reused for a non-empty model.
                        if (settings.testimonial.isNotEmpty()) {
                            root.visibility = View.VISIBLE
                            val adapter = it.adapter
                            // Testimonials are loaded only while the adapter is empty, so once
                            // filled the list keeps its first contents.
                            if (adapter.testimonials.isEmpty()) {
                                val testimonials = settings.testimonial
                                adapter.design = settings.design?.testimonialDesign
                                adapter.testimonials.clear()
                                adapter.testimonials.addAll(testimonials)
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            root.visibility = View.GONE
                        }
                    }
                }
            }

            // Case 7: Countdown
            ComponentType.SpecialOfferCounter -> {
                (holder as? CountdownHolder)?.let {
                    val settings = model.settings
                    val words = languageWords
                    with(it.binding) {
                        // The bottom area is a rounded box with an 8dp radius, colored from
                        // bannerBackgroundColor through parseColorOrWhite.
                        bottomLayout.background = createGradientDrawable(
                            cornerRadius = applyDimensionUnit(8f, DimensionUnit.DP),
                            backgroundColor = settings?.design?.bannerBackgroundColor.parseColorOrWhite()
                        )
                        val context = root.context
                        // topLayout is nullable in the binding, so on tablets the call does
                        // nothing when that view is absent; other devices color container instead.
                        if (context != null && context.isTablet()) {
                            topLayout?.background = createGradientDrawable(
                                cornerRadius = applyDimensionUnit(8f, DimensionUnit.DP),
                                backgroundColor = settings?.design?.counterBackgroundColor.parseColorOrWhite()
                            )
                        } else {
                            container.background = createGradientDrawable(
                                cornerRadius = applyDimensionUnit(8f, DimensionUnit.DP),
                                backgroundColor = settings?.design?.counterBackgroundColor.parseColorOrWhite()
                            )
                        }

                        // The title label gets titleColor while the eight countdown labels below
                        // all share counterColor.
                        labelNine.setTextColor(settings?.design?.titleColor.parseColorOrWhite())
                        val counterColor = settings?.design?.counterColor.parseColorOrWhite()
                        val countdownLabels = listOf(
                            labelEight, labelFour, labelSix, labelThree, labelFive, labelTwo, labelOne, labelSeven
                        )
                        countdownLabels.forEach { textView ->
                            textView.setTextColor(counterColor)
                        }

                        // labelSeven shows the "offer_expires_in" text and labelNine the section
                        // title.
                        labelSeven.text = words.pages.products["offer_expires_in"]
                        labelNine.text = settings?.title

                        val endDateString = settings?.endDate ?: ""
                        val calendar = Calendar.getInstance()
                        // An absent end date becomes an empty string; the section is left without
                        // a countdown if DateFormatter cannot parse it.
                        calendar.time = runCatching { DateFormatter.parseDateTime(endDateString) }.getOrNull() ?: return@let
                        // End time in epoch milliseconds, taken from the parsed date.
                        val endTimer = calendar.timeInMillis

                        // One timer per holder; a recycled holder's running timer is cancelled and
                        // replaced by one counting to this offer's end time.
                        it.timer?.cancel()
                        // The timer gets the end time and the current time, so the remaining span
                        // is measured from this bind.
                        val timer = SaleCountdownTimer(endTimer, System.currentTimeMillis(), it, words)
                        it.timer = timer
                        timer.start()
                        // The tap action is attached only after the end date parses, since a
                        // failed parse leaves the block early.
                        root.setOnClick(HomeSectionAction(this@HomePageAdapter, model, 4))
                    }
                }
            }

            // Case 8: Full List (Grid)
            ComponentType.FixedProducts -> {
                (holder as? GridSectionHolder)?.let {
                    // The host callbacks are copied into the holder, whose fields are then given
                    // to the product adapter below.
                    it.headerAdapter = onProductClick
                    it.itemAdapter = onProductsSectionClick
                    it.decorator = onCategoryClick
                    it.gridAdapter = onSliderClick
                    it.bannerAdapter = onSectionClick
                    // featureState ends up as the click listener of the last FixedProducts holder
                    // bound.
                    featureState = it.clickListener

                    val settings = model.settings
                    val words = languageWords
                    with(it.binding) {
                        tvShowAll.text = words.blocks.home["display_all"]

                        val adapter = it.productAdapter
                        // An empty product adapter means a first fill; otherwise the products are
                        // replaced straight away in the else branch.
                        if (adapter.products.isEmpty()) {
                            if (settings != null) {
                                if (!settings.title.isNullOrEmpty()) {
                                    tvSectionTitle.visibility = View.VISIBLE
                                    tvSectionTitle.text = settings.title
                                } else {
                                    tvSectionTitle.visibility = View.GONE
                                }

                                // Show all is hidden for ChosenProducts and MostOrdered, or when
                                // there is no categoryId; any other type with a categoryId shows
                                // it.
                                val isListedType = settings.type == ShowAllTypes.ChosenProducts ||
                                        settings.type == ShowAllTypes.MostOrdered
                                tvShowAll.visibility = if (isListedType || settings.categoryId.isNullOrEmpty()) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                                // The click action is attached even when the link is hidden.
                                tvShowAll.setOnClick(SectionClickAction(12, it, settings))

                                val productItems = settings.items
                                if (productItems != null) {
                                    // rows needed to show all items, three per row on tablets and two otherwise
                                    var rowCount = productItems.size()
                                    if (root.context.isTablet()) {
                                        while (rowCount % 3 != 0) {
                                            rowCount++
                                        }
                                        rowCount /= 3
                                    } else if (rowCount % 2 == 0) {
                                        rowCount /= 2
                                    } else {
                                        rowCount++
                                        rowCount /= 2
                                    }

                                    // With custom fields, the cell height is picked by the ordinal
                                    // of imageSize, with a separate small height when fontName is
                                    // "Al-Awwal"; without them, it follows the imageSize enum
                                    // value.
                                    val dimen = if (AppStyleConfig.showCustomFields) {
                                        when (AppStyleConfig.productCellStyle.imageSize.ordinal) {
                                            1 -> root.resources.getDimension(R.dimen.product_cell_height_large_fields)
                                            0 -> root.resources.getDimension(R.dimen.product_cell_height_normal_fields)
                                            else -> {
                                                if (AppStyleConfig.fontName == "Al-Awwal")
                                                    root.resources.getDimension(R.dimen.product_cell_height_small_fields_awwal)
                                                else
                                                    root.resources.getDimension(R.dimen.product_cell_height_small_fields)
                                            }
                                        }
                                    } else {
                                        when (AppStyleConfig.productCellStyle.imageSize) {
                                            ComponentsStyle.ProductCellImageSize.Large -> root.resources.getDimension(R.dimen.product_cell_height_large)
                                            ComponentsStyle.ProductCellImageSize.Normal -> root.resources.getDimension(R.dimen.product_cell_height_normal)
                                            ComponentsStyle.ProductCellImageSize.Small -> root.resources.getDimension(R.dimen.product_cell_height_small)
                                        }
                                    }

                                    recyclerView.updateLayoutParams<ViewGroup.LayoutParams> {
                                        // The list is given a fixed height of rowCount cells, each
                                        // the dimension plus 6 pixels; a 300px cell and 4 rows
                                        // give 1224px.
                                        height = ((dimen + 6) * rowCount).toInt()
                                    }

                                    // Each product listener comes from the holder fields set at
                                    // the top of this branch.
                                    adapter.itemClickListener = it.headerAdapter
                                    adapter.likeListener = it.bannerAdapter
                                    adapter.notifyMeListener = it.gridAdapter
                                    adapter.addToCartListener = it.itemAdapter

                                    val productsList = settings.products.toBaseProductList()
                                    // The products arrive 500 ms later on the main thread; until
                                    // then the adapter stays empty, so a bind in that window takes
                                    // the first-fill branch again and posts another update.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        DelayedListUpdate(17, productsList, adapter), 500L
                                    )
                                }
                            }
                        } else if (settings != null && settings.items != null) {
                            // Already filled: products are copied, converted and swapped in at
                            // once with a full redraw.
                            val productsList = ArrayList(settings.products).toBaseProductList()
                            adapter.products.clear()
                            adapter.products.addAll(productsList)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            // Case 9: Product List and Ordered Products
            ComponentType.ProductsSlider, ComponentType.OrderedProducts -> {
                (holder as? ProductSectionHolder)?.let {
                    it.tileAdapter = onProductsSectionClick
                    it.cardAdapter = onSectionClick
                    it.headerAdapter = onProductClick
                    it.decorator = onCategoryClick
                    it.moreAdapter = onOrderedProductsClick
                    it.footerAdapter = onSliderClick

                    // testimonialState is set to the same listener as sliderState.
                    sliderState = it.clickListener
                    testimonialState = sliderState

                    val settings = model.settings
                    val words = languageWords
                    with(it.binding) {
                        tvShowAll.text = words.blocks.home["display_all"]

                        val adapter = it.itemAdapter
                        if (adapter.products.isEmpty()) {
                            if (settings != null) {
                                // Any non-null title is written before the visibility check; an
                                // empty one is then hidden.
                                if (settings.title != null) tvSectionTitle.text = settings.title
                                if (!settings.title.isNullOrEmpty()) {
                                    tvSectionTitle.visibility = View.VISIBLE
                                    tvSectionTitle.text = settings.title
                                } else {
                                    tvSectionTitle.visibility = View.GONE
                                }

                                val isChosenProducts = settings.type == ShowAllTypes.ChosenProducts

                                // Without items the adapter is left empty and the Show all
                                // visibility is not changed.
                                if (settings.items != null) {
                                    val products = settings.products
                                    adapter.likeListener = it.cardAdapter
                                    adapter.addToCartListener = it.tileAdapter
                                    adapter.itemClickListener = it.headerAdapter
                                    adapter.notifyMeListener = it.footerAdapter
                                    val productsList = ArrayList(products).toBaseProductList()
                                    // The adapter is cleared now, and the new products are
                                    // delivered 500 ms later on the main thread.
                                    adapter.products.clear()
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        DelayedListUpdate(18, productsList, adapter), 500L
                                    )
                                    // Chosen products need at least 10 items for Show all, other
                                    // types at least 4; 5 chosen products hide it, 5 products of
                                    // another type show it.
                                    val hideShowAll = if (isChosenProducts) products.size < 10 else products.size < 4
                                    tvShowAll.visibility = if (hideShowAll) View.GONE else View.VISIBLE
                                }

                                // The click action is set even when the section has no items.
                                tvShowAll.setOnClick(SectionClickAction(2, it, settings, isChosenProducts))
                            }
                        } else if (settings != null && settings.items != null) {
                            // An adapter that already has products gets the new list through
                            // replaceProducts.
                            adapter.replaceProducts(ArrayList(settings.products).toBaseProductList())
                        }
                    }
                }
            }

            // Case 10: YouTube
            ComponentType.Youtube -> {
                // A missing url, or one that yields no video id, leaves the view as it was.
                val videoHolder = holder as PhotoSliderViewHolder
                val url = model.settings.url
                if (url != null) {
                    val id = extractYoutubeId(url)
                    if (id != null) {
                        videoHolder.sliderView.setVideoId(id)
                        // The start-playing action carries the holder and the extracted id.
                        videoHolder.sliderView.setArgVideoStartPlaying(SectionClickAction(10, videoHolder, id))
                    }
                }
            }

            // Case 11: Blogs Articles (List)
            ComponentType.Blogs -> {
                (holder as? HorizontalSectionHolder)?.let {
                    // onBlogClick becomes the blog adapter's item click below; onArticleClick is
                    // kept on the holder.
                    it.headerAdapter = onBlogClick
                    it.footerAdapter = onArticleClick
                    val settings = model.settings
                    val words = languageWords
                    with(it.binding) {
                        tvShowAll.text = words.blocks.home["display_all"]
                        // A null article list counts as empty.
                        val hasArticles = settings.articles.orEmpty().isNotEmpty()

                        if (hasArticles) {
                            root.visibility = View.VISIBLE
                            val blogArticle = it.headerAdapter
                            val blogAdapter = it.sectionAdapter
                            blogAdapter.onItemClick = blogArticle
                            tvSectionTitle.text = settings.title

                            // The title and Show all action are set on every bind with articles,
                            // unlike the articles themselves.
                            tvShowAll.setOnClick(SectionClickAction(11, it, settings))
                            // Articles are loaded only while the blog adapter is empty, so once
                            // filled the list keeps its first articles.
                            if (blogAdapter.items.isEmpty()) {
                                val articles = settings.articles ?: ArrayList()
                                blogAdapter.items.clear()
                                blogAdapter.items.addAll(articles)
                                blogAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // Hides the row when there are no articles; a later bind with articles
                            // shows it again.
                            root.visibility = View.GONE
                        }
                    }
                }
            }

            // setItems drops sections without a type, so this branch binds nothing.
            null -> Unit
        }
    }
}
