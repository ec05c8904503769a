/*
 * Concrete binding for a radio option row, a layout with a radio button, a title and a subtitle.
 * The one-argument constructor maps the root's views into a five-slot array, passes slots 1 to 4
 * up, clears the root's binding tag and requests a bind. No variables, observed fields or fixed
 * attributes are bound, so a bind writes nothing to the views and only resets the flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioRadioButton;
import com.elmerio.views.widgets.ElmerioTextView;

public final class RadioOptionBinding2 extends RadioItemBinding2 {

    // view ids and their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362957, 1);
        sViewsWithIds.put(2131363885, 2);
        sViewsWithIds.put(2131363886, 3);
        sViewsWithIds.put(2131363402, 4);
    }
    public long mDirtyFlags;

    public RadioOptionBinding2(DataBindingComponent bindingComponent, View root, ConstraintLayout layout,
            ElmerioRadioButton radioButton, ElmerioTextView titleText, ElmerioTextView subtitleText) {
        super(bindingComponent, root, layout, radioButton, titleText, subtitleText);
    }

    public RadioOptionBinding2(View root) {
        // All four views come from the id table, slots 1 to 4 in the base parameter order. Slot 0
        // is read back as the root.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RadioOptionBinding2(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[1], (ElmerioRadioButton) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            // Zeroing the flag is all a bind does, so hasPendingBindings turns false after the
            // first pass and stays false until invalidateAll runs.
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
