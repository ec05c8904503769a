/*
 * Layout modifier that measures its child without a bound along the scroll axis, reports its own
 * size capped at the incoming maximum, and stores the overflow in the ScrollState. Measure writes
 * maxPosition, clamps position to it inside a nested snapshot, writes the viewport length to
 * prevPosition, and then hands placement to a PlacementBlock. An intrinsic query for the size
 * along the scroll axis passes Integer.MAX_VALUE in place of the given cross size, and a
 * cross-axis query passes its argument through.
 */
package app.compose;

import app.checks.ScrollChecks;
import app.gestures.Orientation;
import app.layout.Measurable;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.Placeable;
import app.node.LayoutModifierNode;
import app.node.ModifierNodeCoordinator;
import app.runtime.MutableIntState;
import app.snapshot.Snapshot;
import app.snapshot.Snapshots;
import app.ui.ModifierNode;
import app.unit.Constraints;

import kotlin.Unit;

public final class ScrollingLayoutModifier extends ModifierNode implements LayoutModifierNode {
    public ScrollState state;
    public boolean reverse;
    public boolean isVertical;

    @Override
    public final int minIntrinsicWidth(ModifierNodeCoordinator owner, Measurable parent, int width) {
        if (this.isVertical) {
            return parent.minIntrinsicWidth(width);
        }
        return parent.minIntrinsicWidth(Integer.MAX_VALUE);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable roleMap, long place) {
        ScrollChecks.checkConstraints(place, this.isVertical ? Orientation.Vertical : Orientation.Horizontal);
        // The scroll axis gets Integer.MAX_VALUE as its maximum so the child can take its full
        // length; the cross axis keeps the incoming maximum, and both minimums drop to 0.
        int maxHeight = this.isVertical ? Integer.MAX_VALUE : Constraints.maxHeight(place);
        Placeable adapterState = roleMap.measure(
                Constraints.copy(place, 0, this.isVertical ? Constraints.maxWidth(place) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int width = adapterState.width;
        int maxWidth = Constraints.maxWidth(place);
        // The node may not exceed the incoming maximum, so the child's size is capped on both
        // axes.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = adapterState.height;
        int heightLimit = Constraints.maxHeight(place);
        if (height > heightLimit) {
            height = heightLimit;
        }
        // How far the content overflows along the scroll axis
        int scrollRange = adapterState.height - height;
        // Example: vertical with max height 800 and a child 2000 tall gives height 800 and
        // scrollRange 1200; horizontal uses the width overflow instead.
        int horizontalRange = adapterState.width - width;
        if (!this.isVertical) {
            scrollRange = horizontalRange;
        }
        ScrollState prev = this.state;
        MutableIntState maxPosition = prev.maxPosition;
        MutableIntState position = prev.position;
        // Written before the snapshot block; the value is 0 when the child fits.
        maxPosition.setIntValue(scrollRange);
        // The clamp runs in a nested snapshot that is entered, restored and disposed in finally
        // blocks, so an exception can leave it neither entered nor undisposed.
        Snapshot snapshot = Snapshots.takeNested((Snapshot) Snapshots.CURRENT.get(), null, false);
        try {
            Snapshot previous = snapshot.enter();
            try {
                // Example: a position of 1500 with scrollRange 1200 becomes 1200; smaller
                // positions stay as they are.
                if (position.getIntValue() > scrollRange) {
                    position.setIntValue(scrollRange);
                }
                Unit value = Unit.INSTANCE;
            } finally {
                Snapshot.restore(previous);
            }
        } finally {
            snapshot.dispose();
        }
        ScrollState current = this.state;
        int viewport = this.isVertical ? height : width;
        // prevPosition receives the viewport length along the scroll axis, not a position.
        current.prevPosition.setIntValue(viewport);
        // PlacementBlock receives the range and the child placeable, with id 0 selecting its
        // behaviour.
        return MeasureScope.layout(measureScope, width, height, new PlacementBlock(this, scrollRange, adapterState, 0));
    }

    @Override
    public final int maxIntrinsicWidth(ModifierNodeCoordinator owner, Measurable parent, int width) {
        if (this.isVertical) {
            return parent.maxIntrinsicWidth(width);
        }
        return parent.maxIntrinsicWidth(Integer.MAX_VALUE);
    }

    @Override
    public final int minIntrinsicHeight(ModifierNodeCoordinator owner, Measurable parent, int width) {
        if (this.isVertical) {
            return parent.minIntrinsicHeight(Integer.MAX_VALUE);
        }
        return parent.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(ModifierNodeCoordinator owner, Measurable parent, int width) {
        if (this.isVertical) {
            return parent.maxIntrinsicHeight(Integer.MAX_VALUE);
        }
        return parent.maxIntrinsicHeight(width);
    }
}
