package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base class holding a card, its image, a container and a caption; there is no variable state, so
 * LOCAL_FIELD_COUNT is 0.
 */
public abstract class CardImageBinding extends i2.f_2 {

    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final MaterialCardView card;
    public final AppCompatImageView image;
    public final ConstraintLayout container;
    public final ElmerioTextView caption;

    public CardImageBinding(i2.b_2 bindingComponent, View root, MaterialCardView card, AppCompatImageView image, ConstraintLayout container, ElmerioTextView caption) {
        super(root, 0, bindingComponent);
        this.card = card;
        this.image = image;
        this.container = container;
        this.caption = caption;
    }
}
