package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base class holding a container, avatar, name and subtitle; it tracks no fields.
 */
public abstract class AvatarCardBinding extends i2.f_2 {

    public AvatarCardBinding(i2.b_2 bindingComponent, View root, LinearLayoutCompat container, ShapeableImageView avatar,
                                ElmerioTextView name, ElmerioTextView subtitle) {
        // The 0 means no observable fields are tracked.
        super(root, 0, bindingComponent);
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
