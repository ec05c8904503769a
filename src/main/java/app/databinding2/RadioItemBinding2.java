package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioRadioButton;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

public abstract class RadioItemBinding2 extends f_2 {

    public static final int LOCAL_FIELD_COUNT;

    public final ConstraintLayout layout;

    public final ElmerioRadioButton radioButton;

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RadioItemBinding2(b_2 bindingComponent, View root, ConstraintLayout layout, ElmerioRadioButton radioButton, ElmerioTextView titleView, ElmerioTextView subtitleView) {
        super(root, 0, bindingComponent);
        this.layout = layout;
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
