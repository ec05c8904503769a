/*
 * Holds typed references to the views of a list screen: an image, two constraint layouts, a
 * recycler view inside a swipe-refresh layout, a retry button, three text views and an empty-state
 * view. The constructor just stores the views it is given and declares no observable fields. Both
 * inflate overloads inflate one layout and hand the root to WalletBalanceBinding, so callers
 * always receive that subclass typed as this class. words is a plain public field; nothing in this
 * class reads it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class EmptyStateListBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public LanguageWords words;

    public final AppCompatImageView emptyImage;

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;

    public final RecyclerView itemsList;

    public final SwipeRefreshLayout refreshLayout;

    public final ElmerioButtonView retryButton;

    public final ElmerioTextView titleText;
    public final ElmerioTextView messageText;

    public final ElmerioTextView actionText;

    public final NewEmptyStateView emptyState;

    public EmptyStateListBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView emptyImage, ConstraintLayout contentLayout, ConstraintLayout headerLayout, RecyclerView itemsList, SwipeRefreshLayout refreshLayout, ElmerioButtonView retryButton, ElmerioTextView titleText, ElmerioTextView messageText, ElmerioTextView actionText, NewEmptyStateView emptyState) {
        // Zero local observable fields, so no listeners are registered for this binding.
        super(dataBindingComponent, view, 0);
        this.emptyImage = emptyImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.itemsList = itemsList;
        this.refreshLayout = refreshLayout;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.emptyState = emptyState;
    }

    static {
        LAYOUT_ID = 0;
    }

    /** Inflates the wallet_balance layout and binds its views. */
    public static EmptyStateListBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attach false. The root's XML layout params are therefore
        // not applied, and the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    public static EmptyStateListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand only when attachToParent is true. That
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.wallet_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WalletBalanceBinding(root);
    }
}
