/*
 * Floating action button implementation built on platform elevation, StateListAnimator and
 * RippleDrawable. setElevations installs a state-driven animator that sets elevation and
 * translationZ for the pressed, hovered, focused, enabled and remaining states. getPadding and
 * shouldAnimateVisibilityChange share one rule that pads a button smaller than the minimum touch
 * target. createBackground layers an optional four-color stroke border under a tinted shape and
 * wraps the result in a ripple. Three shadow and drawable-state hooks are empty here.
 */
package app.ui.fab;

import A.ObjectWrapper;
import L1.ColorResolver;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

public final class LollipopFabImpl extends FabImplBase {
    /**
     * The animator last installed by this object; setElevations rebuilds only while the view's
     * current animator is this same object, which at first holds only when the view has none (null
     * equals null).
     */
    public StateListAnimator elevationAnimator;

    public LollipopFabImpl(FloatingActionButton floatingActionButton, ObjectWrapper objectWrapper) {
        super(floatingActionButton, objectWrapper);
    }

    @Override
    public final float getElevation() {
        return view.getElevation();
    }

    @Override
    public final void onCompatShadowChanged() {
    }

    @Override
    public final void onStateChanged() {
        updatePadding();
    }

    @Override
    public final void getPadding(Rect rect) {
        FloatingActionButton floatingActionButton = (FloatingActionButton) delegate.target;
        // When the target button's n flag is true, padding comes entirely from the base class.
        if (floatingActionButton.n) {
            super.getPadding(rect);
            return;
        }
        if (ensureMinTouchTargetSize) {
            FloatingActionButton floatingActionButton2 = this.view;
            // Example: a minimum of 48 and a size of 40 give 4 on each side; a size of 41 gives 3,
            // because the integer halving drops the odd pixel.
            if (floatingActionButton2.getSizeDimension() < this.minTouchTargetSize) {
                // Pad evenly so the button reaches the minimum touch target size
                int sizeDimension = (this.minTouchTargetSize - floatingActionButton2.getSizeDimension()) / 2;
                rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
                return;
            }
        }
        rect.set(0, 0, 0, 0);
    }

    @Override
    public final void onDrawableStateChanged(int[] state) {
    }

    @Override
    public final void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        AnimatorSet createElevationAnimator;
        View view = this.view;
        // If something else has replaced the view's animator, it is left in place and only the
        // padding step below can run.
        if (view.getStateListAnimator() == this.elevationAnimator) {
            // States are matched in the order they are added and the first match wins, so pressed
            // outranks hover and focus, enabled catches the remaining enabled cases, and the empty
            // set catches everything else.
            StateListAnimator stateListAnimator = new StateListAnimator();
            // Example: elevation 6 with pressedTranslationZ 6 lifts a pressed button to a height
            // of 12 within 100 ms.
            createElevationAnimator = createElevationAnimator(elevation, pressedTranslationZ);
            stateListAnimator.addState(FabImplBase.PRESSED_STATE_SET, createElevationAnimator);
            createElevationAnimator = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(FabImplBase.HOVERED_FOCUSED_STATE_SET, createElevationAnimator);
            createElevationAnimator = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(FabImplBase.FOCUSED_STATE_SET, createElevationAnimator);
            createElevationAnimator = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(FabImplBase.HOVERED_STATE_SET, createElevationAnimator);
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // On return to the plain enabled state, elevation is restored at once and only then
            // does translationZ ease back to 0 over 100 ms, one after the other.
            arrayList.add(ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(0L));
            arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(FabImplBase.ELEVATION_INTERPOLATOR);
            stateListAnimator.addState(FabImplBase.ENABLED_STATE_SET, animatorSet);
            createElevationAnimator = createElevationAnimator(0.0f, 0.0f);
            stateListAnimator.addState(FabImplBase.EMPTY_STATE_SET, createElevationAnimator);
            this.elevationAnimator = stateListAnimator;
            view.setStateListAnimator(stateListAnimator);
        }
        // Padding is refreshed only under the same conditions that can make it non-zero.
        if (shouldAnimateVisibilityChange()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        Drawable drawable = this.rippleDrawable;
        // Only a platform RippleDrawable can be recolored in place; any other drawable defers to
        // the base class.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(b7.RippleColorHelper.toRippleColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public final boolean shouldAnimateVisibilityChange() {
        return ((FloatingActionButton) this.delegate.target).n
                || (this.ensureMinTouchTargetSize && this.view.getSizeDimension() < this.minTouchTargetSize);
    }

