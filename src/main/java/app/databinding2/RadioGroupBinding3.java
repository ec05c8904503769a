/*
 * Binds a layout whose only named view is a RadioGroup, with no bound expressions. The constructor
 * maps the tree into two slots, gives slot 1 to the superclass as the options list and schedules a
 * pass. That pass only clears the lock-guarded dirty flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import com.elmerio.R;

public final class RadioGroupBinding3 extends RadioGroupBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // optionsList is found by ID into slot 1.
        sViewsWithIds.put(R.id.optionsList, 1);
    }

    /**
     * Takes the view directly, without tree walk, tag clearing or scheduled pass.
     */
    public RadioGroupBinding3(DataBindingComponent bindingComponent, View root, RadioGroup optionsList) {
        super(bindingComponent, root, optionsList);
    }

    public RadioGroupBinding3(View root) {
        // 2 slots: the root at 0 and the options list at 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private RadioGroupBinding3(View root, Object[] bindings) {
        // The slot 1 view must be a RadioGroup or the cast throws.
        super(null, root, (RadioGroup) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // Nothing to bind; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
