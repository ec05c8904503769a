/*
 * Wraps a choice section's views in final fields. inflate builds the layout, attaches it if asked
 * and hands the root to bind. bind looks up each child by id and passes them to the constructor,
 * and getRoot returns the LinearLayout root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of a product option section with several choices (cell_checkbox_option): the section title and subtitle, the selected-choice label and the list of choices.
 */
public final class CheckboxOptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final ElmerioTextView tvSection;
    public final ElmerioTextView tvSectionSubtitle;
    public final ElmerioTextView tvSelectOptionName;
    public final RecyclerView rvOptions;

    public CheckboxOptionBinding(LinearLayout root, ElmerioTextView tvSection, ElmerioTextView tvSectionSubtitle, ElmerioTextView tvSelectOptionName, RecyclerView rvOptions) {
        this.root = root;
        this.tvSection = tvSection;
        this.tvSectionSubtitle = tvSectionSubtitle;
        this.tvSelectOptionName = tvSelectOptionName;
        this.rvOptions = rvOptions;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and never attaches, so the returned root has no layout params from a
     * parent.
     */
    public static CheckboxOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws. Passing parent to
     * inflate with false still lets the inflater give the root layout params that suit parent,
     * while the attach itself is done by hand below.
     */
    public static CheckboxOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_checkbox_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckboxOptionBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws ClassCastException. A child missing
        // from the layout leaves its field null rather than failing here.
        return new CheckboxOptionBinding((LinearLayout) root, root.findViewById(R.id.tvSection), root.findViewById(R.id.tvSectionSubtitle), root.findViewById(R.id.tvSelectOptionName), root.findViewById(R.id.rvOptions));
    }
}
