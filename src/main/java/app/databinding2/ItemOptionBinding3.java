package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding with no bound variables. V() only clears the single dirty bit that b0() sets.
 */
public final class ItemOptionBinding3 extends IconLinearBinding {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363980, 1);
        sViewIds.put(2131364161, 2);
    }

    public long dirtyFlags;

    public ItemOptionBinding3(i2.b_2 bindingComponent, View root, LinearLayoutCompat container, ElmerioIcons iconView, ElmerioTextView titleText) {
        super(bindingComponent, root, container, iconView, titleText);
    }

    @Override
    public final void V() {
        // Nothing is bound here, so a pass is just a reset of the flags under the lock.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean Z() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void b0() {
        synchronized (this) {
                // Bit 1 is the only flag this class uses. Assigning it instead of OR-ing loses
                // nothing.
                dirtyFlags = 1L;
        }
        e0();
    }
}
