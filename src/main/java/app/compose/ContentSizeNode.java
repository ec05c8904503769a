/*
 * Passes this node's layout coordinates to a listener found under ScrollBehaviorKeys.key each time
 * the node is positioned. When enabled, attached coordinates are handed on, and detached ones
 * produce a call with null instead. The listener is looked up only while this node is attached;
 * otherwise it counts as absent and nothing is called.
 */
package app.compose;

import app.modifier.ModifierLocalNode;
import app.node.NodeCoordinator;
import app.node.PositionAwareNode;
import app.ui.ModifierNode;

import kotlin.jvm.functions.Function1;

public final class ContentSizeNode extends ModifierNode implements ModifierLocalNode, PositionAwareNode {
    public boolean enabled;
    public NodeCoordinator coordinates;

    @Override
    public final void onPositioned(NodeCoordinator coordinates) {
        // Stored before the enabled check, so the field holds the latest coordinates even while
        // disabled.
        this.coordinates = coordinates;
        if (this.enabled) {
            boolean isAttached = coordinates.tail().attached;
            Function1 function1 = null;
            if (isAttached) {
                NodeCoordinator coords = this.coordinates;
                // Re-reads the field instead of the parameter; both are the same object here
                // because it was just assigned.
                if (coords != null && coords.tail().attached) {
                    if (this.attached) {
                        function1 = (Function1) getCurrent(ScrollBehaviorKeys.key);
                    }
                    if (function1 != null) {
                        function1.invoke(this.coordinates);
                        return;
                    }
                }
            } else {
                Function1 listener;
                if (this.attached) {
                    listener = (Function1) getCurrent(ScrollBehaviorKeys.key);
                } else {
                    listener = null;
                }
                if (listener != null) {
                    listener.invoke(null);
                }
            }
        }
    }
}
