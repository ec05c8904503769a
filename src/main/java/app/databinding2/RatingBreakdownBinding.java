/*
 * Binds a ratings section made of a breakdown view, a constraint layout, a list, two text views
 * and a divider. On every full invalidate it colors the superclass's countTextView with the app's
 * primary color. Views with ids fill slots 2 to 6; the root sits at 0 and slot 7 comes from a
 * layout tag. The constructor clears the tags on the root and on slot 7, registers on the root and
 * invalidates. executeBindings then reads and clears bit 0x1 and applies the color.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.RatingBreakdownView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.util.ViewExtensionsKtKt;

public final class RatingBreakdownBinding extends AbstractRatingBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        // Id-mapped views start at slot 2; slot 1 has no id mapping here.
        idToIndex.put(2131364242, 2);
        idToIndex.put(2131362955, 3);
        idToIndex.put(2131364099, 4);
        idToIndex.put(2131362111, 5);
        idToIndex.put(2131363526, 6);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the color is applied again on each full rebind with
        // whatever getPrimaryColor returns at that moment.
        if ((dirtyFlags & 0x1L) != 0) {

                this.countTextView.setTextColor(ViewExtensionsKtKt.getPrimaryColor());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RatingBreakdownBinding(DataBindingComponent component, View view, RatingBreakdownView breakdownView,
            ConstraintLayout layout, RecyclerView recyclerView, ElmerioTextView firstText, ElmerioTextView secondText,
            View divider) {
        super(component, view, breakdownView, layout, recyclerView, firstText, secondText, divider);
    }

    public RatingBreakdownBinding(View root) {
        // Eight slots: the root at 0, ids at 2 to 6, and a tagged view at 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, idToIndex));
    }

    private RatingBreakdownBinding(View root, Object[] bindings) {
        // Slot 7, the divider, is found by its tag, which is why its tag is cleared along with the
        // root's below.
        super(null, root, (RatingBreakdownView) bindings[2], (ConstraintLayout) bindings[3], (RecyclerView) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[7]).setTag(null);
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
