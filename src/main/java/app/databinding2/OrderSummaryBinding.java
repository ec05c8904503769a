/*
 * Binds a layout of an action icon, an avatar, a container and six text views, giving the title
 * the primary colour and the detail view a shape background. The View-only constructor maps 12
 * slots, hands slots 3 to 11 to the base class and calls invalidateAll, which sets bit 0x1 and
 * schedules a pass. executeBindings takes and clears the flags under the lock and restyles the two
 * views only when that bit was set.
 */
package app.databinding2;

import app.util.ViewExtensionsKtKt;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OrderSummaryBinding extends BaseAvatarBinding  {
    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These ids place views at slots 3 to 9; slots 0, 10 and 11 are the views whose tags the
        // private constructor clears, so the casts there rely on this slot layout.
        VIEW_IDS.put(2131362868, 3);
        VIEW_IDS.put(2131364061, 4);
        VIEW_IDS.put(2131364151, 5);
        VIEW_IDS.put(2131362638, 6);
        VIEW_IDS.put(2131364051, 7);
        VIEW_IDS.put(2131364050, 8);
        VIEW_IDS.put(2131362265, 9);
    }

    public long dirtyFlags;

    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root,
            ImageView actionIcon, ShapeableImageView avatar, ConstraintLayout container, ElmerioTextView dateView, ElmerioTextView detailView, ElmerioTextView priceView, ElmerioTextView statusView, ElmerioTextView subtitleView, ElmerioTextView titleView) {
        super(bindingComponent, root, actionIcon, avatar, container, dateView, detailView, priceView, statusView, subtitleView, titleView);
    }

    public OrderSummaryBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, VIEW_IDS));
    }

    private OrderSummaryBinding(View root, Object[] bindings) {
        // The argument order fixes which slot becomes which field, as in the public constructor: 6
        // is the date view, 7 the detail view, 10 the subtitle and 11 the title.
        super(null, root, (ImageView) bindings[3], (ShapeableImageView) bindings[4], (ConstraintLayout) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.titleView.setTextColor(ViewExtensionsKtKt.getPrimaryColor());
            ElmerioTextView detailView = this.detailView;
            // The detail background colour comes from a resource resolved through the view's
            // context, while the title colour is read from the shared primary colour each time
            // this block runs, so a pass after invalidateAll picks up a changed primary colour.
            ViewBindingAdapters.setShapeBackground(detailView, ViewDataBinding.getColorFromResource(detailView, 2131099886), 0f, 0, 16f, 0f, 0f, 0f, 0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
