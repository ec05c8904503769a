/*
 * Binds a layout with no variables. The view-mapping constructor looks up four ids through
 * sViewsWithIds, passes slots 1 to 3 to TimeInputBinding as layout, time view and text view, and
 * marks the binding dirty. executeBindings only clears that flag, which hasPendingBindings reports
 * until then.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.R;
import com.elmerio.views.timeInputView.TimeView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class TimeInputBinding2 extends TimeInputBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_time_choose_lay, 1);
        sViewsWithIds.put(R.id.date_time_value, 2);
        sViewsWithIds.put(R.id.date_time_icon, 3);
        sViewsWithIds.put(R.id.time_error, 4);
    }

    public long mDirtyFlags;

    public TimeInputBinding2(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, TimeView timeView,
            ElmerioTextView textView) {
        super(bindingComponent, root, layout, timeView, textView);
    }

    public TimeInputBinding2(View root) {
        // Five slots: the tagged root in slot 0 and the four keyed ids in slots 1 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private TimeInputBinding2(View root, Object[] bindings) {
        // Casts follow slot order. Slot 2 (date_time_value) must be a TimeView and slot 3
        // (date_time_icon) an ElmerioTextView, or a ClassCastException is thrown.
        super(null, root, (ConstraintLayout) bindings[1], (TimeView) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock on this, the same lock hasPendingBindings reads under.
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
            // Clearing is the whole rebind, since no view depends on a variable.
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
