package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import i2.b_2;

/**
 * Tab binding with no variables; the single flag only tracks the full-rebind request.
 */
public final class TabBinding extends TabsBinding {
    /**
     * One id maps to slot 1, which is the tab layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public TabBinding(final b_2 bindingComponent, final View root, final ConstraintLayout rootLayout, final TabLayout tabLayout) {
        super(bindingComponent, root, rootLayout, tabLayout);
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
        // No bindings to apply, so the pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131363772, 1);
    }
}
