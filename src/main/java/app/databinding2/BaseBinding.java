/*
 * Abstract base that passes a root view, a local field count and a component object straight to
 * ViewDataBinding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(View view, int localFieldCount, Object o) {
        super(o, view, localFieldCount);
    }
}
