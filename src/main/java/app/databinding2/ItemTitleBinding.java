package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import bindingadapters.ViewBindingAdapters;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding for a title row whose only bound view is the text at slot 1.
 */
public final class ItemTitleBinding extends SingleTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363977, 1);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat mboundView0;

    public ItemTitleBinding(View root) {
        // Two slots: the root layout at 0 and the title text at 1.
        this(root, i2.f_2.d0(root, 2, null, sViewsWithIds));
    }
    private ItemTitleBinding(View root, Object[] bindings) {
        super(null, root
            , (ElmerioTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // The root layout is also bound, so its tag is cleared like the other bound views.
        this.mboundView0.setTag(null);
        g0(root);
        b0();
    }

    /**
     * Bit 0x1 is the only bit and drives the one-off background styling.
     */
    @Override
    public final void b0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        e0();
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void V() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The background is set only once after invalidation; it has no variable, so later passes
        // skip it.
        if ((dirtyFlags & 0x1L) != 0) {
            LinearLayoutCompat mboundView0 = this.mboundView0;
            // Fill color from a resource, no stroke, corner radius 24.
            ViewBindingAdapters.setBackgroundStyle(mboundView0, i2.f_2.Y(mboundView0, 2131099886), 0.0F, 0, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }
}
