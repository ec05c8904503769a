/*
 * Concrete binding for an edit form with cancel and submit buttons and three text inputs,
 * extending BodyWidget. Construction maps nine slots, passes the two buttons and three inputs to
 * the superclass, clears the binding tags on the tagged views and marks the binding dirty. On the
 * next pass executeBindings gives each input the same resource color and fixed values through
 * setShapeBackground.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.elmerio.views.widgets.ElmerioEditText;

public final class EditFormBindingImpl extends BodyWidget {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 4 and 5, the two buttons, are found by view ID. Slots 6 to 8 are not listed
        // here, so mapBindings fills them from the layout's binding tags, and their tags are
        // cleared in the constructor.
        sViewsWithIds.put(2131362255, 4);
        sViewsWithIds.put(2131362205, 5);
    }
    public long mDirtyFlags;

    public EditFormBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton btnCancel0, MaterialButton btnSubmit0, ElmerioEditText email0, ElmerioEditText phone0, ElmerioEditText user0) {
        super(bindingComponent, root, btnCancel0, btnSubmit0, email0, phone0, user0);
    }

    public EditFormBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private EditFormBindingImpl(View root, Object[] bindings) {
        // The three inputs arrive as slots 6, 7 and 8 and are passed after the two buttons,
        // matching the public constructor's parameter order.
        super(null, root, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ElmerioEditText) bindings[6], (ElmerioEditText) bindings[7], (ElmerioEditText) bindings[8]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock means an invalidateAll during
            // the updates below sets a fresh bit and schedules another pass rather than being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x1 is the value invalidateAll writes, so all three inputs are restyled after each
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindingAdapters.setShapeBackground(this.emailInput, ViewDataBinding.getColorFromResource(this.emailInput, 2131099884), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                ViewBindingAdapters.setShapeBackground(this.phoneInput, ViewDataBinding.getColorFromResource(this.phoneInput, 2131099884), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                ViewBindingAdapters.setShapeBackground(this.userInput, ViewDataBinding.getColorFromResource(this.userInput, 2131099884), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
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
