/*
 * Holds the views of an order details screen: header, status and footer layouts, three lists, a
 * set of text views, a web view and a bottom layout. The constructor copies its twenty view
 * arguments into final fields in order and passes 0 observable fields to the base. iconText and
 * divider are the only view fields that are not final, and the constructor does not set them.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class OrderDetailsBinding extends ViewDataBinding {

    /**
     * Zero, the count passed to the base constructor.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout footerLayoutTwo;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout itemsNavigation;
    public final RecyclerView itemsListBill;
    public final RecyclerView statusList;
    public final RecyclerView extraList;
    public final ConstraintLayout statusHeader;
    public final ElmerioTextView statusView;
    public final ElmerioTextView taxSubtotalView;
    public final ElmerioTextView tvAddress;
    public final ElmerioTextView tvDeliveryOption;
    public final ElmerioTextView viewShipments;
    public final ElmerioTextWithIconView textWithIconView;
    public final ElmerioTextView noteView;
    public final ElmerioTextView infoView;
    public final ElmerioTextView summaryView;
    public final View dividerTotal;
    public final ElmerioWebView webView;
    /** The icon and the divider shown with the invoice once its page has a height (set where the layout has them). */
    public com.elmerio.views.widgets.ElmerioIcons iconText;
    /**
     * Like iconText, this field is not final and not set by the constructor, so it is null until
     * assigned.
     */
    public View divider;
    public final ConstraintLayout bottomLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Many parameters share a type: eight ElmerioTextView, six ConstraintLayout and three
     * RecyclerView. An argument swapped between two of them therefore compiles, so the order must
     * match the implementation's slot order.
     */
    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout footerLayout, ConstraintLayout footerLayoutTwo, ConstraintLayout headerLayout, ConstraintLayout itemsNavigation, RecyclerView itemsListBill, RecyclerView statusList, RecyclerView extraList, ConstraintLayout statusHeader, ElmerioTextView statusView, ElmerioTextView taxSubtotalView, ElmerioTextView tvAddress, ElmerioTextView tvDeliveryOption, ElmerioTextView viewShipments, ElmerioTextWithIconView textWithIconView, ElmerioTextView noteView, ElmerioTextView infoView, ElmerioTextView summaryView, View dividerTotal, ElmerioWebView webView, ConstraintLayout bottomLayout) {
        super(bindingComponent, root, 0);
        this.footerLayout = footerLayout;
        this.footerLayoutTwo = footerLayoutTwo;
        this.headerLayout = headerLayout;
        this.itemsNavigation = itemsNavigation;
        this.itemsListBill = itemsListBill;
        this.statusList = statusList;
        this.extraList = extraList;
        this.statusHeader = statusHeader;
        this.statusView = statusView;
        this.taxSubtotalView = taxSubtotalView;
        this.tvAddress = tvAddress;
        this.tvDeliveryOption = tvDeliveryOption;
        this.viewShipments = viewShipments;
        this.textWithIconView = textWithIconView;
        this.noteView = noteView;
        this.infoView = infoView;
        this.summaryView = summaryView;
        this.dividerTotal = dividerTotal;
        this.webView = webView;
        this.bottomLayout = bottomLayout;
    }
}
