/*
 * Binds a layout whose views carry no variables. The view-mapping constructor looks up the four
 * ids in sViewsWithIds and passes slots 1 to 3 to the superclass as the container, layout and text
 * view. It then sets the dirty flag through invalidateAll. The flag stays 1, and
 * hasPendingBindings keeps reporting true, until executeBindings sets it back to 0 without
 * touching any view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.R;
import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer;
import com.elmerio.views.widgets.ElmerioTextView;

public final class DateTimeContainerBinding2 extends DateTimeContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_time_choose_lay, 1);
        sViewsWithIds.put(R.id.date_time_value, 2);
        sViewsWithIds.put(R.id.date_time_icon, 3);
        sViewsWithIds.put(R.id.date_time_error, 4);
    }

    public long mDirtyFlags;

    public DateTimeContainerBinding2(DataBindingComponent bindingComponent, View root, DateTimeInputContainer container,
            ConstraintLayout layout, ElmerioTextView textView) {
        super(bindingComponent, root, container, layout, textView);
    }

    public DateTimeContainerBinding2(View root) {
        // Five slots are requested: slot 0 for the tagged root and one slot for each of the four
        // ids, numbered as in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private DateTimeContainerBinding2(View root, Object[] bindings) {
        // The casts follow slot order, so slot 1 must hold the DateTimeInputContainer, slot 2 the
        // ConstraintLayout and slot 3 the ElmerioTextView. If the layout's view types change, this
        // line throws ClassCastException.
        super(null, root, (DateTimeInputContainer) bindings[1], (ConstraintLayout) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the only dirty value this class uses. Any non-zero value makes
                // hasPendingBindings return true.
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
            // The flag is cleared under the same lock invalidateAll uses. An invalidation that
            // races with this method leaves either 0 or 1, never a torn value.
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
