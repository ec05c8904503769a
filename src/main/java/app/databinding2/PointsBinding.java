/*
 * Holds references to the views of a points panel, plus a words field for localized text. The
 * views include two icon-and-text views, an image, two point layouts, hint, points, title, label,
 * description and value texts, two dividers and a no-loyalty text. The static inflate methods
 * build the order_share_item layout and return an OrderShareItemBinding for its root under this
 * abstract type. The constructor stores each view once and passes DEFAULT_FLAG of 0, so the base
 * class tracks no observable fields.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class PointsBinding
        extends ViewDataBinding {
    public final ElmerioTextWithIconView firstIcons;
    public final ElmerioTextWithIconView secondIcons;
    public final AppCompatImageView image;
    public final ConstraintLayout firstPointsLayout;
    public final ConstraintLayout secondPointsLayout;
    public final ElmerioTextView pointsHint;
    public final ElmerioTextView pointsText;
    public final View divider;
    public final View divider1;
    public final ElmerioTextView noLoyaltyText;
    public final ElmerioTextView pointsTitle;
    public final ElmerioTextView pointsLabel;
    public final ElmerioTextView description;
    public final ElmerioTextView title;
    public final ElmerioTextView valuePointText;

    /**
     * Many neighbouring parameters share the ElmerioTextView or View type, so an argument swap still
     * compiles. Callers must follow this exact order.
     */
    public PointsBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextWithIconView firstIcons, ElmerioTextWithIconView secondIcons, AppCompatImageView image, ConstraintLayout firstPointsLayout, ConstraintLayout secondPointsLayout, ElmerioTextView pointsHint, ElmerioTextView pointsText, View divider, View divider1, ElmerioTextView noLoyaltyText, ElmerioTextView pointsTitle, ElmerioTextView pointsLabel, ElmerioTextView description, ElmerioTextView title, ElmerioTextView valuePointText) {
        super(_bindingComponent, _root, DEFAULT_FLAG);
        this.firstIcons = firstIcons;
        this.secondIcons = secondIcons;
        this.image = image;
        this.firstPointsLayout = firstPointsLayout;
        this.secondPointsLayout = secondPointsLayout;
        this.pointsHint = pointsHint;
        this.pointsText = pointsText;
        this.divider = divider;
        this.divider1 = divider1;
        this.noLoyaltyText = noLoyaltyText;
        this.pointsTitle = pointsTitle;
        this.pointsLabel = pointsLabel;
        this.description = description;
        this.title = title;
        this.valuePointText = valuePointText;
    }
    /**
     * The constructor leaves this field null; it holds a value only once something assigns it.
     */
    public LanguageWords words;

    public static final int DEFAULT_FLAG = 0;

    /** Inflates the order_share_item layout and binds its views. */
    public static PointsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static PointsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root's layout params
        // for parent. addView then attaches it only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.order_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OrderShareItemBinding(root);
    }
}
