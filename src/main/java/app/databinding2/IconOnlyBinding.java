package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;

import i2.b_2;

/**
 * Binds a single icon that has no bound variables. V only clears the flags.
 */
public final class IconOnlyBinding extends SingleIconBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    @Override
    public final boolean Z() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void b0() {
        synchronized (this) {
            // Bit 1 is the only flag. Nothing reads it apart from the check in Z.
            this.mDirtyFlags = 1;
        }
        e0();
    }

    @Override
    public final void V() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public IconOnlyBinding(b_2 component, View root, ElmerioIcons view) {
        super(component, root, view);
    }

    static {
        // One view id maps to index 1.
        sViewsWithIds.put(2131364139, 1);
    }
}
