/*
 * Concrete binding for a card-with-icon layout. It collects its views through mapBindings, hands
 * them to the MaterialCardItemBinding base, and paints one shaped background, with a colour from
 * resources, on the container. A single dirty-flag word drives it: invalidateAll sets bit 0x1 and
 * requests a rebind, executeBindings consumes the bits, and hasPendingBindings reports them. The
 * background is painted after construction and again only after another invalidateAll.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CardIconBindingImpl extends MaterialCardItemBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not in the
     * map and becomes the container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362286, 1);
        sViewsWithIds.put(2131362863, 2);
        sViewsWithIds.put(2131364097, 3);
        sViewsWithIds.put(2131362812, 4);
    }

    public CardIconBindingImpl(View root) {
        // Five slots: slot 0 plus the four mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private CardIconBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (MaterialCardView) bindings[1]
                , (ElmerioIcons) bindings[4]
                , (ShapeableImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ElmerioTextView) bindings[3]
                );
        this.container.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones start
        // value of the flags with 0x1.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a bit set while this pass
            // runs is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.container, ViewDataBinding.getColorFromResource(container, 2131100976), 0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
