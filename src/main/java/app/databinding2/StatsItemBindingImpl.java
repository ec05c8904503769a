/*
 * Concrete binding for a statistics row. It maps seven slots by view ID and hands six of them to
 * StatsItemBinding. Nothing is bound from data, so executeBindings only clears the flag set by
 * invalidateAll.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class StatsItemBindingImpl extends StatsItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are all found by view ID, and slot 0 is the root constraint layout.
        sViewsWithIds.put(2131363587, 1);
        sViewsWithIds.put(2131363868, 2);
        sViewsWithIds.put(2131363984, 3);
        sViewsWithIds.put(2131363867, 4);
        sViewsWithIds.put(2131362216, 5);
        sViewsWithIds.put(2131362236, 6);
    }

    public StatsItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private StatsItemBindingImpl(View root, Object[] bindings) {
        // Slot to field: 5 titleView, 6 leftIcon, 1 rightIcon, 4 valueView, 2 subtitleView, 3
        // badgeView, following the base constructor's parameter order.
        super(null, root, (ElmerioTextView) bindings[5], (ElmerioIcons) bindings[6], (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[4],
                (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3]);
        // invalidateAll below overwrites this value to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings uses to clear it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
