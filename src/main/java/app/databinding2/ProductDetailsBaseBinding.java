/*
 * Abstract binding for a product details layout, holding one final reference per view. These cover
 * icons, price and info areas, a quantity picker, variants, a related-products list, a rating row,
 * a size table and many text views. It binds nothing itself; a concrete subclass locates the views
 * and passes them in the constructor's parameter order.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductDetailsBaseBinding extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final ImageView shareIcon;
   public final ImageView wishlistIcon;
   public final ElmerioTextView brandView;
   public final ElmerioTextView categoryView;
   public final ConstraintLayout infoLayout;
   public final ElmerioTextView descriptionView;
   public final ElmerioTextView discountView;
   public final View divider;
   public final ConstraintLayout priceLayout;
   public final ElmerioTextView priceView;
   public final QuantityItemView quantityView;
   public final ElmerioTextView oldPriceView;
   public final ElmerioTextView returnView;
   public final LinearLayoutCompat ratingLayout;
   public final RecyclerView relatedList;
   public final ElmerioTextView shippingView;
   public final WeightAndSizeTableView sizeTable;
   public final ElmerioTextView skuView;
   public final ElmerioTextView stockView;
   public final ElmerioTextView tagView;
   public final ElmerioTextView titleView;
   public final LinearLayout variantsLayout;

   /**
    * Takes twenty-two views in a fixed order. Because many share the ElmerioTextView type,
    * swapping two of them still compiles but stores the wrong views.
    */
   public ProductDetailsBaseBinding(DataBindingComponent bindingComponent, View root, ImageView shareIcon, ImageView wishlistIcon, ConstraintLayout priceLayout, QuantityItemView quantityView, LinearLayout variantsLayout, RecyclerView relatedList, View divider, LinearLayoutCompat ratingLayout, ElmerioTextView titleView, ConstraintLayout infoLayout, ElmerioTextView brandView, ElmerioTextView priceView, ElmerioTextView oldPriceView, ElmerioTextView discountView, ElmerioTextView stockView, ElmerioTextView skuView, ElmerioTextView descriptionView, ElmerioTextView categoryView, ElmerioTextView tagView, ElmerioTextView shippingView, ElmerioTextView returnView, WeightAndSizeTableView sizeTable) {
      // Local field count 0: nothing observable is tracked, so any change to these views must be
      // made on them directly.
      super(bindingComponent, root, 0);
      this.shareIcon = shareIcon;
      this.wishlistIcon = wishlistIcon;
      this.priceLayout = priceLayout;
      this.quantityView = quantityView;
      this.variantsLayout = variantsLayout;
      this.relatedList = relatedList;
      this.divider = divider;
      this.ratingLayout = ratingLayout;
      // titleView sits between ratingLayout and infoLayout in the parameter list rather than with
      // the other texts, and subclasses must follow that order.
      this.titleView = titleView;
      this.infoLayout = infoLayout;
      this.brandView = brandView;
      this.priceView = priceView;
      this.oldPriceView = oldPriceView;
      this.discountView = discountView;
      this.stockView = stockView;
      this.skuView = skuView;
      this.descriptionView = descriptionView;
      this.categoryView = categoryView;
      this.tagView = tagView;
      this.shippingView = shippingView;
      this.returnView = returnView;
      this.sizeTable = sizeTable;
   }
}
