/*
 * Binds a tab strip inside a constraint layout root for TabsBinding, with no variables and nothing
 * to style. The root-view constructor maps two slots, clears the root tag and calls invalidateAll;
 * each pass only clears the pending flag under the lock.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabBinding extends TabsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public TabBinding(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout rootLayout, final TabLayout tabLayout) {
        super(bindingComponent, root, rootLayout, tabLayout);
    }

    public TabBinding(View root) {
        // Slot 0 is the root layout and slot 1 is the tab layout found by its id below.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private TabBinding(View root, Object[] bindings) {
        // Slot 0, the root, is stored as rootLayout, and the cast needs the root to be a
        // ConstraintLayout.
        super(null, root, (ConstraintLayout) bindings[0], (TabLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // This is the whole pass: no view work, only the flag reset that makes
            // hasPendingBindings false.
            this.dirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131363772, 1);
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
