/*
 * Binds a product details layout. A static helper maps 23 view slots from the root and binds an
 * included layout. The constructor then passes four of those views to ItemIconsBinding, clears
 * their tags, marks the root and requests a full rebind. With no variables, the dirty flags carry
 * only bit 2, set by invalidateAll. executeBindings draws three fixed shape backgrounds when it
 * sees that bit.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.like.LikeButton;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import handlers.IncludedLayoutBinding;

public final class ProductDetailsBinding7 extends ItemIconsBinding {

    /**
     * Maps 19 view ids to slots 4 through 22; slots 0 to 3 are the four views handed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The field starts at -1, meaning all bits set. The constructor's invalidateAll then overwrites it with
     * 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364219, 4);
        sViewsWithIds.put(2131364208, 5);
        sViewsWithIds.put(2131363539, 6);
        sViewsWithIds.put(2131363237, 7);
        sViewsWithIds.put(2131363894, 8);
        sViewsWithIds.put(2131364140, 9);
        sViewsWithIds.put(2131363374, 10);
        sViewsWithIds.put(2131364076, 11);
        sViewsWithIds.put(2131364003, 12);
        sViewsWithIds.put(2131364149, 13);
        sViewsWithIds.put(2131363923, 14);
        sViewsWithIds.put(2131363924, 15);
        sViewsWithIds.put(2131363944, 16);
        sViewsWithIds.put(2131363289, 17);
        sViewsWithIds.put(2131362639, 18);
        sViewsWithIds.put(2131364145, 19);
        sViewsWithIds.put(2131364051, 20);
        sViewsWithIds.put(2131364050, 21);
        sViewsWithIds.put(2131362225, 22);
    }

    public ProductDetailsBinding7(View root) {
        // Because mapViews is called in the argument list, it must be static and cannot touch
        // instance fields. mDirtyFlags receives its -1 only after the superclass constructor
        // returns.
        this(root, mapViews(root));
    }

    private ProductDetailsBinding7(View root, Object[] views) {
        // Slots 2, 1, 0 and 3 are passed in that order, so the superclass's view parameters do not
        // follow slot order. Moving a view in the layout means changing this line.
        super(null, root, (ElmerioIcons) views[2], (ConstraintLayout) views[1], (ConstraintLayout) views[0], (ElmerioIcons) views[3]);
        this.leftIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.innerLayout.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last marks a full rebind, once every field is assigned.
        invalidateAll();
    }

    // Maps the layout's views and binds the included layout before the superclass constructor runs.
    private static Object[] mapViews(View root) {
        Object[] views = ViewDataBinding.mapBindings(null, root, 23, null, sViewsWithIds);
        LikeButton likeButton = (LikeButton) views[22];
        FlexboxLayout flexboxLayout = (FlexboxLayout) views[18];
        PagerIndicator pagerIndicator = (PagerIndicator) views[7];
        Barrier barrier = (Barrier) views[17];
        ElmerioIcons icons = (ElmerioIcons) views[10];
        RecyclerView recyclerView = (RecyclerView) views[6];
        ElmerioTextWithIconView textWithIconView = (ElmerioTextWithIconView) views[8];
        ElmerioTextView textView14 = (ElmerioTextView) views[14];
        ElmerioTextView textView15 = (ElmerioTextView) views[15];
        ElmerioTextView textView16 = (ElmerioTextView) views[16];
        ElmerioTextView textView12 = (ElmerioTextView) views[12];
        ElmerioTextView textView21 = (ElmerioTextView) views[21];
        ElmerioTextView textView20 = (ElmerioTextView) views[20];
        ElmerioTextView textView11 = (ElmerioTextView) views[11];
        ElmerioTextView textView9 = (ElmerioTextView) views[9];
        ElmerioTextView textView19 = (ElmerioTextView) views[19];
        ElmerioTextView textView13 = (ElmerioTextView) views[13];
        Guideline guideline = (Guideline) views[5];
        // Slot 4 holds the root of the included layout. When that slot is null,
        // IncludedLayoutBinding.bind is skipped.
        Object included = views[4];
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        return views;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than or-ing it in replaces any earlier value, including the
            // starting -1.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 2 is checked, so these backgrounds are drawn on the first pass and again only
        // after invalidateAll. The left and right icons get identical arguments, and the content
        // layout takes its color from a resource.
        if ((flags & 2L) != 0L) {
            ViewBindingAdapters.setShapeBackground(this.leftIcon, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ConstraintLayout container = this.contentLayout;
            ViewBindingAdapters.setShapeBackground(container, ViewDataBinding.getColorFromResource(container, 2131100976), 0.0F, 0, 0.0F, 0.0F, 0.0F, 4.0F, 4.0F);
            ViewBindingAdapters.setShapeBackground(this.rightIcon, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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
