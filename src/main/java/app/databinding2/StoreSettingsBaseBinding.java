/*
 * Holds references to the loyalty program screen views: cover and avatar images, a login view,
 * main and footer layouts, primary and secondary lists, a refresh layout, two tab rows and five
 * text views. It also holds mutable languageWords and loyaltyProgram fields. The static inflate
 * builds the loyalty_program2 layout and wraps it in LoyaltyProgramBinding2, which is returned as
 * this type. Passing 0 to ViewDataBinding declares no observed local fields.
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
import com.elmerio.features.store.settings.sections.LoginView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class StoreSettingsBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ShapeableImageView avatarImage;
    public final ShapeableImageView coverImage;
    public final ConstraintLayout footerLayout;
    /**
     * Mutable and assigned directly by callers; nothing in this class reacts to an assignment.
     */
    public LanguageWords languageWords;
    public LoyaltyProgram loyaltyProgram;
    public final ConstraintLayout mainLayout;
    public final TabLayout firstTabs;
    public final ElmerioTextView emptyView;
    public final ElmerioTextView footerView;
    public final ElmerioTextView headerView;
    public final ElmerioTextView hintView;
    public final ElmerioTextView actionView;
    public final LoginView loginView;
    public final RecyclerView primaryList;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final TabLayout secondTabs;
    public final RecyclerView secondaryList;

    /**
     * Five parameters share the type ElmerioTextView, and two each share ShapeableImageView,
     * ConstraintLayout, RecyclerView and TabLayout. The caller's argument order alone decides
     * which view lands in which field.
     */
    public StoreSettingsBaseBinding(DataBindingComponent bindingComponent, View v, ShapeableImageView avatarImage, ShapeableImageView coverImage, LoginView loginView, ConstraintLayout mainLayout, ConstraintLayout footerLayout, RecyclerView primaryList, RecyclerView secondaryList, ElmerioSwipeToRefreshLayout refreshLayout, TabLayout firstTabs, TabLayout secondTabs, ElmerioTextView headerView, ElmerioTextView footerView, ElmerioTextView emptyView, ElmerioTextView actionView, ElmerioTextView hintView) {
        super(bindingComponent, v, 0);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.loginView = loginView;
        this.mainLayout = mainLayout;
        this.footerLayout = footerLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
        this.firstTabs = firstTabs;
        this.secondTabs = secondTabs;
        this.headerView = headerView;
        this.footerView = footerView;
        this.emptyView = emptyView;
        this.actionView = actionView;
        this.hintView = hintView;
    }

    /** Inflates the loyalty_program2 layout and binds its views. */
    public static StoreSettingsBaseBinding inflate(LayoutInflater inflater) {
        // A null parent gives the layout's root no layout params from its layout_* attributes, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static StoreSettingsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by addView below when
        // requested, which needs a non-null parent, and the returned view is always the inflated
        // root.
        View root = inflater.inflate(R.layout.loyalty_program2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // LoyaltyProgramBinding2 receives the root and fills the fields from it.
        return new LoyaltyProgramBinding2(root);
    }
}
