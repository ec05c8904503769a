/*
 * Keeps typed references to the views of an uploaded-image card, so callers reach the image, the
 * icons, both constraint layouts and the two texts without looking them up. A subclass supplies
 * the views and any binding logic.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds an uploaded-image card: the image, icons, layouts and texts.
 */
public abstract class CellUploadImageBinding extends ViewDataBinding {
    public final ShapeableImageView cardImage;
    public final ElmerioIcons icons;
    public final ConstraintLayout container;
    public final ConstraintLayout contentLayout;
    public final ElmerioTextView titleText;
    public final ElmerioTextWithIconView subtitleText;

    public CellUploadImageBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView cardImage, ElmerioIcons icons, ConstraintLayout container, ConstraintLayout contentLayout, ElmerioTextView titleText, ElmerioTextWithIconView subtitleText) {
        // The zero tells ViewDataBinding that no observable fields are tracked, so a field change
        // never starts a rebind from this base.
        super(bindingComponent, root, 0);
        this.cardImage = cardImage;
        this.icons = icons;
        this.container = container;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
