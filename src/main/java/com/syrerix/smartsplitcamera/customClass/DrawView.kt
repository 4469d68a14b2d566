package com.syrerix.smartsplitcamera.customClass

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.syrerix.smartsplitcamera.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shows a bitmap fitted to the centre of the view (like an ImageView's fitCenter) and erases it by
 * touch: MANUAL_CLEAR clears the pixels under a finger stroke, AUTO_CLEAR clears the connected
 * region of colours close to the touched one. Every edit keeps the bitmap before it, so undo and
 * redo swap whole bitmaps.
 */
class DrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    enum class DrawViewAction {
        MANUAL_CLEAR,
        AUTO_CLEAR,
        ZOOM
    }

    /** Brush width in view pixels. */
    var strokeWidth: Float = 50f

    private var action: DrawViewAction? = null
    private var current: Bitmap? = null
    /**
     * Each entry is a whole ARGB_8888 bitmap of width*height*4 bytes, so one step of a 1080×1920
     * image holds about 8.3 MB.
     */
    private val undoList = ArrayList<Bitmap>()
    private val redoList = ArrayList<Bitmap>()
    private var undoButton: ImageView? = null
    private var redoButton: ImageView? = null
    private var loadingModal: View? = null
    /**
     * Bitmap pixels, not view pixels: the previous touch point already passed through the inverse
     * matrix.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Works on a mutable copy, scaled down to fit the screen (the view never shows more pixels),
     * and starts a new edit history.
     */
    fun setBitmap(bitmap: Bitmap?) {
        undoList.clear()
        redoList.clear()
        current = bitmap?.let {
            val metrics = resources.displayMetrics
            // The scale is never above 1, so bitmaps are only shrunk. With a 1080×1920 screen and
            // a 4000×3000 bitmap, min(0.27, 0.64) = 0.27 gives 1080×810.
            val scale = min(
                1f,
                min(metrics.widthPixels.toFloat() / it.width, metrics.heightPixels.toFloat() / it.height)
            )
            val source = if (scale < 1f) Bitmap.createScaledBitmap(
                it,
                max(1, (it.width * scale).toInt()),
                max(1, (it.height * scale).toInt()),
                true
            ) else it
            // copy with isMutable true gives a new, writable ARGB_8888 bitmap even when no scaling
            // was needed. Canvas and the CLEAR strokes need a mutable bitmap, and the caller's
            // bitmap stays untouched.
            source.copy(Bitmap.Config.ARGB_8888, true)
        }
        updateButtons()
        invalidate()
    }

    /** MANUAL_CLEAR and AUTO_CLEAR take the touches; ZOOM and null leave them to the parent. */
    fun setAction(action: DrawViewAction?) {
        this.action = action
    }

    fun setButtons(undo: ImageView, redo: ImageView) {
        undoButton = undo
        redoButton = redo
        updateButtons()
    }

    fun setLoadingModal(view: View) {
        loadingModal = view
    }

    fun undo() {
        if (undoList.isEmpty()) return
        current?.let { redoList.add(it) }
        // The bitmap being left goes to the redo list before the top undo step replaces it, so
        // redo can bring it back.
        current = undoList.removeAt(undoList.size - 1)
        updateButtons()
        invalidate()
    }

    fun redo() {
        if (redoList.isEmpty()) return
        current?.let { undoList.add(it) }
        current = redoList.removeAt(redoList.size - 1)
        updateButtons()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = current ?: return
        canvas.drawBitmap(bitmap, drawMatrix(bitmap), bitmapPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = current ?: return false
        // Returning false hands the gesture to the parent, which handles ZOOM and a null action.
        if (action != DrawViewAction.MANUAL_CLEAR && action != DrawViewAction.AUTO_CLEAR) return false

        // Touch point in bitmap pixels.
        val inverse = Matrix()
        drawMatrix(bitmap).invert(inverse)
        val point = floatArrayOf(event.x, event.y)
        inverse.mapPoints(point)

        // A fill starts only on the down. Moves and ups of the same gesture still return true, so
        // the parent gets none of them.
        if (action == DrawViewAction.AUTO_CLEAR) {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                autoClear(bitmap, point[0].toInt(), point[1].toInt())
            }
            return true
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The copy is taken before the first mark, so undo restores the bitmap as it was.
                // The stroke then erases into current in place.
                startEdit(bitmap.copy(Bitmap.Config.ARGB_8888, true))
                // mapRadius turns the brush width from view pixels into bitmap pixels. A bitmap
                // shown at twice its size makes 50 view px into 25 bitmap px.
                clearPaint.strokeWidth = inverse.mapRadius(strokeWidth)
                Canvas(bitmap).drawPoint(point[0], point[1], clearPaint)
            }
            MotionEvent.ACTION_MOVE -> {
                clearPaint.strokeWidth = inverse.mapRadius(strokeWidth)
                Canvas(bitmap).drawLine(lastX, lastY, point[0], point[1], clearPaint)
            }
        }
        // Stored on every event, up included, so each MOVE draws on from the previous point.
        lastX = point[0]
        lastY = point[1]
        invalidate()
        return true
    }

    /**
     * Flood fill from (x, y) on a background thread: every pixel reachable through pixels whose
     * channels are all within TOLERANCE of the touched colour becomes transparent. The result is
     * applied on the main thread as one edit.
     */
    private fun autoClear(bitmap: Bitmap, x: Int, y: Int) {
        val width = bitmap.width
        val height = bitmap.height
        // Touches in the empty bands around the fitted image map outside the bitmap and change
        // nothing.
        if (x < 0 || y < 0 || x >= width || y >= height) return
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val target = pixels[y * width + x]
        // When the touched pixel is already transparent, nothing is filled and no undo step is
        // recorded.
        if (Color.alpha(target) == 0) return

        loadingModal?.visibility = View.VISIBLE
        Thread {
            // width*height slots are always enough. visit marks a pixel before pushing it, so no
            // index is pushed twice.
            val stack = IntArray(width * height)
            val visited = BooleanArray(width * height)
            var size = 0
            fun visit(index: Int) {
                if (!visited[index] && isClose(pixels[index], target)) {
                    visited[index] = true
                    stack[size++] = index
                }
            }
            visit(y * width + x)
            while (size > 0) {
                val index = stack[--size]
                // Clearing in place never changes a comparison. A cleared pixel is already marked
                // visited, and visit checks visited before it compares colours.
                pixels[index] = Color.TRANSPARENT
                val px = index % width
                val py = index / width
                // Only the four direct neighbours are visited. The px checks keep a row's last
                // pixel from reaching the next row's first.
                if (px > 0) visit(index - 1)
                if (px < width - 1) visit(index + 1)
                if (py > 0) visit(index - width)
                if (py < height - 1) visit(index + width)
            }
            // The new bitmap and the history change only on the main thread, in this posted block.
            post {
                val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                result.setPixels(pixels, 0, width, 0, 0, width, height)
                // The undo step is whatever bitmap is shown when the result arrives. The fill's
                // result replaces it whole.
                current?.let { startEdit(it) }
                current = result
                loadingModal?.visibility = View.GONE
                updateButtons()
                invalidate()
            }
        }.start()
    }

    /**
     * Every channel must be within TOLERANCE. With a target of ARGB (255,200,100,50), the colour
     * (255,230,70,90) matches because its differences are 0, 30, 30 and 40.
     */
    private fun isClose(color: Int, target: Int): Boolean =
        abs(Color.alpha(color) - Color.alpha(target)) <= TOLERANCE &&
            abs(Color.red(color) - Color.red(target)) <= TOLERANCE &&
            abs(Color.green(color) - Color.green(target)) <= TOLERANCE &&
            abs(Color.blue(color) - Color.blue(target)) <= TOLERANCE

    /** Keeps the bitmap as it was before an edit; a new edit drops the redo steps. */
    private fun startEdit(before: Bitmap) {
        // Call this before changing the bitmap. Once a new edit follows an undo, the undone steps
        // can no longer be redone.
        undoList.add(before)
        redoList.clear()
        updateButtons()
    }

    private fun updateButtons() {
        undoButton?.let {
            it.isEnabled = undoList.isNotEmpty()
            it.setImageResource(if (it.isEnabled) R.drawable.ic_undo_select else R.drawable.ic_undo_unselect)
        }
        redoButton?.let {
            it.isEnabled = redoList.isNotEmpty()
            it.setImageResource(if (it.isEnabled) R.drawable.ic_redo_select else R.drawable.ic_redo_unselect)
        }
    }

    private fun drawMatrix(bitmap: Bitmap): Matrix {
        val matrix = Matrix()
        // CENTER keeps the aspect ratio, fits the whole bitmap and centres it. Drawing and the
        // touch mapping share this matrix, so they always agree.
        matrix.setRectToRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        return matrix
    }

    companion object {
        private const val TOLERANCE = 40
    }
}
