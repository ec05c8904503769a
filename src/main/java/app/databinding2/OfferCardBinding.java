/*
 * Finds an offer card's background image, two constraint layouts, list and corner label view, and
 * on a binding pass gives one layout a shaped, bordered background. The public View constructor
 * gets a seven-slot array from mapBindings, and the private constructor casts the slots into
 * OfferListBinding's fields. A single dirty bit, guarded by the binding's lock, decides whether
 * the background is drawn.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferDiscountCornerLabelView;

public final class OfferCardBinding extends OfferListBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362821, 2);
        sViewsWithIds.put(2131363554, 3);
        sViewsWithIds.put(2131363944, 4);
    }

    /**
     * Bit 0x1 means the background still has to be drawn, and 0 means nothing is pending.
     */
    public long mDirtyFlags;

    /**
     * Takes views that already exist and does not call invalidateAll, so no background is drawn
     * until invalidateAll is called.
     */
    public OfferCardBinding(DataBindingComponent bindingComponent, View root, ImageView bgImage,
            ConstraintLayout topContainer, ConstraintLayout containerLayout, RecyclerView recyclerView,
            OfferDiscountCornerLabelView offerCornerLabel) {
        super(bindingComponent, root, bgImage, topContainer, containerLayout, recyclerView, offerCornerLabel);
    }

    public OfferCardBinding(View root) {
        // Seven slots: slots 2 to 4 come from the id table, and mapBindings finds the others from
        // view tags.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private OfferCardBinding(View root, Object[] bindings) {
        // Slot 2 is the background image, slots 3 and 4 are the two constraint layouts, slot 5 is
        // the list and slot 6 is the corner label. Both constraint layouts share a type, so
        // swapping slots 3 and 4 still compiles.
        super(null, root, (ImageView) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (RecyclerView) bindings[5], (OfferDiscountCornerLabelView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        // Stores this binding on the root view after the slot 0, 5 and 6 tags that mapBindings
        // read have been cleared.
        setRootTag(root);
        // Sets bit 0x1 so the first pass draws the background.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the clear happen together under the lock, so an invalidateAll that
            // arrives later sets the bit again for the next pass.
            mDirtyFlags = 0;
        }
        // For example, flags of 0x1 give 0x1 & 0x1 = 1 and the background is drawn. Flags of 0
        // skip it.
        if ((dirtyFlags & 0x1L) != 0) {
                // The field is read into a local for the first colour lookup. The second lookup
                // reads the field again, which is the same view.
                ConstraintLayout topContainer = this.constraintLayout;
                // Two different colour resources are resolved against this layout's context, one
                // as the second argument and one as the fourth. The numeric values are passed to
                // setShapeBackground unchanged.
                ViewBindingAdapters.setShapeBackground(topContainer, ViewDataBinding.getColorFromResource(topContainer, 2131100976), 1.5f, ViewDataBinding.getColorFromResource(this.constraintLayout, 2131099825), 8f, 0f, 0f, 0f, 0f);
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
