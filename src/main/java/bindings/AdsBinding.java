/*
 * Wraps the inflated ad layout so callers reach its title text and icon without looking them up
 * again; inflate builds it and adds the root to the parent only when asked.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of AppAdsView's layout (view_app_ads): the ad text and its icon; adContainer is the
 * layout's root, the container AppAdsView opens and the tab host folds away.
 */
public final class AdsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout adContainer;
    public final ElmerioTextView tvAdTitle;
    public final ElmerioIcons tvAdIcon;

    public AdsBinding(ConstraintLayout root, ElmerioTextView tvAdTitle, ElmerioIcons tvAdIcon) {
        this.root = root;
        // Both fields point at the same view, so hiding or resizing adContainer acts on the whole
        // layout.
        this.adContainer = root;
        this.tvAdTitle = tvAdTitle;
        this.tvAdIcon = tvAdIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root rather than the parent, which the
        // cast below needs; a non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.view_app_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdsBinding((ConstraintLayout) root, root.findViewById(R.id.tvAdTitle),
                root.findViewById(R.id.tvAdIcon));
    }
}
