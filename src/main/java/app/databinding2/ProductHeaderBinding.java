/*
 * Fills ProductInfoBinding2's container, icon, icon-with-text view and two text views from the
 * product_header layout. Its own static inflate methods return this concrete type. A binding pass
 * clears the dirty flag without changing any view, so the class finds the views and keeps
 * ViewDataBinding's bookkeeping.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProductHeaderBinding extends ProductInfoBinding2 {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362844, 1);
        sViewsWithIds.put(2131364118, 2);
        sViewsWithIds.put(2131364117, 3);
        sViewsWithIds.put(2131364116, 4);
    }

    /**
     * invalidateAll sets this to 0x1, and executeBindings resets it to 0 without testing it.
     */
    public long mDirtyFlags;

    /**
     * Takes views that already exist and does not call invalidateAll, so hasPendingBindings
     * returns false afterwards.
     */
    public ProductHeaderBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout containerLayout,
            ElmerioIcons iconView, ElmerioTextWithIconView iconTextView, ElmerioTextView titleView,
            ElmerioTextView subtitleView) {
        super(bindingComponent, root, containerLayout, iconView, iconTextView, titleView, subtitleView);
    }

    public ProductHeaderBinding(View root) {
        // Five slots: slots 1 to 4 come from the id table, and mapBindings finds slot 0 from its
        // tag.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ProductHeaderBinding(View root, Object[] bindings) {
        // Slot 0 is the container and has its tag cleared below. Slots 1 to 4 fill the icon, the
        // icon-with-text view, the title and the subtitle. The last two share a type, so swapping
        // slots 3 and 4 still compiles.
        super(null, root, (ConstraintLayout) bindings[0], (ElmerioIcons) bindings[1], (ElmerioTextWithIconView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a pass as pending. The pass itself only clears the flag.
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
        synchronized(this) {
            // No view is bound, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    /** Inflates the product_header layout and binds its views. */
    public static ProductHeaderBinding inflate(LayoutInflater inflater) {
        // These static methods hide the ones in ProductInfoBinding2. Called through this class,
        // they return ProductHeaderBinding with no cast needed.
        return inflate(inflater, null, false);
    }

    public static ProductHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done below, and only when
        // asked.
        View root = inflater.inflate(R.layout.product_header, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        // Built after the optional attach, so the root already has its parent when invalidateAll
        // runs.
        return new ProductHeaderBinding(root);
    }
}
