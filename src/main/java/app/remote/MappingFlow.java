/*
 * Wraps an upstream StateSource as a FlowSource. On each collect, the downstream collector is
 * wrapped in a collector chosen by the integer fixed at construction, and that wrapper is
 * subscribed to the upstream. Every branch passes the same CategoriesRepository to the wrapper and
 * forwards the caller's continuation unchanged.
 */
package app.remote;

import app.flow.FlowSource;
import app.flow.StateSource;
import app.flow.ValueCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlow implements FlowSource {

    // Selects which collector variant wraps the downstream collector.
    public final int caseIndex;

    /**
     * Each collect call subscribes to this source with a new wrapper collector.
     */
    public final StateSource upstream;

    /**
     * This is handed unchanged to the wrapper collector that each branch creates.
     */
    public final CategoriesRepository transform;

    @Override
    public final Object collect(ValueCollector flowCollector, Continuation frame) {
        // 0 selects MappingCollector variant 0, 1 selects ResponseCollector, 2 to 6 select
        // variants 1 to 5, 7 selects ProductImageMergingCollector, 8 selects variant 6, and any
        // other value, including negatives, selects variant 7. For example, caseIndex 4 gives
        // variant 3.
        switch (caseIndex) {
            case 0: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, transform, 0);
                Object collect = this.upstream.collect(mappingCollector, frame);
                // COROUTINE_SUSPENDED is passed back as is so the caller suspends and is later
                // resumed through frame. Any other result means upstream collection has finished,
                // so Unit is returned instead.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 1: {
                ResponseCollector responseCollector = new ResponseCollector(flowCollector, transform);
                Object collect2 = this.upstream.collect(responseCollector, frame);
                return collect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
            }
            case 2: {
                MappingCollector mappingCollector3 = new MappingCollector(flowCollector, transform, 1);
                Object collect3 = this.upstream.collect(mappingCollector3, frame);
                return collect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect3;
            }
            case 3: {
                MappingCollector mappingCollector4 = new MappingCollector(flowCollector, transform, 2);
                Object collect4 = this.upstream.collect(mappingCollector4, frame);
                return collect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect4;
            }
            case 4: {
                MappingCollector mappingCollector5 = new MappingCollector(flowCollector, transform, 3);
                Object collect5 = this.upstream.collect(mappingCollector5, frame);
                return collect5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect5;
            }
            case 5: {
                MappingCollector mappingCollector6 = new MappingCollector(flowCollector, transform, 4);
                Object collect6 = this.upstream.collect(mappingCollector6, frame);
                return collect6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect6;
            }
            case 6: {
                MappingCollector mappingCollector7 = new MappingCollector(flowCollector, transform, 5);
                Object collect7 = this.upstream.collect(mappingCollector7, frame);
                return collect7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect7;
            }
            case 7: {
                // Like the ResponseCollector branch, this wrapper takes no variant number.
                ProductImageMergingCollector mergingCollector = new ProductImageMergingCollector(flowCollector, transform);
                Object collect8 = this.upstream.collect(mergingCollector, frame);
                return collect8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect8;
            }
            case 8: {
                MappingCollector mappingCollector9 = new MappingCollector(flowCollector, transform, 6);
                Object collect9 = this.upstream.collect(mappingCollector9, frame);
                return collect9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect9;
            }
            default: {
                MappingCollector mappingCollector10 = new MappingCollector(flowCollector, transform, 7);
                Object collect10 = this.upstream.collect(mappingCollector10, frame);
                return collect10 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect10;
            }
        }
    }

    /**
     * caseIndex is final, so an instance takes the same branch on every collect.
     */
    public MappingFlow(StateSource flow, CategoriesRepository categoriesRepository, int i) {
        this.caseIndex = i;
        this.upstream = flow;
        this.transform = categoriesRepository;
    }

}
