package app.databinding2;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.R;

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

    public ContainerBinding2(DataBindingComponent bindingComponent, View root, ViewGroup group) {
        super(bindingComponent, root, group);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
