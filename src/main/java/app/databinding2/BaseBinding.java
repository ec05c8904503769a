package app.databinding2;

import android.view.View;

/**
 * Thin base that only passes the root view, the observed field count and the component to the
 * superclass.
 */
public abstract class BaseBinding extends i2.f_2 {

    public BaseBinding(View view, int localFieldCount, Object o) {
        super(view, localFieldCount, o);
    }
}
