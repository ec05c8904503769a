/*
 * The order row's views are kept in public final fields. inflate inflates item_order and hands the
 * root to bind, which casts it to LinearLayout and fetches the six child views by id for the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;
import orders.OrderStatusView;

/**
 * Views of one row of the orders list (item_order): the order number, its status, the product
 * thumbnails and the final total.
 */
public final class ItemOrderBinding implements ViewBinding {
    public final LinearLayout root;
    public final ElmerioTextView headerText;
    public final ElmerioTextView subtitleText;
    public final OrderStatusView actionIcon;
    /**
     * rvOrderProducts is a nested RecyclerView. This binding only holds it and sets no adapter or
     * layout manager on it.
     */
    public final RecyclerView rvOrderProducts;
    public final ElmerioTextView priceText;
    public final ElmerioTextView totalText;

    public ItemOrderBinding(LinearLayout root, ElmerioTextView headerText, ElmerioTextView subtitleText, OrderStatusView actionIcon,
                            RecyclerView rvOrderProducts, ElmerioTextView priceText, ElmerioTextView totalText) {
        this.root = root;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.rvOrderProducts = rvOrderProducts;
        this.priceText = priceText;
        this.totalText = totalText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached so the parent's layout params apply. RecyclerView attaches
        // its rows itself, so a row built for a list should be inflated with attachToParent false.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderBinding bind(View root) {
        // The arguments must follow the constructor's order: header, subtitle, status, products
        // list, price, total.
        return new ItemOrderBinding((LinearLayout) root, root.findViewById(R.id.headerText), root.findViewById(R.id.subtitleText),
                root.findViewById(R.id.actionIcon), root.findViewById(R.id.rvOrderProducts), root.findViewById(R.id.priceText),
                root.findViewById(R.id.totalText));
    }
}
