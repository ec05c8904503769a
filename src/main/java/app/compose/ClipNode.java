/*
 * Makes its node unfocusable while the input mode read from the platform locals has value 1, and
 * focusable for any other mode.
 */
package app.compose;

import app.focus.FocusProperties;
import app.focus.FocusPropertiesNode;
import app.input.InputMode;
import app.input.InputModeManagerImpl;
import app.node.LocalConsumerNode;
import app.node.NodeLocals;
import app.platform.PlatformLocals;
import app.ui.ModifierNode;

public final class ClipNode extends ModifierNode implements LocalConsumerNode, FocusPropertiesNode {
    @Override
    public final void applyFocusProperties(FocusProperties drawScope) {
        // The local is read on each call, so focusability follows the mode current when focus
        // properties are applied; the cast requires the provided manager to be an
        // InputModeManagerImpl.
        InputModeManagerImpl node = (InputModeManagerImpl) NodeLocals.currentValueOf(this, PlatformLocals.INPUT_MODE_MANAGER);
        InputMode value = (InputMode) node.mode.getValue();
        drawScope.setCanFocus(!(value.value == 1));
    }
}
