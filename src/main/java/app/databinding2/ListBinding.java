/*
 * Abstract holder for the views of the offer_bank layout, including a nested OfferListBinding,
 * with static inflate helpers that return the concrete OfferBankBinding. The constructor stores
 * the views by position and reports one local field to ViewDataBinding, where the other abstract
 * holders here report zero.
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

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListBinding extends ViewDataBinding {

    public static final int noFlag;

    /**
     * Holds the binding of an included layout rather than a plain view.
     */
    public final OfferListBinding stateView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final RecyclerView listView;
    public final View dividerView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;

    static {
        noFlag = 0;
    }

    public ListBinding(DataBindingComponent dataBindingComponent, View view, OfferListBinding btnCheckCoupon, ConstraintLayout constraint2, ConstraintLayout reorderLayout, RecyclerView root, View divider, ElmerioTextView lblFullName, ElmerioTextView lblDate) {
        // Passes 1 as the local field count, so ViewDataBinding reserves one observed-field slot
        // for the subclass.
        super(dataBindingComponent, view, 1);
        this.stateView = btnCheckCoupon;
        this.topLayout = constraint2;
        this.bottomLayout = reorderLayout;
        this.listView = root;
        this.dividerView = divider;
        this.titleView = lblFullName;
        this.subtitleView = lblDate;
    }

    /** Inflates the offer_bank layout and binds its views. */
    public static ListBinding inflate(LayoutInflater inflater) {
        // Returns a detached root because no parent is supplied.
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added by hand when
        // requested, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.offer_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // OfferBankBinding does the view mapping from the inflated root.
        return new OfferBankBinding(root);
    }
}
