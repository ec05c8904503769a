/*
 * Holds final references to the store home screen views: app bar and toolbar, header and content
 * layouts, banner and logo images, like and favorite buttons, a pager indicator, two lists, an ads
 * view, title and subtitle views, and a click-handling view. A subclass maps them from the
 * inflated layout and passes each one through the constructor; nothing here reads or writes the
 * views. The 0 given to ViewDataBinding declares no observed local fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.like.LikeButton;
import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import handlers.IncludedLayoutBinding;

public abstract class StoreHomeBaseBinding extends ViewDataBinding {
    public final AppAdsView appAdsView;
    public final AppBarLayout appBarLayout;
    public final ImageView bannerImage;
    public final RecyclerView categoriesList;
    public final ConstraintLayout contentLayout;
    public final LikeButton favoriteButton;
    public final ConstraintLayout headerLayout;
    public final View clickHandler;
    public final LikeButton likeButton;
    public final ImageView logoImage;
    public final PagerIndicator pagerIndicator;
    public final RecyclerView productsList;
    public final Toolbar toolbar;
    public final ElmerioTextWithIconView titleView;
    public final ElmerioTextView subtitleView;

    /**
     * Parameter order differs from field declaration order, so callers must follow this
     * constructor's order. Several parameters share a type (two LikeButtons, two ImageViews, two
     * ConstraintLayouts and two RecyclerViews), so a swap would compile yet bind the wrong view.
     */
    public StoreHomeBaseBinding(DataBindingComponent bindingComponent, View v, AppAdsView appAdsView, AppBarLayout appBarLayout, LikeButton likeButton, LikeButton favoriteButton, ImageView bannerImage, ConstraintLayout contentLayout, ImageView logoImage, PagerIndicator pagerIndicator, RecyclerView productsList, RecyclerView categoriesList, Toolbar toolbar, ConstraintLayout headerLayout, ElmerioTextWithIconView titleView, ElmerioTextView subtitleView, View clickHandler) {
        super(bindingComponent, v, 0);
        this.appAdsView = appAdsView;
        this.appBarLayout = appBarLayout;
        this.likeButton = likeButton;
        this.favoriteButton = favoriteButton;
        this.bannerImage = bannerImage;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.pagerIndicator = pagerIndicator;
        this.productsList = productsList;
        this.categoriesList = categoriesList;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.clickHandler = clickHandler;
    }
}
