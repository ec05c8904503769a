/*
 * Holds one frame layout and has no variables or expressions, so its binding pass only clears the
 * pending flag. invalidateAll sets the flag and schedules a pass, hasPendingBindings reports it,
 * and executeBindings resets it under the same lock.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    /**
     * Guarded by this object's lock; 1 means a rebind is pending.
     */
    public long dirtyFlags;

    public FrameLayoutBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
