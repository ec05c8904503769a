package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding with no bound variables. Its only dirty bit is 1, set by b0(), and V() just clears it,
 * so nothing is written to the views here.
 */
public final class ItemCartBinding extends IconTextBinding12 {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363587, 1);
        sViewIds.put(2131364012, 2);
    }

    public long dirtyFlags;

    public ItemCartBinding(i2.b_2 bindingComponent, View root, ElmerioIcons iconView, ElmerioTextView text) {
        super(bindingComponent, root, iconView, text);
    }

    @Override
    public final void V() {
        // Clearing under the lock keeps Z() from seeing a half-finished reset while it reads the
        // flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean Z() {
        // Reports pending work only while a flag set by b0() has not yet been cleared by V().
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
                // Replaces the whole mask rather than OR-ing into it. Bit 1 is the only bit this
                // class ever uses.
                dirtyFlags = 1L;
        }
        e0();
    }
}
