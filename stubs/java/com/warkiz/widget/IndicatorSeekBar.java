// Replacement of com.warkiz.widget.IndicatorSeekBar (library not served here): a slider from 0 to max with a float
// progress, set from code or by dragging the thumb. The listener hears onStartTrackingTouch, onSeeking on every
// change (also from setProgress, fromUser false) and onStopTrackingTouch. The layout may give android:max
// (default 100) and android:progress (default 0).
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a grey track, a blue part up to the thumb and a round thumb at progress/max of the track's
 * width. A touch maps its x back to a progress clamped to 0..max, and onSeeking is called only
 * when the value changes.
 */
public class IndicatorSeekBar extends View {

    /**
     * Reads android:max and android:progress, unlike the library, which takes its own isb_max and
     * isb_progress attributes.
     */
    private static final int[] ATTRS = {android.R.attr.max, android.R.attr.progress};

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    private float max;
    private float progress;
    private OnSeekChangeListener onSeekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 9 * density;
        trackPaint.setColor(0xFFBDBDBD);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF1E88E5);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(0xFF1E88E5);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        max = a.getFloat(0, 100f);
        progress = Math.max(0f, Math.min(max, a.getFloat(1, 0f)));
        a.recycle();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        if (progress > max) progress = max;
        invalidate();
    }

    /**
     * Returns the float progress, unlike the library, whose getProgress gives an int and
     * getProgressFloat the float.
     */
    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
    }

    private void setProgress(float value, boolean fromUser) {
        value = Math.max(0f, Math.min(max, value));
        if (value == progress) return;
        progress = value;
        invalidate();
        if (onSeekChangeListener != null) onSeekChangeListener.onSeeking(new SeekParams(this, progress, fromUser));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (onSeekChangeListener != null) onSeekChangeListener.onStartTrackingTouch(this);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) seekTo(event.getX());
                if (onSeekChangeListener != null) onSeekChangeListener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float left = trackLeft();
        float width = trackRight() - left;
        if (width <= 0) return;
        setProgress((x - left) / width * max, true);
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = left + (max > 0 ? progress / max : 0f) * (right - left);
        canvas.drawLine(left, centerY, right, centerY, trackPaint);
        canvas.drawLine(left, centerY, thumbX, centerY, progressPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
    }
}
