/*
 * Publishes accessibility semantics for its node: an optional role, a click action and a disabled
 * marker. The click action runs NodeCallback id 19 bound to this node, and mergeDescendants
 * returning true merges the descendants' semantics into this node.
 */
package app.compose;

import app.callbacks.NodeCallback;
import app.node.SemanticsNode;
import app.semantics.AccessibilityAction;
import app.semantics.Role;
import app.semantics.SemanticsActions;
import app.semantics.SemanticsConfig;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsSetters;
import app.ui.ModifierNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class FocusableModifierNode extends ModifierNode implements SemanticsNode {
    public boolean focused;
    public Role focusKey;
    public Function0 onFocus;

    @Override
    public final void applySemantics(SemanticsReceiver semantics) {
        Role key = this.focusKey;
        // A null focusKey leaves the role unset.
        if (key != null) {
            SemanticsSetters.setRole(semantics, key.value);
        }
        NodeCallback callback = new NodeCallback(this, 19);
        KProperty[] properties = SemanticsSetters.PROPERTIES;
        SemanticsKey accVarArr = SemanticsActions.ON_CLICK;
        // The action has no label (null) and only supplies the callback.
        AccessibilityAction performAction = new AccessibilityAction(null, callback);
        SemanticsConfig local = (SemanticsConfig) semantics;
        local.set(accVarArr, performAction);
        // DISABLED is added only when focused is false; the click action is registered either way.
        if (!focused) {
            local.set(SemanticsKeys.DISABLED, Unit.INSTANCE);
        }
    }

    @Override
    public final boolean mergeDescendants() {
        return true;
    }
}
