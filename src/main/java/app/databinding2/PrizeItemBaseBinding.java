/*
 * Holds references to the prize item views (image, name, points, date and description in a root
 * layout), plus a mutable prizeItem that the concrete binding reads when it loads the image. The
 * static inflate builds the prize_item layout and returns a PrizeItemBinding as this type. 0
 * observed local fields are declared to ViewDataBinding.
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
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class PrizeItemBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ElmerioTextView dateView;
    public final ElmerioTextView descriptionView;
    public final ElmerioTextView nameView;
    public final ShapeableImageView prizeImage;
    public final ElmerioTextWithIconView pointsView;
    /**
     * Assigned directly by callers; assigning it schedules nothing in this class, and the value is
     * read when executeBindings next runs.
     */
    public LoyaltyProgram.PrizeItem prizeItem;
    public final ConstraintLayout rootLayout;

    public PrizeItemBaseBinding(DataBindingComponent bindingComponent, View v, ConstraintLayout rootLayout, ShapeableImageView prizeImage, ElmerioTextView nameView, ElmerioTextWithIconView pointsView, ElmerioTextView dateView, ElmerioTextView descriptionView) {
        super(bindingComponent, v, 0);
        this.rootLayout = rootLayout;
        this.prizeImage = prizeImage;
        this.nameView = nameView;
        this.pointsView = pointsView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
    }

    /** Inflates the prize_item layout and binds its views. */
    public static PrizeItemBaseBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the layout's root get no layout params, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    public static PrizeItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView does it instead. The returned view is
        // therefore the item root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.prize_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PrizeItemBinding(root);
    }
}
