/*
 * Finds the views of a header layout with mapBindings and passes an icon and two text views to
 * IconTextBinding10; no data is bound. The constructor clears the ConstraintLayout root's tag,
 * registers the binding and marks it dirty. dirtyFlags starts at -1, but invalidateAll in the
 * constructor sets it to 1 before any pass runs.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class HeaderBinding extends IconTextBinding10 {

    public static final SparseIntArray VIEW_IDS;
    /**
     * Any non-zero start value counts as pending for hasPendingBindings.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362834, 1);
        VIEW_IDS.put(2131364012, 2);
        VIEW_IDS.put(2131362812, 3);
        VIEW_IDS.put(2131363925, 4);
    }

    public HeaderBinding(View root) {
        // 5 slots: slot 0 plus mapped slots 1 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private HeaderBinding(View root, Object[] bindings) {
        // Slots go in as 1, 4, 2, not in table order.
        super(null, root, (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[2]);
        // the view at index 3 is only type-checked
        AppCompatImageView imageView = (AppCompatImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The only binding work is clearing the flag.
            dirtyFlags = 0L;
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
