/*
 * Pointer-input node that hands all pointer handling to a SuspendingPointerNode, which its
 * constructor creates and registers as a delegate. Incoming events and cancellations are forwarded
 * unchanged to that delegate, whose handler is an AnalyticsEvent bound to this node. The enabled
 * flag, source, block and snapshot are kept in public fields for other code to read.
 */
package app.compose;

import app.callbacks.NodeCallback;
import app.interaction.InteractionSource;
import app.modifier.ModifierLocalNode;
import app.node.DelegatingNode;
import app.node.LocalConsumerNode;
import app.node.PointerInputNode;
import app.pointer.PointerEvent;
import app.pointer.PointerEventPass;
import app.pointer.PointerEvents;
import app.pointer.SuspendingPointerNode;

import kotlin.jvm.functions.Function0;

public final class LazyLayoutNode extends DelegatingNode implements ModifierLocalNode, LocalConsumerNode, PointerInputNode {
    public boolean enabled;
    public InteractionSource source;
    public Function0 block;
    public final CartSnapshot snapshot;
    public final NodeCallback callback;
    public final SuspendingPointerNode flow;

    public LazyLayoutNode(boolean z, InteractionSource source, Function0 function0, CartSnapshot cartState) {
        this.enabled = z;
        this.source = source;
        this.block = function0;
        this.snapshot = cartState;
        // Built once per node with id 18 and kept in a field for reuse.
        this.callback = new NodeCallback(this, 18);
        AnalyticsEvent uVar = new AnalyticsEvent(this, null);
        PointerEvent emptyEvent = PointerEvents.EMPTY;
        SuspendingPointerNode g2 = new SuspendingPointerNode(uVar);
        // Delegating makes the child part of this node's chain; the same instance is stored in
        // flow, so forwarding reaches the registered node.
        this.delegate(g2);
        this.flow = g2;
    }

    @Override
    public final void onPointerEvent(PointerEvent event, PointerEventPass pass, long bounds) {
        this.flow.onPointerEvent(event, pass, bounds);
    }

    @Override
    public final void onCancelPointerInput() {
        this.flow.onCancelPointerInput();
    }
}
