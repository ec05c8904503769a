/*
 * Scroll state that keeps the position, prevPosition and the maximum position as observable int
 * states, and delegates the actual scrolling to a DefaultScrollable. ScrollingLayoutModifier
 * writes maxPosition and prevPosition during measure and clamps position to the maximum there.
 * canScrollForward and canScrollBackward are derived states built from ScrollStateQuery lambdas,
 * and Saver pairs save and restore lambdas for restoring the state.
 */
package app.compose;

import app.common.Provider;
import app.gestures.DefaultScrollable;
import app.gestures.ResponseTypeProvider;
import app.interaction.MutableInteractionSource;
import app.runtime.MutableIntState;
import app.runtime.StateFactory;
import app.runtime.StateFlowValue;
import app.state.Savers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class ScrollState implements ResponseTypeProvider {
    public static final Provider Saver;
    public float lastDelta;
    public final MutableIntState position;
    public final MutableIntState prevPosition;
    public final MutableInteractionSource mutex;
    public final MutableIntState maxPosition;
    public final DefaultScrollable scrollableState;
    public final StateFlowValue canScrollForward;
    public final StateFlowValue canScrollBackward;

    static {
        SaverLambdas save = SaverLambdas.SAVE_SCROLL;
        StaticLambdas restore = StaticLambdas.RESTORE_SCROLL;
        Provider saver = Savers.AUTO_SAVER;
        // Saver combines SAVE_SCROLL with RESTORE_SCROLL.
        Provider provider = new Provider(save, false, 2, restore);
        Saver = provider;
    }

    public ScrollState(int i) {
        this.position = StateFactory.intStateOf(i);
        this.prevPosition = StateFactory.intStateOf(0);
        MutableInteractionSource mutex = new MutableInteractionSource();
        this.mutex = mutex;
        // Holds Integer.MAX_VALUE until ScrollingLayoutModifier.measure writes the real content
        // overflow.
        this.maxPosition = StateFactory.intStateOf(Integer.MAX_VALUE);
        ProviderBinding deltaHandler = new ProviderBinding(this, 2);
        // Raw deltas given to the scrollable are handled by ProviderBinding id 2 bound to this
        // state.
        DefaultScrollable scrollableState = new DefaultScrollable(deltaHandler);
        this.scrollableState = scrollableState;
        ScrollStateQuery forward = new ScrollStateQuery(this, 3);
        // Each query is wrapped in a derived state: id 3 answers forward and id 2 answers
        // backward.
        this.canScrollForward = StateFactory.derivedStateOf(forward);
        ScrollStateQuery backward = new ScrollStateQuery(this, 2);
        this.canScrollBackward = StateFactory.derivedStateOf(backward);
    }

    @Override
    public final boolean canScrollForward() {
        return (Boolean) this.canScrollForward.getValue();
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.scrollableState.isScrollInProgress();
    }

    @Override
    public final Object scroll(ScrollPriority priority, Function2 function2, Continuation continuation) {
        Object result = this.scrollableState.scroll(priority, function2, continuation);
        // A suspended result is passed up so the caller's coroutine suspends; a finished scroll is
        // reported as Unit, whatever the scrollable returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean canScrollBackward() {
        return (Boolean) this.canScrollBackward.getValue();
    }

    @Override
    public final float dispatchRawDelta(float f) {
        // Returns whatever amount the scrollable reports for the delta.
        return this.scrollableState.dispatchRawDelta(f);
    }
}
