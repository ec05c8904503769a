/*
 * Binding for the cart screen: it holds the screen's fixed views as final fields, a words
 * variable, and extra free-shipping views that only inflate fills in. inflate builds an anonymous
 * subclass whose binding hooks do nothing, so the object acts as a plain view holder and setting
 * words redraws nothing. layoutCart, freeShippingView, layoutFreeShipping, freeShippingText and
 * progressIndicator stay null when an instance is built through the constructor instead of
 * inflate.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.elmerio.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CartTotalView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CartBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final NewEmptyStateView emptyState;
    public final CartTotalView cartTotal;
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutMiddle;
    public final ConstraintLayout layoutBottom;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final ElmerioTextView titleText;
    public final ElmerioIcons icons;
    public final View divider;
    /**
     * Plain storage; setting it schedules no rebind.
     */
    public LanguageWords mWords;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CartBinding(DataBindingComponent _bindingComponent, View _root
        , NewEmptyStateView emptyState, CartTotalView cartTotal, ConstraintLayout layoutTop
        , ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom
        , CircularProgressIndicator progressBar, RecyclerView recyclerView
        , ElmerioSwipeToRefreshLayout refreshLayout, ElmerioTextView titleText, ElmerioIcons icons
        , View divider) {
        // Zero observed local fields, which matches the onFieldChange in inflate's subclass that
        // always returns false.
        super(_bindingComponent, _root, 0);
        this.emptyState = emptyState;
        this.cartTotal = cartTotal;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.icons = icons;
        this.divider = divider;
    }

    /** The whole cart (cart_screen's root), the free-shipping bar with its row, text and progress. */
    public View layoutCart;
    public View freeShippingView;
    public View layoutFreeShipping;
    public ElmerioTextView freeShippingText;
    public LinearProgressIndicator progressIndicator;

    public LanguageWords getWords() {
        return mWords;
    }

    /**
     * Only stores the value; unlike generated setters, it neither marks anything dirty nor
     * requests a rebind.
     */
    public void setWords(LanguageWords words) {
        mWords = words;
    }

    /** Inflates the cart screen (cart_screen) into parent. */
    public static CartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent instead of the layout's root, so
        // the next step takes the parent's last child, which is the view just added.
        View root = inflater.inflate(R.layout.cart_screen, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // findViewById returns null for any id the layout lacks, and that null goes into the
        // matching field unchecked.
        CartBinding binding = new CartBinding(null, root, root.findViewById(R.id.emptyState), root.findViewById(R.id.cartTotal),
                root.findViewById(R.id.layoutTop), root.findViewById(R.id.layoutMiddle), root.findViewById(R.id.layoutBottom),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.recyclerView), root.findViewById(R.id.refreshLayout),
                root.findViewById(R.id.titleText), root.findViewById(R.id.icons), root.findViewById(R.id.divider)) {
            // Left empty, so executing pending bindings changes no view.
            @Override
            protected void executeBindings() {
            }

            @Override
            public boolean hasPendingBindings() {
                return false;
            }

            // Also empty, so invalidateAll schedules no rebind here.
            @Override
            public void invalidateAll() {
            }

            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
            }

            @Override
            public boolean setVariable(int variableId, Object variable) {
                return false;
            }
        };
        // These non-final fields are set after construction because the constructor has no
        // parameters for them; each is null if its id is absent.
        binding.layoutCart = root;
        binding.freeShippingView = root.findViewById(R.id.freeShippingView);
        binding.layoutFreeShipping = root.findViewById(R.id.layoutFreeShipping);
        binding.freeShippingText = root.findViewById(R.id.freeShippingText);
        binding.progressIndicator = root.findViewById(R.id.progressIndicator);
        return binding;
    }
}
