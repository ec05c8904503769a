/*
 * Binds a layout holding a button, an edit text and a text view. It locates those views through
 * ViewDataBinding.mapBindings, then paints the edit text's background on each binding pass.
 * invalidateAll sets dirty bit 1, and executeBindings takes and clears the bits under the lock,
 * applying the background only when bit 1 was set. No variables or observed fields exist, so
 * invalidateAll is the only trigger for that work.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public final class FormInputBinding extends FormInputBindingBase {
    /**
     * Maps a view id to its slot in the array that mapBindings returns. The two ids here fill
     * slots 2 and 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131364191, 2);
        viewIds.put(2131362258, 3);
    }

    public FormInputBinding(DataBindingComponent dataBindingComponent, View view, ElmerioButtonView submitButton, ElmerioEditText inputField, ElmerioTextView hintText) {
        super(dataBindingComponent, view, submitButton, inputField, hintText);
    }

    public FormInputBinding(View root) {
        // 5 is the slot count, so indices 0 to 4 are valid in the private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }

    private FormInputBinding(View root, Object[] bindings) {
        // Slot 2 becomes submitButton, slot 3 inputField and slot 4 hintText. A view of any other
        // type throws ClassCastException here.
        super(null, root, (ElmerioButtonView) bindings[2], (ElmerioEditText) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass already applies the background.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized(this) {
            // The read and the reset happen under the same lock that invalidateAll uses. A
            // concurrent invalidation therefore lands either in this snapshot or in the next pass,
            // never in between.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if((l & 1) != 0L) {
            // Runs when bit 1 was set, for example after invalidateAll: 1 & 1 = 1. The fill color
            // is read from a color resource through the edit text's context.
            ViewBindingAdapters.setShapeBackground(this.inputField, ViewDataBinding.getColorFromResource(this.inputField, 2131099886), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
