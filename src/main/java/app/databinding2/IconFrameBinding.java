/*
 * Concrete binding for a frame with an icon, a divider and a title that gives the frame a shaped
 * background once per full rebind. The one-argument constructor maps the root's views into a
 * six-slot array, passes slots 2 to 5 up, clears the root's binding tag and requests a bind.
 * executeBindings then applies the background when bit 0x1 is set.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconFrameBinding extends FrameItemBinding {

    // view ids and their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362687, 2);
        sViewsWithIds.put(2131364166, 3);
        sViewsWithIds.put(2131362828, 4);
        sViewsWithIds.put(2131363641, 5);
    }
    public long mDirtyFlags;

    public IconFrameBinding(DataBindingComponent bindingComponent, View root, ElmerioIcons icon, FrameLayout frameLayout,
            View divider, ElmerioTextView titleText) {
        super(bindingComponent, root, icon, frameLayout, divider, titleText);
    }

    public IconFrameBinding(View root) {
        // The id table fills slots 2 to 5 of the six-slot array with the icon, frame, divider and
        // title, in the base parameter order. Slot 0 is read back as the root.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private IconFrameBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[2], (FrameLayout) bindings[3], (View) bindings[4], (ElmerioTextView) bindings[5]);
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
            // The flags are read and zeroed in one locked step, so hasPendingBindings reports
            // false from here on until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Only one color is looked up from a resource, through the frame's own context on
                // each pass. The remaining arguments are fixed values, so every full rebind
                // applies the same background.
                ViewBindingAdapters.setShapeBackground(this.frameLayout,
                    ViewDataBinding.getColorFromResource(this.frameLayout, 2131099886),
                    0.0f, 0, 16.0f,
                    0.0f, 0.0f, 0.0f, 0.0f
                );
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
