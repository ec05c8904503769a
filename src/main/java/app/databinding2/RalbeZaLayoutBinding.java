/*
 * Abstract binding for a tab host layout. It holds the content container, a custom tab bar, a
 * BottomNavigationView, three icons, two constraint layouts, a toolbar, a title and two
 * ViewStubProxy wrappers for views inflated on demand. MainTabsBinding builds it from a mapped
 * view array and links both stub proxies back to itself before requesting the first rebind.
 */
package app.databinding2;

import androidx.databinding.ViewStubProxy;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RalbeZaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CustomBackgroundBottomTabsView customTabs;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ElmerioIcons iconHome;

  @NonNull
  public final ElmerioIcons iconSearch;

  @NonNull
  public final ElmerioIcons iconCart;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ElmerioTextView titleText;

  /**
   * A proxy, not a view: getBinding() returns null until the stub is inflated, and
   * MainTabsBinding.executeBindings checks for that null.
   */
  @NonNull
  public final ViewStubProxy stubFirst;

  /**
   * Same rules as stubFirst. MainTabsBinding sets this binding as its containing binding in its
   * constructor.
   */
  @NonNull
  public final ViewStubProxy stubSecond;

  /**
   * Twelve views are positional. ElmerioIcons appears three times and ConstraintLayout twice, so
   * swapping them still compiles.
   */
  public RalbeZaLayoutBinding(@Nullable final DataBindingComponent _bindingComponent,
      @NonNull final View _root,
      @NonNull final FrameLayout contentContainer, @NonNull final CustomBackgroundBottomTabsView customTabs,
      @NonNull final BottomNavigationView bottomNavigation, @NonNull final ElmerioIcons iconHome,
      @NonNull final ElmerioIcons iconSearch, @NonNull final ElmerioIcons iconCart,
      @NonNull final ConstraintLayout layoutHeader, @NonNull final Toolbar toolbar,
      @NonNull final ConstraintLayout layoutContent, @NonNull final ElmerioTextView titleText,
      @NonNull final ViewStubProxy stubFirst,
      @NonNull final ViewStubProxy stubSecond) {
    // The constructor forwards the root view and binding component to ViewDataBinding with 0 as its second
    // argument; every view field below is assigned exactly once and never reassigned.
    super(_bindingComponent, _root, 0);
    this.contentContainer = contentContainer;
    this.customTabs = customTabs;
    this.bottomNavigation = bottomNavigation;
    this.iconHome = iconHome;
    this.iconSearch = iconSearch;
    this.iconCart = iconCart;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.layoutContent = layoutContent;
    this.titleText = titleText;
    this.stubFirst = stubFirst;
    this.stubSecond = stubSecond;
  }

  public static final int STATE_IDLE = 0;
}
