/*
 * Holds references to the views of a loyalty program screen, plus a words field for localized
 * text. The views include a header with icon and image, a terms list, two prize cells, tabs, point
 * and value texts, five numbered dividers and a bottom divider. The static inflate methods build
 * the loyalty_program layout and return a LoyaltyProgramBinding for its root under this abstract
 * type. The constructor stores each view once and tells the base class to track no observable
 * fields.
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
import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.loyaltyProgram.cells.PrizeTermsCell;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class LoyaltyTermsBinding
        extends ViewDataBinding {
    public final ElmerioTextView icon;
    public final ShapeableImageView image;
    public final ConstraintLayout header;
    public final ConstraintLayout content;
    public final RecyclerView loyaltyTermsList;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final PrizeTermsCell firstPrizeCell;
    public final PrizeTermsCell secondPrizeCell;
    public final TabLayout tabs;
    public final ElmerioTextView description;
    public final ElmerioTextView noLoyaltyText;
    public final ElmerioTextWithIconView termsAndConditions;
    public final ElmerioTextView pointsText;
    public final ElmerioTextView valueText;
    public final ElmerioTextView title;
    public final View bottomDivider;

    /**
     * Arguments are stored in the same order as the parameters. Positional callers must keep this
     * sequence exactly, because several neighbouring parameters share a type (View and
     * ElmerioTextView), and the compiler cannot catch a swap between them.
     */
    public LoyaltyTermsBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextView icon, ShapeableImageView image, ConstraintLayout header, ConstraintLayout content, RecyclerView loyaltyTermsList, View divider1, View divider2, View divider3, View divider4, View divider5, PrizeTermsCell firstPrizeCell, PrizeTermsCell secondPrizeCell, TabLayout tabs, ElmerioTextView description, ElmerioTextView noLoyaltyText, ElmerioTextWithIconView termsAndConditions, ElmerioTextView pointsText, ElmerioTextView valueText, ElmerioTextView title, View bottomDivider) {
        // DEFAULT_FLAG is 0, the number of observable local fields the base class sets up for this
        // binding.
        super(_bindingComponent, _root, DEFAULT_FLAG);
        this.icon = icon;
        this.image = image;
        this.header = header;
        this.content = content;
        this.loyaltyTermsList = loyaltyTermsList;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.firstPrizeCell = firstPrizeCell;
        this.secondPrizeCell = secondPrizeCell;
        this.tabs = tabs;
        this.description = description;
        this.noLoyaltyText = noLoyaltyText;
        this.termsAndConditions = termsAndConditions;
        this.pointsText = pointsText;
        this.valueText = valueText;
        this.title = title;
        this.bottomDivider = bottomDivider;
    }
    /**
     * This field is not final and the constructor does not set it, so it stays null until assigned
     * later.
     */
    public LanguageWords words;

    public static final int DEFAULT_FLAG = 0;

    /** Inflates the loyalty_program layout and binds its views. */
    public static LoyaltyTermsBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent-specific layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching gives the root layout params suited to parent,
     * and the manual addView attaches it only on request. With attachToParent true, parent must
     * not be null, because addView is called on it directly.
     */
    public static LoyaltyTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loyalty_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LoyaltyProgramBinding(root);
    }
}
