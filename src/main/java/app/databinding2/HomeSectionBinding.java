/*
 * Abstract binding base for a home section with an image, a container, four RecyclerViews and five
 * text views. Its static inflate methods create the product_list layout and hand the root to
 * ProductListBinding. That subclass's constructor finds the views, passes them back up to this
 * constructor and schedules the first bind.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class HomeSectionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final ElmerioTextView badgeText;
    public final ConstraintLayout container;
    public final ElmerioTextView footerText;
    public final RecyclerView fourthList;
    public final ShapeableImageView image;
    public final RecyclerView secondList;
    public final ElmerioTextView subtitleText;
    public final RecyclerView thirdList;
    public final ElmerioTextView titleText;
    public final RecyclerView firstList;
    public final ElmerioTextView moreText;

    /**
     * Arguments follow the order ProductListBinding uses for slots 3 to 13: image, container, four
     * lists, then five text views.
     */
    public HomeSectionBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView image, ConstraintLayout container, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList, ElmerioTextView title, ElmerioTextView subtitleText, ElmerioTextView footerText, ElmerioTextView moreText, ElmerioTextView titleText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.footerText = footerText;
        this.fourthList = fourthList;
        this.image = image;
        this.secondList = secondList;
        this.subtitleText = subtitleText;
        this.thirdList = thirdList;
        this.titleText = titleText;
        this.firstList = firstList;
        this.moreText = moreText;
        // The argument named title is the one stored in badgeText; titleText comes from the last
        // argument.
        this.badgeText = title;
    }

    /** Inflates the product_list layout and binds its views. */
    public static HomeSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; attaching is done below by
        // hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProductListBinding(root);
    }
}
