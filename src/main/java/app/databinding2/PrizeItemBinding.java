/*
 * Maps the prize item views, then styles the image corners, the root and the points badge, and
 * loads the prize image from the string returned by getImage, with a fallback drawable. The dirty
 * mask has two bits that matter: 4 drives the fixed styling plus the image, and 2 drives only the
 * image. invalidateAll sets 4 and requests a rebind, and executeBindings takes and clears the mask
 * under the lock and runs each block whose bits are set.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class PrizeItemBinding extends PrizeItemBaseBinding {
    /**
     * View ids map to slots 3 to 6. Slots 0, 1 and 2 come from binding tags, and those views
     * (root, image and points) have their tags cleared in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131364059, 3);
        viewIdMap.put(2131364057, 4);
        viewIdMap.put(2131362192, 5);
        viewIdMap.put(2131363861, 6);
    }

    public long dirtyFlags;
    /**
     * The root layout from slot 0, kept in its own field because the base's rootLayout field is
     * bound to slot 5, a different view.
     */
    public final ConstraintLayout rootLayout2;

    public PrizeItemBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 7, null, viewIdMap));
    }

    private PrizeItemBinding(View v, Object[] bindings) {
        super(null, v, (ConstraintLayout) bindings[5], (ShapeableImageView) bindings[1], (ElmerioTextView) bindings[6], (ElmerioTextWithIconView) bindings[2], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[3]);
        // The -1 set here is replaced with 4 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.prizeImage.setTag((Object) null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag((Object) null);
        this.pointsView.setTag((Object) null);
        // setRootTag stores this binding on the root view, and invalidateAll then queues the first
        // pass.
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one value even if the field
        // is reassigned meanwhile.
        LoyaltyProgram.PrizeItem prizeItem = this.prizeItem;
        String image = null;
        String str;
        // Mask 6 tests bits 2 and 4. With the initial mask 4, 4 & 6 = 4, so the image string is
        // read. A null prizeItem gives a null image.
        if ((flags & 6) != 0) {
            if (prizeItem != null) {
                str = prizeItem.getImage();
            } else {
                str = null;
            }
            image = str;
        }
        // Only bit 4 reaches the fixed styling. A mask of 4 gives 4 & 4 = 4 and styles all three
        // views, while a mask of 2 gives 2 & 4 = 0 and skips straight to the image.
        if ((flags & 4) != 0) {
            ViewBindingAdapters.setCornerRadius(this.prizeImage, 0.0f, 8.0f, 8.0f);
            // The root's colors come from two color resources resolved against its context, and
            // the points badge reuses the second one as its fill.
            ViewBindingAdapters.setShapeBackground(this.rootLayout2, getColorFromResource(this.rootLayout2, 2131100976), 1.0f, getColorFromResource(this.rootLayout2, 2131099886), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.pointsView, getColorFromResource(this.pointsView, 2131099886), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if ((flags & 6) != 0) {
            // The fallback drawable is resolved on each call and passed to loadImage with the
            // image string, even when that string is null.
            ViewBindingAdapters.loadImage(this.prizeImage, image, AppCompatResources.getDrawable(this.prizeImage.getContext(), 2131231700), 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 4 rather than 2 makes a full invalidation reapply the styling as well as
            // reload the image.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so prizeItem is never set through this path.
        return false;
    }
}
