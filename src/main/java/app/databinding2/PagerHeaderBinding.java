package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base holding view references and the languageWords variable. The 0 passed to super is the same
 * constant as DEFAULT_VALUE.
 */
public abstract class PagerHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public LanguageWords languageWords;

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    public final PagerIndicator pagerIndicator;

    public final RecyclerView itemList;

    static {
        // Fixed at 0. Subclasses read it as a constant, so changing it affects every user.
        DEFAULT_VALUE = 0;
    }

    public PagerHeaderBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextView titleView, ElmerioTextView subtitleView, PagerIndicator pagerIndicator, RecyclerView itemList) {
        // Views are assigned after super returns, so the super constructor cannot see these
        // fields.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pagerIndicator = pagerIndicator;
        this.itemList = itemList;
    }

}
