/*
 * One-method draw callback taking a content draw scope; DrawRunnerAdapter forwards DrawModifier
 * drawing to it.
 */
package app.compose;

import app.node.ContentDrawScope;

public interface DrawRunner {
    void draw(ContentDrawScope param);
}
