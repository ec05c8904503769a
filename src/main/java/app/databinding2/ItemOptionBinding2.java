/*
 * Binds the item-option layout to a ThreeTextBinding2 base. The view-mapping constructor collects
 * six ids through sViewsWithIds, casts slots 1 to 5 to the layout, icon and three text views, and
 * marks the binding dirty. No variables or observed fields exist. executeBindings only resets the
 * dirty flag, which hasPendingBindings reports until then.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ItemOptionBinding2 extends ThreeTextBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_option_checkMark, 1);
        sViewsWithIds.put(R.id.item_option_title, 2);
        sViewsWithIds.put(R.id.item_option_subTitle, 3);
        sViewsWithIds.put(R.id.item_option_price, 4);
        sViewsWithIds.put(R.id.item_option_price_symbol, 5);
        sViewsWithIds.put(R.id.item_option_description, 6);
    }

    public long mDirtyFlags;

    /**
     * The superclass takes the binding component as its last argument, unlike the other bindings
     * here, which take it first.
     */
    public ItemOptionBinding2(View root, ConstraintLayout layout, ElmerioIcons icons, ElmerioTextView firstText,
            ElmerioTextView secondText, ElmerioTextView thirdText, DataBindingComponent bindingComponent) {
        super(root, layout, icons, firstText, secondText, thirdText, bindingComponent);
    }

    public ItemOptionBinding2(View root) {
        // Seven slots are requested, one for the tagged root and one for each of the six ids, at
        // the indexes given in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ItemOptionBinding2(View root, Object[] bindings) {
        // Arguments are taken by slot index: 1 checkMark, 2 title, 3 subTitle, 4 price and 5
        // price_symbol, cast to the types the superclass expects. Reordering sViewsWithIds changes
        // which view each argument receives.
        super(root, (ConstraintLayout) bindings[1], (ElmerioIcons) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[5], null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the binding is registered on its root before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        synchronized(this) {
            // No view is updated, so this only turns hasPendingBindings back to false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unknown, so callers get false and nothing is stored.
        return false;
    }
}
