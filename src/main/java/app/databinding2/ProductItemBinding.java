/*
 * Abstract binding for the product_details8 layout. It holds twenty-seven views of a product
 * entry: three icons, the product image, six constraint layouts, a quantity control, a list, a tag
 * view, seven texts, five text-with-icon views and two dividers. Its inflate methods build the
 * concrete ProductDetailsBinding8. The root is always inflated unattached and added to the parent
 * afterwards only on request.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ElmerioIcons iconPrimary;

  @NonNull
  public final ElmerioIcons iconSecondary;

  @NonNull
  public final ElmerioIcons iconTertiary;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutBadge;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final ConstraintLayout layoutActions;

  @NonNull
  public final QuantityItemView quantityView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final ElmerioTextWithIconView priceWithIcon;

  @NonNull
  public final ElmerioTextView titleText;

  @NonNull
  public final ElmerioTextView subtitleText;

  @NonNull
  public final ElmerioTextView discountText;

  @NonNull
  public final ElmerioTextWithIconView ratingWithIcon;

  @NonNull
  public final ElmerioTextView oldPriceText;

  @NonNull
  public final ElmerioTextView stockText;

  @NonNull
  public final ElmerioTextWithIconView shippingWithIcon;

  @NonNull
  public final ElmerioTextView brandText;

  @NonNull
  public final ElmerioTextWithIconView categoryWithIcon;

  @NonNull
  public final ElmerioTextView descriptionText;

  @NonNull
  public final ElmerioTextWithIconView weightWithIcon;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * All arguments are positional and many share a type: six ConstraintLayouts, seven
   * ElmerioTextViews and five ElmerioTextWithIconViews. A swapped pair still compiles and binds
   * the wrong view to the field.
   */
  public ProductItemBinding(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
      @NonNull final ElmerioIcons iconPrimary,
      @NonNull final ElmerioIcons iconSecondary, @NonNull final ElmerioIcons iconTertiary,
      @NonNull final ShapeableImageView productImage, @NonNull final ConstraintLayout layoutRoot,
      @NonNull final ConstraintLayout layoutBody, @NonNull final ConstraintLayout layoutFooter,
      @NonNull final ConstraintLayout layoutBadge, @NonNull final ConstraintLayout layoutPrice,
      @NonNull final ConstraintLayout layoutActions, @NonNull final QuantityItemView quantityView,
      @NonNull final RecyclerView recyclerView, @NonNull final TagView tagView,
      @NonNull final ElmerioTextWithIconView priceWithIcon, @NonNull final ElmerioTextView titleText,
      @NonNull final ElmerioTextView subtitleText, @NonNull final ElmerioTextView discountText,
      @NonNull final ElmerioTextWithIconView ratingWithIcon, @NonNull final ElmerioTextView oldPriceText,
      @NonNull final ElmerioTextView stockText, @NonNull final ElmerioTextWithIconView shippingWithIcon,
      @NonNull final ElmerioTextView brandText, @NonNull final ElmerioTextWithIconView categoryWithIcon,
      @NonNull final ElmerioTextView descriptionText,
      @NonNull final ElmerioTextWithIconView weightWithIcon, @NonNull final View dividerTop,
      @NonNull final View dividerBottom) {
    // A local field count of 0 means this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.productImage = productImage;
    this.layoutRoot = layoutRoot;
    this.layoutBody = layoutBody;
    this.layoutFooter = layoutFooter;
    this.layoutBadge = layoutBadge;
    this.layoutPrice = layoutPrice;
    this.layoutActions = layoutActions;
    this.quantityView = quantityView;
    // The list gets no adapter or layout manager here; only the reference is kept.
    this.recyclerView = recyclerView;
    this.tagView = tagView;
    this.priceWithIcon = priceWithIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.discountText = discountText;
    this.ratingWithIcon = ratingWithIcon;
    this.oldPriceText = oldPriceText;
    this.stockText = stockText;
    this.shippingWithIcon = shippingWithIcon;
    this.brandText = brandText;
    this.categoryWithIcon = categoryWithIcon;
    this.descriptionText = descriptionText;
    this.weightWithIcon = weightWithIcon;
    this.dividerTop = dividerTop;
    // Every field is final and assigned once, so a binding never swaps a view after construction.
    this.dividerBottom = dividerBottom;
  }

  public static final int NONE = 0;

  /** Inflates the product_details8 layout and binds its views. */
  public static ProductItemBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, addView is skipped. No parent layout params
    // apply at inflate time either, so the root's XML layout attributes are not turned into
    // params.
    return inflate(inflater, null, false);
  }

  public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate from attaching the root. A non-null parent still produces
    // layout params for it.
    View root = inflater.inflate(R.layout.product_details8, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The caller gets the concrete ProductDetailsBinding8 typed as this base class, built on the
    // same root that may already be in the parent.
    return new ProductDetailsBinding8(root);
  }
}
