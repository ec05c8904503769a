package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds a title and a subtitle.
 */
public abstract class TwoTextBindingBase extends ViewDataBinding {
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;

    public TwoTextBindingBase(DataBindingComponent bindingComponent, View root, ElmerioTextView titleText, ElmerioTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
