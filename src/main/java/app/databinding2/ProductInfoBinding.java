/*
 * Declares the view fields of a product information layout: a like button, three images, a badge,
 * a quantity picker, a specs list, a rating bar, a size table and text views for title, prices,
 * discount, stock, brand, SKU and dimensions. The only constructor passes the component and root
 * to ViewDataBinding with zero observable fields and stores each view argument in its matching
 * final field. It has no flag handling or bind pass of its own, so those must come from a concrete
 * subclass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.like.LikeButton;
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductInfoBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * All these fields are final and set once in the constructor, so a binding keeps pointing at
     * the views it was built with.
     */
    public final LikeButton likeButton;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final LinearLayoutCompat optionsGroup;

    public final AppCompatImageView badgeImage;

    public final ImageView thirdImage;

    public final ConstraintLayout container;

    public final QuantityItemView quantityView;

    public final LinearLayout specsLayout;

    public final RecyclerView specsList;

    public final View divider;

    public final LinearLayoutCompat ratingGroup;

    public final ElmerioTextView titleText;

    public final SimpleRatingBar ratingBar;

    public final ConstraintLayout detailsContainer;

    public final ElmerioTextView priceText;

    public final ElmerioTextView oldPriceText;

    public final ElmerioTextView discountText;

    public final ElmerioTextView stockText;

    public final ElmerioTextView subtitleText;

    public final ElmerioTextView brandText;

    public final ElmerioTextView skuText;

    public final ElmerioTextView weightText;

    public final ElmerioTextView lengthText;

    public final ElmerioTextView widthText;

    public final WeightAndSizeTableView sizeTable;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each argument goes into the same-named field without checks, so a null view passed here
     * stays null in the field. The parameter order must match the order in which a subclass
     * supplies its mapped views; several arguments share one type, so a swap would still compile.
     */
    public ProductInfoBinding(DataBindingComponent _bindingComponent, View _root, LikeButton likeButton,
        ImageView firstImage, ImageView secondImage, LinearLayoutCompat optionsGroup,
        AppCompatImageView badgeImage, ImageView thirdImage, ConstraintLayout container,
        QuantityItemView quantityView, LinearLayout specsLayout, RecyclerView specsList,
        View divider, LinearLayoutCompat ratingGroup, ElmerioTextView titleText,
        SimpleRatingBar ratingBar, ConstraintLayout detailsContainer, ElmerioTextView priceText,
        ElmerioTextView oldPriceText, ElmerioTextView discountText, ElmerioTextView stockText,
        ElmerioTextView subtitleText, ElmerioTextView brandText, ElmerioTextView skuText,
        ElmerioTextView weightText, ElmerioTextView lengthText, ElmerioTextView widthText,
        WeightAndSizeTableView sizeTable) {
      // 0 is the number of observable fields this binding tracks.
      super(_bindingComponent, _root, 0);
      this.likeButton = likeButton;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.optionsGroup = optionsGroup;
      this.badgeImage = badgeImage;
      this.thirdImage = thirdImage;
      this.container = container;
      this.quantityView = quantityView;
      this.specsLayout = specsLayout;
      this.specsList = specsList;
      this.divider = divider;
      this.ratingGroup = ratingGroup;
      this.titleText = titleText;
      this.ratingBar = ratingBar;
      this.detailsContainer = detailsContainer;
      this.priceText = priceText;
      this.oldPriceText = oldPriceText;
      this.discountText = discountText;
      this.stockText = stockText;
      this.subtitleText = subtitleText;
      this.brandText = brandText;
      this.skuText = skuText;
      this.weightText = weightText;
      this.lengthText = lengthText;
      this.widthText = widthText;
      this.sizeTable = sizeTable;
    }
}
