/*
 * Holds the views of the button_card_item layout (an action button, image, content row, icon text,
 * title and subtitle) and inflates that layout. The static inflate methods create the root view
 * and hand it to ButtonCardItemBinding, which finds the views and passes them back up to this
 * constructor.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ButtonCardBinding extends ViewDataBinding {

    /**
     * Sent to ViewDataBinding as the observable field count, so no observable fields are tracked
     * here.
     */
    public static final int DEFAULT_VALUE = 0;

    public final ElmerioButtonView actionButton;
    public final ShapeableImageView image;
    public final LinearLayout content;
    public final ElmerioTextWithIconView iconText;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;

    public ButtonCardBinding(
            DataBindingComponent component,
            View            root,
            ElmerioButtonView     actionButton,
            ShapeableImageView  image,
            LinearLayout        content,
            ElmerioTextWithIconView iconText,
            ElmerioTextView       titleText,
            ElmerioTextView       subtitleText) {
        super(component, root, DEFAULT_VALUE);
        this.actionButton  = actionButton;
        this.image         = image;
        this.content       = content;
        this.iconText      = iconText;
        this.titleText     = titleText;
        this.subtitleText  = subtitleText;
    }

    /** Inflates the button_card_item layout and binds its views. */
    public static ButtonCardBinding inflate(LayoutInflater inflater) {
        // The single-argument form inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself; a non-null parent only shapes the root's layout
        // params, and the root is added by hand just below when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.button_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ButtonCardItemBinding(root);
    }
}
