/*
 * Holds the four views of an avatar card layout (a container, a shapeable avatar image and two
 * text views) for a subclass to supply from the inflated layout.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AvatarCardBinding extends ViewDataBinding {

    public AvatarCardBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat container, ShapeableImageView avatar,
                                ElmerioTextView name, ElmerioTextView subtitle) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.name = name;
        this.subtitle = subtitle;
    }

    public final LinearLayoutCompat container;  //Container
    public final ShapeableImageView avatar;    //Avatar
    public final ElmerioTextView name; //Name
    public final ElmerioTextView subtitle; //Subtitle
}
