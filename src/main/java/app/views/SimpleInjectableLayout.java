/*
 * Concrete layout for views built in code; its constructor stores the type without injecting.
 */
package app.views;

import android.content.Context;

public final class SimpleInjectableLayout extends InjectableConstraintLayout {
    public SimpleInjectableLayout(Context context, int type) {
        super(context, type);
    }

}
