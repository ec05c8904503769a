/*
 * Fills CheckoutFormBinding from a checkout form root and gives its container a shape background
 * on each full rebind. The View constructor runs mapBindings, casts slots 2 to 7 into the
 * superclass fields, registers on the root and calls invalidateAll. invalidateAll sets bit 1 in
 * dirtyFlags and requests a rebind. executeBindings takes and clears the flags under the lock,
 * then applies the background only if that bit was set.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CheckoutFormImplBinding extends CheckoutFormBinding {

    /**
     * Maps view ids to slots 2 to 7 of the mapBindings array; slot 1 is not filled from this
     * table.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362877, 2);
        VIEW_IDS.put(2131364026, 3);
        VIEW_IDS.put(2131364025, 4);
        VIEW_IDS.put(2131362539, 5);
        VIEW_IDS.put(2131363339, 6);
        VIEW_IDS.put(2131364082, 7);
    }

    public CheckoutFormImplBinding(
            DataBindingComponent component,
            View root,
            ElmerioEditText editText,
            ConstraintLayout container,
            AppCompatCheckBox checkBox,
            CircularProgressIndicator progressIndicator,
            ElmerioTextView labelView,
            ElmerioTextView hintView) {
        super(component, root, editText, container, checkBox, progressIndicator, labelView, hintView);
    }

    public CheckoutFormImplBinding(View root) {
        // 8 slots cover index 0 up to the highest mapped slot, 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_IDS));
    }

    private CheckoutFormImplBinding(View root, Object[] bindings) {
        // Slots follow the table's order: 2 edit text, 3 container, 4 check box, 5 progress
        // indicator, 6 label, 7 hint.
        super(null, root, (ElmerioEditText) bindings[2], (ConstraintLayout) bindings[3], (AppCompatCheckBox) bindings[4], (CircularProgressIndicator) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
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
        long pendingFlags;
        synchronized (this) {
            // Copying and clearing in one locked block means an invalidateAll that arrives during
            // the view work below sets fresh flags for the next pass instead of being lost.
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after invalidateAll, pendingFlags is 1 and 1 & 1 is non-zero, so the background
        // is set; a pass with flags 0 leaves the container as it is.
        if ((pendingFlags & 1L) != 0) {
            // The color comes from a resource resolved through the container; the other numbers
            // are constant arguments to setShapeBackground.
            ViewBindingAdapters.setShapeBackground(this.container, 0, 1.5F,
                    ViewDataBinding.getColorFromResource(this.container, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }
}
