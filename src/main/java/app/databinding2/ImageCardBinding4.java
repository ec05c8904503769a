/*
 * Binds a card layout with an image, a title and a subtitle inside a LinearLayoutCompat, handing
 * all four views to AvatarCardBinding. It binds no variables and sets no attributes. So
 * executeBindings only clears the pending flag that invalidateAll raises in the constructor.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ImageCardBinding4 extends AvatarCardBinding {

    /**
     * Maps three view ids to slots 1 to 3; slot 0 is the tagged top container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public ImageCardBinding4(DataBindingComponent component, View root, LinearLayoutCompat view, ShapeableImageView imageView, ElmerioTextView title, ElmerioTextView subtitle) {
        super(component, root, view, imageView, title, subtitle);
    }

    public ImageCardBinding4(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ImageCardBinding4(View root, Object[] bindings) {
        // Slot 0 becomes the container, slot 1 the image, and slots 2 and 3 the two text views, in
        // the order the superclass takes them. Moving an id in the layout means updating both the
        // id map and these casts.
        super(null, root, (LinearLayoutCompat) bindings[0], (ShapeableImageView) bindings[1], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(2131363957, 1);
        sViewsWithIds.put(2131363959, 2);
        sViewsWithIds.put(2131363958, 3);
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
