package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.util.ViewBindingAdapters;
import i2.f_2;

/**
 * Image in a rounded layout, built straight from the view with no binding component.
 */
public final class ImageBinding extends f_2 {
    public final ShapeableImageView imageView;
    public final ConstraintLayout layout;
    public long dirtyFlags;

    public ImageBinding(final View root) {
        // Two slots: 0 is the layout and 1 is the image; no id map is needed.
        this(root, f_2.d0(root, 2, null, null));
    }

    private ImageBinding(final View root, final Object[] bindings) {
        super(root, 0, null);
        this.imageView = ((ShapeableImageView) bindings[1]);
        // All bits are set until b0 lowers the value to 1 below, so the view counts as pending
        // from the start.
        this.dirtyFlags = -1L;
        this.imageView.setTag((Object) null);
        this.layout = ((ConstraintLayout) bindings[0]);
        this.layout.setTag((Object) null);
        // Must follow the field setup, because b0 then queues a pass that reads both views.
        this.g0(root);
        this.b0();
    }

    @Override
    public void b0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.e0();
    }

    @Override
    public boolean Z() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void V() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            // The image and the layout use the same fill color; the layout also takes the 8-unit
            // corner radius that the image is clipped to.
            ViewBindingAdapters.setBackgroundStyle(this.imageView, f_2.Y(this.imageView, 2131099834), 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setCornerRadius(this.imageView, 8.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setBackgroundStyle(this.layout, f_2.Y(this.layout, 2131099834), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
