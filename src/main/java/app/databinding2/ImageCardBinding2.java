package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.bindingadapters.ViewBindingAdapters;

/**
 * Card binding whose one static step rounds the image corners.
 */
public final class ImageCardBinding2 extends i2.f_2  {
    public final ConstraintLayout container;

    public final ShapeableImageView image;

    public long dirtyFlags;

    public ImageCardBinding2(i2.b_2 bindingComponent, View root, ShapeableImageView image, ConstraintLayout container) {
      super(root, 0, bindingComponent);
      this.image = image;
      this.container = container;
    }

    @Override
    public final void V() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one synchronized block keeps a concurrent b0 call from being
            // dropped.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Radius 8f; the two zeros are passed as they stand to the adapter.
            ViewBindingAdapters.setCornerRadius(this.image, 8f, 0f, 0f);
        }
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b0() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        e0();
    }

}
