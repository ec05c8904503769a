package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import i2.b_2;

/**
 * Binding with one exposed view and two more ids that are scanned but get no field.
 */
public final class TwoViewBinding extends ViewOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    /**
     * The parameter name differs from the base field rootView, but it is the same view.
     */
    public TwoViewBinding(final b_2 bindingComponent, final View root, final View topSideSpace) {
        super(bindingComponent, root, topSideSpace);
    }

    @Override
    public void b0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.e0();
    }

    @Override
    public boolean Z() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void V() {
        synchronized (this) {
            // Only clears the flag; no views are touched.
            this.dirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362989, 1);
        TwoViewBinding.sViewsWithIds.put(2131363942, 2);
    }
}
