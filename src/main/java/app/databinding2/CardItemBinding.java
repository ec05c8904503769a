/*
 * Holds the card_item views and creates them. inflate builds the layout unattached, adds it to the
 * parent when asked, and returns a CardItemBindingImpl that maps the views into these fields.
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

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds the views of a card item for the binding base class ViewDataBinding; it declares no observable fields,
 * so the base is built with a count of 0.
 */
public abstract class CardItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final ElmerioTextView titleView;
    public final ElmerioAutoTextSizeView subtitleView;
    public final CardView cardView;
    public final RecyclerView recyclerView;
    public final ElmerioAutoTextSizeView headerView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Fields are set from the arguments in order. subtitleView and headerView share one type, so
     * swapping them still compiles.
     */
    public CardItemBinding(DataBindingComponent bindingComponent, View root, ElmerioTextView titleView, ElmerioAutoTextSizeView subtitleView, CardView cardView, RecyclerView recyclerView, ElmerioAutoTextSizeView headerView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
    }

    /** Inflates the card_item layout and binds its views. */
    public static CardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it. The
     * one-argument overload passes null and false, so it never reaches that call.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CardItemBindingImpl(root);
    }
}
