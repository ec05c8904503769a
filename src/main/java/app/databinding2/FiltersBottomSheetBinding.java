/*
 * Looks up the filter sheet's views once, when the sheet is inflated, and keeps them in final
 * fields. The constructor also gives the filters list a vertical LinearLayoutManager, so an
 * adapter set later can lay out its rows with no further setup. inflate is the only way to create
 * the binding, since the constructor is private.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the filters sheet (sheet_filters): its title and close button, the filters and the
 * reset and apply buttons.
 */
public final class FiltersBottomSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final ElmerioTextView titleText;
    public final ImageView closeButton;
    public final RecyclerView filtersList;
    public final ElmerioTextView resetButton;
    public final ElmerioTextView applyButton;

    private FiltersBottomSheetBinding(LinearLayout root) {
        this.root = root;
        titleText = root.findViewById(R.id.titleText);
        closeButton = root.findViewById(R.id.closeButton);
        filtersList = root.findViewById(R.id.filtersList);
        // Uses the root's context. If sheet_filters has no filtersList, this line throws
        // NullPointerException, whereas the other lookups just leave a null field.
        filtersList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        resetButton = root.findViewById(R.id.resetButton);
        applyButton = root.findViewById(R.id.applyButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FiltersBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, and the inflated root must be a
        // LinearLayout for the cast below.
        View root = inflater.inflate(R.layout.sheet_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FiltersBottomSheetBinding((LinearLayout) root);
    }
}
