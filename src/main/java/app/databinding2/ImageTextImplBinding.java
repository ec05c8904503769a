package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import binding.BindingComponent;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding with no variables for an image with a title; only the "rebind all" bit is used.
 */
public final class ImageTextImplBinding extends ImageTextBinding3 {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // Maps view ids to bindings-array slots; slot 0 is the root.
        VIEW_IDS.put(2131364161, 1);
        VIEW_IDS.put(2131362748, 2);
        VIEW_IDS.put(2131362678, 3);
    }

    public ImageTextImplBinding(
            BindingComponent component,
            View root,
            AppCompatImageView imageView,
            ElmerioTextView titleView) {
        super(component, root, imageView, titleView);
    }


    @Override
    public final void inValidateAll() {
        synchronized (this) {
            // Marks everything stale, then requests a rebind outside the monitor.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean pendingOperations() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void performDataBinding() {
        // There are no expressions, so the pass only resets the flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
