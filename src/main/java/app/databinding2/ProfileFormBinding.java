/*
 * Binds a form layout with fifteen id-mapped views but no expressions, so a pass only clears the
 * flags. The View-only constructor maps 16 slots, passes the root to the base class with zero
 * fields, clears slot 0's tag and calls invalidateAll. executeBindings resets the flags under the
 * lock without touching any view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class ProfileFormBinding extends BaseBinding  {
    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Ids are mapped to slots 1 to 15; slot 0 is the view whose tag the constructor clears.
        VIEW_IDS.put(2131362938, 1);
        VIEW_IDS.put(2131364022, 2);
        VIEW_IDS.put(2131364021, 3);
        VIEW_IDS.put(2131363703, 4);
        VIEW_IDS.put(2131364241, 5);
        VIEW_IDS.put(2131363961, 6);
        VIEW_IDS.put(2131363962, 7);
        VIEW_IDS.put(2131362415, 8);
        VIEW_IDS.put(2131364093, 9);
        VIEW_IDS.put(2131363947, 10);
        VIEW_IDS.put(2131364010, 11);
        VIEW_IDS.put(2131363946, 12);
        VIEW_IDS.put(2131363978, 13);
        VIEW_IDS.put(2131363945, 14);
        VIEW_IDS.put(2131363929, 15);
    }

    public long dirtyFlags;

    public ProfileFormBinding(View view, int fieldCount, Object bindingComponent) {
        super(view, fieldCount, bindingComponent);
    }

    public ProfileFormBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, VIEW_IDS));
    }

    private ProfileFormBinding(View root, Object[] bindings) {
        super(root, 0, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass: with no expressions to run, it just ends the
        // pending state that invalidateAll set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x1L;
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
