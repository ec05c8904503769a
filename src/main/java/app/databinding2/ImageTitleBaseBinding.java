package app.databinding2;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Base binding for an image with a title and a subtitle; concrete subclasses add the rebinding
 * logic.
 */
public abstract class ImageTitleBaseBinding extends f_2 {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final ShapeableImageView imageView;

    public final ElmerioTextView subtitleText;

    public final ElmerioTextView titleText;

    /**
     * The image comes first, then the subtitle, then the title; subclasses must keep this order.
     */
    public ImageTitleBaseBinding(b_2 _bindingComponent, View _root,
            ShapeableImageView imageView, ElmerioTextView subtitleText, ElmerioTextView titleText) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
