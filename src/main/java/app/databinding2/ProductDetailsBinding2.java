/*
 * Holds references to the views of a product details layout: section layouts, a tab bar, icons,
 * rating and option widgets, four RecyclerViews, text rows, a web view for the description and a
 * bottom layout. It is abstract and has no factory, so a concrete subclass calls the constructor
 * with each view already found. Thirty-eight views arrive through the constructor into final
 * fields; colorsLayout and shadowView are the only view fields left open for assignment after
 * construction.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.RatingBreakdownView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * DataBinding class for product details layout.
 */
public abstract class ProductDetailsBinding2 extends ViewDataBinding {
    /**
     * The four section layouts (gallery, info, reviews, questions) are the first view parameters
     * after the root, in this order.
     */
    public final ConstraintLayout galleryLayout;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout reviewsLayout;
    public final ConstraintLayout questionsLayout;
    public final TabLayout tabLayout;
    /**
     * favoriteIcon and cartIcon are plain ImageView while back is an AppCompatImageView; the
     * parameter types keep back apart, but favoriteIcon and cartIcon can be swapped without a
     * compile error.
     */
    public final ImageView favoriteIcon;
    public final ImageView cartIcon;
    public final AppCompatImageView back;
    public final RatingBreakdownView ratingBreakdown;
    public final ConstraintLayout optionsLayout;
    public final OptionsView options;
    public final ConstraintLayout quantityLayout;
    public final QuantityItemView quantity;
    /**
     * This class only stores the four RecyclerViews; it sets up no adapters.
     */
    public final RecyclerView images;
    public final RecyclerView variants;
    public final RecyclerView related;
    public final RecyclerView reviewsRecycler;
    /** The colours strip and the shadow over the description, shown once its page has a height (set where the layout has them). */
    public View colorsLayout;
    /**
     * Like colorsLayout, shadowView is non-final and has no constructor parameter, so both are
     * null right after construction until something assigns them.
     */
    public View shadowView;
    public final SendCommentCell comment;
    /**
     * The three dividers and the spacer are typed only as View, so any view can be passed for
     * them.
     */
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final View spacer;
    public final ElmerioTextView title;
    public final ConstraintLayout descriptionLayout;
    public final ConstraintLayout specsLayout;
    public final ElmerioTextView price;
    public final ElmerioTextView oldPrice;
    public final ElmerioTextView discount;
    public final ElmerioTextView stock;
    public final ElmerioTextView sku;
    /**
     * tags and colors are LinearLayoutCompat containers rather than text views.
     */
    public final LinearLayoutCompat tags;
    public final ElmerioTextView brand;
    public final LinearLayoutCompat colors;
    public final ElmerioTextView size;
    public final ElmerioTextView shipping;
    public final ElmerioTextView rating;
    /**
     * The description is a ElmerioWebView, unlike the other text fields here, which are
     * ElmerioTextView.
     */
    public final ElmerioWebView description;
    public final ConstraintLayout bottomLayout;

    /**
     * Assigns each view argument to the same-named final field; with runs of ElmerioTextView and
     * ConstraintLayout parameters side by side, a misordered argument compiles and lands in the
     * wrong field, for example price and oldPrice swapped.
     */
    public ProductDetailsBinding2(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout galleryLayout, ConstraintLayout infoLayout, ConstraintLayout reviewsLayout,
            ConstraintLayout questionsLayout,
            TabLayout tabLayout, ImageView favoriteIcon, ImageView cartIcon, AppCompatImageView back,
            RatingBreakdownView ratingBreakdown, ConstraintLayout optionsLayout, OptionsView options,
            ConstraintLayout quantityLayout,
            QuantityItemView quantity, RecyclerView images, RecyclerView variants, RecyclerView related,
            RecyclerView reviewsRecycler, SendCommentCell comment, View dividerTop, View dividerMiddle,
            View dividerBottom, View spacer, ElmerioTextView title, ConstraintLayout descriptionLayout,
            ConstraintLayout specsLayout, ElmerioTextView price, ElmerioTextView oldPrice, ElmerioTextView discount,
            ElmerioTextView stock, ElmerioTextView sku, LinearLayoutCompat tags, ElmerioTextView brand,
            LinearLayoutCompat colors, ElmerioTextView size, ElmerioTextView shipping, ElmerioTextView rating,
            ElmerioWebView description, ConstraintLayout bottomLayout) {
        // The 0 tells ViewDataBinding there are no observed local fields.
        super(_bindingComponent, _root, 0);
        this.galleryLayout = galleryLayout;
        this.infoLayout = infoLayout;
        this.reviewsLayout = reviewsLayout;
        this.questionsLayout = questionsLayout;
        this.tabLayout = tabLayout;
        this.favoriteIcon = favoriteIcon;
        this.cartIcon = cartIcon;
        this.back = back;
        this.ratingBreakdown = ratingBreakdown;
        this.optionsLayout = optionsLayout;
        this.options = options;
        this.quantityLayout = quantityLayout;
        this.quantity = quantity;
        this.images = images;
        this.variants = variants;
        this.related = related;
        this.reviewsRecycler = reviewsRecycler;
        this.comment = comment;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.spacer = spacer;
        this.title = title;
        this.descriptionLayout = descriptionLayout;
        this.specsLayout = specsLayout;
        this.price = price;
        this.oldPrice = oldPrice;
        this.discount = discount;
        this.stock = stock;
        this.sku = sku;
        this.tags = tags;
        this.brand = brand;
        this.colors = colors;
        this.size = size;
        this.shipping = shipping;
        this.rating = rating;
        this.description = description;
        this.bottomLayout = bottomLayout;
    }

    public static final int NO_FLAGS = 0;
}
