/*
 * Binds the product screen's section layouts to typed fields. Each class takes an inflated root
 * view, looks up every child by id once in its constructor and exposes it as a non-null field. The
 * companion's inflate builds the layout and the binding together and can add the root to a parent;
 * the one-argument form inflates without a parent. A binding keeps no state beyond its views. The
 * compact description nests a DalviLinBinding over one of its own children, so the two bindings
 * share part of one view tree.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView
import com.elmerio.views.QuantityItemView
import com.elmerio.views.SendCommentCell
import com.elmerio.widgets.ElmerioTextWithIconView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.like.LikeButton

/* The views of the product screen's section rows (app.adapters.ProductDetailsAdapter), one class a layout. */

/** The bank offers row: the offers list the brand screen shows too. */
typealias BankOffersBinding = app.databinding2.ListBinding

/** The comments row: the reviews block the blog article shows too. */
typealias ProductCommentsBinding = app.databinding2.AbstractRatingBinding

/** The default header row's views (layout section_header_default). */
class ProductHeaderDefaultBinding(private val rootView: View) : ViewBinding {
    /**
     * Property initializers run in the constructor, so every lookup happens when the binding is
     * built. If the layout lacks one of these ids, findViewById returns null and the !! throws at
     * that moment rather than on first use.
     */
    val tvPrice: TextView = rootView.findViewById<TextView>(R.id.tvPrice)!!
    val tvOldPrice: TextView = rootView.findViewById<TextView>(R.id.tvOldPrice)!!
    val tvDiscount: TextView = rootView.findViewById<TextView>(R.id.tvDiscount)!!
    val tvTaxIncluded: TextView = rootView.findViewById<TextView>(R.id.tvTaxIncluded)!!
    val tvPromotionSubtitle: TextView = rootView.findViewById<TextView>(R.id.tvPromotionSubtitle)!!
    val tvProductName: TextView = rootView.findViewById<TextView>(R.id.tvProductName)!!
    val tvSoldQuantity: TextView = rootView.findViewById<TextView>(R.id.tvSoldQuantity)!!
    val separator: View = rootView.findViewById<View>(R.id.separator)!!
    val tvRemainingQuantity: TextView = rootView.findViewById<TextView>(R.id.tvRemainingQuantity)!!
    val tvQuantityLabel: TextView = rootView.findViewById<TextView>(R.id.tvQuantityLabel)!!
    /**
     * The found view is cast to QuantityItemView when the field is set. A layout whose view under
     * this id has another class fails that cast while the binding is built.
     */
    val quantityView: QuantityItemView = rootView.findViewById<QuantityItemView>(R.id.quantityView)!!
    /**
     * The rating views follow: the container, the count and the rating text, which only this
     * header binds.
     */
    val ratingContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.ratingContainer)!!
    val tvRatingCount: TextView = rootView.findViewById<TextView>(R.id.tvRatingCount)!!
    val tvRating: TextView = rootView.findViewById<TextView>(R.id.tvRating)!!
    /**
     * The tags list and its show-more controls come next. The same five ids, rvTags through
     * weightAndSizeTable, also close the new header's binding.
     */
    val rvTags: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvTags)!!
    val tvShowMoreTags: TextView = rootView.findViewById<TextView>(R.id.tvShowMoreTags)!!
    val ivShowMoreTags: ImageView = rootView.findViewById<ImageView>(R.id.ivShowMoreTags)!!
    val showMoreTagsContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.showMoreTagsContainer)!!
    val weightAndSizeTable: WeightAndSizeTableView = rootView.findViewById<WeightAndSizeTableView>(R.id.weightAndSizeTable)!!

    /**
     * Returns the view the binding was built from; for inflate this is the layout's top view, not
     * the parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with attachToRoot false, so the parent only supplies layout params. The view is
         * then added by hand when attachToParent is true, and with a null parent nothing is added.
         * A RecyclerView row must pass false, because RecyclerView adds its item views itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProductHeaderDefaultBinding(inflater.inflate(R.layout.section_header_default, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Without a parent, the layout root's layout_ attributes produce no layout params. The
         * caller supplies them, or the container's defaults apply when the view is added.
         */
        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The new header row's views (layout section_header_new). */
