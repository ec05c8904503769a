/*
 * Binds a layout with an ElmerioButtonView and a ConstraintLayout, and on a full invalidate sets
 * the button's text from a string resource through ViewBindingAdapters.setText. The view
 * constructor finds the views once with mapBindings, which fills a five-slot array from view tags
 * and the sViewsWithIds table. invalidateAll sets the dirty bit and requests a rebind.
 * executeBindings later takes and clears that bit under the binding's lock before it writes the
 * text.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioButtonView;

public final class ActionButtonBinding2 extends ActionButtonBinding {

    /**
     * Maps view ids to array slots for mapBindings. Slots 2 and 3 become the button and the layout
     * passed to the superclass, and slot 0 is filled from the root's tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362718, 2);
        sViewsWithIds.put(2131364166, 3);
        sViewsWithIds.put(2131363934, 4);
    }

    /**
     * Dirty bits guarded by this object's monitor; 0 means there is nothing to bind.
     */
    public long mDirtyFlags;

    public ActionButtonBinding2(DataBindingComponent bindingComponent, View root,
                                ElmerioButtonView buttonView, ConstraintLayout buttonLayout) {
        super(bindingComponent, root, buttonView, buttonLayout);

    }

    public ActionButtonBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ActionButtonBinding2(View root, Object[] bindings) {
        // Casts the slots to the superclass's view types, so a layout whose views don't match
        // fails here with ClassCastException.
        super(null, root, (ElmerioButtonView) bindings[2], (ConstraintLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Links the root to this binding before invalidateAll asks for the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so an invalidate that arrives while the
        // text is being set marks the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the text is written only after a full invalidate.
        if ((dirtyFlags & 0x1L) != 0) {

            // buttonView
            ViewBindingAdapters.setText(this.buttonView, this.buttonView.getResources().getString(2132018083));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
