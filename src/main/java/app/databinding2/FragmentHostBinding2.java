package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import binding.BindingComponent;

import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Variable-free binding for a layout that hosts a fragment; only the "all" bit is tracked.
 */
public final class FragmentHostBinding2 extends FragmentHostBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363820, 1);
        VIEW_IDS.put(2131362828, 2);
        VIEW_IDS.put(2131363123, 3);
    }

    public FragmentHostBinding2(
            BindingComponent component,
            View root,
            ElmerioIcons iconView,
            FragmentContainerView fragmentContainer) {
        super(component, root, iconView, fragmentContainer);
    }


    @Override
    public final void inValidateAll() {
        synchronized (this) {
            // Marks the layout stale, then asks for a rebind outside the synchronized block.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean pendingOperations() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void performDataBinding() {
        // Clears pending state; nothing in the views changes on a pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
