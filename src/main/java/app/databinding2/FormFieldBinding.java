/*
 * Abstract holder for the five views of the form_field layout, with static inflate helpers that
 * build the concrete EditFormBinding. The constructor only stores the views by position. Mapping,
 * tagging and the first rebind are left to EditFormBinding.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class FormFieldBinding extends ViewDataBinding {

    public static final int noFlag;

    public final ElmerioTextView titleView;
    public final ElmerioEditText inputView;
    public final ElmerioIcons iconsView;
    public final ShapeableImageView imageView;
    public final ConstraintLayout containerLayout;

    static {
        noFlag = 0;
    }

    public FormFieldBinding(View view, ConstraintLayout componentContainer, ShapeableImageView avatarImage, ElmerioEditText inputView, ElmerioIcons cancelBtn, ElmerioTextView cartItemQty, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.titleView = cartItemQty;
        this.inputView = inputView;
        this.iconsView = cancelBtn;
        this.imageView = avatarImage;
        this.containerLayout = componentContainer;
    }

    /** Inflates the edit_form layout and binds its views. */
    public static FormFieldBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached; the
        // layout inflated is R.layout.form_field.
        return inflate(inflater, null, false);
    }

    public static FormFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent is used only to supply layout parameters,
        // and adding the view happens below.
        View root = inflater.inflate(R.layout.form_field, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // EditFormBinding maps the views from the root and schedules the first styling pass.
        return new EditFormBinding(root);
    }
}
