/*
 * Factory that takes an interaction source and the current composer and returns the DrawRunner to
 * use.
 */
package app.compose;

import app.interaction.InteractionSource;
import app.runtime.Composer;

public interface ModifierProvider {
    DrawRunner create(InteractionSource source, Composer composer);
}
