/*
 * Supplies one of two values lazily for a brands fragment, picked by the type code fixed at
 * construction. Type 0 builds an x_2 from the fragment's context and gives it a drawable loaded by
 * resource id. Any other type reads the "add_margin" flag from the fragment's arguments.
 */
package brands;

import android.graphics.drawable.Drawable;
import android.os.BaseBundle;

import androidx.recyclerview.widget.x_2;

import com.elmerio.features.store.brands.BrandsFragment;

import kotlin.jvm.functions.Function0;

import resources.DrawableLoader;

public final class BrandsLazyFactory implements Function0 {
    public final int type;
    public final BrandsFragment fragment;

    public BrandsLazyFactory(BrandsFragment brandsFragment, int type) {
        this.type = type;
        this.fragment = brandsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                BrandsFragment brandsFragment = this.fragment;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so invoke must run while it is.
                x_2 decoration = new x_2(brandsFragment.requireContext());
                Drawable drawable = DrawableLoader.getDrawable(brandsFragment.requireContext(), 2131231587);
                // When the loader returns null, field a is left as the x_2 constructor set it.
                if (drawable != null) {
                    decoration.a = drawable;
                }
                return decoration;
            default:
                BaseBundle arguments = this.fragment.getArguments();
                // Gives false when there is no arguments bundle or the key is absent.
                return Boolean.valueOf(arguments != null ? arguments.getBoolean("add_margin", false) : false);
        }
    }
}
