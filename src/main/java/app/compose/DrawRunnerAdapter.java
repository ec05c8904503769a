/*
 * Adapts a DrawRunner to the DrawModifier interface by forwarding each draw call, with the same
 * scope, to the wrapped runner.
 */
package app.compose;

import app.node.ContentDrawScope;
import app.paint.DrawModifier;

public final class DrawRunnerAdapter implements DrawModifier {
    public final DrawRunner runner;

    public DrawRunnerAdapter(DrawRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void draw(ContentDrawScope drawScope) {
        this.runner.draw(drawScope);
    }
}
