package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.pagerIndicator.PagerIndicator;

/**
 * DataBinding class for slider view.
 */
public final class SliderBinding extends BasePagerBinding {
    /**
     * Two ids mapped to indices 1 and 2; filled once, when the class is loaded.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363407, 1);
        viewIdToIndex.put(2131363237, 2);
    }

    /**
     * 0 means clean and 1 means a rebind is pending; guarded by synchronized (this).
     */
    public long dirtyFlags;

    public SliderBinding(i2.b_2 component, View root, PagerIndicator indicator,
            RecyclerView pager) {
        super(component, root, indicator, pager);
    }

    // Clears the pending-binding flags.
    @Override
    public final void V() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Whether any bindings are pending.
    @Override
    public final boolean Z() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public final void b0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the synchronized block, so e0 runs without holding this lock.
        e0();
    }
}
