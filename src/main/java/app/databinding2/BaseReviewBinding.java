/*
 * Holds the views of a reviews block as final fields: a card, rating and count texts with icons, a
 * star icon, top and bottom containers, a progress bar, a nested StoreHomeBaseBinding for the
 * rating bar, a review list and an empty view. It also holds a ViewStubProxy for a section
 * inflated on demand and a mutable language-words reference.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewStubProxy;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class BaseReviewBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  /**
   * Starts null; nothing in this class assigns it.
   */
  public LanguageWords mLanguageWords;

  public final CardView cardView;

  public final ElmerioTextWithIconView ratingText;

  public final ElmerioTextWithIconView countText;

  public final ElmerioIcons starIcon;

  public final ConstraintLayout topContainer;

  public final ConstraintLayout bottomContainer;

  public final ProgressBar loadingBar;

  public final StoreHomeBaseBinding ratingBar;

  public final RecyclerView reviewList;

  public final View emptyView;

  /**
   * ViewStubProxy wraps a ViewStub, so the section's views exist only after the stub has been
   * inflated.
   */
  public final ViewStubProxy reviewSection;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseReviewBinding(DataBindingComponent _bindingComponent, View _root, CardView cardView, ElmerioTextWithIconView ratingText, ElmerioTextWithIconView countText, ElmerioIcons starIcon, ConstraintLayout topContainer, ConstraintLayout bottomContainer, ProgressBar loadingBar, StoreHomeBaseBinding ratingBar, RecyclerView reviewList, View emptyView, ViewStubProxy reviewSection) {
    // Unlike the other bases here, it reserves one observable local field slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.cardView = cardView;
    this.ratingText = ratingText;
    this.countText = countText;
    this.starIcon = starIcon;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.loadingBar = loadingBar;
    this.ratingBar = ratingBar;
    this.reviewList = reviewList;
    this.emptyView = emptyView;
    this.reviewSection = reviewSection;
  }
}
