/*
 * Concrete binding for an image card built on AbstractImageCardBinding. After the views are found
 * and the binding is marked dirty, executeBindings passes the shapeable imageView and fixed values
 * to ViewBindingAdapters.setCornerRadius whenever bit 0x1 is set. No variables or observed fields
 * are accepted.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageCardBindingImpl extends AbstractImageCardBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3, which become imageView and badgeImage, are found by view ID. Slots 4 and
        // 5 are not listed and come from binding tags, which is why their tags are cleared in the
        // constructor.
        sViewsWithIds.put(2131362879, 2);
        sViewsWithIds.put(2131362874, 3);
    }

    public ImageCardBindingImpl(DataBindingComponent bindingComponent, View root, ShapeableImageView radius0, AppCompatImageView view0, ImageView targetWidth0,
                                ConstraintLayout content0) {
        super(bindingComponent, root, radius0, view0, targetWidth0, content0);
    }

    public ImageCardBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ImageCardBindingImpl(View root, Object[] bindings) {
        // Slots 2 to 5 map in order to imageView, badgeImage, placeholderImage and cardLayout
        // through the base constructor.
        super(null, root, (ShapeableImageView) bindings[2], (AppCompatImageView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // invalidateAll sets this bit, so the call repeats on every invalidation. It takes only
        // constants, so each pass gives the same result.
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindingAdapters.setCornerRadius(this.imageView, 8.0f, 0.0f, 0.0f);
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
