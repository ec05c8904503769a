/*
 * Holds final references to the 57 views of an order layout plus a LanguageWords variable, and
 * offers static factories that inflate the order_rating layout into a concrete binding. The class
 * is abstract, so instances come from the OrderRatingBinding constructor that inflate calls, which
 * has to hand every view to the long constructor here. The two inflate overloads form one path:
 * the one-argument form passes a null parent and no attach, and the three-argument form inflates
 * detached, attaches by hand if asked, then builds the binding from the root.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * DataBinding class for an order layout.
 */
public abstract class OrderItemDetailBinding extends ViewDataBinding {
    /**
     * Seven fields use ElmerioTextWithIconView rather than ElmerioTextView: title, subtitle, note,
     * size, delivery, tracking and returnOrder; the constructor's parameter types enforce this
     * split.
     */
    public final ElmerioTextWithIconView title;
    public final ElmerioTextWithIconView subtitle;
    public final ConstraintLayout headerLayout;
    /**
     * Nine fields are PriceView: price, discountPrice, totalPrice, oldPrice, taxPrice,
     * shippingPrice, couponPrice, walletPrice and finalPrice.
     */
    public final PriceView price;
    public final PriceView discountPrice;
    public final ElmerioIcons icon;
    /**
     * image and thumbnail share a type, so passing them to the constructor in swapped order
     * compiles and quietly stores each under the other's name.
     */
    public final ShapeableImageView image;
    public final ShapeableImageView thumbnail;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout actionsLayout;
    public final ConstraintLayout badgeLayout;
    public final PriceView totalPrice;
    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout summaryLayout;
    /**
     * itemsContainer is the only LinearLayout; every other container field here is a
     * ConstraintLayout.
     */
    public final LinearLayout itemsContainer;
    public final ConstraintLayout statusLayout;
    public final ConstraintLayout buttonLayout;
    /**
     * This class only stores the three RecyclerViews; it sets no adapter or layout manager on
     * them.
     */
    public final RecyclerView itemsRecycler;
    public final RecyclerView optionsRecycler;
    public final RecyclerView imagesRecycler;
    public final ConstraintLayout dividerLayout;
    public final ConstraintLayout priceLayout;
    public final PriceView oldPrice;
    public final PriceView taxPrice;
    public final PriceView shippingPrice;
    public final PriceView couponPrice;
    public final ElmerioTextWithIconView note;
    public final ElmerioTextView name;
    public final ElmerioTextView date;
    public final ElmerioTextView statusText;
    public final ElmerioTextView quantity;
    public final ElmerioTextView sku;
    public final ElmerioTextView code;
    public final ElmerioTextView description;
    public final ElmerioTextView brand;
    public final ElmerioTextView category;
    public final ElmerioTextView weight;
    public final ElmerioTextView color;
    public final ElmerioTextWithIconView size;
    public final ElmerioTextView vat;
    public final ElmerioTextView total;
    public final ElmerioTextWithIconView delivery;
    public final ElmerioTextView payment;
    public final ElmerioTextView address;
    public final ElmerioTextView phone;
    public final ElmerioTextView email;
    public final ElmerioTextView count;
    public final ElmerioTextView rate;
    public final ElmerioTextView review;
    public final ElmerioTextView gift;
    public final ElmerioTextView warranty;
    public final ElmerioTextWithIconView tracking;
    public final ElmerioTextWithIconView returnOrder;
    public final ElmerioTextView expiry;
    public final PriceView walletPrice;
    public final PriceView finalPrice;

