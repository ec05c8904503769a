/*
 * Emits an interaction to a source: through the node's coroutine scope while attached, and
 * directly with tryEmit otherwise.
 */
package app.compose;

import app.coroutines.CoroutineLauncher;
import app.interaction.Interaction;
import app.interaction.InteractionSource;
import app.interaction.MutableInteractionSource;
import app.interaction.PressInteraction;
import app.ui.ModifierNode;

public final class ExpandableNode extends ModifierNode {
    public InteractionSource source;
    public PressInteraction state;

    public final void updateState(InteractionSource source, Interaction newState) {
        // The detached path emits synchronously without a coroutine and requires source to be a
        // MutableInteractionSource, or the cast throws.
        if (this.attached) {
            CoroutineLauncher.launch(coroutineScope(), null, null, new ExpandCoroutine(source, newState, null), 3);
            return;
        }
        ((MutableInteractionSource) source).tryEmit(newState);
    }
}
