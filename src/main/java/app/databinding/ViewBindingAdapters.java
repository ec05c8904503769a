package app.databinding;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.bumptech.glide.Glide;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;

import app.util.ViewExtensionsKtKt;

/**
 * The binding adapters the generated bindings call from executeBindings. Sizes are in dp.
 */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    private static float dp(View view, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    /**
     * Gives the view a rectangle background: fill color (0 leaves it unfilled), stroke, and either
     * one radius for every corner or, when radius is 0, a radius per corner.
     */
    public static void setShapeBackground(View view, int fillColor, float strokeWidth, int strokeColor, float radius,
                                          float topLeft, float topRight, float bottomLeft, float bottomRight) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        if (fillColor != 0) {
            shape.setColor(fillColor);
        }
        if (strokeWidth > 0f) {
            shape.setStroke((int) dp(view, strokeWidth), strokeColor);
        }
        if (radius > 0f) {
            shape.setCornerRadius(dp(view, radius));
        } else {
            float tl = dp(view, topLeft), tr = dp(view, topRight), bl = dp(view, bottomLeft), br = dp(view, bottomRight);
            shape.setCornerRadii(new float[] {tl, tl, tr, tr, br, br, bl, bl});
        }
        view.setBackground(shape);
    }

    /**
     * Rounds the image: every corner by radius, or when radius is 0 the top corners by topLeft and
     * topRight.
     */
    public static void setCornerRadius(ShapeableImageView view, float radius, float topLeft, float topRight) {
        if (radius > 0f) {
            view.setShapeAppearanceModel(view.getShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, dp(view, radius)).build());
        } else {
            view.setShapeAppearanceModel(view.getShapeAppearanceModel().toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, dp(view, topLeft))
                    .setTopRightCorner(CornerFamily.ROUNDED, dp(view, topRight)).build());
        }
    }

    /** Tints every layer of the animation with the app's primary color. */
    public static void setLottieColor(LottieAnimationView view) {
        final int color = ViewExtensionsKtKt.getPrimaryColor();
        view.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo<ColorFilter> frameInfo) {
                        return new SimpleColorFilter(color);
                    }
                });
    }

    public static void setText(ElmerioButtonView view, String text) {
        view.setText(text == null ? "" : text);
    }

    public static void setText(ElmerioTextWithIconView view, String text) {
        view.setTitle(text);
    }

    /** Loads the image at url into the view, showing placeholder until it arrives or if it fails. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, int radius) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
