/*
 * Keeps FiltersView's views in public final fields set by bind. inflate inflates view_filters
 * detached, adds the root to parent when attachToParent is true, then binds. bind casts the root
 * to LinearLayout and looks up the four children by id without checks, so a missing id leaves null
 * in its field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Views of FiltersView's layout (view_filters): the filter button with its count badge, and the chips list in its container.
 */
public final class ViewFiltersBinding implements ViewBinding {
    public final LinearLayout root;
    public final ElmerioTextWithIconView actionText;
    public final ElmerioTextView title;
    public final FrameLayout container;
    public final RecyclerView recyclerView;

    public ViewFiltersBinding(LinearLayout root, ElmerioTextWithIconView actionText, ElmerioTextView title, FrameLayout container, RecyclerView recyclerView) {
        this.root = root;
        this.actionText = actionText;
        this.title = title;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_filters, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null; a null one throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewFiltersBinding bind(View root) {
        // findViewById searches the whole tree under the root, so recyclerView is found even when
        // it sits inside container. Each result is cast to its parameter type, which throws if a
        // view of another class holds the id.
        return new ViewFiltersBinding((LinearLayout) root, root.findViewById(R.id.actionText), root.findViewById(R.id.title), root.findViewById(R.id.container), root.findViewById(R.id.recyclerView));
    }
}
