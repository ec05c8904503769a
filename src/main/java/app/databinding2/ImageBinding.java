/*
 * Styles an image inside a constraint layout: both get a filled background from the same color
 * resource, and the image also gets a corner radius. The constructor maps two slots without an id
 * table, stores and untags both views, then calls invalidateAll so that the styling runs in the
 * first scheduled pass. Later passes change nothing unless invalidateAll is called again.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageBinding extends ViewDataBinding {
    public final ShapeableImageView imageView;
    public final ConstraintLayout layout;
    public long dirtyFlags;

    public ImageBinding(final View root) {
        // With no id table, the two slots are filled only from the views' binding tags; slot 0 is
        // the layout and slot 1 the image.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ImageBinding(final View root, final Object[] bindings) {
        super(null, root, 0);
        this.imageView = ((ShapeableImageView) bindings[1]);
        // All bits are set until invalidateAll lowers the value to 1 below, so the view counts as pending
        // from the start.
        this.dirtyFlags = -1L;
        this.imageView.setTag((Object) null);
        this.layout = ((ConstraintLayout) bindings[0]);
        this.layout.setTag((Object) null);
        // Must follow the field setup, because invalidateAll then queues a pass that reads both views.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so an invalidateAll during the styling is kept for
            // the next pass.
            this.dirtyFlags = 0L;
        }
        // Example: the constructor leaves 1, so the first pass styles both views and clears the
        // flags to 0; a second pass with 0 skips all three calls.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ViewBindingAdapters.setShapeBackground(this.imageView, ViewDataBinding.getColorFromResource(this.imageView, 2131099834), 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setCornerRadius(this.imageView, 8.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.layout, ViewDataBinding.getColorFromResource(this.layout, 2131099834), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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
