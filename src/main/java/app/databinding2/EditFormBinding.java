/*
 * Concrete binding for the layout that FormFieldBinding.inflate creates. It fills the inherited
 * view fields from the slots mapBindings returns and gives the input view and its container a
 * shape background built from two resource colours. No variables are declared, so the only dirty
 * bit is the one invalidateAll sets, and executeBindings applies the backgrounds only when that
 * bit is present. The View-only path maps the views, clears the root's tag, sets the root tag and
 * then calls invalidateAll to schedule the first styling pass.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class EditFormBinding extends FormFieldBinding {

    /**
     * Keys are view ids and values are slots 3 to 6 of the mapped array, which the private
     * constructor casts to the image, input, icons and title views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(2131362864, 3);
        viewIds.put(2131362418, 4);
        viewIds.put(2131362843, 5);
        viewIds.put(2131362722, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The styling takes no input, so it runs only on the full rebind bit that invalidateAll sets.
        if ((dirtyFlags & 1L) != 0L) {
            ElmerioEditText inputView = this.inputView;
            // The input and its container receive the same two resource colours and the same
            // numeric arguments, so they are styled identically.
            ViewBindingAdapters.setShapeBackground(inputView, ViewDataBinding.getColorFromResource(inputView, 2131100976), 1.5F, ViewDataBinding.getColorFromResource(this.inputView, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ConstraintLayout containerLayout = this.containerLayout;
            ViewBindingAdapters.setShapeBackground(containerLayout, ViewDataBinding.getColorFromResource(containerLayout, 2131100976), 1.5F, ViewDataBinding.getColorFromResource(this.containerLayout, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A zero flag word means nothing is waiting; any set bit counts as pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Requests the styling pass and schedules it through requestRebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public EditFormBinding(View view, ConstraintLayout componentContainer, ShapeableImageView avatarImage, ElmerioEditText editText, ElmerioIcons cancelBtn, ElmerioTextView cartItemQty, DataBindingComponent dataBindingComponent) {
        // Public constructor for callers that already hold the views; unlike the path through the
        // View-only constructor, it neither tags the root nor calls invalidateAll.
        super(view, componentContainer, avatarImage, editText, cancelBtn, cartItemQty, dataBindingComponent);
    }

    public EditFormBinding(View root) {
        // Seven slots: the root at 0 and the four listed ids at 3 to 6; slots 1 and 2 are not read
        // by the private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIds));
    }

    private EditFormBinding(View root, Object[] bindings) {
        // Slot 0 serves as both the root and the container layout, and the DataBindingComponent is
        // passed as null.
        super(root, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[3], (ElmerioEditText) bindings[4], (ElmerioIcons) bindings[5], (ElmerioTextView) bindings[6], null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Without this call the styling bit would stay clear and neither background would be
        // applied.
        invalidateAll();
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
