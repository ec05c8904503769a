package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

public abstract class ListWithHeaderBinding2 extends f_2 {

    public static final int NONE = 0;

    public final ElmerioIcons icon;

    public final LinearLayoutCompat container;

    public final RecyclerView recyclerView;

    public final ElmerioTextView title;

    public ListWithHeaderBinding2(b_2 dataBindingComponent, View view, ElmerioIcons icon, LinearLayoutCompat container, RecyclerView recyclerView, ElmerioTextView title) {
        super(view, 0, dataBindingComponent);
        this.icon = icon;
        this.container = container;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
