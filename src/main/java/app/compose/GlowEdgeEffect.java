/*
 * Platform EdgeEffect that resets pullDistance to zero on each pull, absorb or release before
 * running the platform behaviour; maxPull is fixed once at construction.
 */
package app.compose;

import android.content.Context;
import android.widget.EdgeEffect;

public final class GlowEdgeEffect extends EdgeEffect {
    public float pullDistance;
    public final float maxPull;

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0F;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.pullDistance = 0.0F;
        super.onPull(deltaDistance);
    }

    public GlowEdgeEffect(Context context) {
        super(context);
        // Read through the helper once, when the effect is built; the factor of one leaves the
        // value unchanged.
        this.maxPull = com.bumptech.glide.c_2.c(context).d * 1;
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.pullDistance = 0.0F;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0F;
        super.onRelease();
    }
}
