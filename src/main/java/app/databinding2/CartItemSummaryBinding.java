/*
 * Finds seven view slots in an inflated cart item summary and, on a binding pass, colours an icon
 * and a text view and draws a shaped background on a layout. The colours are read from
 * AppStyleConfig and the primary-colour helper at pass time, so a later invalidateAll picks up
 * changed values. The work depends on one dirty bit, which is guarded by the binding's own lock.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppStyleConfig;
import app.util.ViewExtensionsKtKt;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CartItemSummaryBinding extends ItemTextIconsBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362931, 4);
        sViewsWithIds.put(2131363974, 5);
        sViewsWithIds.put(2131363935, 6);
    }

    /**
     * The -1 start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CartItemSummaryBinding(View root) {
        // Seven slots: slots 4 to 6 come from the id table, and mapBindings finds the rest from
        // view tags.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private CartItemSummaryBinding(View root, Object[] bindings) {
        // The slots are not in order. The three ElmerioTextView arguments are slots 6, 5 and 3, so
        // putting them in the wrong order still compiles but fills the wrong fields.
        super(root, (ConstraintLayout) bindings[1], (ElmerioIcons) bindings[2], (ElmerioTextView) bindings[6],
                (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[3], null);
        // cast kept for its type check; the view itself is not stored
        ConstraintLayout layout = (ConstraintLayout) bindings[4];
        // Clears the tags that mapBindings read to find these views. Slot 4 keeps its tag because
        // it is not in this list.
        this.icon.setTag(null);
        this.layout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first pass applies the colours and the background.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // getBaseColor is called again on each pass, so the icon always gets the colour
                // current at that moment.
                this.icon.setTextColor(AppStyleConfig.INSTANCE.getBaseColor());
                // Gives the layout's shaped background the primary colour as its third
                // colour-related argument. The other values are passed to setShapeBackground
                // unchanged.
                ViewBindingAdapters.setShapeBackground(this.layout, 0, 1.5f, ViewExtensionsKtKt.getPrimaryColor(), 8f, 0f, 0f, 0f, 0f);
                // Uses the same base colour as the icon, so the two stay matched whenever a pass
                // runs.
                this.thirdTextView.setTextColor(AppStyleConfig.INSTANCE.getBaseColor());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so callers get false for any id.
        return false;
    }
}
