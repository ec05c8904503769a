package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;
import com.elmerio.features.store.search.views.CustomSearchView;

/**
 * Binding for a home layout holding a categories view, catalog layout, separator and search view;
 * no values are bound.
 */
public final class HomeCategoriesBinding extends HomeCategoriesBinding2 {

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

    public HomeCategoriesBinding(i2.b_2 bindingComponent, View root,
                                 CategoriesHomePageView categoriesView, ConstraintLayout catalogConstraintLayout,
                                 View separatorView, CustomSearchView searchView) {
        super(bindingComponent, root, categoriesView, catalogConstraintLayout, separatorView, searchView);
    }

    @Override
    public void V() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean Z() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void b0() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        e0();
    }
}
