/*
 * Abstract binding for an order rating row. It holds fourteen views: images, three constraint
 * layouts, a review list, a divider, a rating bar and several texts, plus a nullable ratingProduct
 * model. The constructor only stores the views and leaves ratingProduct for a subclass or caller
 * to set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class OrderRatingBinding5 extends ViewDataBinding {
  @NonNull
  public final ElmerioIcons iconView;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * No adapter or layout manager is attached here. The binding only keeps the reference.
   */
  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final ElmerioTextWithIconView dateWithIcon;

  @NonNull
  public final ElmerioTextView commentText;

  @NonNull
  public final ElmerioTextWithIconView deliveryWithIcon;

  @NonNull
  public final ElmerioTextWithIconView serviceWithIcon;

  @NonNull
  public final ElmerioTextView nameText;

  @NonNull
  public final ElmerioTextView statusText;

  /**
   * Not set in this class and null until assigned, so readers must handle null.
   */
  @Nullable
  public OrderDetailsRating.RatingProductModel ratingProduct;

  /**
   * The argument order must match the field order; several ConstraintLayout and
   * ElmerioTextWithIconView arguments share a type, so a swap compiles silently.
   */
  public OrderRatingBinding5(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
      @NonNull final ElmerioIcons iconView,
      @NonNull final ShapeableImageView productImage, @NonNull final ConstraintLayout layoutTop,
      @NonNull final ConstraintLayout layoutMiddle, @NonNull final ConstraintLayout layoutBottom,
      @NonNull final RecyclerView reviewList, @NonNull final View divider,
      @NonNull final SimpleRatingBar ratingBar, @NonNull final ElmerioTextWithIconView dateWithIcon,
      @NonNull final ElmerioTextView commentText, @NonNull final ElmerioTextWithIconView deliveryWithIcon,
      @NonNull final ElmerioTextWithIconView serviceWithIcon, @NonNull final ElmerioTextView nameText,
      @NonNull final ElmerioTextView statusText) {
    // Local field count 0, so ratingProduct is not observed and changing it does not trigger a
    // rebind.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.productImage = productImage;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.reviewList = reviewList;
    this.divider = divider;
    this.ratingBar = ratingBar;
    this.dateWithIcon = dateWithIcon;
    this.commentText = commentText;
    this.deliveryWithIcon = deliveryWithIcon;
    this.serviceWithIcon = serviceWithIcon;
    this.nameText = nameText;
    this.statusText = statusText;
  }
}
