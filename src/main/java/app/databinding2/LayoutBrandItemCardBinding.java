/*
 * Wraps the brand banner card's frame and its banner image. inflate loads the layout, attaches it
 * if asked and looks up the image by id in a single step.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;

/**
 * Views of the brand's banner card (layout_brand_item_card) shown above the brand's products.
 */
public final class LayoutBrandItemCardBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView ivBrandBanner;

    public LayoutBrandItemCardBinding(FrameLayout root, ImageView ivBrandBanner) {
        this.root = root;
        this.ivBrandBanner = ivBrandBanner;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, and the root must be a FrameLayout. A
     * missing ivBrandBanner leaves that field null.
     */
    public static LayoutBrandItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_brand_item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutBrandItemCardBinding((FrameLayout) root, root.findViewById(R.id.ivBrandBanner));
    }
}
