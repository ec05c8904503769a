package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the plain layout. There are no variables, so the dirty flag only tracks whether b0
 * has been called since the last V.
 */
public final class SimpleLayoutBinding extends BaseLayoutBinding  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131363124, 1);
    }
    // variables
    public long mDirtyFlags;

    public SimpleLayoutBinding(i2.b_2 objectBindingComponent,
                               View rootView,
                               ConstraintLayout layoutRoot) {

            super(objectBindingComponent, rootView, layoutRoot);
    }
    @Override
    public final void b0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        e0();
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void V() {
        // There is nothing to apply. Clearing the flag is enough to make Z return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
