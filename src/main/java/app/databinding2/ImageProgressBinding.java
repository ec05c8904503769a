/*
 * Abstract binding for an image item with an icon, a progress bar and a title, keeping the four
 * views as final fields. Both inflate methods end in the three-argument form, which inflates
 * image_progress_item and wraps the root in an ImageProgressItemBinding.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageProgressBinding extends ViewDataBinding {
    public final static int defaultFlags = 0;

    public final android.widget.ImageView imageView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.ProgressBar progressBar;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    public ImageProgressBinding(
        DataBindingComponent bindingComponent,
        View rootView,
        ImageView imageView,
        AppCompatImageView iconView,
        ProgressBar progressBar,
        ElmerioTextView titleView)
    {
        super(bindingComponent, rootView, defaultFlags);
            this.imageView = imageView;
            this.iconView = iconView;
            this.progressBar = progressBar;
            this.titleView = titleView;
    }

    /** Inflates the image_progress_item layout and binds its views. */
    public static ImageProgressBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no parent layout parameters and is
        // never attached.
        return inflate(inflater, null, false);
    }

    public static ImageProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters. Attaching is
        // done separately and only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.image_progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ImageProgressItemBinding(root);
    }
}
