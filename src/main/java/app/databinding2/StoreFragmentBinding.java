/*
 * Holds final references to the views of the store layout (root and content layouts, a banner
 * image, a scroll view, a network state view, two RecyclerViews, a swipe-to-refresh layout, four
 * text-with-icon views, a title, a footer text and a web view) plus a LanguageWords variable. It
 * is abstract; the inflate overloads build a concrete StoreBinding from the inflated store layout,
 * the one-argument form passing a null parent and no attach.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NetworkStateView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * DataBinding class for store fragment layout.
 */
public abstract class StoreFragmentBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ShapeableImageView bannerView;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final NetworkStateView networkStateView;
    public final RecyclerView categoriesRecycler;
    public final RecyclerView productsRecycler;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    /**
     * cartView, wishlistView, accountView and ordersView share one type, so the constructor cannot
     * catch them being passed in the wrong order.
     */
    public final ElmerioTextWithIconView cartView;
    public final ElmerioTextWithIconView wishlistView;
    public final ElmerioTextWithIconView accountView;
    public final ElmerioTextWithIconView ordersView;
    public final ElmerioAutoTextSizeView titleView;
    public final ElmerioTextView footerTextView;
    public final ElmerioWebView webView;

    /**
     * Each of the fifteen view arguments goes into the same-named final field; none is checked for
     * null here.
     */
    public StoreFragmentBinding(DataBindingComponent _bindingComponent, View _root,
            LinearLayout rootLayout, ShapeableImageView bannerView, ConstraintLayout contentLayout,
            NestedScrollView scrollView,
            NetworkStateView networkStateView, RecyclerView categoriesRecycler, RecyclerView productsRecycler,
            ElmerioSwipeToRefreshLayout refreshLayout, ElmerioTextWithIconView cartView,
            ElmerioTextWithIconView wishlistView, ElmerioTextWithIconView accountView,
            ElmerioTextWithIconView ordersView, ElmerioAutoTextSizeView titleView, ElmerioTextView footerTextView,
            ElmerioWebView webView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.networkStateView = networkStateView;
        this.categoriesRecycler = categoriesRecycler;
        this.productsRecycler = productsRecycler;
        this.refreshLayout = refreshLayout;
        this.cartView = cartView;
        this.wishlistView = wishlistView;
        this.accountView = accountView;
        this.ordersView = ordersView;
        this.titleView = titleView;
        this.footerTextView = footerTextView;
        this.webView = webView;
    }

    public static final int NO_FLAGS = 0;

    /**
     * Not a constructor parameter, so null until assigned; nothing in this class reads it.
     */
    public LanguageWords languageWords;

    /** Inflates the store layout and binds its views. */
    public static StoreFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which is what
        // StoreBinding is built on.
        View root = inflater.inflate(R.layout.store, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating; with attachToParent true a null parent
            // makes addView throw a NullPointerException.
            parent.addView(root);
        }
        return new StoreBinding(root);
    }
}
