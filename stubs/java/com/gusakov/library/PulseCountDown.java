// Replacement of com.gusakov.library.PulseCountDown (library not served here): a text view that on start(block)
// shows its start value (3, or the whole number the layout gives as android:text), pulses it, counts down one a
// second to 1, then hides itself and runs the block. Ticks are posted on the main looper; a count stops when the
// view leaves the window.
package com.gusakov.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PulseCountDown extends AppCompatTextView {

    private static final int DEFAULT_START_VALUE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int startValue;
    private Runnable tick;

    public PulseCountDown(Context context) {
        this(context, null);
    }

    public PulseCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        int value;
        try {
            value = Integer.parseInt(getText().toString().trim());
        } catch (NumberFormatException e) {
            value = DEFAULT_START_VALUE;
        }
        startValue = value > 0 ? value : DEFAULT_START_VALUE;
    }

    /** Starts the count again from the start value; a count still running is dropped. */
    public void start(Runnable onEnd) {
        if (tick != null) handler.removeCallbacks(tick);
        tick = new Runnable() {
            private int value = startValue;

            @Override
            public void run() {
                if (value > 0) {
                    show(value--);
                    handler.postDelayed(this, 1000);
                } else {
                    tick = null;
                    setVisibility(INVISIBLE);
                    onEnd.run();
                }
            }
        };
        tick.run();
    }

    /** A count of a view taken off the screen (its screen closed) stops without running its block. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (tick != null) handler.removeCallbacks(tick);
        tick = null;
    }

    private void show(int value) {
        setText(String.valueOf(value));
        setScaleX(1.5f);
        setScaleY(1.5f);
        animate().scaleX(1f).scaleY(1f).setDuration(500).start();
    }
}
