package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a layout that holds only a list; there are no expressions, so V only clears the flags.
 */
public final class RecyclerBinding2 extends ListBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(2131363548, 1);
    }

    @Override
    public final void V() {
        // With no bound values, clearing the flags is all a rebind pass has to do.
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
            // Bit 1 is the only flag, so Z reports pending work until V clears it.
            this.dirtyFlags = 1L;
        }
        e0();
    }

    public RecyclerBinding2(i2.b_2 dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, recyclerView);
    }
}
