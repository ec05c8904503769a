/*
 * Maps the root and the two picker views by their binding tags, clears those tags and registers
 * itself on the root. A single dirty flag tracks only whether a pass is pending: invalidateAll
 * sets it, executeBindings clears it, and setVariable accepts no variable.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.timeInputView.TimeView;

/**
 * Binding of the date_time_input layout: a date picker field beside a time picker field, found by
 * their tags; nothing is bound.
 */
public final class DateTimeInputBindingImpl extends DateTimeInputBinding {
    public long mDirtyFlags;

    public DateTimeInputBindingImpl(View root) {
        // mapBindings returns a three-slot array: slot 0 is the root, slot 1 the date view and
        // slot 2 the time view.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private DateTimeInputBindingImpl(View root, Object[] bindings) {
        super(null, root, (DateView) bindings[1], (TimeView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