    @Override
    public final void onCompatShadowRemoved() {
    }

    @Override
    public final void createBackground(final ColorStateList colorStateList, final PorterDuff.Mode mode, final ColorStateList rippleColor, final int borderWidth) {
        // A null shape appearance throws here, before any drawable is built.
        Objects.requireNonNull(this.shapeAppearance);
        this.shapeDrawable = new FabShapeDrawable(this.shapeAppearance);
        this.shapeDrawable.setTintList((ColorStateList)colorStateList);
        // A null mode leaves the drawable's existing tint mode unchanged.
        if (mode != null) {
            this.shapeDrawable.setTintMode((PorterDuff.Mode)mode);
        }
        final d7.ShapeModelDrawable background = this.shapeDrawable;
        final View fab = this.view;
        background.initialize(fab.getContext());
        final Drawable content;
        // A border width of 0 or less skips the stroke layer and clears borderDrawable.
        if (borderWidth > 0) {
            final Context context = fab.getContext();
            final d7.ShapeAppearance shape = this.shapeAppearance;
            Objects.requireNonNull(shape);
            final StrokeBorderDrawable border = new StrokeBorderDrawable(shape);
            // The four stroke colors come from Material's design_fab_stroke color resources,
            // resolved for the button's context.
            final int topOuter = ColorResolver.getColor(context, R.color.design_fab_stroke_top_outer_color);
            final int topInner = ColorResolver.getColor(context, R.color.design_fab_stroke_top_inner_color);
            final int endInner = ColorResolver.getColor(context, R.color.design_fab_stroke_end_inner_color);
            final int endOuter = ColorResolver.getColor(context, R.color.design_fab_stroke_end_outer_color);
            border.topOuterColor = topOuter;
            border.topInnerColor = topInner;
            border.endInnerColor = endInner;
            border.endOuterColor = endOuter;
            final float width = (float)borderWidth;
            // The stroke is updated only when the width changes; its paint width is a third wider,
            // so a border of 3 gives a stroke of about 4.
            if (border.borderWidth != width) {
                border.borderWidth = width;
                border.paint.setStrokeWidth(width * 1.3333f);
                border.shaderDirty = true;
                border.invalidateSelf();
            }
            // The border is tinted with the same color list as the shape; its current color is
            // looked up for the drawable's state and keeps the previous value when no state
            // matches.
            if (colorStateList != null) {
                border.currentBorderTint = colorStateList.getColorForState(border.getState(), border.currentBorderTint);
            }
            border.borderTint = colorStateList;
            border.shaderDirty = true;
            border.invalidateSelf();
            this.borderDrawable = border;
            final StrokeBorderDrawable borderLayer = this.borderDrawable;
            Objects.requireNonNull(borderLayer);
            final d7.ShapeModelDrawable shapeLayer = this.shapeDrawable;
            Objects.requireNonNull(shapeLayer);
            // The border is drawn beneath the shape
            final Drawable[] array = { borderLayer, shapeLayer };
            content = new LayerDrawable(array);
        }
        else {
            this.borderDrawable = null;
            content = this.shapeDrawable;
        }
        final ColorStateList sanitizedRippleColor = b7.RippleColorHelper.toRippleColor(rippleColor);
        // With a null mask, the ripple is clipped to its content layers.
        this.rippleDrawable = new RippleDrawable(sanitizedRippleColor, content, (Drawable)null);
        // The ripple becomes the content background, and setRippleColor later finds it and
        // recolors it directly.
        this.contentBackground = this.rippleDrawable;
    }

    public final AnimatorSet createElevationAnimator(final float elevation, final float translationZ) {
        final AnimatorSet set = new AnimatorSet();
        final FloatingActionButton fab = this.view;
        // Elevation jumps instantly while translationZ animates over 100 ms at the same time; for
        // example, elevation 6 and translationZ 2 end at a total height of 8.
        set.play(ObjectAnimator.ofFloat(fab, "elevation", new float[]{ elevation }).setDuration(0L))
                .with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[]{ translationZ }).setDuration(100L));
        set.setInterpolator(FabImplBase.ELEVATION_INTERPOLATOR);
        return set;
    }
}
