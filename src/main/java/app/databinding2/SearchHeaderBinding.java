/*
 * Abstract binding for the view_custom_toolbar layout. It keeps final references to its toolbar,
 * buttons, logo, location and title texts, notification counter, search views and a stub for a
 * nested component. The static inflate methods create the layout and build SearchScreenBinding on
 * it, which maps the views. The one-argument form leaves the view detached.
 */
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

public abstract class SearchHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView btnBack;
    public final ElmerioIcons btnDownload;
    public final ElmerioIcons btnNotifications;
    public final ElmerioIcons btnSearch;
    public final ElmerioIcons btnShare;
    public final CategoriesAndSearchView categoriesSearch;
    public final AppCompatImageView ivLogo;
    public final Toolbar toolbar;
    public final Barrier toolbarBarrier;
    public final ConstraintLayout container;
    public final ElmerioIcons tvLocation;
    public final ElmerioTextView tvNotificationsCount;
    public final ElmerioTextView tvTile;
    public final CustomSearchView viewSearch;
    /**
     * Wraps a ViewStub: the stub's view and any nested binding exist only after it is inflated, so
     * both must be checked for null before use.
     */
    public final ViewStubProxy component;
    public SearchHeaderBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView btnBack, ElmerioIcons btnDownload, ElmerioIcons btnNotifications, ElmerioIcons btnSearch, ElmerioIcons btnShare, CategoriesAndSearchView categoriesSearch, AppCompatImageView ivLogo, Toolbar toolbar, Barrier toolbarBarrier, ConstraintLayout container, ElmerioIcons tvLocation, ElmerioTextView tvNotificationsCount, ElmerioTextView tvTile, CustomSearchView viewSearch, ViewStubProxy component) {
        // The 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.btnBack = btnBack;
        this.btnDownload = btnDownload;
        this.btnNotifications = btnNotifications;
        this.btnSearch = btnSearch;
        this.btnShare = btnShare;
        this.categoriesSearch = categoriesSearch;
        this.ivLogo = ivLogo;
        this.toolbar = toolbar;
        this.toolbarBarrier = toolbarBarrier;
        this.container = container;
        this.tvLocation = tvLocation;
        this.tvNotificationsCount = tvNotificationsCount;
        this.tvTile = tvTile;
        this.viewSearch = viewSearch;
        this.component = component;
    }

    public static final int DEFAULT_INDEX = 0;

    /** Inflates the view_custom_toolbar layout and binds its views. */
    public static SearchHeaderBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    public static SearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.view_custom_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Built on root whether or not it was attached.
        return new SearchScreenBinding(root);
    }
}
