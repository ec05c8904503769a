/*
 * Finds an image view and a text view through mapBindings and passes them to ImageTextBinding3;
 * nothing is bound from data. The View constructor clears the slot 0 tag, registers the binding on
 * the root and calls invalidateAll. After that, dirtyFlags is 1 until the scheduled
 * executeBindings resets it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class ImageTextImplBinding extends ImageTextBinding3 {

    /**
     * The ids fill slots 1 to 3.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131364161, 1);
        VIEW_IDS.put(2131362748, 2);
        VIEW_IDS.put(2131362678, 3);
    }

    public ImageTextImplBinding(
            DataBindingComponent component,
            View root,
            AppCompatImageView imageView,
            ElmerioTextView titleView) {
        super(component, root, imageView, titleView);
    }

    public ImageTextImplBinding(View root) {
        // 4 slots: slot 0 plus slots 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private ImageTextImplBinding(View root, Object[] bindings) {
        // Slot 1 is the image and slot 2 the title.
        super(null, root, (AppCompatImageView) bindings[1], (ElmerioTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, not only 1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
