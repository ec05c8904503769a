package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binds a single icon text row with no expressions, so a rebind only clears the flags.
 */
public final class TextIconBinding extends IconTextBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(2131364058, 1);
    }

    @Override
    public final void V() {
        // With no bound values, V has nothing to write.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void b0() {
        synchronized (this) {
            // Bit 1 is the only flag and stays set until V runs.
            this.dirtyFlags = 1L;
        }
        e0();
    }

    public TextIconBinding(i2.b_2 dataBindingComponent, View view, ConstraintLayout componentContainer, ElmerioTextWithIconView cartItemQty) {
        super(dataBindingComponent, view, componentContainer, cartItemQty);
    }
}
