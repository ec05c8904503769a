/*
 * Binds the button_card_item layout without any data. It maps the root's views into seven slots,
 * hands six of them to ButtonCardBinding, and from then on only tracks whether a rebind is pending
 * through one flag. invalidateAll sets the flag and asks for a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether it is set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ButtonCardItemBinding extends ButtonCardBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings; slots 1 to 5 are found by id,
     * while slot 0, the root, and slot 6 are found by their binding tags.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362848, 1);
        sViewIds.put(2131363959, 2);
        sViewIds.put(2131363958, 3);
        sViewIds.put(2131362192, 4);
        sViewIds.put(2131363922, 5);
    }

    /**
     * Nonzero means a rebind is pending; it is read and written only inside synchronized(this).
     */
    public long dirtyFlags;

    public ButtonCardItemBinding(
            DataBindingComponent component,
            View                    root,
            ElmerioButtonView         actionButton,
            ShapeableImageView      image,
            LinearLayout            content,
            ElmerioTextWithIconView   iconText,
            ElmerioTextView           titleText,
            ElmerioTextView           subtitleText) {
        super(component, root, actionButton, image, content, iconText, titleText, subtitleText);
    }

    public ButtonCardItemBinding(View root) {
        // mapBindings walks the view tree once and returns the seven-slot array that the private
        // constructor unpacks.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewIds));
    }

    private ButtonCardItemBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioButtonView) bindings[1], (ShapeableImageView) bindings[2], (LinearLayout) bindings[3], (ElmerioTextWithIconView) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[6]).setTag(null);
        // Registers this binding on the root view so it can be looked up from the root later.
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
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
