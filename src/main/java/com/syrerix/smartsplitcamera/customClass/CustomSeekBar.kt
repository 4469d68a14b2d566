package com.syrerix.smartsplitcamera.customClass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatSeekBar
import com.syrerix.smartsplitcamera.R

/**
 * A seek bar that draws its progress as a hint above the thumb. The hint colour and size come from
 * the SeekBarWithHint attributes; the layout leaves room for the hint with a top padding.
 */
class CustomSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    private val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Attributes the layout leaves out fall back to white and 12sp, which applyDimension turns
        // into pixels using the screen density and font scale.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBarWithHint)
        hintPaint.color =
            typedArray.getColor(R.styleable.SeekBarWithHint_hint_text_color, Color.WHITE)
        hintPaint.textSize = typedArray.getDimension(
            R.styleable.SeekBarWithHint_hint_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        )
        hintPaint.textAlign = Paint.Align.CENTER
        // The TypedArray goes back to a shared pool here, so both values must be read before this
        // line.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The thumb is drawn shifted by paddingLeft - thumbOffset and paddingTop, so the same
        // shift gives its place in this view. The hint sits just above the thumb's top edge.
        val bounds = thumb?.bounds ?: return
        val x = (paddingLeft - thumbOffset + bounds.centerX()).toFloat()
        // Subtracting the descent lifts the whole text, descenders included, above the thumb's top
        // edge instead of resting its baseline there.
        val y = paddingTop + bounds.top - hintPaint.descent()
        canvas.drawText(progress.toString(), x, y, hintPaint)
    }
}
