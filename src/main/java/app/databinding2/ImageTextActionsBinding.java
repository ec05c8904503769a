package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import i2.b_2;
import i2.f_2;

/**
 * Base binding for an item with an image, title, subtitle, price and two action views.
 */
public abstract class ImageTextActionsBinding extends f_2 {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final ConstraintLayout contentLayout;

    public final ElmerioTextWithIconView firstActionView;

    public final ShapeableImageView imageView;

    public final ElmerioTextWithIconView priceText;

    public final ElmerioTextView secondActionView;

    public final ElmerioTextView subtitleText;

    public final ElmerioTextView titleText;

    /**
     * Two of these parameters are ElmerioTextWithIconView and two are ElmerioTextView, so swapped
     * positional arguments still compile; keep the order.
     */
    public ImageTextActionsBinding(b_2 _bindingComponent, View _root,
            ShapeableImageView imageView, ConstraintLayout contentLayout,
            ElmerioTextWithIconView firstActionView, ElmerioTextWithIconView priceText,
            ElmerioTextView secondActionView, ElmerioTextView subtitleText, ElmerioTextView titleText) {
        // Passes 0 to the superclass, like the other bases without a nested binding.
        super(_root, 0, _bindingComponent);
        this.contentLayout = contentLayout;
        this.firstActionView = firstActionView;
        this.imageView = imageView;
        this.priceText = priceText;
        this.secondActionView = secondActionView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
