/*
 * Binds a card layout whose views are found by id through mapBindings and cast into the typed
 * fields of CardListBaseBinding. The binding declares no variables or observed fields, so
 * setVariable and onFieldChange always return false and executeBindings only clears the dirty
 * flags. The View-only constructor clears the root layout's tag, tags the root with this binding
 * and calls invalidateAll. invalidateAll marks the binding dirty and schedules a rebind, and that
 * rebind does nothing but reset the flags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class CardListBinding extends CardListBaseBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; no id maps to slot 0, which
     * the constructor reads as the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(2131362281, 1);
        viewIds.put(2131363915, 2);
        viewIds.put(2131364189, 3);
        viewIds.put(2131364042, 4);
        viewIds.put(2131364158, 5);
        viewIds.put(2131364190, 6);
        viewIds.put(2131363585, 7);
    }

    public CardListBinding(View view) {
        // Asks for 8 slots, one more than the highest index listed in viewIds.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIds));
    }

    private CardListBinding(View view, Object[] objects) {
        // Slot 1 is the card, slot 7 the list, and slots 2 to 6 the text and icon-text views, in
        // the order the super constructor expects.
        super(null, view, (CardView) objects[1], (RecyclerView) objects[7], (ElmerioTextView) objects[2], (ElmerioTextWithIconView) objects[4],
                (ElmerioTextWithIconView) objects[5], (ElmerioTextWithIconView) objects[3], (ElmerioTextView) objects[6]);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the first frame runs executeBindings once and clears the
        // flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
