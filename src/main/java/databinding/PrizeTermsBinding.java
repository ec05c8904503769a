/*
 * The views of one terms row are kept here. inflate inflates cell_prize_terms and passes the root
 * to bind, which casts it to LinearLayout and finds the amount, title and separator under it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of a loyalty prize terms row (cell_prize_terms): the amount, its title and the separator under the row.
 */
public final class PrizeTermsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ElmerioTextView amountView;
    public final ElmerioTextView titleView;
    /**
     * separator is a plain View with no text, so only its visibility or look can change the line
     * under the row.
     */
    public final View separator;

    public PrizeTermsBinding(LinearLayout root, ElmerioTextView amountView, ElmerioTextView titleView, View separator) {
        this.root = root;
        this.amountView = amountView;
        this.titleView = titleView;
        this.separator = separator;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PrizeTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached so the parent supplies layout params, and it is attached
        // below only when attachToParent is true.
        View root = inflater.inflate(R.layout.cell_prize_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrizeTermsBinding bind(View root) {
        // A missing id leaves that field null rather than failing here, while a root other than
        // LinearLayout throws ClassCastException.
        return new PrizeTermsBinding((LinearLayout) root, root.findViewById(R.id.amountView), root.findViewById(R.id.titleView), root.findViewById(R.id.separator));
    }
}
