/*
 * Concrete binding for the auto-size pair layout. The one-argument constructor maps the root's
 * views into a four-slot array, hands slots 1 to 3 to the base fields and schedules a first bind.
 * There are no variables, no observed fields and no fixed attributes to apply, so a bind is only a
 * dirty-flag round trip and executeBindings changes no view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

public final class AutoSizeTextPairBinding extends AutoSizeTextBaseBinding {

    // view ids and their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362476, 1);
        sViewsWithIds.put(2131363940, 2);
        sViewsWithIds.put(2131363942, 3);
    }
    public long mDirtyFlags;

    public AutoSizeTextPairBinding(DataBindingComponent bindingComponent, View root, LinearLayout container,
            ElmerioAutoTextSizeView firstText, ElmerioAutoTextSizeView secondText) {
        super(bindingComponent, root, container, firstText, secondText);
    }

    public AutoSizeTextPairBinding(View root) {
        // mapBindings returns an array of length 4: slot 0 is read back as the root, and slots 1
        // to 3 come from the ids in sViewsWithIds, in the order the base constructor expects.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private AutoSizeTextPairBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[1], (ElmerioAutoTextSizeView) bindings[2], (ElmerioAutoTextSizeView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag. Any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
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
