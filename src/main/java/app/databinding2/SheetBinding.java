/*
 * Holds the four views of the more-details sheet with its LinearLayout root. inflate loads the
 * layout and passes the root to bind, which finds the views by id. Because bind is separate, it
 * can also wrap a root that was inflated elsewhere.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the more-product-details sheet (sheet_more_product_details): the close icon, the title and the description web view in its scroll view.
 */
public final class SheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final ElmerioIcons icons;
    public final ElmerioTextView title;
    public final NestedScrollView scrollView;
    public final ElmerioWebView webView;

    public SheetBinding(LinearLayout root, ElmerioIcons icons, ElmerioTextView title, NestedScrollView scrollView, ElmerioWebView webView) {
        this.root = root;
        this.icons = icons;
        this.title = title;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_more_product_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SheetBinding bind(View root) {
        // The root must be a LinearLayout. A missing id passes null for that view, and the
        // arguments must stay in the constructor's order.
        return new SheetBinding((LinearLayout) root, root.findViewById(R.id.icons), root.findViewById(R.id.title), root.findViewById(R.id.scrollView), root.findViewById(R.id.webView));
    }
}
