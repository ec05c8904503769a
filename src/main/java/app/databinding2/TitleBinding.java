package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binds a title layout; viewIds maps four static views, and none of them has a binding.
 */
public final class TitleBinding extends TextBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(2131362885, 1);
        viewIds.put(2131363591, 2);
        viewIds.put(2131362674, 3);
        viewIds.put(2131362247, 4);
    }

    @Override
    public final void V() {
        // With no expressions, a rebind only resets the flags.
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
            // The only flag; Z is true until V runs.
            this.dirtyFlags = 1L;
        }
        e0();
    }

    public TitleBinding(i2.b_2 dataBindingComponent, View view, ElmerioTextView lblPoint) {
        super(dataBindingComponent, view, lblPoint);
    }
}
