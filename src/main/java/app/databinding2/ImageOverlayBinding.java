/*
 * Binds a layout with an overlay, an icon and an avatar image, and loads the image named by mLabel
 * into the avatar. The root is mapped into five slots, and slots 2 to 4 go to ImageCardBinding5.
 * Each pass reads the flag snapshot to decide whether to draw the avatar background, reload its
 * image, or both.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageOverlayBinding extends ImageCardBinding5 {

    /**
     * Slots 2 and 3 are found by id; the root in slot 0 and the avatar in slot 4 are found by
     * binding tag.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362239, 2);
        sViewIds.put(2131362810, 3);
    }

    public long dirtyFlags;

    public ImageOverlayBinding(
            View              root,
            ImageView         overlay,
            ImageView         icon,
            ShapeableImageView avatarView,
            DataBindingComponent bindingComponent) {
        super(root, overlay, icon, avatarView, bindingComponent);
    }

    public ImageOverlayBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewIds));
    }

    private ImageOverlayBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[2], (ImageView) bindings[3], (ShapeableImageView) bindings[4], null);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        String label = mLabel;

        // The background uses only constants, so it is drawn only when invalidateAll's bit 2 is
        // set.
        if ((dirty & 2L) != 0) {
            ViewBindingAdapters.setShapeBackground(avatarView, 0, 0f, 0, 8f, 0f, 0f, 0f, 0f);
        }
        // Mask 3 admits bit 1 as well as bit 2: invalidateAll's 2 gives 2 & 3 = 2, so the image
        // loads along with the background, while a flag of 1 would reload the image alone.
        if ((dirty & 3L) != 0) {
            ViewBindingAdapters.loadImage(avatarView, label, null, 0);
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
