/*
 * Abstract binding base for the comments layout. It stores eight views given by a subclass, plus a
 * mutable words field. Its static inflate methods inflate the layout and wrap the root in a
 * CommentsBinding, which is returned under the base type.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.RatingBreakdownView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductReviewBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ElmerioIcons icons;
    public final RatingBreakdownView ratingBreakdown;
    public final RecyclerView recyclerView;
    public final SendCommentCell sendComment;
    public final CardView cardView;
    public final ArrangeSortView arrangeSort;
    public final ElmerioTextView textView;
    public final View view;
    /**
     * Neither final nor set in the constructor, so it stays null until something assigns it.
     */
    public LanguageWords words;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductReviewBindingBase(DataBindingComponent _bindingComponent, View _root, ElmerioIcons icons, RatingBreakdownView ratingBreakdown, RecyclerView recyclerView, SendCommentCell sendComment, CardView cardView, ArrangeSortView arrangeSort, ElmerioTextView textView, View view) {
        // The 0 tells ViewDataBinding that there are no observed local fields.
        super(_bindingComponent, _root, 0);
        this.icons = icons;
        this.ratingBreakdown = ratingBreakdown;
        this.recyclerView = recyclerView;
        this.sendComment = sendComment;
        this.cardView = cardView;
        this.arrangeSort = arrangeSort;
        this.textView = textView;
        this.view = view;
    }

    /** Inflates the comments layout and binds its views. */
    public static ProductReviewBindingBase inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static ProductReviewBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters; attaching is done
        // below. A true attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The declared return type is the abstract base, but the object built from the root is a
        // CommentsBinding.
        return new CommentsBinding(root);
    }
}
