/*
 * Abstract LinearLayout that acts as a Hilt component holder, handing out the component of a
 * ViewComponentManager it creates on demand. The kind value is fixed at construction: 2 from the
 * single-argument constructor, or whatever the caller passes along with the attributes.
 */
package app.hilt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltLinearLayout extends LinearLayout implements GeneratedComponentManager<Object> {
    /**
     * Null until the first generatedComponent() call, then reused, so every later call is answered
     * by the same manager.
     */
    public ViewComponentManager componentManager;
    public boolean injected;
    public final int kind;

    public HiltLinearLayout(Context context) {
        super(context);
        kind = 2;
    }

    public HiltLinearLayout(Context context, AttributeSet attrs, int kind) {
        super(context, attrs);
        this.kind = kind;
    }

    @Override
    public final Object generatedComponent() {
        // Every case, default included, runs the same lazy creation with false and returns that
        // manager's component, so the result does not depend on kind.
        switch (kind) {
            case 0:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();
            case 2:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();
            default:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();
        }
    }
}
