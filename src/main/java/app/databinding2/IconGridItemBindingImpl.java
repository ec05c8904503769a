/*
 * Binds three images, an overlay, a shapeable image, an icon and a title, and gives the icon a
 * shaped background from a colour resource. invalidateAll sets the single dirty bit and requests a
 * rebind. executeBindings swaps the flags to zero under the lock and draws the background when
 * that bit was set. The mapping constructor clears the root and title tags, tags the root with
 * this binding and schedules the first pass.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconGridItemBindingImpl extends MultiImageBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Default zero until the mapping constructor's invalidateAll sets 0x1. The view constructor
     * leaves it zero.
     */
    public long mDirtyFlags;

    static {
        // Slots 2 to 7 come from this table and slot 0 is the root. Slot 8, the title, is found by
        // mapBindings from its tag. That makes nine slots in all.
        sViewsWithIds.put(2131362837, 2);
        sViewsWithIds.put(2131362848, 3);
        sViewsWithIds.put(2131364026, 4);
        sViewsWithIds.put(2131362239, 5);
        sViewsWithIds.put(2131362810, 6);
        sViewsWithIds.put(2131362879, 7);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 is the only bit and comes from invalidateAll, so this runs on the first bind and after each
        // full invalidation.
        if ((dirtyFlags & 0x1L) != 0L) {
            ElmerioIcons iconView = this.iconView;
            // The colour is resolved through the icon view's own context.
            ViewBindingAdapters.setShapeBackground(iconView, ViewDataBinding.getColorFromResource(iconView, 2131100976), 0.0F, 0, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Takes already found views. It does not tag the root or call invalidateAll, so no pass runs
     * until a caller invalidates.
     */
    public IconGridItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage, ImageView secondImage, View overlayView, ShapeableImageView shapeableImage, ElmerioIcons iconView, ImageView thirdImage, ElmerioTextView titleView) {
        super(bindingComponent, root, firstImage, secondImage, overlayView, shapeableImage, iconView, thirdImage, titleView);
    }

    public IconGridItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private IconGridItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[2], (ImageView) bindings[3], (View) bindings[4], (ShapeableImageView) bindings[5], (ElmerioIcons) bindings[6], (ImageView) bindings[7], (ElmerioTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[8]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
