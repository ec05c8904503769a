/*
 * Concrete binding that finds five views of its layout, passes them to the superclass, clears the
 * root's binding tag and tags the root with itself. It has no expressions: executeBindings only
 * clears the flags that invalidateAll set, so a bind pass changes no view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OrderTotalsBinding extends ProductSpecsBinding {

    /**
     * Maps five view ids to slots 1 to 5. Slot 0 is the root, found through its binding tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Set to 2 by invalidateAll and reset to 0 by executeBindings. No other value is written.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131363818, 1);
        VIEW_IDS.put(2131364166, 2);
        VIEW_IDS.put(2131362828, 3);
        VIEW_IDS.put(2131363641, 4);
        VIEW_IDS.put(2131363754, 5);
    }

    /**
     * Takes views that were already found. No tags are cleared and no pass is scheduled here.
     */
    public OrderTotalsBinding(DataBindingComponent bindingComponent, View root,
                              ElmerioIcons iconView, View divider,
                              TableLayout itemMessage, LinearLayout itemTextView,
                              ElmerioTextView itemTextViewTextView) {
        super(bindingComponent, root, iconView, divider, itemMessage, itemTextView, itemTextViewTextView);
    }

    public OrderTotalsBinding(View root) {
        // Six slots: the root at 0 and the five mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private OrderTotalsBinding(View root, Object[] bindings) {
        // The slots go to the superclass in index order, 1 to 5: icon, plain view, table, linear
        // layout, text view.
        super(null, root, (ElmerioIcons) bindings[1], (View) bindings[2], (TableLayout) bindings[3], (LinearLayout) bindings[4], (ElmerioTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the entire pass, so hasPendingBindings turns false after one
            // rebind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
