/*
 * Draws the content and then, depending on three boolean states, may cover its full size with a
 * translucent black rectangle: 0.3 alpha while dragged is true, 0.1 while scrolling or animating
 * is true, and nothing otherwise.
 */
package app.compose;

import app.drawing.DrawScope;
import app.graphics.Color;
import app.node.ContentDrawScope;
import app.runtime.ReadOnlyState;

public final class ScrollIndicatorPainter implements DrawRunner {
    public final ReadOnlyState dragged;
    public final ReadOnlyState scrolling;
    public final ReadOnlyState animating;

    public ScrollIndicatorPainter(ReadOnlyState dragging, ReadOnlyState scrolling, ReadOnlyState animating) {
        this.dragged = dragging;
        this.scrolling = scrolling;
        this.animating = animating;
    }

    @Override
    public final void draw(ContentDrawScope scope) {
        // Content is drawn first so the overlay lies on top of it.
        scope.drawContent();
        boolean dragging = (Boolean) this.dragged.getValue();
        DrawScope draw = scope.canvas;
        // dragged takes precedence; the early return stops the lighter overlay from also being
        // drawn.
        if (dragging) {
            long color = Color.withAlpha(0.3f, Color.BLACK);
            DrawScope.drawRect(scope, color, 0L, draw.getSize(), 0.0f, 122);
            return;
        }
        if (!(Boolean) this.scrolling.getValue() && !(Boolean) this.animating.getValue()) {
            return;
        }
        long color2 = Color.withAlpha(0.1f, Color.BLACK);
        DrawScope.drawRect(scope, color2, 0L, draw.getSize(), 0.0f, 122);
    }
}
