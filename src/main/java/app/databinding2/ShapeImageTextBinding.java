/*
 * Concrete binding for an image with a title and subtitle that rounds the image's corners once per
 * full rebind. The one-argument constructor maps the root's views into a five-slot array, passes
 * slots 2 to 4 up, clears the root's binding tag and requests a bind. executeBindings applies the
 * corner radius when bit 0x1 is set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ShapeImageTextBinding extends ImageTitleBaseBinding {

    // view ids and their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364208, 2);
        sViewsWithIds.put(2131364026, 3);
        sViewsWithIds.put(2131364182, 4);
    }
    public long mDirtyFlags;

    public ShapeImageTextBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView imageView,
            ElmerioTextView subtitleText, ElmerioTextView titleText) {
        super(bindingComponent, root, imageView, subtitleText, titleText);
    }

    public ShapeImageTextBinding(View root) {
        // Slot 2 becomes imageView, 3 subtitleText and 4 titleText, matching the base parameter
        // order. Slot 0 is read back as the root.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ShapeImageTextBinding(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With the flag now zero, a second executeBindings without a new invalidateAll does
            // nothing.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The arguments are constants, so every full rebind reapplies the same corners,
                // and nothing else in this class touches the image.
                ViewBindingAdapters.setCornerRadius(this.imageView, 4.0f,
                    0.0f, 0.0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
