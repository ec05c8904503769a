/*
 * Binds a layout with an icon view, a recycler view and a text view, located by id through
 * ViewDataBinding.mapBindings. It has no variables, observed fields or expressions. invalidateAll
 * sets bit 2 and schedules a pass, and executeBindings only clears the flags, so
 * hasPendingBindings is true from construction until that first pass. Unlike the abstract bindings
 * in this package, inflate builds this class itself.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconListBinding extends IconListBindingBase {
    /**
     * Maps five view ids to slots 1 through 5 of the array that mapBindings returns.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131363820, 1);
        viewIds.put(2131363818, 2);
        viewIds.put(2131364166, 3);
        viewIds.put(2131362828, 4);
        viewIds.put(2131363558, 5);
    }

    public IconListBinding(DataBindingComponent dataBindingComponent, View view, ElmerioIcons icons, RecyclerView itemsList, ElmerioTextView titleText) {
        super(dataBindingComponent, view, icons, itemsList, titleText);
    }

    public IconListBinding(View root) {
        // 6 is the slot count, so valid indices run from 0 to 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIds));
    }

    private IconListBinding(View root, Object[] bindings) {
        // Slot 1 becomes icons, slot 2 itemsList and slot 3 titleText. A type mismatch in the
        // layout throws ClassCastException here.
        super(null, root, (ElmerioIcons) bindings[1], (RecyclerView) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks bit 2, so hasPendingBindings reports true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing depends on the flags here, so the pass only resets them under the shared
            // lock.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates the icon_list layout and binds its views. */
    public static IconListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true adds the root by hand and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.icon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new IconListBinding(root);
    }
}
