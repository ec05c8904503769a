package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.R;
import i2.b_2;

/**
 * Container binding mapping a list and a submit button; it has no expressions to evaluate.
 */
public final class ContainerBinding2 extends ContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.btnSubmit, 2);
    }

    public long mDirtyFlags;

    public ContainerBinding2(b_2 bindingComponent, View root, ViewGroup group) {
        super(bindingComponent, root, group);
    }

    @Override
    public final void b0() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        e0();
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void V() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
