/*
 * Draws five stars, each filled up to the rating, and a touch sets a whole-star rating that the
 * listener hears on release. The attrs are only passed to View, so star count, size, colours and
 * the starting rating are fixed here, while the library reads them from its srb_ layout
 * attributes.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for com.iarcuschin.simpleratingbar.SimpleRatingBar (not served by Maven Central): five
 * stars filled up to the rating, from the left or from the right; a tap or drag sets a whole-star
 * rating and tells the OnRatingBarChangeListener.
 */
public class SimpleRatingBar extends View {

    public enum Gravity {
        Left(0), Right(1);

        final int id;

        Gravity(int id) {
            this.id = id;
        }
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUMBER_OF_STARS = 5;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private Gravity gravity = Gravity.Left;
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#FFC107"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#FFC107"));
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public Gravity getGravity() {
        return gravity;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(NUMBER_OF_STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, this.rating, false);
        }
    }

    public float getRating() {
        return rating;
    }

    public int getNumberOfStars() {
        return NUMBER_OF_STARS;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultStar = (int) (24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultStar * NUMBER_OF_STARS, widthMeasureSpec);
        int height = resolveSize(defaultStar, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getHeight(), getWidth() / (float) NUMBER_OF_STARS);
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            // Star i counted from the gravity side; its share of the rating is between 0 and 1.
            float left = gravity == Gravity.Left ? i * size : getWidth() - (i + 1) * size;
            float fill = Math.max(0f, Math.min(1f, rating - i));
            buildStar(left, size);
            if (fill > 0f) {
                canvas.save();
                if (gravity == Gravity.Left) {
                    canvas.clipRect(left, 0, left + size * fill, size);
                } else {
                    canvas.clipRect(left + size * (1 - fill), 0, left + size, size);
                }
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float left, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = size / 2f;
        float outer = size / 2f - borderPaint.getStrokeWidth();
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float size = Math.min(getHeight(), getWidth() / (float) NUMBER_OF_STARS);
        if (size <= 0) {
            return false;
        }
        float x = gravity == Gravity.Left ? event.getX() : getWidth() - event.getX();
        // A touch always gives a whole star: a touch at 2.3 star widths from the gravity side
        // gives 3, where the library rounds to its settable step size.
        float touched = Math.max(1f, Math.min(NUMBER_OF_STARS, (float) Math.ceil(x / size)));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            rating = touched;
            invalidate();
            if (action == MotionEvent.ACTION_UP) {
                if (listener != null) {
                    listener.onRatingChanged(this, rating, true);
                }
                performClick();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
