/*
 * Binds a layout with two ImageViews and a ShapeableImageView, handing them to ImageIconsBinding
 * with the component last. It sets no view properties: invalidateAll raises a dirty bit and
 * requests a rebind, and executeBindings clears it under the lock. hasPendingBindings is true only
 * in between.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageGridBinding extends ImageIconsBinding {

    /**
     * Ids for slots 1 to 3, in the order the images go to the superclass; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362848, 1);
        sViewsWithIds.put(2131362239, 2);
        sViewsWithIds.put(2131362810, 3);
    }

    public long mDirtyFlags;

    public ImageGridBinding(View root, ImageView firstIcon, ImageView secondIcon, ShapeableImageView thirdIcon, DataBindingComponent bindingComponent) {
        super(root, firstIcon, secondIcon, thirdIcon, bindingComponent);
    }

    public ImageGridBinding(View root) {
        // Four slots: the root plus the three mapped images.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ImageGridBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ImageView) bindings[2], (ShapeableImageView) bindings[3], null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing depends on data, so the pass just resets the flags.
            mDirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
