/*
 * Binds a layout with two text views, located by id through ViewDataBinding.mapBindings. It has no
 * variables, observed fields or expressions. invalidateAll sets bit 1 and schedules a pass, and
 * executeBindings only clears the flags, so hasPendingBindings is true from construction until
 * that pass runs.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public final class TwoTextBinding extends TwoTextBindingBase {
    /**
     * Maps two view ids to slots 1 and 2 of the array that mapBindings returns.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        TwoTextBinding.viewIds.put(2131364162, 1);
        TwoTextBinding.viewIds.put(2131364121, 2);
    }

    public TwoTextBinding(DataBindingComponent dataBindingComponent, View root, ElmerioTextView titleText, ElmerioTextView subtitleText) {
        super(dataBindingComponent, root, titleText, subtitleText);
    }

    public TwoTextBinding(View root) {
        // 3 is the slot count: the root in slot 0 plus the two text views.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    private TwoTextBinding(View root, Object[] bindings) {
        // Slot 1 becomes titleText and slot 2 subtitleText. A view of another type throws
        // ClassCastException here.
        super(null, root, (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings reports true until the scheduled pass runs.
        invalidateAll();
    }

    @Override  // ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override  // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override  // ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 only records that a pass is due; executeBindings clears it without touching
            // any view.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
