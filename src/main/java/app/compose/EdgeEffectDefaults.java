/*
 * Holds two prebuilt clip modifiers whose outlines reach EDGE_SIZE past the node on one axis, and
 * picks one by scroll orientation. Vertical orientation gets the outline widened left and right,
 * and any other orientation gets the one stretched above and below.
 */
package app.compose;

import app.gestures.Orientation;
import app.ui.EmptyModifier;
import app.ui.Modifier;
import app.ui.support.MiscUtils;

public abstract class EdgeEffectDefaults {
    public static final float EDGE_SIZE;
    public static final Modifier HORIZONTAL_EDGE;
    public static final Modifier VERTICAL_EDGE;

    static {
        // The unit is whatever Density.toPx in OutlineFactory converts from.
        EDGE_SIZE = (float) 30;
        EmptyModifier outline = EmptyModifier.INSTANCE;
        HORIZONTAL_EDGE = MiscUtils.clip(outline, new OutlineFactory(0));
        VERTICAL_EDGE = MiscUtils.clip(outline, new OutlineFactory(1));
    }

    public static final Modifier edgeEffectFor(Modifier modifier, Orientation orientation) {
        Modifier outlineFactory;
        if (orientation == Orientation.Vertical) {
            outlineFactory = VERTICAL_EDGE;
        } else {
            outlineFactory = HORIZONTAL_EDGE;
        }
        return modifier.then(outlineFactory);
    }
}
