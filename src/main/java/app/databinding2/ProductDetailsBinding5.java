/*
 * Binds a product screen that includes a second layout, holds a view stub for a review section,
 * and fills two views with localised text and styles. The View-only constructor maps 15 slots with
 * the include table, passes them to the base class, links the included binding and the stub proxy
 * to this one, and calls invalidateAll. executeBindings uses bit 0x2 or 0x4 to update texts and
 * bit 0x4 alone to restyle, then runs the included binding and any inflated stub binding on every
 * pass. invalidateAll and hasPendingBindings also reach into the included binding, so the two stay
 * in step.
 */
package app.databinding2;

import app.util.ViewExtensionsKtKt;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.util.AppStyleConfig;

public final class ProductDetailsBinding5 extends BaseReviewBinding  {
    /**
     * 15 matches the size of the bindings array passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the layout at slot 1, and its binding object, not a plain view,
        // lands in slot 5 of the mapped array.
        sIncludes.setIncludes(1,
            new String[] {"toolbar_product_details"},
            new int[] {5},
            new int[] {2131558924});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363033, 6);
        sViewsWithIds.put(2131363248, 7);
        sViewsWithIds.put(2131363559, 8);
        sViewsWithIds.put(2131362105, 9);
        sViewsWithIds.put(2131363314, 10);
        sViewsWithIds.put(2131364226, 11);
        sViewsWithIds.put(2131364228, 12);
        sViewsWithIds.put(2131362386, 13);
        sViewsWithIds.put(2131362196, 14);
    }

    /**
     * invalidateAll in the constructor overwrites the -1 start value with 0x4, so the first pass
     * runs both the text block and the style block.
     */
    public long dirtyFlags = -1;

    public final TextView titlePage;

    public ProductDetailsBinding5(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 15, sIncludes, sViewsWithIds));
    }

    private ProductDetailsBinding5(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[9], (ElmerioTextWithIconView) bindings[14],
                (ElmerioTextWithIconView) bindings[3], (ElmerioIcons) bindings[4], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[6], (ProgressBar) bindings[7], (StoreHomeBaseBinding) bindings[5],
                (RecyclerView) bindings[8], (View) bindings[11], new ViewStubProxy((ViewStub) bindings[12]));
        this.countText.setTag(null);
        this.starIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        this.titlePage = (TextView) bindings[2];
        this.titlePage.setTag(null);
        // setContainedBinding ties the included binding to this one, and the null check skips it
        // when slot 5 held nothing. The stub proxy is linked the same way, so a binding created
        // when the stub inflates knows its containing binding.
        ViewDataBinding includedBinding = this.ratingBar;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.reviewSection.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so one call redraws both layouts; 0x4 alone
        // passes both the 0x6 and 0x4 masks in executeBindings.
        this.ratingBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, so
        // executePendingBindings on this binding reaches it.
        if (this.ratingBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.mLanguageWords;
        String buyNowText = null;
        String backToTopText = null;

        // Texts depend on the language words.
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: flags 0x4 after invalidateAll give 0x4 & 0x6 = 0x4, so the texts run; flags
            // 0x2 alone also run the texts but skip the style block below, whose mask is 0x4. Each
            // lookup step is null-guarded, leaving the string null when a level is missing.
            LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
            LanguageWords.BlocksWords blocks = languageWords != null ? languageWords.getBlocks() : null;
            LanguageWords.ElmerioHashMap products = pages != null ? pages.getProducts() : null;
            LanguageWords.ElmerioHashMap footer = blocks != null ? blocks.getFooter() : null;

            if (products != null) {
                buyNowText = products.get("buy_now");
            }

            if (footer != null) {
                backToTopText = footer.get("back_to_top");
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setText(this.countText, buyNowText);
            TextViewBindingAdapter.setText(this.titlePage, backToTopText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.countText, ViewExtensionsKtKt.getPrimaryColor(), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            this.starIcon.setTextColor(AppStyleConfig.INSTANCE.getBaseColor());
            ViewBindingAdapters.setShapeBackground(this.starIcon, 0, 1.5f, ViewExtensionsKtKt.getPrimaryColor(), 8f, 0f, 0f, 0f, 0f);
        }
        // These two run whatever the flags were, so the included binding and an already inflated
        // stub binding finish their own pending work in the same pass; before the stub inflates
        // getBinding returns null and nothing runs.
        executeBindingsOn(this.ratingBar);
        ViewDataBinding stubBinding = this.reviewSection.getBinding();
        if (stubBinding != null) {
            stubBinding.executePendingBindings();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
