/*
 * Holds direct references to the views of the card_list layout: a card, a title, three stat rows,
 * an item list and a footer. The static inflate methods build the view tree and hand it to
 * CardListBinding, which is returned as this type. Passing 0 to ViewDataBinding declares no
 * observed local fields, so no observable data drives these views.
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

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class CardListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final CardView cardView;
    public final ElmerioTextView footerView;
    public final ElmerioTextWithIconView firstStatView;
    public final RecyclerView itemList;
    public final ElmerioTextWithIconView secondStatView;
    public final ElmerioTextWithIconView thirdStatView;
    public final ElmerioTextView titleView;

    public CardListBaseBinding(DataBindingComponent bindingComponent, View v, CardView cardView, RecyclerView itemList, ElmerioTextView titleView, ElmerioTextWithIconView firstStatView, ElmerioTextWithIconView secondStatView, ElmerioTextWithIconView thirdStatView, ElmerioTextView footerView) {
        super(bindingComponent, v, 0);
        this.cardView = cardView;
        this.itemList = itemList;
        this.titleView = titleView;
        this.firstStatView = firstStatView;
        this.secondStatView = secondStatView;
        this.thirdStatView = thirdStatView;
        this.footerView = footerView;
    }

    /** Inflates the card_list layout and binds its views. */
    public static CardListBaseBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the layout's root get no layout params,
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    public static CardListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so LayoutInflater can build layout params for the root. The
        // inflater never attaches, so the returned view is the inflated root rather than the
        // parent, and attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // CardListBinding maps the views inside root onto the fields above.
        return new CardListBinding(root);
    }
}
