/*
 * Abstract holder for the seventeen views of the product_form layout plus a LanguageWords field,
 * with static inflate helpers that return the concrete ProductFormBinding. The views are stored by
 * constructor position, and many parameter names do not match the fields they fill, so arguments
 * must follow the parameter order rather than the names. This class binds nothing itself; the
 * concrete subclass maps the views and runs the rebinds.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ProfileBinding extends ViewDataBinding {

    public static final int noFlag;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public LanguageWords words;
    public final ElmerioButtonView buttonView;
    public final ElmerioEditText inputView;
    public final ElmerioIcons iconsView;
    public final ShapeableImageView avatarView;
    public final ShapeableImageView coverView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final RecyclerView listView;
    public final View dividerView;
    public final ElmerioTextWithIconView iconTextView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView infoView;
    public final ElmerioTextView priceView;
    public final ElmerioTextView dateView;
    public final ElmerioTextView statusView;
    public final ElmerioTextView footerView;

    static {
        noFlag = 0;
    }

    public ProfileBinding(DataBindingComponent dataBindingComponent, View view, ElmerioButtonView buttonView, ElmerioEditText avatarImage, ElmerioIcons icons, ShapeableImageView avatarImage2, ShapeableImageView componentContainer, ConstraintLayout constraint2, ConstraintLayout constraint3, RecyclerView root, View divider, ElmerioTextWithIconView lblPoint, ElmerioTextView value, ElmerioTextView bodyList, ElmerioTextView checkoutBtn, ElmerioTextView value2, ElmerioTextView constraint, ElmerioTextView btnLoginStrokeWidth, ElmerioTextView stringNoPoints) {
        super(dataBindingComponent, view, 0);
        this.buttonView = buttonView;
        // The ElmerioEditText arrives through the avatarImage parameter and is stored as
        // inputView.
        this.inputView = avatarImage;
        this.iconsView = icons;
        // avatarImage2 fills avatarView and componentContainer fills coverView; both are
        // ShapeableImageView, so swapping the two arguments would compile without error.
        this.avatarView = avatarImage2;
        this.coverView = componentContainer;
        this.headerLayout = constraint2;
        this.bodyLayout = constraint3;
        this.listView = root;
        this.dividerView = divider;
        this.iconTextView = lblPoint;
        // Six ElmerioTextView arguments follow in a row with one type, so only their order ties
        // each one to its field.
        this.titleView = value;
        this.subtitleView = bodyList;
        this.infoView = checkoutBtn;
        this.priceView = value2;
        this.dateView = constraint;
        this.statusView = btnLoginStrokeWidth;
        this.footerView = stringNoPoints;
    }

    /** Inflates the product_form layout and binds its views. */
    public static ProfileBinding inflate(LayoutInflater inflater) {
        // Returns a detached root because no parent is supplied.
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added below only on request, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.product_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // ProductFormBinding does the view mapping from the inflated root.
        return new ProductFormBinding(root);
    }
}
