package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding around a single title text view with no bound variables; executing only clears flags.
 */
public final class ItemTitleBindingImpl extends TextBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view id maps to slot 1.
        sViewsWithIds.put(2131364026, 1);
    }

    public ItemTitleBindingImpl(i2.b_2 bindingComponent, View root, ElmerioTextView titleText) {
        super(bindingComponent, root, titleText);
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void V() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void b0() {
        synchronized (this) {
            // Replaces every flag with the "all" bit so a rebind is scheduled.
            mDirtyFlags = 0x1L;
        }
        e0();
    }

    // dirty flag
    private long mDirtyFlags;
}
