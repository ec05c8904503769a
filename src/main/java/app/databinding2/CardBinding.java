package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

import app.bindingadapters.ViewBindingAdapters;
import app.util.ThemeColors;

public final class CardBinding
        extends FourTextBinding {

    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * This starts as -1, so every bit is set until the constructor's b0 leaves only 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362516, 3);
        sparseIntArray.put(2131363957, 4);
        sparseIntArray.put(2131363959, 5);
        sparseIntArray.put(2131363958, 6);
    }


    public CardBinding(View root) {
        // 7 slots. Indexes 3 to 6 come from the id map, and 0 to 2 are views with their tags
        // cleared.
        this(root, i2.f_2.d0(root, 7, null, sViewsWithIds));
    }

    private CardBinding(View root, Object[] objects) {
        // Indexes 3 and 4 are never passed on. Only 1, 2, 5 and 6 become fields of the superclass.
        super(null, root, (ElmerioTextView) objects[2], (ElmerioTextView) objects[1], (ElmerioTextView) objects[6], (ElmerioTextView) objects[5]);
        this.date.setTag(null);
        this.product.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        g0(root);
        // Schedules the first bind at construction, so the backgrounds get drawn once.
        b0();
    }

    @Override
    public final void V() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both backgrounds depend on no variable, so they are applied only on the full-rebind bit.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdapters.setShapeBackground(this.date, Y(this.date, 0x7f0600b1), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.product, ThemeColors.baseColor, 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        e0();
    }

}