class ProductHeaderNewBinding(private val rootView: View) : ViewBinding {
    /**
     * The first thirteen lookups use the same ids as the default header's. This layout adds
     * ivBrandLogo, btnFavorite, btnShare and ratingBar and has no tvRating.
     */
    val tvPrice: TextView = rootView.findViewById<TextView>(R.id.tvPrice)!!
    val tvOldPrice: TextView = rootView.findViewById<TextView>(R.id.tvOldPrice)!!
    val tvDiscount: TextView = rootView.findViewById<TextView>(R.id.tvDiscount)!!
    val tvTaxIncluded: TextView = rootView.findViewById<TextView>(R.id.tvTaxIncluded)!!
    val tvPromotionSubtitle: TextView = rootView.findViewById<TextView>(R.id.tvPromotionSubtitle)!!
    val tvProductName: TextView = rootView.findViewById<TextView>(R.id.tvProductName)!!
    val tvSoldQuantity: TextView = rootView.findViewById<TextView>(R.id.tvSoldQuantity)!!
    val separator: View = rootView.findViewById<View>(R.id.separator)!!
    val tvRemainingQuantity: TextView = rootView.findViewById<TextView>(R.id.tvRemainingQuantity)!!
    val tvQuantityLabel: TextView = rootView.findViewById<TextView>(R.id.tvQuantityLabel)!!
    /**
     * The quantity picker has the same id as in the default header, so either header binding
     * reaches it as quantityView.
     */
    val quantityView: QuantityItemView = rootView.findViewById<QuantityItemView>(R.id.quantityView)!!
    val ratingContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.ratingContainer)!!
    val tvRatingCount: TextView = rootView.findViewById<TextView>(R.id.tvRatingCount)!!
    /**
     * The header's own views start here: the brand logo (an id the brand row also uses), the
     * favourite and share buttons, and a RatingBar.
     */
    val ivBrandLogo: ImageView = rootView.findViewById<ImageView>(R.id.ivBrandLogo)!!
    /**
     * LikeButton is the com.like library's toggle button view.
     */
    val btnFavorite: LikeButton = rootView.findViewById<LikeButton>(R.id.btnFavorite)!!
    /**
     * btnShare is typed as a TextView, here and in the compact header, so its text and drawables
     * are reachable through the field.
     */
    val btnShare: TextView = rootView.findViewById<TextView>(R.id.btnShare)!!
    val ratingBar: RatingBar = rootView.findViewById<RatingBar>(R.id.ratingBar)!!
    val rvTags: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvTags)!!
    val tvShowMoreTags: TextView = rootView.findViewById<TextView>(R.id.tvShowMoreTags)!!
    val ivShowMoreTags: ImageView = rootView.findViewById<ImageView>(R.id.ivShowMoreTags)!!
    val showMoreTagsContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.showMoreTagsContainer)!!
    val weightAndSizeTable: WeightAndSizeTableView = rootView.findViewById<WeightAndSizeTableView>(R.id.weightAndSizeTable)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates section_header_new the same way as the default header does, so only the
         * attachToParent flag decides whether the row is attached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProductHeaderNewBinding(inflater.inflate(R.layout.section_header_new, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The compact header row's views (layout section_header_compact). */
class ProductHeaderBinding(private val rootView: View) : ViewBinding {
    /**
     * The compact header shares only the price, old price, discount, tax, promotion and name ids
     * with the other two headers. It adds a product image and a share button and has no quantity,
     * rating or tags views.
     */
    val tvPrice: TextView = rootView.findViewById<TextView>(R.id.tvPrice)!!
    val tvOldPrice: TextView = rootView.findViewById<TextView>(R.id.tvOldPrice)!!
    val tvDiscount: TextView = rootView.findViewById<TextView>(R.id.tvDiscount)!!
    val tvTaxIncluded: TextView = rootView.findViewById<TextView>(R.id.tvTaxIncluded)!!
    val tvPromotionSubtitle: TextView = rootView.findViewById<TextView>(R.id.tvPromotionSubtitle)!!
    val tvProductName: TextView = rootView.findViewById<TextView>(R.id.tvProductName)!!
    /**
     * ShapeableImageView is the Material image view that takes its corners from a shape
     * appearance.
     */
    val ivProductImage: ShapeableImageView = rootView.findViewById<ShapeableImageView>(R.id.ivProductImage)!!
    val btnShare: TextView = rootView.findViewById<TextView>(R.id.btnShare)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Builds the compact header from section_header_compact. With attachToParent true and a
         * parent, the row is added after that parent's existing children.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProductHeaderBinding(inflater.inflate(R.layout.section_header_compact, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The loyalty prize (and send-as-gift) row's views (layout section_dalvi_lin). */
class DalviLinBinding(private val rootView: View) : ViewBinding {
    /**
     * btnAction is a LinearLayout rather than a button, so any click listener goes on the whole
     * container. btnSendGift is an ImageView.
     */
    val tvTitle: TextView = rootView.findViewById<TextView>(R.id.tvTitle)!!
    val tvDescription: TextView = rootView.findViewById<TextView>(R.id.tvDescription)!!
    val tvSendAsGift: TextView = rootView.findViewById<TextView>(R.id.tvSendAsGift)!!
    val btnAction: LinearLayout = rootView.findViewById<LinearLayout>(R.id.btnAction)!!
    val btnSendGift: ImageView = rootView.findViewById<ImageView>(R.id.btnSendGift)!!

    /**
     * When this binding is nested in the compact description, it returns the included child view,
     * not that row's root.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates the loyalty row on its own; the compact description instead wraps the copy
         * already inside its layout.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DalviLinBinding(inflater.inflate(R.layout.section_dalvi_lin, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The default description row's views (layout section_description_default). */
class ProductDescriptionDefaultBinding(private val rootView: View) : ViewBinding {
    /**
     * The default description starts with the details block, whose id layoutDetails the compact
     * description also uses.
     */
    val layoutDetails: LinearLayout = rootView.findViewById<LinearLayout>(R.id.layoutDetails)!!
    val tvProductDetails: TextView = rootView.findViewById<TextView>(R.id.tvProductDetails)!!
    /**
     * The WebView sits inside its own container, so the container's visibility can hide the web
     * content as one block.
     */
    val webViewContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.webViewContainer)!!
    val webView: WebView = rootView.findViewById<WebView>(R.id.webView)!!
    /**
     * tvShowMore is typed as the app's text-with-icon widget rather than as a TextView like its
     * neighbours.
     */
    val tvShowMore: ElmerioTextWithIconView = rootView.findViewById<ElmerioTextWithIconView>(R.id.tvShowMore)!!
    val tvItemOptions: TextView = rootView.findViewById<TextView>(R.id.tvItemOptions)!!
    val tvQuickEdit: TextView = rootView.findViewById<TextView>(R.id.tvQuickEdit)!!
    /**
     * The availability group holds a container, the branch name, the availability text and the
     * select-branch text. The tabbed description looks up the same four ids.
     */
    val availabilityContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.availabilityContainer)!!
    val tvBranchName: TextView = rootView.findViewById<TextView>(R.id.tvBranchName)!!
    val tvAvailability: TextView = rootView.findViewById<TextView>(R.id.tvAvailability)!!
    val tvSelectBranch: TextView = rootView.findViewById<TextView>(R.id.tvSelectBranch)!!
    /**
     * The installments, custom fields and size guide views close the row. Their six ids recur in
     * the same order at the end of the tabbed description's binding.
     */
    val containerInstallments: LinearLayout = rootView.findViewById<LinearLayout>(R.id.containerInstallments)!!
    val rvInstallments: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvInstallments)!!
    val rvCustomFields: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvCustomFields)!!
    val sizeGuideContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.sizeGuideContainer)!!
    val tvSizeGuides: TextView = rootView.findViewById<TextView>(R.id.tvSizeGuides)!!
    val tvShowSizeGuides: TextView = rootView.findViewById<TextView>(R.id.tvShowSizeGuides)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates section_description_default; as in every inflate here, the inflater itself
         * never attaches the view.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProductDescriptionDefaultBinding(inflater.inflate(R.layout.section_description_default, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The compact description row's views (layout section_description). */
class ProductDescriptionBinding(private val rootView: View) : ViewBinding {
    /**
     * The compact description keeps the details block and the installments list under the same ids
     * as the default description, and adds a title and a display-all link.
     */
    val layoutDetails: LinearLayout = rootView.findViewById<LinearLayout>(R.id.layoutDetails)!!
    val tvDetailsTitle: TextView = rootView.findViewById<TextView>(R.id.tvDetailsTitle)!!
    val tvDisplayAll: TextView = rootView.findViewById<TextView>(R.id.tvDisplayAll)!!
    val containerInstallments: LinearLayout = rootView.findViewById<LinearLayout>(R.id.containerInstallments)!!
    val rvInstallments: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvInstallments)!!
    /**
     * The loyalty row is an included child with id dalviLin. Wrapping it builds a DalviLinBinding
     * whose lookups search only that child's subtree, so its five ids must be inside it. If the
     * dalviLin view is missing, the !! throws before the inner binding is made.
     */
    val dalviLin: DalviLinBinding = DalviLinBinding(rootView.findViewById<View>(R.id.dalviLin)!!)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflating the compact description also binds the nested loyalty row, because dalviLin is
         * built in the constructor.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProductDescriptionBinding(inflater.inflate(R.layout.section_description, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The tabbed description row's views (layout section_description_new). */
class ProductDescriptionNewBinding(private val rootView: View) : ViewBinding {
    /**
     * This is the largest binding here: tabs, the web text with its read-more control, and the
     * comments block with a send cell. The item options, availability and extra blocks then use
     * the same ids as the default description's.
     */
    val tabsContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.tabsContainer)!!
    val tabLayout: TabLayout = rootView.findViewById<TabLayout>(R.id.tabLayout)!!
    /**
     * These two lookups use R.id.seperateTabIdicator and R.id.seperateTabIdicatorDefault as
     * spelled in the layout. Renaming either id means changing the layout and these lines
     * together.
     */
    val seperateTabIdicator: View = rootView.findViewById<View>(R.id.seperateTabIdicator)!!
    val seperateTabIdicatorDefault: View = rootView.findViewById<View>(R.id.seperateTabIdicatorDefault)!!
    val containerDetails: LinearLayout = rootView.findViewById<LinearLayout>(R.id.containerDetails)!!
    val webViewContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.webViewContainer)!!
    val webView: WebView = rootView.findViewById<WebView>(R.id.webView)!!
    /**
     * The read-more control is bound as three separate fields: its container, its text and its
     * icon.
     */
    val tvShowMoreWebTextContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.tvShowMoreWebTextContainer)!!
    val tvReadMore: TextView = rootView.findViewById<TextView>(R.id.tvReadMore)!!
    val ivReadMore: ImageView = rootView.findViewById<ImageView>(R.id.ivReadMore)!!
    /**
     * The comments block holds its list, a show-more control made of a container, text and icon,
     * and a SendCommentCell.
     */
    val commentsContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.commentsContainer)!!
    val rvComments: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvComments)!!
    val showMoreCommentsContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.showMoreCommentsContainer)!!
    val tvShowMoreComments: TextView = rootView.findViewById<TextView>(R.id.tvShowMoreComments)!!
    val ivShowMoreComments: ImageView = rootView.findViewById<ImageView>(R.id.ivShowMoreComments)!!
    val sendCommentCell: SendCommentCell = rootView.findViewById<SendCommentCell>(R.id.sendCommentCell)!!
    /**
     * Only this description binding has tvQuantity. The item options and quick edit ids after it
     * match the default description's.
     */
    val tvQuantity: TextView = rootView.findViewById<TextView>(R.id.tvQuantity)!!
    val tvItemOptions: TextView = rootView.findViewById<TextView>(R.id.tvItemOptions)!!
    val tvQuickEdit: TextView = rootView.findViewById<TextView>(R.id.tvQuickEdit)!!
    val availabilityContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.availabilityContainer)!!
    val tvBranchName: TextView = rootView.findViewById<TextView>(R.id.tvBranchName)!!
    val tvAvailability: TextView = rootView.findViewById<TextView>(R.id.tvAvailability)!!
    val tvSelectBranch: TextView = rootView.findViewById<TextView>(R.id.tvSelectBranch)!!
    val containerInstallments: LinearLayout = rootView.findViewById<LinearLayout>(R.id.containerInstallments)!!
    val rvInstallments: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvInstallments)!!
    val rvCustomFields: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvCustomFields)!!
    val sizeGuideContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.sizeGuideContainer)!!
    val tvSizeGuides: TextView = rootView.findViewById<TextView>(R.id.tvSizeGuides)!!
    val tvShowSizeGuides: TextView = rootView.findViewById<TextView>(R.id.tvShowSizeGuides)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates section_description_new; all twenty-nine lookups above run before this returns.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProductDescriptionNewBinding(inflater.inflate(R.layout.section_description_new, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The consisted products row's views (layout section_consisted_products). */
class ConsistedProductsBinding(private val rootView: View) : ViewBinding {
    /**
     * The consisted products row has a title, a display-all link and a product list. The related
     * products row reuses the tvTitle and rvProducts ids.
     */
    val tvTitle: TextView = rootView.findViewById<TextView>(R.id.tvTitle)!!
    val tvDisplayAll: TextView = rootView.findViewById<TextView>(R.id.tvDisplayAll)!!
    val rvProducts: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvProducts)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates section_consisted_products. The binding sets no adapter or layout manager on
         * the list.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ConsistedProductsBinding(inflater.inflate(R.layout.section_consisted_products, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The quick checkout row's views (layout section_quick_checkout). */
class QuickCheckoutBinding(private val rootView: View) : ViewBinding {
    /**
     * The quick checkout row has a title, a subtitle, and a LinearLayout button with a separate
     * label view, tvButtonText.
     */
    val tvTitle: TextView = rootView.findViewById<TextView>(R.id.tvTitle)!!
    val tvSubtitle: TextView = rootView.findViewById<TextView>(R.id.tvSubtitle)!!
    val btnQuickCheckout: LinearLayout = rootView.findViewById<LinearLayout>(R.id.btnQuickCheckout)!!
    val tvButtonText: TextView = rootView.findViewById<TextView>(R.id.tvButtonText)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Builds the quick checkout row. Passing a parent, even with attachToParent false, keeps
         * the layout's size attributes.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            QuickCheckoutBinding(inflater.inflate(R.layout.section_quick_checkout, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The promotion offers row's views (layout section_promotion_offers). */
class PromotionOffersBinding(private val rootView: View) : ViewBinding {
    /**
     * The promotion offers row binds a single view, the offers list; the layout's root is reached
     * through getRoot.
     */
    val rvOffers: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvOffers)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates section_promotion_offers with the same attach rules as the other rows.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PromotionOffersBinding(inflater.inflate(R.layout.section_promotion_offers, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The brand row's views (layout section_brand). */
class BrandSectionBinding(private val rootView: View) : ViewBinding {
    /**
     * The brand row has a logo, a name and a description. ivBrandLogo is also an id in the new
     * header's layout, but each binding searches only its own root.
     */
    val ivBrandLogo: ImageView = rootView.findViewById<ImageView>(R.id.ivBrandLogo)!!
    val tvBrandName: TextView = rootView.findViewById<TextView>(R.id.tvBrandName)!!
    val tvBrandDescription: TextView = rootView.findViewById<TextView>(R.id.tvBrandDescription)!!

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BrandSectionBinding(inflater.inflate(R.layout.section_brand, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

/** The related products row's views (layout section_related_products). */
class RelatedProductsBinding(private val rootView: View) : ViewBinding {
    /**
     * The related products row has only a title and a list, without the display-all link of the
     * consisted products row.
     */
    val tvTitle: TextView = rootView.findViewById<TextView>(R.id.tvTitle)!!
    val rvProducts: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rvProducts)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates section_related_products. Like every binding here, it throws during
         * construction if the layout lacks one of its ids.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RelatedProductsBinding(inflater.inflate(R.layout.section_related_products, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}
