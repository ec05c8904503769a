package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Slot 0 is the root; slots 1 to 6 come from the id table, 7 in all, which matches the count given
 * to mapBindings.
 */
public final class CardItemBindingImpl extends CardItemBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363807, 1);
        sViewsWithIds.put(2131362458, 2);
        sViewsWithIds.put(2131363168, 3);
        sViewsWithIds.put(2131362654, 4);
        sViewsWithIds.put(2131362721, 5);
        sViewsWithIds.put(2131362653, 6);
    }

    /**
     * Starts as all bits set, so Z reports pending work even before invalidateAll runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public CardItemBindingImpl(View root) {
        // 7 must equal the number of slots, the root plus 6 ids, or the highest index read below
        // falls outside the array.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private CardItemBindingImpl(View root, Object[] bindings) {
        // Slot indexes follow the id table, not the parameter order; for example the header view
        // is slot 1 and the title is slot 2.
        super(null, root, (ElmerioTextView) bindings[2], (ElmerioAutoTextSizeView) bindings[6], (CardView) bindings[4], (RecyclerView) bindings[3], (ElmerioAutoTextSizeView) bindings[1]);
        // Slot 5 is cast but not stored, so a view of another type there throws
        // ClassCastException.
        ImageView endIconView = (ImageView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root before invalidateAll asks for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
