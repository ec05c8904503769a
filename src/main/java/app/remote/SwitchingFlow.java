/*
 * Wraps an upstream StateSource as a FlowSource. On each collect, the downstream collector is
 * wrapped in a SwitchingCollector with the shared CartRepository and a variant number chosen by
 * the integer fixed at construction. The caller's continuation is forwarded unchanged, so the
 * upstream's suspension result decides whether this call suspends.
 */
package app.remote;

import app.flow.FlowSource;
import app.flow.StateSource;
import app.flow.ValueCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlow implements FlowSource {

    // Selects which collector variant wraps the downstream collector.
    public final int caseIndex;

    public final StateSource upstream;

    /**
     * Each new SwitchingCollector receives this repository, whichever variant is chosen.
     */
    public final CartRepository transform;

    @Override
    public final Object collect(ValueCollector flowCollector, Continuation frame) {
        // Only caseIndex 0 selects variant 0. Every other value, such as 1, 7 or -1, selects
        // variant 1.
        switch (caseIndex) {
            case 0: {
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, transform, 0);
                Object collect = this.upstream.collect(switchingCollector, frame);
                // A suspension marker is returned so the caller suspends. A completed collection
                // yields Unit.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            default: {
                SwitchingCollector switchingCollector2 = new SwitchingCollector(flowCollector, transform, 1);
                Object collect2 = this.upstream.collect(switchingCollector2, frame);
                return collect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
            }
        }
    }

    /**
     * caseIndex is final, so an instance keeps the same variant across collects.
     */
    public SwitchingFlow(StateSource flow, CartRepository cartRepository, int i) {
        this.caseIndex = i;
        this.upstream = flow;
        this.transform = cartRepository;
    }

}
