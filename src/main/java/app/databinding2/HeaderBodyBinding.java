/*
 * Abstract binding base for a layout with a header, a body, an icon image, a Lottie animation view
 * and a root ConstraintLayout; the header and body are held as TextBinding and BodyWidget objects
 * rather than plain views, and the constructor only stores what it is given.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HeaderBodyBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final LottieAnimationView animationView;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final BodyWidget bodyView;
    public final TextBinding headerView;

    public HeaderBodyBinding(DataBindingComponent bindingComponent, View root, TextBinding header, BodyWidget body, AppCompatImageView iconImage, LottieAnimationView animationView, ConstraintLayout rootLayout) {
        // The count 2 reserves two local observable-field slots in ViewDataBinding, where the
        // other bases here pass 0.
        super(bindingComponent, root, 2);
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.bodyView = body;
        this.headerView = header;
    }
}
