/*
 * Publishes focus semantics: the FOCUSED key mirrors the enabled field, and a REQUEST_FOCUS action
 * runs NodeCallback id 20 bound to this node.
 */
package app.compose;

import app.callbacks.NodeCallback;
import app.focus.FocusEventNode;
import app.node.SemanticsNode;
import app.semantics.AccessibilityAction;
import app.semantics.SemanticsActions;
import app.semantics.SemanticsConfig;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsSetters;
import app.ui.ModifierNode;

import kotlin.reflect.KProperty;

public final class ToggleNode extends ModifierNode implements SemanticsNode, FocusEventNode {
    public boolean enabled;

    @Override
    public final void applySemantics(SemanticsReceiver semantics) {
        boolean enabled = this.enabled;
        KProperty[] properties = SemanticsSetters.PROPERTIES;
        SemanticsKey key = SemanticsKeys.FOCUSED;
        KProperty property = SemanticsSetters.PROPERTIES[4];
        // Writes the current value on each semantics pass, so a change to enabled shows only after
        // semantics are applied again.
        key.setValue(semantics, enabled);
        NodeCallback callback = new NodeCallback(this, 20);
        SemanticsKey accVarArr = SemanticsActions.REQUEST_FOCUS;
        // The label is null, so only the callback is supplied.
        AccessibilityAction performAction = new AccessibilityAction(null, callback);
        ((SemanticsConfig) semantics).set(accVarArr, performAction);
    }
}
