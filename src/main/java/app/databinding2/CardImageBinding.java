/*
 * Abstract holder for a card layout's four views (card, image, container, caption). Its static
 * factories inflate the badge_card layout and return a BadgeCardBinding built on the inflated
 * root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CardImageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final MaterialCardView card;
    public final AppCompatImageView image;
    public final ConstraintLayout container;
    public final ElmerioTextView caption;

    public CardImageBinding(DataBindingComponent bindingComponent, View root, MaterialCardView card, AppCompatImageView image, ConstraintLayout container, ElmerioTextView caption) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.image = image;
        this.container = container;
        this.caption = caption;
    }

    /** Inflates the badge_card layout and binds its views. */
    public static CardImageBinding inflate(LayoutInflater inflater) {
        // With a null parent the layout gets no parent LayoutParams and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies LayoutParams. Attaching is
        // done by hand below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.badge_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // BadgeCardBinding maps the inflated views and schedules the first rebind in its
        // constructor.
        return new BadgeCardBinding(root);
    }
}
