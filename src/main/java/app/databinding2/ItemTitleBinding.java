/*
 * Binds a title row: a LinearLayoutCompat root holding one text view, which is passed to
 * SingleTextBinding. The only bound work is a shaped background on the root. It is applied when
 * bit 0x1 is set; invalidateAll sets that bit and executeBindings clears it.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.views.widgets.ElmerioTextView;

public final class ItemTitleBinding extends SingleTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slot 1 comes from an id. Slot 0 is the root layout, whose tag the constructor
        // clears.
        sViewsWithIds.put(2131363977, 1);
    }
    /**
     * A value of -1 has every bit set, so the row counts as pending even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat mboundView0;

    public ItemTitleBinding(View root) {
        // Two slots: the root layout and the title text.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private ItemTitleBinding(View root, Object[] bindings) {
        super(null, root
            , (ElmerioTextView) bindings[1]
            );
        // Kept as a field because executeBindings styles it on every full invalidation.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a concurrent invalidation is
            // seen by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            LinearLayoutCompat mboundView0 = this.mboundView0;
            // The fill colour is resolved against the root layout itself; the remaining arguments
            // are fixed constants.
            ViewBindingAdapters.setShapeBackground(mboundView0, ViewDataBinding.getColorFromResource(mboundView0, 2131099886), 0.0F, 0, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
