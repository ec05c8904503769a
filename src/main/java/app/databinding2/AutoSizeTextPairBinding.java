package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

import i2.b_2;

/**
 * Concrete binding for two auto-sizing texts; it has no variables, so a rebind only clears the
 * flags.
 */
public final class AutoSizeTextPairBinding extends AutoSizeTextBaseBinding {

    // view ids and their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 are mapped; index 0 is not in the map.
        sViewsWithIds.put(2131362476, 1);
        sViewsWithIds.put(2131363940, 2);
        sViewsWithIds.put(2131363942, 3);
    }
    public long mDirtyFlags;

    public AutoSizeTextPairBinding(b_2 bindingComponent, View root, LinearLayout container,
            ElmerioAutoTextSizeView firstText, ElmerioAutoTextSizeView secondText) {
        super(bindingComponent, root, container, firstText, secondText);
    }
    @Override
    public final void b0() {
        synchronized(this) {
            // 0x1 is the only flag and means a full rebind.
            mDirtyFlags = 0x1L;
        }
        e0();
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is bound to the views; this only clears the pending flag.
     */
    @Override
    public final void V() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