    /**
     * Stores each argument in the same-named final field; many neighbouring parameters share a
     * type, such as the ElmerioTextView run from name to expiry, so an argument out of place
     * compiles and simply lands in the wrong field.
     */
    public OrderItemDetailBinding(DataBindingComponent _bindingComponent, View _root,
            ElmerioTextWithIconView title, ElmerioTextWithIconView subtitle, ConstraintLayout headerLayout,
            PriceView price, PriceView discountPrice,
            ElmerioIcons icon, ShapeableImageView image, ShapeableImageView thumbnail,
            ConstraintLayout contentLayout, ConstraintLayout footerLayout,
            ConstraintLayout actionsLayout, ConstraintLayout badgeLayout, PriceView totalPrice,
            ConstraintLayout detailsLayout,
            ConstraintLayout summaryLayout, LinearLayout itemsContainer, ConstraintLayout statusLayout,
            ConstraintLayout buttonLayout,
            RecyclerView itemsRecycler, RecyclerView optionsRecycler, RecyclerView imagesRecycler,
            ConstraintLayout dividerLayout,
            ConstraintLayout priceLayout, PriceView oldPrice, PriceView taxPrice, PriceView shippingPrice,
            PriceView couponPrice, ElmerioTextWithIconView note, ElmerioTextView name, ElmerioTextView date,
            ElmerioTextView statusText,
            ElmerioTextView quantity, ElmerioTextView sku, ElmerioTextView code, ElmerioTextView description,
            ElmerioTextView brand,
            ElmerioTextView category, ElmerioTextView weight, ElmerioTextView color, ElmerioTextWithIconView size,
            ElmerioTextView vat,
            ElmerioTextView total, ElmerioTextWithIconView delivery, ElmerioTextView payment, ElmerioTextView address,
            ElmerioTextView phone,
            ElmerioTextView email, ElmerioTextView count, ElmerioTextView rate, ElmerioTextView review,
            ElmerioTextView gift,
            ElmerioTextView warranty, ElmerioTextWithIconView tracking, ElmerioTextWithIconView returnOrder,
            ElmerioTextView expiry,
            PriceView walletPrice, PriceView finalPrice) {
        // The 0 is the count of observed local fields given to ViewDataBinding; none of these
        // views is observed.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.headerLayout = headerLayout;
        this.price = price;
        this.discountPrice = discountPrice;
        this.icon = icon;
        this.image = image;
        this.thumbnail = thumbnail;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionsLayout = actionsLayout;
        this.badgeLayout = badgeLayout;
        this.totalPrice = totalPrice;
        this.detailsLayout = detailsLayout;
        this.summaryLayout = summaryLayout;
        this.itemsContainer = itemsContainer;
        this.statusLayout = statusLayout;
        this.buttonLayout = buttonLayout;
        this.itemsRecycler = itemsRecycler;
        this.optionsRecycler = optionsRecycler;
        this.imagesRecycler = imagesRecycler;
        this.dividerLayout = dividerLayout;
        this.priceLayout = priceLayout;
        this.oldPrice = oldPrice;
        this.taxPrice = taxPrice;
        this.shippingPrice = shippingPrice;
        this.couponPrice = couponPrice;
        this.note = note;
        this.name = name;
        this.date = date;
        this.statusText = statusText;
        this.quantity = quantity;
        this.sku = sku;
        this.code = code;
        this.description = description;
        this.brand = brand;
        this.category = category;
        this.weight = weight;
        this.color = color;
        this.size = size;
        this.vat = vat;
        this.total = total;
        this.delivery = delivery;
        this.payment = payment;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.count = count;
        this.rate = rate;
        this.review = review;
        this.gift = gift;
        this.warranty = warranty;
        this.tracking = tracking;
        this.returnOrder = returnOrder;
        this.expiry = expiry;
        this.walletPrice = walletPrice;
        this.finalPrice = finalPrice;
    }

    public static final int NO_FLAGS = 0;

    /**
     * Public and non-final and not set by the constructor, so it is null until some caller assigns
     * it; nothing in this class reads it.
     */
    public LanguageWords languageWords;

    /** Inflates the order_rating layout and binds its views. */
    public static OrderItemDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static OrderItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.order_rating, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        // The binding is built from the root alone; the declared return type means
        // OrderRatingBinding is an OrderItemDetailBinding.
        return new OrderRatingBinding(root);
    }
}
