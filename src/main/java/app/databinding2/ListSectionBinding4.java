/*
 * Concrete ListHeaderBinding2 that gives its root layout a shape background, colored from a
 * resource, on each full rebind. It offers only the constructor that takes views already located.
 * invalidateAll sets bit 1 and requests a rebind; executeBindings swaps the flags out under the
 * lock and applies the background only when that bit was set.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ListSectionBinding4 extends ListHeaderBinding2 {

    /**
     * Maps view ids to slots 2 to 5 of a mapBindings array.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131364166, 2);
        VIEW_IDS.put(2131362828, 3);
        VIEW_IDS.put(2131363641, 4);
        VIEW_IDS.put(2131363536, 5);
    }

    public ListSectionBinding4(
            View root,
            View dividerView,
            ConstraintLayout rootLayout,
            RecyclerView recyclerView,
            ElmerioIcons iconView,
            ElmerioTextView titleView,
            DataBindingComponent component) {
        super(root, dividerView, rootLayout, recyclerView, iconView, titleView, component);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it drives the background step.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            // Taking and clearing the flags together keeps an invalidation that lands during the
            // view update for the next pass.
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: flags 1 give 1 & 1 = 1, so the background is set; flags 0 skip it.
        if ((pendingFlags & 1L) != 0) {
            // The color is resolved from a resource through rootLayout; the other values are
            // constant arguments.
            ViewBindingAdapters.setShapeBackground(this.rootLayout,
                    ViewDataBinding.getColorFromResource(this.rootLayout, 2131100976), 0.0F, 0, 24.0F, 0.0F, 0.0F, 0.0F,
                    0.0F);
        }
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
