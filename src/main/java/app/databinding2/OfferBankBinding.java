/*
 * Binds the offer bank layout, which includes a cell_bank_offer layout with its own nested
 * binding. The constructor maps views and that binding into an array, registers the nested
 * stateView binding as contained and invalidates. invalidateAll, hasPendingBindings and
 * executeBindings each also act on stateView, so the included layout is refreshed together with
 * this one.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferCornerLabelView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OfferBankBinding extends ListBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts = layouts;
        // The include named cell_bank_offer sits inside the view at slot 1, and its binding is
        // stored at slot 2, which the constructor passes as an OfferListBinding.
        layouts.setIncludes(1, new String[]{"cell_bank_offer"}, new int[]{2}, new int[]{2131558458});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363830, 3);
        sViewsWithIds.put(2131364022, 4);
        sViewsWithIds.put(2131364021, 5);
        sViewsWithIds.put(2131363703, 6);
        sViewsWithIds.put(2131363518, 7);
    }

    public OfferBankBinding(View view) {
        // Passing includedLayouts lets mapBindings create the nested binding; size 8 covers slots
        // 0 to 7.
        this(view, ViewDataBinding.mapBindings(null, view, 8, includedLayouts, sViewsWithIds));
    }

    private OfferBankBinding(View view, Object[] bindings) {
        super(null, view, (OfferListBinding) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (View) bindings[3], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[4]);
        // This view is not kept; the cast only checks its type
        OfferCornerLabelView offerCornerLabelView = (OfferCornerLabelView) bindings[6];
        this.mDirtyFlags = -1;
        ViewDataBinding binding = this.stateView;
        // setContainedBinding links the nested binding to this one as its container; the null
        // check skips it when no binding is present.
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.stateView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, so a clean outer flag alone does not mean
        // the views are current.
        if (this.stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the nested binding as well makes the next pass refresh the included layout.
        this.stateView.invalidateAll();
        requestRebind();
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
