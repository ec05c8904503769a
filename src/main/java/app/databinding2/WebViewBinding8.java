/*
 * Holds eighteen child views of the digital product details sheet next to its LinearLayout root.
 * inflate loads the layout, attaches it by hand when asked, and passes the root to bind. bind
 * looks up each view by id and calls the constructor, which only stores them. Since bind is
 * separate, a root inflated elsewhere can be wrapped the same way. No text or state is set here;
 * the views are filled by the code that holds the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the digital product details sheet (sheet_digital_product_details): the description web view with its read-more row, size guides, branch availability, custom fields and the buy button.
 */
public final class WebViewBinding8 implements ViewBinding {
    public final LinearLayout root;
    public final ElmerioSwipeToRefreshLayout swipeRefresh;
    public final ElmerioTextView detailsText;
    public final ConstraintLayout webViewContainer;
    public final ElmerioWebView webViewProductDetails;
    public final View shadowView;
    public final ElmerioTextView tvShowMoreText;
    public final ImageView showMoreIcon;
    public final ConstraintLayout colorsLayout;
    public final WeightAndSizeTableView weightAndSizeTable;
    public final View sizeGuideDivider;
    public final ElmerioTextView sizeGuidesText;
    public final ElmerioTextView showSizeGuidesText;
    public final ConstraintLayout availabilityContainer;
    public final ElmerioTextView scopeNameText;
    public final ElmerioTextView scopeAvailabilityText;
    public final ElmerioTextView selectBranchText;
    public final RecyclerView customFieldsRecycler;
    public final ElmerioButtonView actionButton;

    /**
     * The parameters include seven ElmerioTextViews, three ConstraintLayouts and two plain Views.
     * Two parameters of one type can trade places at a call site without a compile error, so
     * bind's argument order must match this list exactly.
     */
    public WebViewBinding8(LinearLayout root, ElmerioSwipeToRefreshLayout swipeRefresh, ElmerioTextView detailsText, ConstraintLayout webViewContainer, ElmerioWebView webViewProductDetails, View shadowView, ElmerioTextView tvShowMoreText, ImageView showMoreIcon, ConstraintLayout colorsLayout, WeightAndSizeTableView weightAndSizeTable, View sizeGuideDivider, ElmerioTextView sizeGuidesText, ElmerioTextView showSizeGuidesText, ConstraintLayout availabilityContainer, ElmerioTextView scopeNameText, ElmerioTextView scopeAvailabilityText, ElmerioTextView selectBranchText, RecyclerView customFieldsRecycler, ElmerioButtonView actionButton) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.detailsText = detailsText;
        this.webViewContainer = webViewContainer;
        this.webViewProductDetails = webViewProductDetails;
        this.shadowView = shadowView;
        this.tvShowMoreText = tvShowMoreText;
        this.showMoreIcon = showMoreIcon;
        this.colorsLayout = colorsLayout;
        this.weightAndSizeTable = weightAndSizeTable;
        this.sizeGuideDivider = sizeGuideDivider;
        this.sizeGuidesText = sizeGuidesText;
        this.showSizeGuidesText = showSizeGuidesText;
        this.availabilityContainer = availabilityContainer;
        this.scopeNameText = scopeNameText;
        this.scopeAvailabilityText = scopeAvailabilityText;
        this.selectBranchText = selectBranchText;
        this.customFieldsRecycler = customFieldsRecycler;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WebViewBinding8 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params of the parent's type without
        // adding it; attachToParent true therefore needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.sheet_digital_product_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding8 bind(View root) {
        // The root must be a LinearLayout or the cast throws. An id absent from the layout yields
        // null, leaving that field null rather than failing. Because findViewById is generic, a
        // view whose class does not fit its parameter fails with ClassCastException here.
        return new WebViewBinding8((LinearLayout) root, root.findViewById(R.id.swipeRefresh), root.findViewById(R.id.detailsText), root.findViewById(R.id.webViewContainer), root.findViewById(R.id.webViewProductDetails), root.findViewById(R.id.shadowView), root.findViewById(R.id.tvShowMoreText), root.findViewById(R.id.showMoreIcon), root.findViewById(R.id.colorsLayout), root.findViewById(R.id.weightAndSizeTable), root.findViewById(R.id.sizeGuideDivider), root.findViewById(R.id.sizeGuidesText), root.findViewById(R.id.showSizeGuidesText), root.findViewById(R.id.availabilityContainer), root.findViewById(R.id.scopeNameText), root.findViewById(R.id.scopeAvailabilityText), root.findViewById(R.id.selectBranchText), root.findViewById(R.id.customFieldsRecycler), root.findViewById(R.id.actionButton));
    }
}
