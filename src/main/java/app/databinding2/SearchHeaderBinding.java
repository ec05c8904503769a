package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView;
import com.elmerio.features.store.search.views.CustomSearchView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewStubProxy;

/**
 * Base for search header layouts; holds the views and the nested component, with binding done in a
 * subclass.
 */
public abstract class SearchHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final ElmerioIcons searchIcon;
    public final ElmerioIcons cartIcon;
    public final ElmerioIcons wishlistIcon;
    public final ElmerioIcons menuIcon;
    public final CategoriesAndSearchView categoriesSearch;
    public final AppCompatImageView logo;
    public final Toolbar toolbar;
    public final Barrier barrier;
    public final ConstraintLayout container;
    public final ElmerioIcons closeIcon;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;
    public final CustomSearchView searchView;
    /**
     * Included layout's delegate; a subclass reads its binding to flush it along with this one.
     */
    public final ViewStubProxy component;
    public SearchHeaderBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView backButton, ElmerioIcons searchIcon, ElmerioIcons cartIcon, ElmerioIcons wishlistIcon, ElmerioIcons menuIcon, CategoriesAndSearchView categoriesSearch, AppCompatImageView logo, Toolbar toolbar, Barrier barrier, ConstraintLayout container, ElmerioIcons closeIcon, ElmerioTextView titleText, ElmerioTextView subtitleText, CustomSearchView searchView, ViewStubProxy component) {
        // 0 is the number of observable fields watched; this header watches none.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.searchIcon = searchIcon;
        this.cartIcon = cartIcon;
        this.wishlistIcon = wishlistIcon;
        this.menuIcon = menuIcon;
        this.categoriesSearch = categoriesSearch;
        this.logo = logo;
        this.toolbar = toolbar;
        this.barrier = barrier;
        this.container = container;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchView = searchView;
        this.component = component;
    }

    public static final int DEFAULT_INDEX = 0;

    /** Inflates the search_screen layout and binds its views. */
    public static SearchHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchScreenBinding(root);
    }
}
