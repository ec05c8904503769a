package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.elmerio.R;

import java.util.HashMap;
import java.util.function.Function;

import app.databinding.LayoutBindingMap;

/**
 * The mapper the data-binding compiler generates for an app: DataBindingUtil asks it for the
 * binding of an inflated layout. It knows the layouts whose bindings map their views from the
 * inflated root; any other layout has no binding (null).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<Function<View, ViewDataBinding>> BINDERS = new SparseArray<>();
    private static final HashMap<String, Integer> TAGS = new HashMap<>();

    static {
        BINDERS.put(R.layout.constraint, app.databinding2.ConstraintBinding::new);
        TAGS.put("layout/constraint_0", R.layout.constraint);
        BINDERS.put(R.layout.container2, app.databinding2.ContainerBinding2::new);
        TAGS.put("layout/container2_0", R.layout.container2);
        BINDERS.put(R.layout.empty_state3, app.databinding2.EmptyStateBinding3::new);
        TAGS.put("layout/empty_state3_0", R.layout.empty_state3);
        BINDERS.put(R.layout.form_layout, app.databinding2.FormLayoutBinding::new);
        TAGS.put("layout/form_layout_0", R.layout.form_layout);
        BINDERS.put(R.layout.image_card3, app.databinding2.ImageCardBinding3::new);
        TAGS.put("layout/image_card3_0", R.layout.image_card3);
        BINDERS.put(R.layout.image_grid, app.databinding2.ImageGridBinding::new);
        TAGS.put("layout/image_grid_0", R.layout.image_grid);
        BINDERS.put(R.layout.image_only, app.databinding2.ImageOnlyBinding::new);
        TAGS.put("layout/image_only_0", R.layout.image_only);
        BINDERS.put(R.layout.layout2, app.databinding2.LayoutBinding2::new);
        TAGS.put("layout/layout2_0", R.layout.layout2);
        BINDERS.put(R.layout.loading_state, app.databinding2.LoadingStateBinding::new);
        TAGS.put("layout/loading_state_0", R.layout.loading_state);
        BINDERS.put(R.layout.order_list_item, app.databinding2.OrderListItemBinding::new);
        TAGS.put("layout/order_list_item_0", R.layout.order_list_item);
        BINDERS.put(R.layout.panel, app.databinding2.PanelBinding::new);
        TAGS.put("layout/panel_0", R.layout.panel);
        BINDERS.put(R.layout.profile_form, app.databinding2.ProfileFormBinding::new);
        TAGS.put("layout/profile_form_0", R.layout.profile_form);
        BINDERS.put(R.layout.radio_group3, app.databinding2.RadioGroupBinding3::new);
        TAGS.put("layout/radio_group3_0", R.layout.radio_group3);
        BINDERS.put(R.layout.recycler2, app.databinding2.RecyclerBinding2::new);
        TAGS.put("layout/recycler2_0", R.layout.recycler2);
        BINDERS.put(R.layout.simple_layout, app.databinding2.SimpleLayoutBinding::new);
        TAGS.put("layout/simple_layout_0", R.layout.simple_layout);
        BINDERS.put(R.layout.simple_list_item, app.databinding2.SimpleListItemBinding::new);
        TAGS.put("layout/simple_list_item_0", R.layout.simple_list_item);
        BINDERS.put(R.layout.single_image, app.databinding2.SingleImageBinding::new);
        TAGS.put("layout/single_image_0", R.layout.single_image);
        BINDERS.put(R.layout.single_item, app.databinding2.SingleItemBinding::new);
        TAGS.put("layout/single_item_0", R.layout.single_item);
        BINDERS.put(R.layout.tab, app.databinding2.TabBinding::new);
        TAGS.put("layout/tab_0", R.layout.tab);
        BINDERS.put(R.layout.two_view, app.databinding2.TwoViewBinding::new);
        TAGS.put("layout/two_view_0", R.layout.two_view);
        BINDERS.put(R.layout.web_view3, app.databinding2.WebViewBinding3::new);
        TAGS.put("layout/web_view3_0", R.layout.web_view3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Function<View, ViewDataBinding> binder = BINDERS.get(layoutId);
        return binder == null ? null : binder.apply(view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = TAGS.get(tag);
        if (id == null) {
            id = (Integer) LayoutBindingMap.layoutIds.get(tag);
        }
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
