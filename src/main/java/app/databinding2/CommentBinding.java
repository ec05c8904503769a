/*
 * Abstract holder for the fifteen views of a comment layout, plus two data fields holding a
 * Comment and LanguageWords. The constructor stores each view by its position in the argument list
 * and reports zero local fields to ViewDataBinding. Neither data field is set or observed by this
 * class, so assigning one does not by itself schedule a rebind.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.Comment;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class CommentBinding extends ViewDataBinding {

    /**
     * Public and mutable; it stays null until something assigns it.
     */
    public Comment comment;
    public LanguageWords words;
    public final ShapeableImageView avatarView;
    public final ElmerioIcons iconsView;
    public final ConstraintLayout contentLayout;
    public final SimpleRatingBar ratingBar;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView badgeView;
    public final RecyclerView listView;
    public final ElmerioTextWithIconView iconTextView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextWithIconView iconTextView2;
    public final ElmerioTextView pointsView;
    public final ElmerioTextView dateView;
    public final ElmerioTextView nameView;
    public final ElmerioTextView priceView;

    public CommentBinding(DataBindingComponent dataBindingComponent, View view, ShapeableImageView avatarImage, ElmerioIcons icons, ConstraintLayout contentLayout, SimpleRatingBar ratingBar, ConstraintLayout constraint2, AppCompatImageView badgeImage, RecyclerView buttonLabel1, ElmerioTextWithIconView bodyList, ElmerioTextView constraint, ElmerioTextView lblPoint, ElmerioTextWithIconView orderList, ElmerioTextView btnLoginTint, ElmerioTextView value, ElmerioTextView btnLoginStrokeWidth, ElmerioTextView stringNoPoints) {
        // Zero local fields means ViewDataBinding registers no observed values for this binding.
        super(dataBindingComponent, view, 0);
        this.avatarView = avatarImage;
        this.iconsView = icons;
        this.contentLayout = contentLayout;
        this.ratingBar = ratingBar;
        // The constraint2 parameter fills rootLayout while contentLayout is filled by its own
        // parameter; both are ConstraintLayout, so swapping the two arguments would compile
        // without error.
        this.rootLayout = constraint2;
        this.badgeView = badgeImage;
        // From here on the parameter names do not match the fields: buttonLabel1 is the
        // RecyclerView stored as listView.
        this.listView = buttonLabel1;
        // bodyList and orderList are both ElmerioTextWithIconView and fill iconTextView and
        // iconTextView2, in that order.
        this.iconTextView = bodyList;
        // The six ElmerioTextView arguments share one type, so only their position ties each to
        // titleView, subtitleView, pointsView, dateView, nameView or priceView.
        this.titleView = constraint;
        this.subtitleView = lblPoint;
        this.iconTextView2 = orderList;
        this.pointsView = btnLoginTint;
        this.dateView = value;
        this.nameView = btnLoginStrokeWidth;
        this.priceView = stringNoPoints;
    }
}
