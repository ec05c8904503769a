/*
 * Binds the product SKU rows. Both inflate calls load the product_sku resource and hand its root
 * to ProductSkuBindingImpl, which fills the six view fields through this constructor. mLocalize
 * holds the words for the labels; this class only declares it.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds a product's SKU and weight rows and the words their labels read.
 */
public abstract class ProductSkuBinding extends ViewDataBinding {
    public final View topDivider;
    public final ElmerioTextView skuLabel;
    public final ElmerioTextView weightLabel;
    public final ElmerioTextView skuValue;
    public final ElmerioTextView weightValue;
    public final View bottomDivider;
    public LanguageWords mLocalize;

    public ProductSkuBinding(DataBindingComponent bindingComponent, View root, View topDivider, ElmerioTextView skuLabel, ElmerioTextView weightLabel, ElmerioTextView skuValue, ElmerioTextView weightValue, View bottomDivider) {
        super(bindingComponent, root, 0);
        this.topDivider = topDivider;
        this.skuLabel = skuLabel;
        this.weightLabel = weightLabel;
        this.skuValue = skuValue;
        this.weightValue = weightValue;
        this.bottomDivider = bottomDivider;
    }

    /** Inflates the product_sku layout and binds its views. */
    public static ProductSkuBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one; the caller supplies them
        // when adding it.
        return inflate(inflater, null, false);
    }

    public static ProductSkuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params of the parent's type.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.product_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProductSkuBindingImpl(root);
    }
}
