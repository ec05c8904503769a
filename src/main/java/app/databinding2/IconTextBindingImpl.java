package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Icon, title and divider binding with no bound variables; executing only clears the flags.
 */
public final class IconTextBindingImpl extends IconTextBinding6 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Untagged ids mapped to slots 1 to 3.
        sViewsWithIds.put(2131362812, 1);
        sViewsWithIds.put(2131363965, 2);
        sViewsWithIds.put(2131364223, 3);
    }

    public IconTextBindingImpl(i2.b_2 bindingComponent, View root, ElmerioIcons icons, ElmerioTextView titleText,
            View divider) {
        super(bindingComponent, root, icons, titleText, divider);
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
        // Nothing to bind, so the flags are just reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void b0() {
        synchronized (this) {
            // Overwrites all flags with the single "all" bit and schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        e0();
    }

    // dirty flag
    private long mDirtyFlags;
}
