/*
 * Binds a layout made of a categories view, a search view, a divider and a header ConstraintLayout
 * that is the root, and keeps one dirty flag with no variables to apply. Building from a root runs
 * mapBindings over the VIEW_IDS table to fill a four-slot array, casts the slots into the final
 * fields, clears the header's tag, tags the root and calls invalidateAll. After that,
 * invalidateAll sets mDirtyFlags to 1 and executeBindings sets it to 0, each under the object's
 * lock, and hasPendingBindings reads it under the same lock.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.R;

import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;
import com.elmerio.features.store.search.views.CustomSearchView;

public final class HomeCategoriesBinding extends ViewDataBinding {
    /**
     * Maps each listed key to a slot of the array that mapBindings returns; slots 1 to 3 come from
     * here, and slot 0, which the private constructor casts to the header, is not listed.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362316, 1);
        VIEW_IDS.put(2131364234, 2);
        VIEW_IDS.put(2131364226, 3);
    }

    public long mDirtyFlags;

    public final CategoriesHomePageView categoriesView;
    public final ConstraintLayout headerLayout;
    public final View divider;
    public final CustomSearchView searchView;

    public HomeCategoriesBinding(DataBindingComponent _bindingComponent, View _root,
            CategoriesHomePageView categoriesView, ConstraintLayout headerLayout, View divider,
            CustomSearchView searchView) {
        super(_bindingComponent, _root, 0);
        this.categoriesView = categoriesView;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.searchView = searchView;
    }

    public static final int NO_FLAGS = 0;

    public HomeCategoriesBinding(View root) {
        // The 4 is the array length: the three table slots plus slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private HomeCategoriesBinding(View root, Object[] bindings) {
        // The root layout is the header.
        this(null, root, (CategoriesHomePageView) bindings[1], (ConstraintLayout) bindings[0],
                (View) bindings[3], (CustomSearchView) bindings[2]);
        // Runs after this(...) has assigned the fields, so headerLayout is already the slot-0
        // view; a root that is not a ConstraintLayout fails the cast before this line is reached.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates the view_categories_and_search layout and binds its views. */
    public static HomeCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_categories_and_search, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return new HomeCategoriesBinding(root);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 1L;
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
