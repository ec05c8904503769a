/*
 * Binds an order's rating panel from three variables: the rating data, localized words and a rated
 * flag. It updates a logo, a rating bar, feedback text with its divider, and a title. Each typed
 * setter stores its value, sets one bit in mDirtyFlags under the lock and requests a rebind.
 * executeBindings then snapshots and clears that mask, derives extra bits from the rated flag, and
 * uses them to choose which values to read and which views to touch. A rated order shows the
 * store's feedback and a title from the words; an unrated one shows the shipping company's
 * feedback, logo and name.
 */
package app.databinding2

import app.databinding.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.IconDrawable
import com.google.android.material.imageview.ShapeableImageView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

class OrderRatingBinding3(
    bindingComponent: DataBindingComponent,
    root: View,
    ivLogo: ShapeableImageView,
    clRatingContainer: ConstraintLayout,
    clFeedbackContainer: ConstraintLayout,
    ratingBar: SimpleRatingBar,
    llCompanyName: ElmerioTextWithIconView,
    tvCompanyTwo: ElmerioTextView,
    tvFeedbackContent: ElmerioTextWithIconView,
    tvFeedbackContentTwo: ElmerioTextWithIconView,
    tvCompanyName: ElmerioTextView,
    tvRatingTitleTwo: ElmerioTextView,
    viewVerticalDivider: View
) : OrderRatingBindingBase(
    bindingComponent, root, ivLogo, clRatingContainer, clFeedbackContainer,
    ratingBar, llCompanyName, tvCompanyTwo, tvFeedbackContent, tvFeedbackContentTwo,
    tvCompanyName, tvRatingTitleTwo, viewVerticalDivider
) {
    /**
     * Pending-change mask guarded by this object's lock: 0x1 rating, 0x2 words, 0x4 rated, 0x8
     * full invalidation; higher bits are added only to executeBindings' local copy.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Replaces rather than ORs the mask; 0x8 lies inside every gating mask (0xf, 0xd and itself),
     * so the next pass rebinds every view, static backgrounds included.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Each setter stores its variable before marking its bit, so the pass scheduled by
     * requestRebind reads the new value.
     */
    override fun setRating(rating: OrderDetailsRating?) {
        this.mRating = rating
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    override fun setWords(words: LanguageWords?) {
        this.mWords = words
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    override fun setRated(rated: Boolean?) {
        this.mRated = rated
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Copies and clears the mask in one locked step, so a setter called during binding sets a
     * fresh bit and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val rating = mRating
        val words = mWords
        val rated = mRated

        val ratedDirty = dirtyFlags and 0xfL
        var feedbackVisibility = 0
        val isRated: Boolean
        // Picks a branch bit from the rated flag (null counts as unrated): 0x20 rated, 0x10
        // unrated. Example: setRated(true) alone gives 0x4, then 0x24, then 0xa4, and the 0xd step
        // ORs in 139776 (0x22200) for the store rating and placeholder value; unrated ORs 69888
        // (0x11100) for the shipping rating and company logo.
        if (ratedDirty != 0L) {
            isRated = rated ?: false
            if (ratedDirty != 0L) {
                dirtyFlags = if (isRated) dirtyFlags or 0x20L else dirtyFlags or 0x10L
            }
            // A words-only change (0x2) never sets the content bits 0x40 or 0x80, since neither
            // 0x12 nor 0x22 meets 0x40d.
            if ((dirtyFlags and 0x40dL) != 0L) {
                dirtyFlags = if (isRated) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or (if (isRated) 139776L else 69888L)
            }
        } else {
            isRated = false
        }

        var logoUrl: String? = null
        val shippingRating: Float
        val shippingContent: String?
        val companyLogo: String?
        var title: String?
        val storeRating: Float
        var feedbackContent: String?
        if ((dirtyFlags and 0x310d0L) != 0L) {
            if ((dirtyFlags and 0x11050L) != 0L) {
                val shipping = rating?.shipping
                if ((dirtyFlags and 0x10040L) != 0L) {
                    val feedback = shipping?.feedback
                    shippingRating =
                        if ((dirtyFlags and 0x10000L) != 0L && feedback != null) feedback.rating else 0.0f
                    shippingContent =
                        if ((dirtyFlags and 0x40L) != 0L && feedback != null) feedback.content else null
                } else {
                    shippingRating = 0.0f
                    shippingContent = null
                }
                if ((dirtyFlags and 0x1010L) != 0L) {
                    val company = shipping?.company
                    companyLogo = if ((dirtyFlags and 0x1000L) != 0L && company != null) company.logo else null
                    // Bit 0x10 is set even on a words-only change, so an unrated order's title is
                    // refilled with the company name then too.
                    title = if ((dirtyFlags and 0x10L) != 0L && company != null) company.name else null
                } else {
                    title = null
                    companyLogo = null
                }
            } else {
                shippingRating = 0.0f
                title = null
                shippingContent = null
                companyLogo = null
            }
            if ((dirtyFlags and 0x20080L) != 0L) {
                val store = rating?.store
                val feedback = store?.feedback
                storeRating = if ((dirtyFlags and 0x20000L) != 0L && feedback != null) feedback.rating else 0.0f
                feedbackContent = if ((dirtyFlags and 0x80L) != 0L && feedback != null) feedback.content else null
            } else {
                storeRating = 0.0f
                feedbackContent = null
            }
        } else {
            storeRating = 0.0f
            shippingRating = 0.0f
            feedbackContent = null
            title = null
            shippingContent = null
            companyLogo = null
        }

        // The store title is the "store" entry of the rating words map, looked up only for a rated
        // order (bit 0x20).
        val storeWord: String?
        if ((dirtyFlags and 0x20L) != 0L) {
            val pages = words?.pages
            val ratingWords = pages?.rating
            storeWord = ratingWords?.get("store")
        } else {
            storeWord = null
        }

        var placeholderStyle = if ((dirtyFlags and 0x200L) != 0L) 2131755008 else 0
        // For a rated order the store word replaces the title even when it is null.
        if ((dirtyFlags and 0xfL) != 0L) {
            if (isRated) {
                title = storeWord
            }
        } else {
            title = null
        }

        // A rated order shows the store's feedback, otherwise the shipping company's.
        val bindingDirty = dirtyFlags and 0xdL
        var contentHidden = true
        val contentIsNull: Boolean
        val displayedRating: Float
        if (bindingDirty != 0L) {
            if (!isRated) {
                feedbackContent = shippingContent
            }
            if (!isRated) {
                placeholderStyle = 0
            }
            if (!isRated) {
                logoUrl = companyLogo
            }
            // The bar shows the store score when rated and the shipping score otherwise; logoUrl
            // stays null for a rated order.
            displayedRating = if (isRated) storeRating else shippingRating
            contentIsNull = feedbackContent == null
            if (bindingDirty != 0L) {
                // 0x800 marks null content and 0x400 non-null; only 0x400 allows the emptiness
                // check below.
                dirtyFlags = if (contentIsNull) dirtyFlags or 0x800L else dirtyFlags or 0x400L
            }
        } else {
            contentIsNull = false
            placeholderStyle = 0
            displayedRating = 0.0f
            feedbackContent = null
            logoUrl = null
        }

        val contentEmpty =
            if ((dirtyFlags and 0x400L) != 0L && feedbackContent != null) feedbackContent.isEmpty() else false
        val visibilityDirty = dirtyFlags and 0xdL
        // Null or empty content hides both the text and the divider: null or "" gives 8
        // (View.GONE), while "Great" leaves 0 (View.VISIBLE).
        if (visibilityDirty != 0L) {
            if (!contentIsNull) {
                contentHidden = contentEmpty
            }
            if (visibilityDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (contentHidden) 32768L else 16384L)
            }
            if (contentHidden) {
                feedbackVisibility = 8
            }
        }

        // Bit 0x8 comes only from invalidateAll, so these fixed backgrounds are applied on full
        // rebinds, not on variable changes.
        if ((dirtyFlags and 0x8L) != 0L) {
            ViewBindingAdapters.setShapeBackground(
                this.ivLogo,
                0,
                1f,
                ViewDataBinding.getColorFromResource(this.ivLogo, 2131099825),
                250f,
                0.0f,
                0.0f,
                0.0f,
                0.0f
            )
            ViewBindingAdapters.setShapeBackground(
                this.clFeedbackContainer,
                ViewDataBinding.getColorFromResource(
                    this.clFeedbackContainer,
                    2131100976
                ),
                1.0f,
                ViewDataBinding.getColorFromResource(this.clFeedbackContainer, 2131099695),
                8f,
                0.0f,
                0.0f,
                0.0f,
                0.0f
            )
        }

        // Skipped for a words-only change, which can alter only the title.
        if ((dirtyFlags and 0xdL) != 0L) {
            val context = root.context
            val placeholderColor = ViewDataBinding.getColorFromResource(this.ivLogo, 2131099691)
            ViewBindingAdapters.loadImage(
                this.ivLogo,
                logoUrl,
                IconDrawable(
                    context,
                    61233,
                    placeholderColor,
                    140f,
                    "sallaicons.ttf",
                    false
                ),
                placeholderStyle
            )
            // Leaves the bar untouched in the layout editor's preview.
            if (!this.ratingBar.isInEditMode) {
                this.ratingBar.setRating(displayedRating)
            }
            TextViewBindingAdapter.setText(this.tvCompanyTwo, feedbackContent)
            this.tvCompanyTwo.setVisibility(feedbackVisibility)
            this.viewVerticalDivider.setVisibility(feedbackVisibility)
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            TextViewBindingAdapter.setText(this.tvRatingTitleTwo, title)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Returns false for every id, so variables reach this binding only through the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    companion object {
        // Maps view ids to their index in the binding's view array.
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(2131364078, 6)
            put(2131362904, 7)
            put(2131363954, 8)
            put(2131363930, 9)
            put(2131363866, 10)
        }
    }
}
