package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

import i2.b_2;

/**
 * Binding with no variables; its single dirty bit only records that a rebind was requested.
 */
public final class ImageItemBindingImpl extends ImageAutoTextBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362475, 1);
        sViewsWithIds.put(2131363942, 2);
    }

    @Override
    public final void V() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void b0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        e0();
    }

    public ImageItemBindingImpl(b_2 bindingComponent, View root, ShapeableImageView imageView, ElmerioAutoTextSizeView textView) {
        super(bindingComponent, root, imageView, textView);
    }
}
