package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Holds the views of a card item for the binding base class f_2; it declares no observable fields,
 * so the base is built with a count of 0.
 */
public abstract class CardItemBinding extends f_2 {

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
     * Views are stored exactly as handed in; the subclass decides which binding slot feeds each
     * parameter.
     */
    public CardItemBinding(b_2 bindingComponent, View root, ElmerioTextView titleView, ElmerioAutoTextSizeView subtitleView, CardView cardView, RecyclerView recyclerView, ElmerioAutoTextSizeView headerView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
    }
}
