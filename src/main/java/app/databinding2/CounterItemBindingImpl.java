/*
 * Binds the counter item views: two icons, a counter field and the root layout. It gives the root
 * a shape background once per invalidation. invalidateAll sets bit 0x1 and asks for a rebind.
 * executeBindings takes and clears the flags under the lock and draws the background only when
 * that bit was set.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioCounterEditText;

public final class CounterItemBindingImpl extends CounterEditBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero. The mapping constructor's invalidateAll sets it to 1. The public view
     * constructor leaves it at zero, so nothing is drawn there until invalidateAll is called.
     */
    public long mDirtyFlags;

    static {
        // Slots 1 to 3 come from this table and slot 0 is the root. That makes four in all, the
        // count given to mapBindings.
        sViewsWithIds.put(2131362194, 1);
        sViewsWithIds.put(2131362532, 2);
        sViewsWithIds.put(2131362269, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs only after invalidateAll sets bit 0x1; the background is static, so one pass per invalidation
        // is enough.
        if ((dirtyFlags & 0x1L) != 0L) {
            ConstraintLayout rootLayout = this.rootLayout;
            // The border colour is read from a resource through the root view, so it follows that
            // view's context.
            ViewBindingAdapters.setShapeBackground(rootLayout, 0, 1.5F, ViewDataBinding.getColorFromResource(rootLayout, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Takes already found views. It does not tag the root or call invalidateAll, so the flags stay
     * zero.
     */
    public CounterItemBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView firstIcon, AppCompatImageView secondIcon, ElmerioCounterEditText counterEdit, ConstraintLayout rootLayout) {
        super(bindingComponent, root, firstIcon, secondIcon, counterEdit, rootLayout);
    }

    public CounterItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private CounterItemBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the inflated root itself, passed on as rootLayout.
        super(null, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (ElmerioCounterEditText) bindings[3], (ConstraintLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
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
