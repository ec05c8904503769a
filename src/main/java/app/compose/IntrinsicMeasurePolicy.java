/*
 * Stateless measure policy that ignores its children, sizes the layout to the minimum constraints
 * and places nothing.
 */
package app.compose;

import app.layout.MeasurePolicy;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.unit.Constraints;

import java.util.List;

public final class IntrinsicMeasurePolicy implements MeasurePolicy {
    public static final IntrinsicMeasurePolicy INSTANCE;

    static {
        final IntrinsicMeasurePolicy policy = new IntrinsicMeasurePolicy();
        INSTANCE = policy;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long constraints) {
        // Example: constraints with min width 40 and min height 0 give a 40 by 0 layout, whatever
        // the measurables list holds.
        return MeasureScope.layout(measureScope, Constraints.minWidth(constraints), Constraints.minHeight(constraints),
                StaticLambdas.EMPTY_PLACEMENT);
    }
}
