/*
 * Names the views of the progress_card layout and carries a LanguageWords value for their texts.
 * The inflate methods build the tree and return a ProgressCardBinding over its root. The views are
 * fixed at construction, while languageWords is a plain mutable field.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds an upload progress card and the words its texts read.
 */
public abstract class BaseProgressBinding2 extends ViewDataBinding {
    /**
     * Field types do not follow their names: the RoundCornerProgressBar is view, the Lottie
     * animation is extendedOptions, and root is a ShapeableImageView, not the layout root.
     */
    public final ConstraintLayout actionsButton;
    public final LottieAnimationView extendedOptions;
    public final ElmerioIcons icon;
    public final ShapeableImageView root;
    public final ElmerioTextView title;
    public final ElmerioTextView uploadCancel;
    public final ElmerioTextView uploadingProgress;
    public final ElmerioTextWithIconView uploadingProgressBar;
    public final ElmerioTextView uploadingText;
    public final RoundCornerProgressBar view;
    /**
     * The constructor does not set this field, so it is null until a caller assigns it; nothing in
     * this class reads it.
     */
    public LanguageWords languageWords;

    public BaseProgressBinding2(DataBindingComponent bindingComponent, View _root, ConstraintLayout actionsButton, LottieAnimationView extendedOptions, ElmerioIcons icon, ShapeableImageView root, ElmerioTextView title, ElmerioTextView uploadCancel, ElmerioTextView uploadingProgress, ElmerioTextWithIconView uploadingProgressBar, ElmerioTextView uploadingText, RoundCornerProgressBar view) {
        // A local field count of 0 means the binding observes no fields.
        super(bindingComponent, _root, 0);
        this.actionsButton = actionsButton;
        this.extendedOptions = extendedOptions;
        this.icon = icon;
        this.root = root;
        this.title = title;
        this.uploadCancel = uploadCancel;
        this.uploadingProgress = uploadingProgress;
        this.uploadingProgressBar = uploadingProgressBar;
        this.uploadingText = uploadingText;
        this.view = view;
    }

    /** Inflates the progress_card layout and binds its views. */
    public static BaseProgressBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseProgressBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; attaching happens below when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.progress_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProgressCardBinding(root);
    }
}
