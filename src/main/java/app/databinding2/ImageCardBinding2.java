/*
 * Holds an image and its container and applies a corner setting to the image once per
 * invalidation. The single constructor only stores both views; invalidateAll sets bit 0x1 and
 * schedules a pass, and executeBindings clears the flags and, if that bit was set, calls
 * setCornerRadius with 8f, 0f, 0f.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageCardBinding2 extends ViewDataBinding  {
    public final ConstraintLayout container;

    public final ShapeableImageView image;

    /**
     * Starts at 0, so no pass is pending until invalidateAll is called; this class's constructor
     * does not call it.
     */
    public long dirtyFlags;

    public ImageCardBinding2(DataBindingComponent bindingComponent, View root, ShapeableImageView image, ConstraintLayout container) {
      // 0 is the number of observable fields tracked, which matches onFieldChange never requesting
      // a rebind.
      super(bindingComponent, root, 0);
      this.image = image;
      this.container = container;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one synchronized block keeps a concurrent invalidateAll call from being
            // dropped.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setCornerRadius(this.image, 8f, 0f, 0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
