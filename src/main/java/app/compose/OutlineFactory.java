/*
 * Shape whose outline is the node's rectangle grown by EDGE_SIZE, converted to pixels, on both
 * sides of one axis; id 0 grows it vertically and any other id grows it horizontally.
 */
package app.compose;

import app.geometry.Rect;
import app.geometry.Size;
import app.graphics.Outline;
import app.graphics.RectOutline;
import app.graphics.Shape;
import app.unit.Density;
import app.unit.LayoutDirection;

public final class OutlineFactory implements Shape {
    public final int id;

    public OutlineFactory(int id) {
        this.id = id;
    }

    @Override
    public final Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        int index = id;
        switch (index) {
            case 0: {
                float effectHeight1 = EdgeEffectDefaults.EDGE_SIZE;
                float dpytI3 = density.toPx(effectHeight1);
                // Example: a 100 by 200 size with toPx returning 60 gives top -60 and bottom 260,
                // with the width unchanged.
                Rect out1 = new Rect(0f, -dpytI3, Size.width(size), Size.height(size) + dpytI3);
                return new RectOutline(out1);
            }
            default: {
                float effectHeight0 = EdgeEffectDefaults.EDGE_SIZE;
                float dpytI0 = density.toPx(effectHeight0);
                // The same growth goes to left and right instead, so the clip reaches past the
                // side edges but stays at the top and bottom bounds.
                Rect out0 = new Rect(-dpytI0, 0f, Size.width(size) + dpytI0, Size.height(size));
                return new RectOutline(out0);
            }
        }
    }
}
