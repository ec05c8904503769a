package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;
import com.elmerio.features.store.search.views.CustomSearchView;

/**
 * DataBinding class for the home categories view.
 */
public abstract class HomeCategoriesBinding extends i2.f_2 {
    /**
     * Views are stored exactly as passed, in constructor argument order.
     */
    public final CategoriesHomePageView categoriesView;
    public final ConstraintLayout headerLayout;
    public final View divider;
    public final CustomSearchView searchView;

    public HomeCategoriesBinding(i2.b_2 _bindingComponent, View _root,
            CategoriesHomePageView categoriesView, ConstraintLayout headerLayout, View divider,
            CustomSearchView searchView) {
        // Passes 0 to the superclass before any field is assigned.
        super(_root, 0, _bindingComponent);
        this.categoriesView = categoriesView;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.searchView = searchView;
    }

    public static final int NO_FLAGS = 0;
}
