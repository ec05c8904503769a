/*
 * Binds the image_text_item layout without any data: the root is mapped into five slots and four
 * go to ImageTextBaseBinding. The rebind cycle only sets and clears a pending flag and never
 * touches the views.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ImageTextItemBinding extends ImageTextBaseBinding {

    /**
     * Slots 1 to 3 are found by id; slot 0, the root, and slot 4, the title, are found by binding
     * tag and have their tags cleared after mapping.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362844, 1);
        sViewIds.put(2131364001, 2);
        sViewIds.put(2131363994, 3);
    }

    /**
     * invalidateAll stores 1 and executeBindings stores 0; hasPendingBindings reports any nonzero
     * value as pending.
     */
    public long dirtyFlags;

    public ImageTextItemBinding(
            DataBindingComponent component,
            View                 root,
            ShapeableImageView   imageView,
            ConstraintLayout     container,
            ElmerioTextWithIconView iconText,
            ElmerioTextView        titleText) {
        super(component, root, imageView, container, iconText, titleText);
    }

    public ImageTextItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewIds));
    }

    private ImageTextItemBinding(View root, Object[] bindings) {
        // Slots 1 to 4 follow the order of the base constructor's parameters: image, container,
        // icon text, title.
        super(null, root, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[2], (ElmerioTextWithIconView) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag set here.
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
