package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import bindingadapters.ViewBindingAdapters;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Concrete frame item binding that gives the frame a rounded background on each full rebind.
 */
public final class IconFrameBinding extends FrameItemBinding {

    // view ids and their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 5 are mapped; lower indices are handled outside this map.
        sViewsWithIds.put(2131362687, 2);
        sViewsWithIds.put(2131364166, 3);
        sViewsWithIds.put(2131362828, 4);
        sViewsWithIds.put(2131363641, 5);
    }
    public long mDirtyFlags;

    public IconFrameBinding(b_2 bindingComponent, View root, ElmerioIcons icon, FrameLayout frameLayout,
            View divider, ElmerioTextView titleText) {
        super(bindingComponent, root, icon, frameLayout, divider, titleText);
    }
    @Override
    public final void b0() {
        synchronized(this) {
            // 0x1 is the only flag and means a full rebind.
            mDirtyFlags = 0x1L;
        }
        e0();
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are read and cleared under the lock, and the views are styled outside it.
     */
    @Override
    public final void V() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Rounds the frame with a 16 radius and a 0 stroke width, so no border shows; the
                // color comes from a resource resolved against the frame.
                ViewBindingAdapters.setRoundedBackground(this.frameLayout,
                    f_2.Y(this.frameLayout, 2131099886),
                    0.0f, 0, 16.0f,
                    0.0f, 0.0f, 0.0f, 0.0f
                );
        }
    }

}
