/*
 * Holds a layout, a radio button, and title and subtitle text views. It has no inflate helpers and
 * passes 0 observable fields to the base.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioRadioButton;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RadioItemBinding2 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final ConstraintLayout layout;

    public final ElmerioRadioButton radioButton;

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * titleView and subtitleView share a type, so swapping them compiles; the caller's argument
     * order decides which is which.
     */
    public RadioItemBinding2(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, ElmerioRadioButton radioButton, ElmerioTextView titleView, ElmerioTextView subtitleView) {
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
