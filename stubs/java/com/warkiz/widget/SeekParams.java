// Replacement of com.warkiz.widget.SeekParams of the IndicatorSeekBar library (not served here).
package com.warkiz.widget;

public class SeekParams {

    public final IndicatorSeekBar seekBar;
    public final float progress;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, float progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
