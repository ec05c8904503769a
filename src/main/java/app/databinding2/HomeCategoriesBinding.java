package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;
import com.elmerio.features.store.search.views.CustomSearchView;

/**
 * Binding for a home layout holding a categories view, catalog layout, separator and search view;
 * no values are bound.
 */
public final class HomeCategoriesBinding extends ViewDataBinding {
    /**
     * Three view ids mapped to slots 1 to 3; slot 0 has no id entry.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362316, 1);
        VIEW_IDS.put(2131364234, 2);
        VIEW_IDS.put(2131364226, 3);
    }

    public long mDirtyFlags;

    /**
     * Views are stored exactly as passed, in constructor argument order.
     */
    public final CategoriesHomePageView categoriesView;
    public final ConstraintLayout headerLayout;
    public final View divider;
    public final CustomSearchView searchView;

    public HomeCategoriesBinding(DataBindingComponent _bindingComponent, View _root,
            CategoriesHomePageView categoriesView, ConstraintLayout headerLayout, View divider,
            CustomSearchView searchView) {
        // Passes 0 to the superclass before any field is assigned.
        super(_bindingComponent, _root, 0);
        this.categoriesView = categoriesView;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.searchView = searchView;
    }

    public static final int NO_FLAGS = 0;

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
